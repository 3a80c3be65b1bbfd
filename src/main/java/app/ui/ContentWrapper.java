package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;

/* Each mode reuses the slot fields for the arguments of a different composable. */
public final class ContentWrapper implements kotlin.jvm.functions.Function2 {

    public final int mode;

    public final Modifier modifier;

    public final Object item;

    public final Object leadingContent;

    public final Object trailingContent;

    public final Object extraContent;

    public final boolean enabled;

    public final Object style;

    public final Object shape;

    public final Object colors;

    public final kotlin.jvm.functions.Function1 callback;

    public final int changed;

    public final int defaults;

    /**
     * Mode 1. item holds cells, leadingContent holds state, style holds alignment, shape holds
     * behavior and colors holds effect.
     */
    public ContentWrapper(l0.c_2 cells, Modifier modifier, l0.w_2 state, PaddingValues layout, Arrangement.HorizontalOrVertical spacing, i0.i_2 alignment, e0.q1_2 behavior, boolean enabled, a0.r_2 effect, kotlin.jvm.functions.Function1 callback, int changed, int defaults) {
        this.mode = 1;
        this.modifier = modifier;
        this.item = cells;
        this.leadingContent = state;
        this.trailingContent = layout;
        this.extraContent = spacing;
        this.style = alignment;
        this.shape = behavior;
        this.colors = effect;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                z3.x_2 item = (z3.x_2) this.item;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.leadingContent;
                kotlin.jvm.functions.Function2 function22 = (kotlin.jvm.functions.Function2) this.trailingContent;
                kotlin.jvm.functions.Function2 function23 = (kotlin.jvm.functions.Function2) this.extraContent;
                TextStyle buttonBrush = (TextStyle) this.style;
                SolidColor shape = (SolidColor) this.shape;
                TextFieldColors textFieldColors = (TextFieldColors) this.colors;
                ComponentsKt.StyledTextField(this.modifier, item, this.callback, this.enabled, function2, function22, function23, buttonBrush, shape, textFieldColors, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                // These casts rely on mode 1's slot layout. Changing the constructor means
                // changing this call too.
                dh.c_2.c((l0.c_2) this.item, this.modifier, (l0.w_2) this.leadingContent, (PaddingValues) this.trailingContent, (Arrangement.HorizontalOrVertical) this.extraContent, (i0.i_2) this.style, (e0.q1_2) this.shape, this.enabled, (a0.r_2) this.colors, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            // Handles mode 2, and any mode value other than 0 or 1.
            default: {
                Modifier modifier = this.modifier;
                l0.w_2 state = (l0.w_2) this.item;
                l0.e_2 cells = (l0.e_2) this.leadingContent;
                PaddingValues layout = (PaddingValues) this.trailingContent;
                e0.q1_2 behavior = (e0.q1_2) this.extraContent;
                a0.r_2 effect = (a0.r_2) this.style;
                Arrangement.HorizontalOrVertical spacing = (Arrangement.HorizontalOrVertical) this.shape;
                i0.i_2 alignment = (i0.i_2) this.colors;
                // Only this mode also passes defaults through u1.p_2.H. As in the other modes, the
                // lowest bit of the changed flags is set.
                dm.a_2.c(modifier, state, cells, layout, behavior, this.enabled, effect, spacing, alignment, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 2 takes the same kinds of arguments as mode 1 but stores them in other slots: item
     * holds state, leadingContent holds cells, style holds effect, shape holds spacing and colors
     * holds alignment.
     */
    public ContentWrapper(Modifier modifier, l0.w_2 state, l0.e_2 cells, PaddingValues layout, e0.q1_2 behavior, boolean enabled, a0.r_2 effect, Arrangement.HorizontalOrVertical spacing, i0.i_2 alignment, kotlin.jvm.functions.Function1 callback, int changed, int defaults) {
        this.mode = 2;
        this.modifier = modifier;
        this.item = state;
        this.leadingContent = cells;
        this.trailingContent = layout;
        this.extraContent = behavior;
        this.style = effect;
        this.shape = spacing;
        this.colors = alignment;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 0. callback holds onRemoveClick and the three content lambdas fill the leading,
     * trailing and extra slots in order.
     */
    public ContentWrapper(Modifier modifier, z3.x_2 item, kotlin.jvm.functions.Function1 onRemoveClick, boolean enabled, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, TextStyle buttonBrush, SolidColor shape, TextFieldColors textFieldColors, int changed, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.item = item;
        this.callback = onRemoveClick;
        this.enabled = enabled;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.extraContent = function23;
        this.style = buttonBrush;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = changed;
        this.defaults = defaults;
    }
}
