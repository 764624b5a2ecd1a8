package com.elvivan.adsbridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

// The Unity engine's part, run by hand (not in the normal test run):
//   mvn -q test -Dtest=StartExample -Dcalls=src/test/resources/calls.txt
// Android starts the app from its launcher (App, then AppActivity, then UnityPlayerActivity); then each line
// "acgf_method arg..." of the file is called on the activity (the last argument takes the rest of the line,
// "" stands for an empty string) and its return value printed; the UnityPlayer stand-in prints what Unity hears.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls");
        Assume.assumeTrue("give the calls file with -Dcalls=FILE", file != null && !file.isEmpty());
        Activity activity = start();
        for (String line : Files.readAllLines(Paths.get(file))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                System.out.println("< " + call(activity, line));
            } catch (InvocationTargetException e) {
                System.out.println("< threw " + e.getCause());
            }
            idle();
        }
    }

    // App.onCreate has run (Robolectric makes the manifest's Application); the launcher waits for the
    // advertising id, then moves on to the game activity.
    static Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = null;
        for (int i = 0; next == null && i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        idle();
        return activity;
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    // What Unity heard since the last call: each message without its object and method names (for the tests)
    public static List<String> heard() {
        List<String> texts = new ArrayList<>();
        for (String line : UnityPlayer.MESSAGES) {
            texts.add(line.split(" ", 3)[2]);
        }
        UnityPlayer.MESSAGES.clear();
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object call(Object target, String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        List<Method> methods = new ArrayList<>();
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(parts[0])) {
                methods.add(m);
            }
        }
        // longer overloads are tried first (the last argument takes the rest), then those taking numbers before text
        methods.sort(Comparator.comparingInt((Method m) -> -m.getParameterCount()).thenComparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(t -> t == String.class).count()));
        for (Method m : methods) {
            Class<?>[] types = m.getParameterTypes();
            String[] words = types.length == 0 ? new String[0] : rest.split("\\s+", types.length);
            if (words.length != types.length || (types.length == 0 && !rest.isEmpty())) {
                continue;
            }
            Object[] args = new Object[types.length];
            try {
                for (int i = 0; i < types.length; i++) {
                    args[i] = convert(words[i], types[i]);
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            Object result = m.invoke(target, args);
            return m.getReturnType() == void.class ? "(void)" : result;
        }
        throw new NoSuchMethodException(line);
    }

    private static Object convert(String word, Class<?> type) {
        if (type == String.class) {
            return word.equals("\"\"") ? "" : word;
        }
        if (type == int.class) {
            return Integer.parseInt(word);
        }
        if (type == long.class) {
            return Long.parseLong(word);
        }
        if (type == double.class) {
            return Double.parseDouble(word);
        }
        if (type == float.class) {
            return Float.parseFloat(word);
        }
        if (type == boolean.class && (word.equals("true") || word.equals("false"))) {
            return Boolean.parseBoolean(word);
        }
        throw new IllegalArgumentException(type.getName());
    }
}
