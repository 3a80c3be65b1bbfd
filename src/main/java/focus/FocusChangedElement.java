/*
 * Carries a Function1 into a FocusChangedModifierNodeImpl. b creates the node with the callback,
 * and f replaces the callback on a node that already exists. Two elements are equal only when they
 * hold the same callback instance, so passing a new lambda object gives an unequal element.
 * hashCode calls the callback, so the callback must not be null.
 */
package focus;

import app.combinators.p_2;

import j3.w0_2;

import kotlin.jvm.functions.Function1;

final class FocusChangedElement extends w0_2 {
    public final Function1 callback;

    public FocusChangedElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final p_2 b() {
        FocusChangedModifierNodeImpl node = new FocusChangedModifierNodeImpl();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusChangedElement)) {
            return false;
        }
        return this.callback == ((FocusChangedElement) other).callback;
    }

    @Override
    public final void f(p_2 node) {
        FocusChangedModifierNodeImpl focusChangedModifierNodeImpl = (FocusChangedModifierNodeImpl) node;
        focusChangedModifierNodeImpl.callback = this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
