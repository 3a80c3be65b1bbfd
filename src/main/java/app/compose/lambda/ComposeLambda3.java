package app.compose.lambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
import app.editor.ui.EditorComposablesKt;
import androidx.compose.runtime.Composer;
import app.ui9.PopupWidgetsKt;

import java.util.List;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Runs one of three composables, picked by kind. The fields are reused: what content, scope, count
 * and flags hold depends on which constructor set them.
 */
public final class ComposeLambda3 implements Function2 {
    public final int kind;
    public final int count;
    public final Object content;
    public final FunctionBase scope;
    public final int flags;

    /**
     * Kind 0: content is the text, scope the callback, and flags the changed mask for
     * characterCountField.
     */
    public ComposeLambda3(String callback, int count, Function1 callback2, int flags) {
        this.kind = 0;
        this.content = callback;
        this.count = count;
        this.scope = callback2;
        this.flags = flags;
    }

    /**
     * Kind 1: flags holds currentPage and goes to PageSelector as an argument. The trailing int is
     * not stored.
     */
    public ComposeLambda3(int pageCount, List pageIndicators, int currentPage, Function1 callback2, int i) {
        this.kind = 1;
        this.count = pageCount;
        this.content = pageIndicators;
        this.flags = currentPage;
        this.scope = callback2;
    }

    /**
     * Kind 2: the value given as spacing is stored in flags. It reaches CaretTooltip only as the
     * changed mask, with bit 1 set.
     */
    public ComposeLambda3(int selectedIndex, int spacing, ComposableLambda itemContent, Modifier containerModifier) {
        this.kind = 2;
        this.count = selectedIndex;
        this.content = containerModifier;
        this.scope = itemContent;
        this.flags = spacing;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.content;
                Function1 valueCallback = (Function1) this.scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CreditScreenKt.characterCountField(str, this.count, valueCallback, composer, changedFlags);
                break;
            }
            case 1: {
                List list = (List) this.content;
                Function1 valueCallback = (Function1) this.scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 1 has no stored changed mask, so only bit 1 is passed.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComposablesKt.PageSelector(this.count, list, this.flags, valueCallback, composer, changedFlags);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.content;
                ComposableLambda composableLambda = (ComposableLambda) this.scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is always added to whatever flags holds.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PopupWidgetsKt.CaretTooltip(this.count, modifier, composableLambda, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
