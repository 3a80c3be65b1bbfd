package templates.filters

import app.flow2.GenAiSuspendTask
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 applies the chosen filter and closes the dialog, any other kind just closes it
class ApplyFiltersAction(val fragment: TemplateFiltersFragment, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val action = fragment.filter
                // The task gets the filter as it is at this moment.
                viewModel.coroutineScope.launch(block = GenAiSuspendTask(viewModel, action, null, 2) as suspend CoroutineScope.() -> Unit)
                // Tracked after the task is started, before the dialog closes.
                fragment.analytics.value.trackAction("templates_filters_use", null)
                fragment.z0(false, false, true)
            }
            else -> fragment.x0()
        }
        return Unit
    }
}
