/*
 * Runnable that runs the referrer listener's manager init, passing the application context taken
 * from that listener's context, so the call can be posted and run later.
 */
package com.elvivan.adsbridge;

class InitRetryTask implements Runnable {
    final ReferrerStateListener listener;

    InitRetryTask(ReferrerStateListener referrerStateListener) {
        this.listener = referrerStateListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.manager.init(this.listener.context.getApplicationContext());
    }
}
