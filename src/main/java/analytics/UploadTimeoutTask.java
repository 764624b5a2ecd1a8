/*
 * Timer body for EventUploader: each run flushes it, then asks it to schedule the next run.
 */
package analytics;

class UploadTimeoutTask implements Runnable {
    final EventUploader owner;

    UploadTimeoutTask(EventUploader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flush();
        owner.scheduleTimeout();
    }
}
