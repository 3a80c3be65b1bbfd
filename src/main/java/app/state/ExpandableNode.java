/*
 * A modifier node that becomes enabled once it has been positioned and reports that it cannot
 * scroll. For each updateState call it launches a scoped coroutine and passes it the node, the
 * target coordinates, the bounds provider and a SwitchLambda over the same three. resolveSpec is
 * the static helper that maps the provided bounds into this node's space.
 */
package app.state;

import app.anchor.LongRef;
import app.async.CoroutineLauncher;
import app.coroutines.Continuation;
import app.dispatch.SwitchLambda;
import app.fragment.BoxScope;
import app.fragment.CoordinatesHelper;
import app.fragment.NodeCoordinates;
import app.geometry.RectF2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.musiclibrary.fragment.FragmentActionLambda;
import app.timeline.MediaLoadCoroutine;
import app.ui.modifier.ModifierNode;
import app.ui.relocation.BringIntoViewParent;
import app.ui3.Track;

public final class ExpandableNode extends ModifierNode implements BringIntoViewParent, BoxScope {
    public LongRef anchor;
    /**
     * Set by onGloballyPositioned and never cleared here, so resolveSpec returns null until the
     * first positioning.
     */
    public boolean enabled;

    @Override
    public final void onGloballyPositioned(Track coordinates) {
        this.enabled = true;
    }

    @Override
    public final boolean canScroll() {
        return false;
    }

    @Override
    public final Object updateState(NodeCoordinates coordinatesHelper, FragmentActionLambda boundsProvider, Continuation continuation) {
        SwitchLambda lambda = new SwitchLambda(this, coordinatesHelper, boundsProvider, 11);
        Object result = CoroutineLauncher.runScoped(new MediaLoadCoroutine(this, coordinatesHelper, boundsProvider, lambda, null, 2), continuation);
        // When runScoped suspends, the marker is passed back so the caller suspends as well;
        // otherwise the call completes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // Moves the provided bounds into this node's coordinates; null while either side is detached.
    public static final RectF2 resolveSpec(ExpandableNode expandableNode, NodeCoordinates coordinatesHelper, FragmentActionLambda boundsProvider) {
        // Also requires enabled, so a node that is attached but not yet positioned gives null.
        if (expandableNode.attached && expandableNode.enabled) {
            NodeCoordinates ownCoordinates = CoordinatesHelper.requireCoordinates(expandableNode);
            // Attachment is checked on the target's tail node; if that node is detached the helper
            // is cleared, and the next branch falls through to null.
            if (!coordinatesHelper.tailNode().attached) {
                coordinatesHelper = null;
            }
            if (coordinatesHelper != null) {
                RectF2 rect = (RectF2) boundsProvider.invoke();
                if (rect != null) {
                    return rect.translate(ownCoordinates.boundsOf(coordinatesHelper, false).topLeft());
                }
            }
        }
        return null;
    }
}
