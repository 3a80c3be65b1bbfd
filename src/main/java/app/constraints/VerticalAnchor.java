/*
 * Value object that names one vertical anchor of a ConstraintScope by the scope's id, an integer
 * index and the scope itself. ConstraintScope creates these with indexes -2, -1, 0 and 1.
 */
package app.constraints;

import app.common.text.HashUtil;

public final class VerticalAnchor {

    public final Object ownerId;

    public final int index;

    public final ConstraintScope owner;

    public VerticalAnchor(Object obj, int i, ConstraintScope scope) {
        this.ownerId = obj;
        this.index = i;
        this.owner = scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalAnchor)) {
            return false;
        }
        VerticalAnchor verticalAnchor = (VerticalAnchor) obj;
        // A null ownerId or owner makes this throw NullPointerException. All three fields must
        // match for equality.
        return this.ownerId.equals(verticalAnchor.ownerId) && this.index == verticalAnchor.index && this.owner.equals(verticalAnchor.owner);
    }

    @Override
    public final int hashCode() {
        // The owner's hash plus HashUtil.combine of index and ownerId.hashCode() * 31, which keeps
        // equal anchors on equal hashes.
        return this.owner.hashCode() + HashUtil.combine(this.index, this.ownerId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, VerticalAnchor(id=parent, index=-1, reference=…), with the scope
        // rendered through its own toString.
        Object obj = this.ownerId;
        int i = this.index;
        ConstraintScope scope = this.owner;
        StringBuilder sb = new StringBuilder("VerticalAnchor(id=");
        sb.append(obj);
        sb.append(", index=");
        sb.append(i);
        sb.append(", reference=");
        sb.append(scope);
        sb.append(')');
        return sb.toString();
    }
}
