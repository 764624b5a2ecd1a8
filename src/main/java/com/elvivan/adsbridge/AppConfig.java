/*
 * Holds integration settings as static strings that other code reads directly. All but appKey are
 * non-final, so they can be reassigned at runtime, and platformName and regionCode start as
 * literal empty strings.
 */
package com.elvivan.adsbridge;

import strings.StringDecoder;

/**
 * 
 * 用于保存集成静态参数
 * 
 *
 */
public class AppConfig {

	// 渠道标识
	public static String channelId=StringDecoder.decode(new byte[]{},"");

    // SDK版本号
    public static String sdkVersion=StringDecoder.decode(new byte[]{},"");
    
 // appKey
    public final static String appKey=StringDecoder.decode(new byte[]{},"");

    // serverUrl
    public static String serverUrl=StringDecoder.decode(new byte[]{},"");
    public static String serverCode=StringDecoder.decode(new byte[]{},"");
    public static String deviceKey = StringDecoder.decode(new byte[]{},"");

    public static String platformName = "";
    public static String regionCode = "";
}
