/*
 * Runs one EditorActivity callback, chosen once by the action number passed at construction, for
 * each event it receives. Each call casts the untyped event to the type its action expects, so
 * wiring an action to the wrong event type throws ClassCastException. The actions open the
 * paywall, animate the top bar, toggle the loading overlay, show the rate dialog, show project
 * update errors, launch premium and finish lego projects.
 */
package app.editor

import androidx.core.view.isVisible
import app.analytics.AnalyticsData
import app.analytics.SourceInfo
import app.account2.LoadState
import app.dialogs.DialogFactory
import app.premium.PremiumLauncherImpl
import app.projects3.ProjectUpdateError
import app.review.ReviewEvent
import app.util5.AppUtils2
import com.lanrovo.videoeditor.ui.EditorActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

class EditorActions(
    private val activity: EditorActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (action) {
            0 ->
                activity.paywallLazy.value.startPremiumActivity(
                    activity,
                    analyticsData = event as AnalyticsData
                )
            1 -> {
                val defAlpha = event as Int
                // runBlocking blocks the calling thread until animateTopBar returns.
                runBlocking {
                    activity.viewModel.animateTopBar(defAlpha)
                }
            }
            2 -> {
                AppUtils2.setLightStatusBar(activity.binding.rootLayout, activity.animateLoad)
                // Only LoadState.Loading shows the overlay and indicator; any other state, null
                // included, hides both.
                activity.binding.loadingOverlay.isVisible = event == LoadState.Loading
                activity.binding.loadingIndicator.isVisible =
                    event == LoadState.Loading
            }
            3 -> {
                // Any other review event is ignored.
                if (event == ReviewEvent.RateAlert) {
                    DialogFactory.showAppRateDialog(
                        activity,
                        activity.appReviewManagerLazy.value,
                        activity.analyticsTrackerLazy.value
                    )
                    // Resetting the prompt state to None after showing the dialog keeps a later
                    // emission of the same state from showing it again.
                    activity.appReviewManagerLazy.value.promptState.update { ReviewEvent.None }
                }
            }
            4 -> {
                activity.projectUpdateErrorHandler.showError(
                    event as ProjectUpdateError,
                    activity.viewModel.isLego,
                    AnalyticsData(source = SourceInfo.TEMPLATE_EDITOR)
                )
            }
            5 -> {
                (activity.premiumLauncherLazy.value as PremiumLauncherImpl).launch(activity)
            }
            else -> {
                // Default action: only lego projects close the activity, and other projects stay
                // open.
                if (activity.viewModel.isLego) activity.finish()
            }
        }
    }

}
