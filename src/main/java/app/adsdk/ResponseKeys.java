/*
 * String constants naming response fields; several are abbreviated keys, such as "ct" and "ul".
 */
package app.adsdk;

/**
 * 响应关键字
 */
public final class ResponseKeys {

    public static final String STATUS = "status",

    MSG = "msg",

    DATA = "data",

    CONTENT_TYPE = "ct",

    UPLOAD_LIST = "ul",

    ID = "id",

    URL = "url";

}
