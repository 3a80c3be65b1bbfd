/*
 * Runnable bound to a host activity: kind 0 refreshes the host's state through
 * HostActivity.refreshState, and any other kind asks the activity to rebuild its options menu.
 */
package app.backpress;

public final class ActivityAction implements Runnable {

    public final int kind;
    public final HostActivity owner;

    public ActivityAction(HostActivity host, int kind) {
        this.kind = kind;
        owner = host;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                HostActivity.refreshState(owner);
                return;
            default:
                owner.invalidateOptionsMenu();
                return;
        }
    }

}
