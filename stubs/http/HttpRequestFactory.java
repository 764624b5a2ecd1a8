// Stand-in for Firebase Crashlytics' request factory: a GET request to the url with the query params.
package http;

import core.HttpMethod;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequest buildRequest(String url, Map<String, String> queryParams) {
        HttpRequest request = new HttpRequest(url, HttpMethod.GET);
        request.setParams(queryParams);
        return request;
    }
}
