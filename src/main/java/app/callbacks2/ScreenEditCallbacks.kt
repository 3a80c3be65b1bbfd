/*
 * Dispatches single-argument callbacks for the screen-edit fragment, with actionId fixing both the
 * action and the argument type it expects. Those are analytics data, an export option, a page
 * index, no argument at all, an area ID, or an Int value. Each branch casts the argument itself,
 * so a wrong type throws ClassCastException. Every branch returns Unit.
 */
package app.callbacks2

import android.view.View
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import billing.ExportOption
import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import app.paywall.PremiumLauncher
import app.template.PurchaseConfig
import app.analytics.AnalyticsData
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

class ScreenEditCallbacks(private val fragment: RedwoodScreenEditFragment, private val actionId: Int) :
    Function1<Any?, Any> {

    override fun invoke(p: Any?): Any {
        val arg = p;
        val host = fragment;
        val result = Unit;
        when (actionId) {
            0 -> {
                val analytics = arg as AnalyticsData
                PremiumLauncher.startPremiumActivity(
                    host.router(),
                    host.requireActivity(),
                    host.createdProjectId,
                    analyticsData = analytics
                )
            }
            1 -> {
                // The render-options dialog is dismissed before the payment type is checked,
                // whatever that type turns out to be.
                val expOption = arg as ExportOption
                val payment = expOption.payment
                host.dialogRendOptions.dismiss()
                val createdProjId = host.createdProjectId
                val ow = expOption.owner
                // A watermark payment shows the loader and starts downloadFreemium in the view
                // model's coroutine scope. A premium payment opens the premium screen with a
                // PurchaseConfig for the owner and project. Any other payment type does nothing
                // beyond the dismissal.
                if (payment is ExportOptionWatermark) {
                    host.binding.loader.visibility = View.VISIBLE
                    val viewModel = host.viewModel
                    viewModel.coroutineScope().launch {
                        viewModel.downloadFreemium(ow)
                    }
                } else if (payment is ExportOptionPremium) {
                    PremiumLauncher.startPremiumActivity(
                        host.router(),
                        host.requireActivity(),
                        createdProjId,
                        PurchaseConfig(
                            ow, createdProjId
                        ),
                        analyticsData = AnalyticsData(
                            SourceInfo.REDWOOD,
                            ToolInfo.INTRO_OUTRO,
                            host.viewModel.premiumFeature?.toReasonInfo()
                        )
                    )
                }
            }
            2 -> {
                // A null argument passes the nullable cast but then fails at the !!. The page
                // change is animated.
                val fieldId = arg as Int?
                host.binding.viewPager.setCurrentItem(fieldId!!, true)
            }

            3 -> {
                // buildResultIntent runs only once hasLaunched is true; otherwise the call does
                // nothing.
                if (host.hasLaunched) host.buildResultIntent()
            }
            4 -> {
                val areaIdInt = arg as Int
                val viewModel = host.viewModel
                val state = viewModel.screenStateFlow.value
                val sortedAreas = state?.sortedAreas
                if (sortedAreas != null) {
                    // Maps an area ID to its position in sortedAreas. If no area matches,
                    // indexOfFirst gives -1 and that -1 is still published. If the state or its
                    // list is null, nothing is published.
                    val findIndex = sortedAreas.indexOfFirst {
                        it.id == areaIdInt
                    }
                    viewModel.mutableScreens.setValue(findIndex)
                }
            }
            else -> {
                // The bare cast makes sure the argument is an Int before it is passed to
                // mutableFields.
                arg as Int
                host.viewModel.mutableFields.setValue(arg)
            }
        }
        return result
    }
}
