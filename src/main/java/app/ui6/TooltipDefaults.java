/*
 * Tooltip composables plus size and padding constants. PlainTooltip fills in defaults for its
 * optional parameters, wraps the caller's content in TooltipTextLambda and renders it through
 * IconContent.render. TooltipPopup keeps a state and a TooltipAnchor across passes, wraps both
 * content slots and hands them to s1.f_2.a. rememberTooltipState reuses the VisibilityState from
 * composer.N() unless its checks call for a new one.
 */
package app.ui6;

import app.mivovia.ui.StateToggleAction;
import app.timeline.ComposeLambda;
import app.ui.grid.DispatchLambda;

public abstract class TooltipDefaults {
    public static final i0.z1_2 ContentPadding;
    public static final float LargeSize;
    public static final float MediumSize;
    public static final float SmallSize;

    public TooltipDefaults() {
        super();
        return;
    }

    public static final void PlainTooltip(TooltipAnchor anchor, i2.q_2 modifier2, float f, p2.l0_2 brush, long j,
            long j2, float f2, float f3, c2.f_2 composableLambda, u1.o_2 composer, int value) {
        composer.d0(-343758958);
        // Change flags for the parameters of this restart group
        int i7;
        if ((value & 6) == 0) {
            // The 8 bit of value selects composer.h over composer.f to test the anchor.
            i7 = (((value & 8) == 0 ? composer.f(anchor) : composer.h(anchor)) ? 4 : 2) | value;
        } else {
            i7 = value;
        }
        int i3 = i7 | 0xdb0;
        if ((value & 0x6000) == 0) {
            i3 = i7 | 0x2db0;
        }
        if ((0x30000 & value) == 0) {
            i3 |= 0x10000;
        }
        int i4 = 0x6c00000 | ((0x180000 & value) == 0 ? i3 | 0x80000 : i3);
        if ((0x30000000 & value) == 0) {
            i4 |= composer.h(composableLambda) ? 536870912 : 268435456;
        }
        i2.q_2 companion;
        p2.l0_2 brush2;
        if (composer.S(i4 & 1, (0x12492493 & i4) != 306783378)) {
            composer.X();
            int i5;
            // Defaults are assigned unless the 1 bit of value is set and composer.A() is false. In
            // that case V is called and the passed arguments are kept.
            if ((value & 1) != 0 && !composer.A()) {
                composer.V();
                i5 = i4 & ~0x3fe000;
                companion = modifier2;
                brush2 = brush;
            } else {
                // Default values for the optional parameters
                f = TooltipSizes.defaultSize;
                // brush2 is the p2.l0_2 that ContentColorResolver picks for role t1.o0_2.b from
                // the composer's ThemeColors.
                brush2 = ContentColorResolver.currentColor(t1.o0_2.b, composer);
                j = ThemeColorResolver.resolve(t1.o0_2.c, composer);
                j2 = ThemeColorResolver.resolve(t1.o0_2.a, composer);
                i5 = i4 & ~0x3fe000;
                companion = i2.n_2.g;
                f2 = 0;
                f3 = 0;
            }
            composer.r();
            composer.b0(-1719831991);
            composer.q(false);
            c2.f_2 composableLambda3 = c2.g_2.d(-1573998995, new TooltipTextLambda(f, j, composableLambda), composer);
            int i6 = i5 >> 9;
            IconContent.render(companion, brush2, j2, 0L, f2, f3, null, composableLambda3, composer,
                    0xe000 & i6 | 0xc00000 | i6 & 0x70000, 72);
        } else {
            composer.V();
            companion = modifier2;
            brush2 = brush;
        }
        u1.m1 recomposeScope = composer.s();
        if (recomposeScope != null) {
            // The captured values are the resolved ones, so after the defaults branch later
            // restarts receive the defaulted modifier, brush, sizes and colours, with value
            // unchanged.
            recomposeScope.d = new TooltipPopupLambda(anchor, companion, f, brush2, j, j2, f2, f3, composableLambda,
                    value);
        }
        return;
    }

    public static final void TooltipPopup(l4.d0_2 popupPositionProvider, c2.f_2 composableLambda,
            VisibilityState visibilityState, i2.q_2 modifier2, boolean z, c2.f_2 composableLambda2,
            u1.o_2 composer, int i, int i1) {
        composer.d0(-293753984);
        // Change flags for the parameters of this restart group
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.f(popupPositionProvider) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.h(composableLambda) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= ((i & 0x200) == 0 ? composer.f(visibilityState) : composer.h(visibilityState)) ? 256 : 128;
        }
        // The 8 bit of i1 defaults modifier to i2.n_2.g, and the 0x40 bit defaults z to true.
        int i4 = i1 & 8;
        if (i4 != 0) {
            i3 |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            i3 |= composer.f(modifier2) ? 2048 : 1024;
        }
        int i5 = 0x36000 | i3;
        int i6 = i1 & 0x40;
        if (i6 != 0) {
            i5 = 0x1b6000 | i3;
        } else if ((0x180000 & i) == 0) {
            i5 |= composer.g(z) ? 1048576 : 524288;
        }
        int i7 = i5 | 0xc00000;
        if ((0x6000000 & i) == 0) {
            i7 |= composer.h(composableLambda2) ? 67108864 : 33554432;
        }
        boolean z2 = true;
        i2.q_2 modifier;
        if (composer.S(i7 & 1, (0x2492493 & i7) != 38347922)) {
            if (i4 != 0) {
                modifier = i2.n_2.g;
            } else {
                modifier = modifier2;
            }
            if (i6 == 0) {
                z2 = z;
            }
            y.q1_2 transition = y.v1_2.d(visibilityState.transitionState, "tooltip transition", composer, 48);
            Object objValue = composer.N();
            u1.e_2 empty = u1.k.a;
            // A new state from u1.p_2.y(null) is made and stored with m0 only when N() returns the
            // u1.k.a sentinel. Otherwise the object N() returned is used.
            if (objValue == empty) {
                objValue = u1.p_2.y(null);
                composer.m0(objValue);
            }
            u1.u0_2 mutableState = (u1.u0_2) objValue;
            Object remember = composer.N();
            if (remember == empty) {
                new StateToggleAction(mutableState, 16);
                remember = new TooltipAnchor();
                composer.m0(remember);
            }
            TooltipAnchor anchor = (TooltipAnchor) remember;
            c2.f_2 composableLambda3 = c2.g_2.d(-23901870, new ComposeLambda(mutableState, 11, composableLambda2),
                    composer);
            s1.f_2.a(popupPositionProvider,
                    c2.g_2.d(-527401546, new ContentSlotLambda(transition, composableLambda, anchor, 3), composer),
                    visibilityState, modifier, z2, composableLambda3, composer,
                    i7 & 0xe | 0x6000030 | i7 & 0x380 | i7 & 0x1c00 | 0xe000 & i7 | 0x70000 & i7 | 0x380000 & i7
                    | i7 & 0x1c00000);
        } else {
            composer.V();
            modifier = modifier2;
            z2 = z;
        }
        u1.m1 scopeUpdateScope = composer.s();
        if (scopeUpdateScope != null) {
            // The restart receives the resolved modifier and z2 along with the original i and i1,
            // so the same default bits apply again.
            scopeUpdateScope.d = new DispatchLambda(popupPositionProvider, composableLambda, visibilityState, modifier,
                    z2, composableLambda2, i, i1);
        }
        return;
    }

    static {
        SmallSize = 4;
        int i7 = 24;
        MediumSize = i7;
        i7 = 40;
        LargeSize = i7;
        i7 = 8;
        // The arguments are 8, 4, 8, 4. The first and third reuse i7 = 8 and the other two read
        // SmallSize, so changing SmallSize changes two of the padding values.
        ContentPadding = new i0.z1_2(i7, SmallSize, i7, SmallSize);
    }

    public static final VisibilityState rememberTooltipState(int i, int i2, u1.o_2 composer) {
        boolean current = true;
        boolean z2;
        // The initial flag is true unless the 2 bit of i2 is set.
        if ((i2 & 2) != 0) {
            z2 = false;
        } else {
            z2 = true;
        }
        a0.h2_2 persistenceMode = s1.l.a;
        // composer.g(z2) runs only when (i & 0x70) ^ 0x30 exceeds 32. z3 is true when that call
        // returns true or when (i & 0x30) equals 32. Example: i = 0x20 gives z3 true without
        // calling g.
        boolean z3 = ((i & 0x70 ^ 0x30) <= 32 || !composer.g(z2)) && (i & 0x30) != 32 ? false : current;
        // Because | does not short-circuit, composer.f(persistenceMode) is called on every pass,
        // even when z3 is already true.
        boolean z4 = composer.f(persistenceMode) | z3;
        Object objValue = composer.N();
        if (z4 || objValue == u1.k.a) {
            objValue = new VisibilityState(z2, persistenceMode);
            composer.m0(objValue);
        }
        return (VisibilityState) objValue;
    }
}
