/*
 * Modifier element whose snapshot is the root DragZone of its DragEventListener; setSnapshot only
 * casts the given node and stores nothing.
 */
package app.drag;

import app.fragment.ModifierNodeElement;
import app.ui.modifier.ModifierNode;

public final class ProxyAdapter extends ModifierNodeElement {
    public final DragEventListener source;

    public ProxyAdapter(DragEventListener dragEventListener) {
        this.source = dragEventListener;
    }

    @Override // app.fragment.ModifierNodeElement
    public final ModifierNode getSnapshot() {
        return this.source.rootZone;
    }

    @Override // app.fragment.ModifierNodeElement
    public final void setSnapshot(ModifierNode modifierNode) {
        DragZone dragZone = (DragZone) modifierNode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by identity, while hashCode follows the listener's rootZone, so two adapters
        // over one listener hash alike but never compare equal.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.source.rootZone.hashCode();
    }
}
