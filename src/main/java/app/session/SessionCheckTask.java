/*
 * Runnable that asks the owning tracker to report usage, but only while its session is active.
 */
package app.session;

class SessionCheckTask implements Runnable {
    final SessionTracker owner;

    SessionCheckTask(SessionTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.sessionActive)
            return;
        owner.reportUsage();
    }
}
