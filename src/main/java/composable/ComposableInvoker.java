package composable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.genai.ui.GenAiComposables;
import androidx.compose.runtime.Composer;
import app.ui.support.AppUtils;
import kotlin.Unit;

import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for one of two composables. The first constructor sets variant 0, which calls
 * StylePicker. The second sets variant 1, which calls ShowStyleSection.
 */
public final class ComposableInvoker implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Long key;
    public final Function1 block;
    public final List items;
    public final int flags;

    public ComposableInvoker(Modifier modifier, Long l, Function1 valueCallback, List list, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.key = l;
        this.block = valueCallback;
        this.items = list;
        this.flags = i;
    }

    /**
     * Same fields as the first constructor. Only the parameter order differs, and that order picks
     * the variant.
     */
    public ComposableInvoker(Modifier modifier, List list, Long l, Function1 valueCallback, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.items = list;
        this.key = l;
        this.block = valueCallback;
        this.flags = i;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer but is otherwise unused.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                Modifier modifier2 = this.modifier;
                Long selectedFont = this.key;
                Function1 action = this.block;
                List fonts = this.items;
                // The low bit is always set before the flags go to updateChangedFlags, marking
                // this as a forced recomposition.
                int i = this.flags | 1;
                AppUtils.StylePicker(RecomposeScopeImplKt.updateChangedFlags(i), action, modifier2, selectedFont, fonts, composer);
                break;
            default:
                Modifier modifier22 = this.modifier;
                List styles = this.items;
                Long selectedStyleId = this.key;
                Function1 onStyleSelected = this.block;
                int i2 = this.flags | 1;
                GenAiComposables.ShowStyleSection(RecomposeScopeImplKt.updateChangedFlags(i2), onStyleSelected, modifier22, selectedStyleId, styles, composer);
                break;
        }
        // Always returns Unit, whichever variant ran.
        return Unit.instance;
    }
}
