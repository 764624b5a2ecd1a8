// Stand-in for the RX trace crash library: makes the sender a config names (by default every factory is used).
package com.rad.trace.sender;

import android.content.Context;

import config.TraceConfig;

public interface SenderFactory {
    CrashSender create(Context context, TraceConfig config);

    boolean supports(TraceConfig config);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean supports(SenderFactory factory, TraceConfig config) {
            return true;
        }
    }
}
