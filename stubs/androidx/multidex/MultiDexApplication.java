// Stand-in for androidx.multidex.MultiDexApplication: on the host all classes are on one class path,
// so it is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
