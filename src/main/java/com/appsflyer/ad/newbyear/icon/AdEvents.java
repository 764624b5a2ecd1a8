/*
 * Holds the names of ad events and ad kinds as string constants, each produced by
 * StringDecoder.decode when the class is first loaded.
 */
package com.appsflyer.ad.newbyear.icon;

import codec.StringDecoder;

public class AdEvents {
    /**
     * All values are computed in static initialization in declaration order, so an exception from
     * any decode call fails loading of the whole class.
     */
    public static final String IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = StringDecoder.decode(new byte[]{}, "");
    public static final String REWARDED_CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String EMPTY = StringDecoder.decode(new byte[]{}, "");
    public static final String STORE = StringDecoder.decode(new byte[]{}, "");
    public static final String URL = StringDecoder.decode(new byte[]{}, "");
    public static final String BOX = StringDecoder.decode(new byte[]{}, "");
    public static final String APPLUCK = StringDecoder.decode(new byte[]{}, "");
}
