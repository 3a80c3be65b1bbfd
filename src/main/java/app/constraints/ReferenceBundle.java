/*
 * Bundles an owner object with a ConstraintScope named "parent" and with two ConstrainedHelpers.
 * Both helpers share one LayoutState and take indexes 0 and 1.
 */
package app.constraints;

import app.layoutstate.LayoutState;

public final class ReferenceBundle {

    public final Object owner;

    public final ConstraintScope parentScope;

    public final ConstrainedHelper startRef;

    public final ConstrainedHelper endRef;

    public ReferenceBundle(Object obj, LayoutState layoutState) {
        this.owner = obj;
        this.parentScope = new ConstraintScope("parent");
        this.startRef = new ConstrainedHelper(0, layoutState);
        this.endRef = new ConstrainedHelper(1, layoutState);
    }
}
