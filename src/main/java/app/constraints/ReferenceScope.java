/*
 * A ReferenceOwner that adds nothing beyond passing its id to the parent constructor.
 */
package app.constraints;

public final class ReferenceScope extends ReferenceOwner {
    public ReferenceScope(Object id) {
        super(id);
    }

}
