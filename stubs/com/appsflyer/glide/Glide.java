// Stand-in for Glide (image loading library, obfuscated package): the one instance with its array pool and registry.
package com.appsflyer.glide;

import android.content.Context;

import pool.ArrayPool;

public final class Glide {
    private static Glide glide;

    private final ArrayPool arrayPool = new ArrayPool();
    private final Registry registry = new Registry();

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    public Registry getRegistry() {
        return registry;
    }
}
