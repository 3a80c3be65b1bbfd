/*
 * A modifier element carrying one callback: b() creates a CallbackModifierNode from it, and f()
 * copies it into an existing node instead. Equality compares the callback by reference, so two
 * elements holding distinct lambda instances count as different even if the lambdas behave alike.
 */
package app.selection;

import app.combinators.p_2;

import j3.w0_2;

final class CallbackModifierElement extends w0_2 {
    public final uj0.a_2 callback;

    public CallbackModifierElement(uj0.a_2 function0) {
        this.callback = function0;
    }

    @Override
    public final p_2 b() {
        return new CallbackModifierNode(this.callback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackModifierElement)) {
            return false;
        }
        return this.callback == ((CallbackModifierElement) obj).callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void f(p_2 node) {
        ((CallbackModifierNode) node).callback = this.callback;
    }
}
