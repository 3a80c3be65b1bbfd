package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.lanrovo.lanrovo.OnboardingActivity

/**
 * The primary button: moves to the next page, and on the last page leaves for the main screen.
 */
class GetStartedAction(val activity: OnboardingActivity) : () -> Unit {

    override fun invoke() {
        val pager = activity.binding.onboardingViewPager as ViewPager2
        val itemCount = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            OnboardingActivity.goToMain(activity)
        }
    }
}
