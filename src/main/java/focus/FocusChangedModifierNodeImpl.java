package focus;


import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class FocusChangedModifierNodeImpl extends Modifier.Node implements FocusChangedModifierNode {
    public Function1 callback;

    @Override
    public final void onFocusChanged(FocusState focusState) {
        // callback is assigned right after construction in b(). Calling this before that would
        // throw a NullPointerException.
        this.callback.invoke(focusState);
    }
}
