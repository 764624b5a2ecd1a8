// Stand-in for the Facebook SDK: share result type.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
