/*
 * A modifier node that holds a callback, records focus, and routes pointer input to a delegate
 * built from PointerInputLambda with kind 2 and this node. K() and j0() only forward to that
 * delegate, and o() reports ModifierUtils.padding converted through the node's density.
 */
package app.selection;

import app.dispatch.PointerInputLambda;

import d3.f0_2;
import d3.j0_2;
import d3.l;

import j3.k;
import j3.m_2;
import j3.p1_2;
import j3.v1_2;
import j3.z0_2;

import focus.b0_2;
import focus.h_2;
import focus.y_2;

public final class CallbackModifierNode extends k implements p1_2, h_2, y_2 {
    /**
     * This field is overwritten with focusState.a() each time G() is called.
     */
    public boolean consumed;
    public final j0_2 delegate;
    public uj0.a_2 callback;

    public CallbackModifierNode(uj0.a_2 function0) {
        this.callback = function0;
        j0_2 delegate = f0_2.a(new PointerInputLambda(2, this));
        // The delegate is passed to g1 during construction, before it is saved in the field.
        g1(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void G(b0_2 focusState) {
        this.consumed = focusState.a();
    }

    @Override
    public final void K() {
        this.delegate.K();
    }

    @Override
    public final void j0(d3.k result, l selectionMode, long j) {
        this.delegate.j0(result, selectionMode, j);
    }

    // Padding values converted to pixels and packed into one long.
    @Override
    public final long o() {
        m_2 edgeInsets = ModifierUtils.padding;
        h4.c_2 density = j3.l.v(this).f0;
        int unspecified = v1_2.b;
        return z0_2.c(density.x0(edgeInsets.a), density.x0(edgeInsets.b), density.x0(edgeInsets.c), density.x0(edgeInsets.d));
    }
}
