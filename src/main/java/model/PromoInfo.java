/*
 * Holder of a package name and a URL, exposed only through getters.
 */
package model;

public class PromoInfo {
    private String packageName;
    private String url;

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
