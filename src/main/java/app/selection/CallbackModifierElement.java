package app.selection;


import j3.w0_2;
import androidx.compose.ui.Modifier;

final class CallbackModifierElement extends w0_2 {
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackModifierElement(kotlin.jvm.functions.Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final Modifier.Node b() {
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
        // Identity check: two elements are equal only when they hold the same callback instance,
        // not merely an equal one.
        return this.callback == ((CallbackModifierElement) obj).callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    /**
     * Updates an existing node in place with this callback. The node must be a
     * CallbackModifierNode, or the cast throws.
     */
    @Override
    public final void f(Modifier.Node node) {
        ((CallbackModifierNode) node).callback = this.callback;
    }
}
