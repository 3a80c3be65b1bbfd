/*
 * One-shot layout listener that positions and then animates the purchase panel container of
 * PremiumSubscriptionsFragment. On the first layout pass it picks an offset from the animate flag,
 * applies it to panelContainer only while the fragment's isMonthlySelected flag is set, clears
 * that flag, and then calls animatePanel with the same animate flag.
 */
package app.paywall2;

import android.view.View;

import app.mediautil.l;

import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment;

public final class FragmentLayoutListener implements View.OnLayoutChangeListener {
    public final boolean animate;
    public final PremiumSubscriptionsFragment fragment;

    public FragmentLayoutListener(PremiumSubscriptionsFragment premiumSubscriptionsFragment, boolean animate) {
        this.animate = animate;
        this.fragment = premiumSubscriptionsFragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        float translation;
        // Removing itself first makes the work run once; later layout passes of the same view do
        // not repeat the offset or the animation.
        v.removeOnLayoutChangeListener(this);

        PremiumSubscriptionsFragment fragment2 = this.fragment;
        boolean shouldAnimate = this.animate;
        // With animate true the offset is 0; otherwise it is the purchase panel's full height, so
        // a 320 px panel gives translationY 320.
        if (shouldAnimate) {
            translation = 0.0f;
        } else {
            l[] colorsPropertyArr = PremiumSubscriptionsFragment.bindingDelegates;
            translation = (float) fragment2.getBinding5().purchasePanel.getHeight();
        }

        // The offset is written only while the flag is set, and clearing it right after keeps a
        // later listener from writing it again.
        if (fragment2.isMonthlySelected) {
            fragment2.getBinding5().panelContainer.setTranslationY(translation);
            fragment2.isMonthlySelected = false;
        }

        PremiumSubscriptionsFragment.animatePanel(fragment2, shouldAnimate);
    }
}
