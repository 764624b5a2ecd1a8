/*
 * Holds three public string constants, each decoded once by StringDecoder when the class is first
 * loaded.
 */
package com.appsflyer.independent;

import text.StringDecoder;

public class AppsFlyerKeys {
    public static final String appLaunchTimeKey = StringDecoder.decode(new byte[]{}, "");

    public static final String installReferrerKey = StringDecoder.decode(new byte[]{}, "");

    public static final String appSdkConfigKey = StringDecoder.decode(new byte[]{}, "");
}
