/*
 * Runs one of three actions against a RedwoodMediaPeriod: 0 finishes preparation, 1 reports
 * completion, and any other code disables retry; StreamLoader posts code 2.
 */
package app.timeline;

public final class ReadyRunnable implements Runnable {
    public final int action;
    public final RedwoodMediaPeriod period;

    public ReadyRunnable(RedwoodMediaPeriod redwoodMediaPeriod, int i) {
        this.action = i;
        this.period = redwoodMediaPeriod;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.period.maybeFinishPrepare();
                return;
            case 1:
                RedwoodMediaPeriod redwoodMediaPeriod = this.period;
                // Completion is skipped once the period is released, so a released period's
                // listener is not notified here.
                if (!redwoodMediaPeriod.released) {
                    Listener listener = redwoodMediaPeriod.listener;
                    listener.onComplete(redwoodMediaPeriod);
                    return;
                }
                return;
            default:
                this.period.retryDisabled = true;
                return;
        }
    }
}
