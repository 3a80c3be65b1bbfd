/*
 * Holds the root and four onboarding views as final fields, filled only through the constructor
 * because no inflate or bind method exists here. getRoot returns the root exactly as passed.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_onboarding.xml (OnboardingActivity binds the views by hand). */
public final class ActivityOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton getStartedBtn;
    public final ViewPager2 onboardingViewPager;
    public final TextView skip;
    public final TabLayout tabLayout;

    /**
     * Stores its arguments without checks, so a null passed here stays null in that field for the
     * life of the instance.
     */
    public ActivityOnboardingBinding(ConstraintLayout rootView, MaterialButton getStartedBtn, ViewPager2 onboardingViewPager, TextView skip, TabLayout tabLayout) {
        this.rootView = rootView;
        this.getStartedBtn = getStartedBtn;
        this.onboardingViewPager = onboardingViewPager;
        this.skip = skip;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
