/*
 * Stores the arguments of one of two calls in fields so that the two-argument invoke can repeat
 * that call later. The constructor that runs fixes g. The form taking an action, shape and style
 * stores 0 and goes to v5_2.q. The form taking a title, subtitle and Avatar stores 1 and goes to
 * SubscriptionPlanCard.PlanCard. The fields are shared between the forms, so invoke casts them
 * back according to g.
 */
package p1;

import com.lanrovo.core.models.Avatar;
import ui.components.SubscriptionPlanCard;

public final class r_2 implements ai0.e_2 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    public final ai0.a_2 K;
    public final i2.q_2 r;
    public final boolean J;
    /**
     * Holds the shape in form 0 and the title String in form 1. N, O and P are reused the same
     * way, so each cast in invoke must match the constructor that ran.
     */
    public final Object M;
    public final Object N;
    public final Object O;
    public final lh0.f_2 P;
    /**
     * Holds the changed flags in form 0 but the count in form 1, while L holds the defaults in
     * form 0 and the changed flags in form 1.
     */
    public final int y;
    public final int L;

    public r_2(ai0.a_2 action, i2.q_2 modifier, boolean enabled, p2.l0_2 shape, m_2 style, i0.v1_2 padding, c2.f_2 content, int changed, int defaults) {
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

    public r_2(i2.q_2 modifier, String title, String subtitle, int count, Avatar avatar, boolean selected, ai0.a_2 onClick, ai0.a_2 onSecondaryClick, int changed) {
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
                p2.l0_2 shape = (p2.l0_2) this.M;
                m_2 style = (m_2) this.N;
                i0.v1_2 padding = (i0.v1_2) this.O;
                c2.f_2 content = (c2.f_2) this.P;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).intValue();
                // In form 0 only y is ORed with 1 and passed through H. L goes on unchanged in the
                // last position.
                int updatedFlags = u1.p_2.H(this.y | 1);
                v5_2.q(this.K, this.r, this.J, shape, style, padding, content, composer, updatedFlags, this.L);
                break;
            default:
                String title = (String) this.M;
                String subtitle = (String) this.N;
                Avatar avatar = (Avatar) this.O;
                ai0.a_2 onSecondaryClick = (ai0.a_2) this.P;
                u1.o_2 composer2 = (u1.o_2) obj;
                ((Integer) obj2).intValue();
                // Form 1 keeps its flags in L, so L rather than y is ORed with 1 here. y goes to
                // PlanCard as the count.
                int updatedFlags2 = u1.p_2.H(this.L | 1);
                SubscriptionPlanCard.PlanCard(this.r, title, subtitle, this.y, avatar, this.J, this.K, onSecondaryClick, composer2, updatedFlags2);
                break;
        }
        return lh0.e0_2.a;
    }
}
