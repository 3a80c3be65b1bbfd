/*
 * A final ConstraintReference subtype that passes its integer and LayoutState straight to the
 * parent constructor.
 */
package app.constraints;

import app.reference.ConstraintReference;

import app.layoutstate.LayoutState;

public final class ConstrainedHelper extends ConstraintReference {

    public ConstrainedHelper(int i, LayoutState layoutState) {
        super(i, layoutState);
    }
}
