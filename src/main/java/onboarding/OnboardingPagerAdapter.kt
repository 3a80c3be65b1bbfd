package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the onboarding pager: each pair is the page's position and its fragment.
 */
class OnboardingPagerAdapter(
    val pages: List<Pair<Int, Fragment>>,
    activity: FragmentActivity,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages.first { it.first == position }.second
}
