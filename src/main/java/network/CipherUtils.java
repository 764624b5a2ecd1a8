package network;

import app.billing.AppUtils;

// GET / POST for the analytics uploader: the response text, or null.
public class CipherUtils {
    public static String get(String url) {
        return AppUtils.httpGet(url);
    }

    public static String post(String url, String body) {
        return AppUtils.httpPost(url, body);
    }
}
