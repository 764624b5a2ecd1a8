/*
 * A local HttpServer records each request's method, path and body in a queue, and the proxy
 * properties route the sender's plain HTTP through it. The test crashes by calling the installed
 * uncaught-exception handler directly, waits for one recorded request and checks its decoded text.
 * The finally block restores the properties and the earlier handler and stops the server.
 */
package app.trace;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// TraceTool.init sets up the crash library with RxCrashSender; a crash then goes out as a POST with the report and
// the custom keys. The sender's written host is reached only through the JVM's HTTP proxy setting, here a local server.
@RunWith(RobolectricTestRunner.class)
public class TraceToolTest {
    @Test
    public void crashIsPostedWithReportAndCustomKeys() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            // Clearing the handler first means the one found after init is the one init installed.
            Thread.setDefaultUncaughtExceptionHandler(null);
            TraceTool.INSTANCE.init(RuntimeEnvironment.getApplication());
            TraceTool.INSTANCE.setCustomKey("level", "seven");
            // Calling the handler instead of throwing keeps the test thread alive to check the
            // result.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

            // The report may be sent from another thread, so the wait is bounded at 10 s; null
            // means nothing came.
            String request = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            String body = URLDecoder.decode(request, "UTF-8");
            assertTrue(body, body.startsWith("POST /sdk_analytics "));
            assertTrue(body, body.contains("app_pname=" + RuntimeEnvironment.getApplication().getPackageName()));
            assertTrue(body, body.contains("RX_CRASH"));
            assertTrue(body, body.contains("boom"));
            assertTrue(body, body.contains("level") && body.contains("seven"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            Thread.setDefaultUncaughtExceptionHandler(before);
            server.stop(0);
        }
    }
}
