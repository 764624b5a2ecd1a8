// Stand-in for the RX trace crash library: a sender of crash reports (a Kotlin interface; DefaultImpls holds its
// default bodies: send with extras goes on to sendError, whose default does nothing).
package com.rad.trace.sender;

import android.content.Context;
import android.os.Bundle;

import report.CrashReportData;

public interface CrashSender {
    void send(Context context, CrashReportData crashReportData, Bundle extras);

    void sendError(Context context, CrashReportData errorContent);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void send(CrashSender sender, Context context, CrashReportData crashReportData, Bundle extras) {
            sender.sendError(context, crashReportData);
        }

        public static void sendError(CrashSender sender, Context context, CrashReportData errorContent) {
        }
    }
}
