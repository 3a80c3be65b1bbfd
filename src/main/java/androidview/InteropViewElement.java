/*
 * Modifier element that carries a holder callback into an InteropViewNode, creating the node with
 * it and later swapping it in on update.
 */
package androidview;

import app.fragment.ModifierNodeElement;
import app.ui.modifier.ModifierNode;

import callbacks.HolderCallback;

final class InteropViewElement extends ModifierNodeElement {
    public final HolderCallback update;

    public InteropViewElement(HolderCallback holderCallback) {
        this.update = holderCallback;
    }

    @Override
    public final ModifierNode create() {
        return new InteropViewNode(this.update);
    }

    /**
     * Stores the new callback on the reused node and, if that node is already attached, calls it
     * at once with the holder, because onAttach will not run again for it.
     */
    @Override
    public final void update(ModifierNode modifierNode) {
        InteropViewNode interopViewNode = (InteropViewNode) modifierNode;
        HolderCallback callback = interopViewNode.updateCallback = this.update;
        if (interopViewNode.isAttached) {
            callback.invoke(interopViewNode.holder);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InteropViewElement) {
            HolderCallback other = ((InteropViewElement) obj).update;
            return this.update == other;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.update.hashCode();
    }
}
