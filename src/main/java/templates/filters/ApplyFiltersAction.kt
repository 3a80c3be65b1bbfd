package templates.filters

import app.flow2.GenAiSuspendTask
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

// kind 0 applies the chosen filter and closes the dialog, any other kind just closes it
class ApplyFiltersAction(val fragment: TemplateFiltersFragment, val kind: Int) : ai0.a_2 {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val action = fragment.filter
                // The task gets the filter as it is at this moment.
                mi0.a0_2.A(viewModel.coroutineScope, null, null, GenAiSuspendTask(viewModel, action, null, 2), 3)
                // Tracked after the task is started, before the dialog closes.
                fragment.analytics.value.trackAction("templates_filters_use", null)
                fragment.z0(false, false, true)
            }
            else -> fragment.x0()
        }
        return Unit
    }
}
