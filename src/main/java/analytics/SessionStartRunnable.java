package analytics;

class SessionStartRunnable implements Runnable {
    final EventUploader owner;

    SessionStartRunnable(EventUploader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flush();
        owner.scheduleTimeout();
    }
}
