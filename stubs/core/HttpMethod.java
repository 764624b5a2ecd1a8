// Stand-in for the RX trace crash library: the HTTP method of a request.
package core;

public enum HttpMethod {
    GET,
    POST
}
