package analytics;

class ReportRunnable implements Runnable {

    final ReportConnection owner;

    ReportRunnable(ReportConnection reportConnection) {
        owner = reportConnection;
    }

    @Override
    public void run() {
        owner.flush();
        owner.scheduleTimeout();
    }
}
