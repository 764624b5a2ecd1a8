// Stand-in for the Facebook SDK (sign-in service, not on Maven Central for this build): an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
