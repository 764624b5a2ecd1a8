/*
 * A local HttpServer records the query and two headers of each /settings request. It answers with
 * fixed JSON and a status held in an AtomicInteger. The test makes two calls through the same
 * DefaultSettingsSpiCall, changing the status between them: 203 gives parsed JSON and 404 gives
 * null.
 */
package melneTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.SettingsRequest;
import com.sun.net.httpserver.HttpServer;
import http.HttpRequestFactory;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The settings request carries the request's values as query params and headers; 200-203 answers JSON, others null.
@RunWith(RobolectricTestRunner.class)
public class SettingsSpiCallTest {
    @Test
    public void settingsRequestSendsParamsAndHeaders() throws Exception {
        // Atomic holders are used because the handler runs on the server's own thread, not the
        // test's thread.
        AtomicInteger status = new AtomicInteger(203);
        AtomicReference<String> seen = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings", exchange -> {
            seen.set(exchange.getRequestURI().getQuery() + " | "
                    + exchange.getRequestHeaders().getFirst("X-CRASHLYTICS-GOOGLE-APP-ID") + " | "
                    + exchange.getRequestHeaders().getFirst("X-CRASHLYTICS-INSTALLATION-ID"));
            byte[] body = "{\"cache_duration\":60}".getBytes(StandardCharsets.UTF_8);
            // Sending the exact body length gives a fixed-length response instead of a chunked
            // one.
            exchange.sendResponseHeaders(status.get(), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings";
            DefaultSettingsSpiCall call = new DefaultSettingsSpiCall(url, new HttpRequestFactory());
            // From this request, "12" becomes build_version and "1.2" becomes display_version. The
            // value 4 becomes source and "inst-9" becomes instance. The supplier's "install-1" and
            // "app-id" end up in the two headers.
            SettingsRequest request = new SettingsRequest("app-id", "Pixel", "35", "15", () -> "install-1",
                    "inst-9", "1.2", "12", 4);

            JSONObject settings = call.requestSettings(request, true);

            assertEquals(60, settings.getInt("cache_duration"));
            String s = seen.get();
            assertTrue(s, s.contains("build_version=12") && s.contains("display_version=1.2")
                    && s.contains("source=4") && s.contains("instance=inst-9"));
            // The recorded line is "query | app id | installation id", so its ending checks both
            // headers in order.
            assertTrue(s, s.endsWith("| app-id | install-1"));

            status.set(404);
            assertNull(call.requestSettings(request, true));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
