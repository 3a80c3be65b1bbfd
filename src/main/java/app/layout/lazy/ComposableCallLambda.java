package app.layout.lazy;


import com.google.android.gms.internal.play_billing.n1_2;

import app.compose.ui.q1_2;

import kotlin.Function;
import kotlin.Unit;


import androidx.compose.ui.Modifier;

import app.layout2.q5_2;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.BorderStroke;

/**
 * Replays one of three composable calls with saved arguments. caseIndex 0 and 1 come from the
 * first constructor, and 2 from the second.
 */
public final class ComposableCallLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final Object arg0;
    public final PaddingValues arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;
    public final Object arg5;
    public final Function arg6;
    public final int arg7;
    public final int arg8;

    /**
     * caseIndex is taken from the last int and must be 0 or 1. Any other value falls to the
     * default branch, whose casts expect the other constructor's types.
     */
    public ComposableCallLambda(Modifier modifier, TextAlignment textAlignment, PaddingValues padding, Object obj, Object obj2, q1_2 inputState, boolean z, a0.r_2 callbacks, Function1 callback, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.arg0 = textAlignment;
        this.arg1 = padding;
        this.arg2 = obj;
        this.arg3 = obj2;
        this.arg4 = inputState;
        this.flag = z;
        this.arg5 = callbacks;
        this.arg6 = callback;
        this.arg7 = i;
        this.arg8 = i2;
    }

    /**
     * Field slots are shared across cases, so arg2 to arg6 hold different types per case. invoke
     * casts them back by caseIndex.
     */
    public ComposableCallLambda(Function0 function0, Modifier modifier, boolean z, SolidColor style, p1.k settings, p1.o_2 colors, BorderStroke source, PaddingValues padding, kotlin.jvm.functions.Function3 content, int i, int i2) {
        this.caseIndex = 2;
        this.arg0 = function0;
        this.modifier = modifier;
        this.flag = z;
        this.arg2 = style;
        this.arg3 = settings;
        this.arg4 = colors;
        this.arg5 = source;
        this.arg1 = padding;
        this.arg6 = content;
        this.arg7 = i;
        this.arg8 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                TextAlignment textAlignment = (TextAlignment) this.arg0;
                i0.i_2 spec = (i0.i_2) this.arg2;
                Alignment.Vertical node = (Alignment.Vertical) this.arg3;
                q1_2 inputState = (q1_2) this.arg4;
                a0.r_2 callbacks = (a0.r_2) this.arg5;
                Function1 callback = (Function1) this.arg6;
                Composer composer = (Composer) obj;
                // The low bit is set on the saved changed flags before reuse. arg8 passes through
                // as is.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.arg7 | 1);
                n1_2.f(this.modifier, textAlignment, this.arg1, spec, node, inputState, this.flag, callbacks, callback, composer, changed, this.arg8);
                return Unit.INSTANCE;
            }
            case 1: {
                TextAlignment textAlignment2 = (TextAlignment) this.arg0;
                Arrangement.HorizontalOrVertical spec2 = (Arrangement.HorizontalOrVertical) this.arg2;
                Alignment.Horizontal node2 = (Alignment.Horizontal) this.arg3;
                q1_2 inputState2 = (q1_2) this.arg4;
                a0.r_2 callbacks2 = (a0.r_2) this.arg5;
                Function1 callback2 = (Function1) this.arg6;
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.arg7 | 1);
                // Same shape as case 0, but with the i0.k and i2.g_2 types and n1_2.e.
                n1_2.e(this.modifier, textAlignment2, this.arg1, spec2, node2, inputState2, this.flag, callbacks2, callback2, composer2, changed2, this.arg8);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) this.arg0;
                SolidColor style = (SolidColor) this.arg2;
                p1.k settings = (p1.k) this.arg3;
                p1.o_2 colors = (p1.o_2) this.arg4;
                BorderStroke source = (BorderStroke) this.arg5;
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.arg6;
                Composer composer3 = (Composer) obj;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.arg7 | 1);
                // In this case arg1 holds the padding and goes in eighth position.
                q5_2.a(function0, this.modifier, this.flag, style, settings, colors, source, this.arg1, content, composer3, changed3, this.arg8);
                return Unit.INSTANCE;
            }
        }
    }
}
