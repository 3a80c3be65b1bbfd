/*
 * Element whose b returns owner.rootNode itself rather than a new node. Its hash follows that
 * node, its equality is identity of the element, and f only casts the node to InputNode.
 */
package focus;

import app.combinators.p_2;

import j3.w0_2;

public final class FocusTargetElement extends w0_2 {
    public final PendingFrame owner;

    public FocusTargetElement(PendingFrame owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void f(p_2 node) {
        InputNode target = (InputNode) node;
    }

    @Override
    public final int hashCode() {
        return this.owner.rootNode.hashCode();
    }

    @Override
    public final p_2 b() {
        return this.owner.rootNode;
    }
}
