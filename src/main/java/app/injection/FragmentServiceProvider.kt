/*
 * Builds a lazy lookup, run only when invoked, that resolves either an AnalyticsTracker or a
 * PaywallNavigator from the scope KoinAccess returns for the given fragment.
 */
package app.injection

import app.genai.ui.KoinAccess
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.AnalyticsTracker
import com.lanrovo.videocore.base.BaseFragment

class FragmentServiceProvider(
    val fragment: BaseFragment,
    val kind: Int,
) : () -> Any? {
    // kind selects which dependency is resolved from the fragment's scope
    override fun invoke(): Any? {
        // The scope is fetched again on every call, so nothing resolved here is kept between
        // invocations.
        return when (kind) {
            0 -> {
                KoinAccess.getScope(fragment).get(
                    AnalyticsTracker::class,
                    null,
                    null,
                )
            }

            1 -> {
                KoinAccess.getScope(fragment).get(
                    PaywallNavigator::class,
                    null,
                    null,
                )
            }

            // Kind 2 resolves the same type as kind 0.
            2 -> {
                KoinAccess.getScope(fragment).get(
                    AnalyticsTracker::class,
                    null,
                    null,
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2, negatives included, lands here and resolves
                // PaywallNavigator, like kind 1.
                KoinAccess.getScope(fragment).get(
                    PaywallNavigator::class,
                    null,
                    null,
                )
            }
        }
    }
}
