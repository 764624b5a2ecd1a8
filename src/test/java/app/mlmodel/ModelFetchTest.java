/*
 * Each test writes the cached models JSON and its request timestamp straight into the model store
 * preferences and runs ModelFetchTask synchronously on the test thread. It then reads back the
 * preferences, the models in ModelFeatureRegistry and the feature enablers.
 * GraphRequest.answerPath fixes what the graph returns for app/model_asset, and null stands for a
 * failed request.
 */
package app.mlmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.GraphRequest;

import defaults.DefaultFeatureEnabler;
import features.FeatureEnabler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

// Models cached less than the refresh period ago are enabled without a request, and switch on their feature;
// stale ones are fetched again from the graph, cached and enabled, and kept as they were when the graph fails.
@RunWith(RobolectricTestRunner.class)
public class ModelFetchTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
        // The registry is one shared instance, so models left by an earlier test are cleared
        // first.
        ModelFeatureRegistry.INSTANCE.models.clear();
    }

    @Test
    public void freshCachedModelsEnableTheirFeature() {
        String models = "{\"MTML_APP_EVENT_PREDICTION\":{\"version\":1}}";
        // commit() writes at once, so the task sees the cache when run() starts.
        prefs.edit().putString("models", models)
                .putLong("model_request_timestamp", System.currentTimeMillis()).commit();
        new ModelFetchTask().run();
        assertEquals(Collections.singleton("MTML_APP_EVENT_PREDICTION"), ModelFeatureRegistry.INSTANCE.models.keySet());
        assertTrue(FeatureEnabler.isEnabled());
    }

    @Test
    public void staleModelsAreFetchedCachedAndEnabledOrKeptWhenTheGraphFails() throws Exception {
        String stale = "{\"MTML_APP_EVENT_PREDICTION\":{\"version\":1}}";
        // A timestamp of 1 makes the cache stale, so the task goes to the graph.
        prefs.edit().putString("models", stale).putLong("model_request_timestamp", 1L).commit();
        GraphRequest.answerPath("app/model_asset", null);
        new ModelFetchTask().run();
        assertEquals(stale, prefs.getString("models", null));
        assertEquals(1L, prefs.getLong("model_request_timestamp", 0));
        // The failed fetch also leaves the registry empty: the stale cache is not enabled.
        assertTrue(ModelFeatureRegistry.INSTANCE.models.isEmpty());

        JSONObject fetched = new JSONObject("{\"MTML_APP_EVENT_PREDICTION\":{\"version\":2},"
                + "\"MTML_INTEGRITY_DETECT\":{\"version\":3}}");
        GraphRequest.answerPath("app/model_asset", fetched);
        new ModelFetchTask().run();
        assertEquals(fetched.toString(), prefs.getString("models", null));
        // A timestamp past 1 shows that the successful fetch rewrote it.
        assertTrue(prefs.getLong("model_request_timestamp", 0) > 1L);
        assertEquals(2, ModelFeatureRegistry.INSTANCE.models.get("MTML_APP_EVENT_PREDICTION").getInt("version"));
        assertEquals(3, ModelFeatureRegistry.INSTANCE.models.get("MTML_INTEGRITY_DETECT").getInt("version"));
        assertTrue(FeatureEnabler.isEnabled());
        assertTrue(DefaultFeatureEnabler.isEnabled());
    }
}
