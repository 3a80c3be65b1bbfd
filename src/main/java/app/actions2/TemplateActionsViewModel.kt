package app.actions2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.OpenTemplateTask
import app.flow3.SubscriptionRepository
import app.model.TemplateModel
import app.paywall.analytics.PaywallAnalyticsData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * What a template's "use" goes through (written from the premium gate, app.coroutine.OpenTemplateTask):
 * the user's plans in force (billing: the stored subscriptions, as the HOME tab reads them), the
 * app's flags (settings) and the app-level navigation ([navigation], the main screen's view model,
 * whose effects open the editor or the paywall).
 */
class TemplateActionsViewModel(
    val billing: SubscriptionRepository,
    private val navigation: LanrovoAppViewModel,
) : ViewModel() {
    val settings = Settings()

    fun sendAction(action: NavigationEvent) {
        navigation.sendEffect(action)
    }

    /** "Use" on [template]: its version [templateVersionId] through the premium gate. */
    fun createTemplateProject(template: TemplateModel, templateVersionId: Long, analyticsData: PaywallAnalyticsData): Job =
        viewModelScope.launch { OpenTemplateTask(template, this@TemplateActionsViewModel, templateVersionId, analyticsData).invoke(null) }

    class Settings {
        val flags = Flags()
    }

    /** The paywall is on: nothing in the app turns it off. */
    class Flags {
        val paywallEnabled: StateFlow<Boolean> = MutableStateFlow(true)
    }
}
