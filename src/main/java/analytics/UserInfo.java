/*
 * Static readers for the stored uid, access token and pause time, each read from preferences
 * through MiscUtils using AppContext's context.
 */
package analytics;

import android.content.Context;

import codec.StringDecoder;

public class UserInfo {
    public static String getUid() {
        return MiscUtils.getString(  AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getAccessToken() {
        return MiscUtils.getString(  AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }
    public static long getPauseTime() {
        Context context =  AppContext.getContext();
       // Defaults to -1 when nothing is stored, so a missing value can be told apart from a saved
       // time of 0.
       return MiscUtils.getLong( context,  StringDecoder.decode(new byte[]{},
               ""), -1L);
    }
}
