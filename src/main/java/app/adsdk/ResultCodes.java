/*
 * Integer result-code constants 1 to 3 with one shared instance; the private constructor prevents
 * creating others.
 */
package app.adsdk;

import androidx.annotation.NonNull;

public final class ResultCodes {

    public static final  int VALUE_1 = 1,

    VALUE_2 = 2,

    VALUE_3 = 3;

    @NonNull
    public static final ResultCodes INSTANCE = new ResultCodes();

    private ResultCodes() { }
}
