/*
 * Builds the fixed two-entry map that init(Activity, ViewGroup) logs as its first analytics event;
 * both its keys and its values are decoded constants.
 */
package com.appsflyer.independent;

import text.StringDecoder;

import java.util.HashMap;

class InitParamsMap extends HashMap<String, Object> {

    final AppsFlyerLib appsFlyer;

    InitParamsMap(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
