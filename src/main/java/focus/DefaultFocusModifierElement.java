/*
 * Single shared w0_2 instance. Its b builds a new InputNode(0, null, 15) on each call, and its f
 * only casts the node. Equality is identity and the hash is a constant, so every use of the
 * instance compares equal.
 */
package focus;

import app.combinators.p_2;

import j3.w0_2;

public final class DefaultFocusModifierElement extends w0_2 {
    public static final DefaultFocusModifierElement instance = new DefaultFocusModifierElement();

    private DefaultFocusModifierElement() {
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void f(p_2 node) {
        InputNode n = (InputNode) node;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }

    @Override
    public final p_2 b() {
        return new InputNode(0, null, 15);
    }
}
