package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable content that forwards the captured list, flag, spacing and both callbacks to
 * EditorDialogs.SuggestedColorsPanel. The last constructor int is not stored.
 */
public final class ListContent implements Function2 {
    public final List items;
    public final boolean enabled;
    public final float spacing;
    public final Function0 onClick;
    public final Function1 onSelect;

    public ListContent(List itemList, boolean z, float f, Function0 clickCallback, Function1 selectCallback, int i) {
        this.items = itemList;
        this.enabled = z;
        this.spacing = f;
        this.onClick = clickCallback;
        this.onSelect = selectCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List itemList = items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. The panel always receives
        // updateChangedFlags(1) rather than the caller's flags.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EditorDialogs.SuggestedColorsPanel(itemList, enabled, spacing, onClick, onSelect, composer, $$changed);
        return Unit.INSTANCE;
    }
}
