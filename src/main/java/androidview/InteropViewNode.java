/*
 * Modifier node that hands its holder to the update callback when attached and passes null when
 * detached, so the callback can track whether the node is live.
 */
package androidview;

import app.datastore.DispatchLambda;
import app.ui.modifier.ModifierNode;

import callbacks.HolderCallback;

public final class InteropViewNode extends ModifierNode {
    public HolderCallback updateCallback;
    public final DispatchLambda holder;

    public InteropViewNode(HolderCallback holderCallback) {
        this.updateCallback = holderCallback;
        this.holder = new DispatchLambda(17, this);
    }

    @Override // app.ui.modifier.ModifierNode
    public final void onAttach() {
        this.updateCallback.invoke(this.holder);
    }

    @Override // app.ui.modifier.ModifierNode
    public final void onDetach() {
        this.updateCallback.invoke(null);
    }
}
