/*
 * Queues one call to invalidateNodes on the owner view. The scheduled flag lets
 * scheduleInvalidation add an ActionReference to the g0_2 held in ownerView.d1 no more than once
 * while the flag stays set. The class also keeps two sets, pendingNodes and pendingEventNodes,
 * created empty for each instance.
 */
package focus;

import k3.u_2;

import app.actions.ActionReference;

import v.g0_2;
import v.l0_2;
import v.t0_2;

public final class FocusInvalidationScheduler {
    /**
     * Set to true by the first call to scheduleInvalidation; nothing in this class sets it back to
     * false.
     */
    public boolean scheduled;
    public final PendingFrame owner;
    public final u_2 ownerView;
    public final l0_2 pendingNodes;
    public final l0_2 pendingEventNodes;

    public FocusInvalidationScheduler(PendingFrame owner, u_2 ownerView) {
        this.owner = owner;
        this.ownerView = ownerView;
        l0_2 sharedSet = t0_2.a;
        this.pendingNodes = new l0_2();
        this.pendingEventNodes = new l0_2();
    }

    public final void scheduleInvalidation() {
        if (!this.scheduled) {
            // The reference is bound to this instance, so invalidateNodes later runs on this
            // scheduler's own sets.
            ActionReference invalidateAction = new ActionReference(0, this, FocusInvalidationScheduler.class, "invalidateNodes", "invalidateNodes()V", 0, 26);
            g0_2 actions = this.ownerView.d1;
            // Queue the invalidation only once.
            if (actions.g(invalidateAction) < 0) {
                actions.a(invalidateAction);
            }
            this.scheduled = true;
        }
    }
}
