package onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.OnboardingActivity

/**
 * Follows the onboarding pages: the last page turns the primary button into "Get started" and
 * hides Skip; any other page puts them back (OnboardingActivity.updateButtons).
 */
class PageChangeCallback(val activity: OnboardingActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val itemCount = activity.binding.onboardingViewPager.adapter?.itemCount ?: 0
        if (position == itemCount - 1) {
            activity.binding.getStartedBtn.setText(activity.getString(R.string.onboarding_get_started))
            activity.binding.skip.visibility = View.GONE
        } else {
            OnboardingActivity.updateButtons(activity)
        }
    }
}
