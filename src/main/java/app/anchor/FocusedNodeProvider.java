/*
 * Answers one of two queries about a FocusedNode, chosen by kind. Kind 0 returns the node's
 * bounds. Any other kind looks for an active child of the node's focus target. That lookup returns
 * null when the target's modifier node is disabled or when its focus state has ordinal 3. For
 * ordinals 0 to 2, an active state searches from the target itself. An inactive state asks the
 * owner's FocusOwner for the currently focused target and searches from there.
 */
package app.anchor;

import ai0.ActionCallback;
import app.fragment.FocusUtils;
import app.ui.modifier.ModifierNode;
import k3.Owner;
import kotlin.NoWhenBranchMatchedException;
import n2.FocusOwner;
import n2.FocusState;
import n2.FocusTarget;

public final class FocusedNodeProvider implements ActionCallback {

    public final int kind;
    public final FocusedNode owner;

    public FocusedNodeProvider(FocusedNode focusedNode, int i) {
        this.kind = i;
        this.owner = focusedNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.bounds;
            default:
                FocusTarget focusTarget = this.owner.focusTarget;
                // The focus target must also be a ModifierNode, or this cast throws
                // ClassCastException.
                if (!(((ModifierNode) focusTarget).node.enabled)) {
                    return null;
                }
                FocusState state = focusTarget.getFocusState();
                switch (state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        // An active state searches from this target with no starting node.
                        if (state.isActive()) {
                            return focusTarget.findActiveChild(null);
                        }
                        // This path fetches the owner's focused target and searches it from this
                        // target's focus node; it returns null when nothing has focus.
                        FocusTarget activeChild = ((FocusOwner) ((Owner) FocusUtils.getOwner(focusTarget)).getFocusOwner()).getFocusedTarget();
                        if (activeChild != null) {
                            return activeChild.findActiveChild(FocusUtils.getFocusNode(focusTarget));
                        }
                        return null;
                    case 3:
                        return null;
                    // Any ordinal above 3 throws NoWhenBranchMatchedException.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
