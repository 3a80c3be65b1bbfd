/*
 * Singleton modifier element whose create builds a fresh EmptyInteropNode and whose update does
 * nothing; identity equality and a constant hash make every use compare equal, so an existing node
 * is kept.
 */
package androidview;

import app.fragment.ModifierNodeElement;
import app.ui.modifier.ModifierNode;

final class EmptyInteropElement extends ModifierNodeElement {
    public static final EmptyInteropElement INSTANCE = new EmptyInteropElement();

    private EmptyInteropElement() {
    }

    @Override
    public final ModifierNode create() {
        return new EmptyInteropNode();
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        EmptyInteropNode emptyInteropNode = (EmptyInteropNode) modifierNode;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }
}
