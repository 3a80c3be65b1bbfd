package p1;

import ai.generation.Avatar;
import ui.components.SubscriptionPlanCard;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Two call sites share this class. Fields M, N, O and P hold different types in each variant, and
 * invoke casts them back.
 */
public final class r_2 implements kotlin.jvm.functions.Function2 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    public final kotlin.jvm.functions.Function0 K;
    public final Modifier r;
    public final boolean J;
    public final Object M;
    public final Object N;
    public final Object O;
    public final kotlin.Function P;
    public final int y;
    public final int L;

    public r_2(kotlin.jvm.functions.Function0 action, Modifier modifier, boolean enabled, Shape shape, m_2 style, PaddingValues padding, ComposableLambda content, int changed, int defaults) {
        this.g = 0;
        this.K = action;
        this.r = modifier;
        this.J = enabled;
        this.M = shape;
        this.N = style;
        this.O = padding;
        this.P = content;
        this.y = changed;
        this.L = defaults;
    }

    /**
     * Sets g to 1. Here L carries the changed flags and y the count, the reverse of the other
     * constructor.
     */
    public r_2(Modifier modifier, String title, String subtitle, int count, Avatar avatar, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onSecondaryClick, int changed) {
        this.g = 1;
        this.r = modifier;
        this.M = title;
        this.N = subtitle;
        this.y = count;
        this.O = avatar;
        this.J = selected;
        this.K = onClick;
        this.P = onSecondaryClick;
        this.L = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.g) {
            case 0:
                Shape shape = (Shape) this.M;
                m_2 style = (m_2) this.N;
                PaddingValues padding = (PaddingValues) this.O;
                ComposableLambda content = (ComposableLambda) this.P;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the low bit of the stored flags before forwarding; the defaults in L pass
                // through unchanged.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.y | 1);
                v5_2.q(this.K, this.r, this.J, shape, style, padding, content, composer, updatedFlags, this.L);
                break;
            default:
                String title = (String) this.M;
                String subtitle = (String) this.N;
                Avatar avatar = (Avatar) this.O;
                kotlin.jvm.functions.Function0 onSecondaryClick = (kotlin.jvm.functions.Function0) this.P;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.L | 1);
                SubscriptionPlanCard.PlanCard(this.r, title, subtitle, this.y, avatar, this.J, this.K, onSecondaryClick, composer2, updatedFlags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
