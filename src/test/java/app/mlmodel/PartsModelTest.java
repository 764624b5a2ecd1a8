package app.mlmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import defaults.DefaultFeatureEnabler;
import features.FeatureEnabler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Models cached less than the refresh period ago are enabled without a request, and switch on their feature;
// stale ones are fetched again (the graph stand-in has no server, so nothing is enabled then).
@RunWith(RobolectricTestRunner.class)
public class PartsModelTest {
    @Test
    public void freshCachedModelsEnableTheirFeature() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
        String models = "{\"MTML_APP_EVENT_PREDICTION\":{\"version\":1}}";
        prefs.edit().putString("models", models).putLong("model_request_timestamp", 1L).commit();
        new ModelFetchTask().run();
        assertFalse(FeatureEnabler.isEnabled());

        prefs.edit().putString("models", models)
                .putLong("model_request_timestamp", System.currentTimeMillis()).commit();
        new ModelFetchTask().run();
        assertTrue(FeatureEnabler.isEnabled());
        assertFalse(DefaultFeatureEnabler.isEnabled());
    }
}
