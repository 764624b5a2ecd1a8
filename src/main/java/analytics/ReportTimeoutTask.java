/*
 * Timer body for ReportConnection: each run requests a flush, then re-arms the 60-second timeout.
 */
package analytics;

class ReportTimeoutTask implements Runnable {

    final ReportConnection owner;

    ReportTimeoutTask(ReportConnection reportConnection) {
        owner = reportConnection;
    }

    @Override
    public void run() {
        owner.flush();
        owner.scheduleTimeout();
    }
}
