package app.coroutine

import app.actions2.OpenEditorWithPreset
import app.actions2.OpenEditorWithTemplate
import app.actions2.OpenPaywall
import app.actions2.OpenSubscriptionPlans
import app.actions2.TemplateActionsViewModel
import app.model.PresetId
import app.model.TemplateModel
import app.model.TemplateType
import app.paywall.analytics.PaywallAnalyticsData
import kotlinx.coroutines.flow.first

/**
 * A template's "use" through the premium gate (moved out of the merged CoroutineTask, its case 2):
 * [first] is the template, [second] the view model the actions go through, [longValue] the
 * template version to open and [third] the paywall's analytics data.
 */
class OpenTemplateTask(
    private val first: Any?,
    private val second: Any?,
    private val longValue: Long,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        val viewModel = second as TemplateActionsViewModel
        val template = first as TemplateModel
        // A non-premium template opens directly; types other than PRESET and TEMPLATE send
        // nothing. A premium template opens only when the first purchases value is
        // non-empty. Otherwise the flag chooses between the paywall and the plans screen.
        if (!template.isPremium) {
            val type = template.type
            if (type == TemplateType.PRESET) {
                viewModel.sendAction(OpenEditorWithPreset(PresetId(template.id.value), template.templateId))
                return Unit
            }
            if (type == TemplateType.TEMPLATE) {
                viewModel.sendAction(OpenEditorWithTemplate(longValue))
            }
            return Unit
        }
        val purchases = viewModel.billing.planFlow.first()
        if (!purchases.isNullOrEmpty()) {
            viewModel.sendAction(OpenEditorWithTemplate(longValue))
        } else if (viewModel.settings.flags.paywallEnabled.value) {
            viewModel.sendAction(OpenPaywall(third as PaywallAnalyticsData))
        } else {
            viewModel.sendAction(OpenSubscriptionPlans)
        }
        return Unit
    }
}
