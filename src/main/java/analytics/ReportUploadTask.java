/*
 * A Runnable that normalizes a directory path and then saves it, the timestamp and the token
 * through MiscUtils before refreshing AnalyticsApi.backend. The steps run in order: trim one
 * trailing slash, apply two string replacements, persist all values, then refresh so the backend
 * reads the updated data.
 */
package analytics;

import ads.mediation2.DebugLog;

import strings.StringDecoder;

final class ReportUploadTask implements Runnable {
    final long timestamp;
    final String token;
    final String directoryPath;

    ReportUploadTask(long timestamp, String token, String directoryPath) {
        this.timestamp = timestamp;
        this.token = token;
        this.directoryPath = directoryPath;
    }

    @Override
    public void run() {
        DebugLog.v(AnalyticsApi.TAG, StringDecoder.decode(new byte[]{}, "") + timestamp + StringDecoder.decode(new byte[]{}, "") + token +
                StringDecoder.decode(new byte[]{}, "") + directoryPath);
        String uploadDir = directoryPath;
        // directoryPath must be non-empty, otherwise charAt(length - 1) throws
        // StringIndexOutOfBoundsException.
        int length = uploadDir.length();
        if (uploadDir.charAt(length - 1) == '/') {
            uploadDir = uploadDir.substring(0, length - 1);
        }
        // The replacements run in order on the already trimmed path, and the first deletes each
        // match of its decoded substring.
        uploadDir = uploadDir.replace(StringDecoder.decode(new byte[]{}, ""), "").replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(AnalyticsApi.TAG, StringDecoder.decode(new byte[]{}, "") + uploadDir);
        MiscUtils.saveString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), uploadDir);
        // The timestamp is stored twice, as a long and as its decimal string under a separate key,
        // so readers of either type find it.
        MiscUtils.saveLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), timestamp);
        MiscUtils.saveString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "" + timestamp);
        MiscUtils.saveString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), token);
        AnalyticsApi.backend.refresh();
    }
}
