/*
 * Passes each FocusState to callback. FocusChangedElement sets the callback in b and replaces it
 * in f. If callback is still null, invoking onFocusChanged throws.
 */
package focus;

import app.combinators.p_2;

import kotlin.jvm.functions.Function1;

public final class FocusChangedModifierNodeImpl extends p_2 implements FocusChangedModifierNode {
    public Function1 callback;

    @Override
    public final void onFocusChanged(FocusState focusState) {
        this.callback.invoke(focusState);
    }
}
