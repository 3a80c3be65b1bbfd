/*
 * A ReferenceOwner keyed by value that builds six anchors, all on that same value and on itself.
 * The four VerticalAnchors use indexes -2, 0, -1 and 1, and the two HorizontalAnchors use 0 and 1.
 * Anchor equality compares ownerId, index and owner, so anchors from two scopes match only when
 * those scopes are equal.
 */
package app.constraints;

public final class ConstraintScope extends ReferenceOwner {

    public final Object value;

    public final VerticalAnchor startAnchor;

    public final VerticalAnchor topAnchor;

    public final HorizontalAnchor startHorizontal;

    public final VerticalAnchor endAnchor;

    public final VerticalAnchor bottomAnchor;

    public final HorizontalAnchor endHorizontal;

    public ConstraintScope(Object value) {
        super(value);
        this.value = value;
        this.startAnchor = new VerticalAnchor(value, -2, this);
        this.topAnchor = new VerticalAnchor(value, 0, this);
        this.startHorizontal = new HorizontalAnchor(value, 0, this);
        this.endAnchor = new VerticalAnchor(value, -1, this);
        this.bottomAnchor = new VerticalAnchor(value, 1, this);
        this.endHorizontal = new HorizontalAnchor(value, 1, this);
    }

    /**
     * Returns the constructor's value, the same object every anchor holds as ownerId.
     */
    @Override
    public final Object getValue() {
        return this.value;
    }
}
