/*
 * Carries a consent state from ConsentCallback to MediationAdapter.applyConfig, so that the change
 * is applied on whichever thread runs it.
 */
package app.ads3;

import ads.mediation2.MediationAdapter;

class ApplyConsentTask implements Runnable {
    final boolean enabled;

    ApplyConsentTask(ConsentCallback owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    final ConsentCallback owner;

    @Override
    public void run() {
        // Applies the consent state that was captured when the task was created, not the state
        // current at run time.
        MediationAdapter.applyConfig(enabled);
    }
};
