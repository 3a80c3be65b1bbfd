/*
 * Supplies one of five values for PremiumSubscriptionsFragment through a parameterless invoke,
 * picked by the index fixed at construction. Index 0 returns the fragment's m0() result and index
 * 1 builds an m_2 from l0() and returns its a(). Indices 2 and 3 build a GradientBorder or a
 * SolidBorder from 2 dp and 8 dp sizes and colors looked up through l0(). Any other index loads
 * the rounded plan drawable from the fragment's resources.
 */
package app.paywall2;

import android.content.res.Resources;

import app.borders.GradientBorder;
import app.borders.SolidBorder;
import app.collect.AppUtilsKt;

import app.mediautil.l;

import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment;
import com.lanrovo.jalvomex.R;

import f5.j_2;

import k7.m_2;

import o6.b0_2;

import uj0.a_2;

public final class PaywallValueProvider implements a_2 {
    public final int index;
    public final PremiumSubscriptionsFragment fragment;

    public PaywallValueProvider(PremiumSubscriptionsFragment premiumSubscriptionsFragment, int index) {
        this.index = index;
        this.fragment = premiumSubscriptionsFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        b0_2 fragmentHost = this.fragment;
        // Any index outside 0 to 3 reaches default, so an index such as 7 yields the drawable
        // rather than an error.
        switch (index) {
            case 0:
                l[] colorsPropertyArr = PremiumSubscriptionsFragment.bindingDelegates;
                return fragmentHost.m0();
            case 1:
                l[] colorsPropertyArr2 = PremiumSubscriptionsFragment.bindingDelegates;
                return new m_2(fragmentHost.l0()).a();
            case 2:
                l[] colorsPropertyArr3 = PremiumSubscriptionsFragment.bindingDelegates;
                float dpToPx2 = AppUtilsKt.dpToPx(2);
                float dpToPx3 = AppUtilsKt.dpToPx(8);
                int color = fragmentHost.l0().getColor(R.color.n600);
                // The four colors run pink, v400, v400, pink, so the sequence starts and ends on
                // the same color; n600 is passed on its own.
                int[] colors = {fragmentHost.l0().getColor(R.color.colorPaywallPink), fragmentHost.l0().getColor(R.color.v400), fragmentHost.l0().getColor(R.color.v400), fragmentHost.l0().getColor(R.color.colorPaywallPink)};
                return new GradientBorder(dpToPx2, dpToPx3, colors, color);
            case 3:
                l[] colorsPropertyArr4 = PremiumSubscriptionsFragment.bindingDelegates;
                // Same 2 dp and 8 dp sizes as case 2, with the single v400 color in place of the
                // four-color array.
                return new SolidBorder(AppUtilsKt.dpToPx(2), AppUtilsKt.dpToPx(8), fragmentHost.l0().getColor(R.color.v400), fragmentHost.l0().getColor(R.color.n600));
            default:
                l[] colorsPropertyArr5 = PremiumSubscriptionsFragment.bindingDelegates;
                Resources resources = fragmentHost.E();
                ThreadLocal threadLocal = j_2.a;
                // A null theme loads the drawable without resolving theme attributes.
                return resources.getDrawable(R.drawable.rounded_background_plan, null);
        }
    }
}
