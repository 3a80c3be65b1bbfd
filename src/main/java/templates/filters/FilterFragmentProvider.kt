package templates.filters

import app.paywall.analytics.AnalyticsTracker
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

// kind 0 resolves the analytics tracker from the fragment's scope, any other kind yields the fragment
class FilterFragmentProvider(val fragment: TemplateFiltersFragment, val kind: Int) : ai0.a_2 {

    override fun invoke(): Any? {
        return when (kind) {
            // Each call does a new lookup; the result is not kept here.
            0 -> lo.p_2.s(fragment).f(AnalyticsTracker::class, null, null)
            else -> fragment
        }
    }
}
