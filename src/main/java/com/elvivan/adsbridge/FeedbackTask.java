/*
 * Runnable that starts a feedback mail from the activity, passing the device key, the invite code
 * and two string resources.
 */
package com.elvivan.adsbridge;

class FeedbackTask implements Runnable {
    final UnityPlayerActivity activity;

    FeedbackTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The first resource id is passed unresolved, while the second is turned into text with
     * getString before the call.
     */
    @Override
    public void run() {
        // raw string resource ids
        AppHelper.sendFeedbackMail(
                activity,
                AppConfig.deviceKey,
                2131886266,
                activity.getString(2131886267),
                App.INVITE_CODE,
                ""
        );
    }
}
