package app.ui;

import app.async.ComposeUtils;
import app.buttons.ButtonContents;
import app.common.DefaultContents;
import app.player2.PlayerUtilKt;
import app.ui.compose2.ClaimDialogs;


import app.layout2.c8_2;
import app.layout2.g7_2;
import app.layout2.m7_2;
import app.layout2.q5_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.unmangled.PaddingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import app.compose.unmangled.ColorSchemes;
import androidx.compose.ui.unit.Dp;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.geometry.Offset;
import app.compose.unmangled.Geometry;

/**
 * Two-argument function whose behaviour is chosen by mode. Most modes take a composer and changed
 * flags. Mode 1 takes a draw scope and an offset instead.
 */
public final class ContentLambda3 implements kotlin.jvm.functions.Function2 {

    public final int mode;

    public final boolean enabled;

    public final Object payload;

    public ContentLambda3(Object obj, boolean enabled, int mode) {
        this.mode = mode;
        this.payload = obj;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ComposableLambda content = (ComposableLambda) this.payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Integer zero = 0;
                // When composer.T rejects the flags, only composer.W runs and nothing else is
                // emitted. The second argument is (changed & 3) != 2.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                if (this.enabled) {
                    // Each branch opens with its own key and both are closed by the shared
                    // r(false) below. The keys must stay distinct.
                    composer.startReplaceGroup(-577009735);
                    content.invoke(composer, zero);
                } else {
                    composer.startReplaceGroup(-577009134);
                    DefaultContents.fallback.invoke(composer, zero);
                }
                composer.endReplaceGroup();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                g7_2 colors = (g7_2) this.payload;
                r2.d_2 drawScope = (r2.d_2) obj;
                Offset offset = (Offset) obj2;
                boolean enabled = this.enabled;
                long color = colors.a(enabled, true);
                float size = m7_2.b;
                long center = Geometry.packed(offset);
                // The radius is half of m7_2.b after conversion by l0. For example, a converted
                // size of 20 gives a radius of 10, centred on the offset.
                r2.d_2.l(drawScope, color, drawScope.l0(size) / 2.0f, center, null, 120);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Modes 2 and 3 ignore obj2 and always pass H(1) as the changed value.
                ComposeUtils.SwitchContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, (kotlin.jvm.functions.Function2) this.payload, this.enabled);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                s0.w0_2.j((g1.u0_2) this.payload, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                p1.h1 buttonColors = p1.g0_2.c(0L, ColorSchemes.onSurface(((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer, 0))), composer, 13);
                boolean enabled = this.enabled;
                q5_2.g(onClick, null, enabled, buttonColors, null, ButtonContents.iconContent, composer, 1572864, 50);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                String text = (String) this.payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                boolean enabled = this.enabled;
                if (enabled) {
                    // Unlike mode 0, each branch here closes its own group.
                    composer.startReplaceGroup(-256767652);
                    PlayerUtilKt.drawLoadingSpinner(null, composer, 0, 1);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-256710147);
                    ComponentsKt.TextLabel(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), text, 0.0f, null, null, null, null, null, null, composer, 6, 508);
                    composer.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                c8_2 data = (c8_2) this.payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // The target is 0 when enabled and 90 otherwise. Field g of the resulting value
                // becomes the bottom inset of the modifier below.
                float bottom = ((Dp) y.e_2.a(this.enabled ? (float) 0 : (float) 90, null, composer, 384, 10).getValue()).getValue();
                ClaimDialogs.ClaimSnackbar(PaddingKt.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, bottom, 7), data, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Same as the first constructor with the arguments swapped. The mode still comes from the
     * caller.
     */
    public ContentLambda3(boolean enabled, Object obj, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.payload = obj;
    }

    /**
     * The mode argument is ignored and the mode is always 2.
     */
    public ContentLambda3(boolean enabled, kotlin.jvm.functions.Function2 content, int mode) {
        this.mode = 2;
        this.enabled = enabled;
        this.payload = content;
    }

    /**
     * The mode argument is ignored and the mode is always 3.
     */
    public ContentLambda3(g1.u0_2 manager, boolean enabled, int mode) {
        this.mode = 3;
        this.payload = manager;
        this.enabled = enabled;
    }
}
