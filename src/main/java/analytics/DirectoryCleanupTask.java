/*
 * A Runnable that trims one trailing slash from a directory path and saves it and a file path
 * through MiscUtils. It then refreshes AnalyticsApi.backend so the backend sees the new values,
 * and finally reports an analytics event.
 */
package analytics;

import ads.mediation2.DebugLog;

import strings.StringDecoder;
import app.util.Analytics;

final class DirectoryCleanupTask implements Runnable {
    final String filePath;
    final String directoryPath;

    DirectoryCleanupTask(String filePath, String directoryPath) {
        this.filePath = filePath;
        this.directoryPath = directoryPath;
    }

    @Override
    public void run() {
        DebugLog.v(AnalyticsApi.TAG, StringDecoder.decode(new byte[]{}, "") + filePath + StringDecoder.decode(new byte[]{}, "") + directoryPath);
        String cleanupDir = directoryPath;
        // directoryPath must be non-empty: for "" length is 0 and charAt(-1) throws.
        int length = cleanupDir.length();
        // Only one slash is removed: "/a/b/" becomes "/a/b" and "/a/b//" becomes "/a/b/".
        if (cleanupDir.charAt(length - 1) == '/') {
            cleanupDir = cleanupDir.substring(0, length - 1);
        }
        MiscUtils.saveString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), cleanupDir);
        DebugLog.v(AnalyticsApi.TAG, StringDecoder.decode(new byte[]{}, "") + directoryPath);
        MiscUtils.saveString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), filePath);
        AnalyticsApi.backend.refresh();
        try {
            // The event carries the raw directoryPath, not the trimmed cleanupDir. A failure here
            // is only printed, so the saved values and the refresh still stand.
            Analytics.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), directoryPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
