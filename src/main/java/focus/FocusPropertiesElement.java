package focus;

import app.combinators.p_2;

import j3.w0_2;

import kotlin.jvm.functions.Function1;

/**
 * Carries a Function1 into a FocusPropertiesNode. b creates the node with the callback, and f
 * replaces the callback on an existing node. Equality requires the very same callback instance,
 * and the hash comes from that callback, so a new lambda object gives an unequal element and a
 * null callback fails in hashCode.
 */
final class FocusPropertiesElement extends w0_2 {
    public final Function1 callback;

    public FocusPropertiesElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final p_2 b() {
        FocusPropertiesNode node = new FocusPropertiesNode();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusPropertiesElement)) {
            return false;
        }
        return this.callback == ((FocusPropertiesElement) other).callback;
    }

    @Override
    public final void f(p_2 node) {
        FocusPropertiesNode propertiesNode = (FocusPropertiesNode) node;
        propertiesNode.callback = this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
