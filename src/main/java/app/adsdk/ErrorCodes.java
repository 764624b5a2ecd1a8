/*
 * Integer error-code constants in no numeric order, plus one shared instance; the private
 * constructor prevents creating any other.
 */
package app.adsdk;

import androidx.annotation.NonNull;

/**
 * 异常错误码
 *
 */
public final class ErrorCodes {


    public static final  int VALUE_2 = 2,

    VALUE_3 = 3,

    VALUE_94 = 94,

    VALUE_287 = 287,

    VALUE_5 = 5,

    VALUE_4 = 4,

    VALUE_42 = 42;

    @NonNull
    public static final ErrorCodes INSTANCE = new ErrorCodes();

    private ErrorCodes() { }
}
