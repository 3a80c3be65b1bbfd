package template.filters.listeners

import analytics.IAnalytics
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import org.koin.android.ext.android.get

class FragmentProviderAction(
    val fragment: TemplateFiltersFragment,
    val mode: Int
) : () -> Any {
    /**
     * Mode 0 resolves IAnalytics from Koin through the fragment. Any other mode returns the
     * fragment itself.
     */
    override operator fun invoke(): Any = when (mode) {
        0 -> fragment.get<IAnalytics>()
        else -> fragment
    }
}
