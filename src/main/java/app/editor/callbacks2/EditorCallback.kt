/*
 * Runs one of several editor-screen reactions, chosen by the constructor's kind, as a plain
 * one-argument function. Each branch casts the untyped argument to the type its source delivers,
 * so pairing a kind with the wrong source throws ClassCastException. Kinds 0 to 4 handle paywall,
 * action, status, review and update-error values; kind 5, kind 6 and every other kind handle
 * dialog clicks.
 */
package app.editor.callbacks2

import android.content.DialogInterface
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import app.dialogs.Dialogs
import app.editor.tasks.EditorActionTask
import app.network2.ProjectStatus
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.project.sync2.ProjectUpdateError
import app.review.ReviewPrompt
import com.lanrovo.videoeditor.ui.EditorActivity
import kotlinx.coroutines.flow.update

class EditorCallback(
    private val activity: EditorActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as PaywallAnalyticsData
                activity.paywallNavigator.value
                    .open(activity, source = value)
            }
            1 -> {
                val value = p1 as Int
                mi0.a0_2.F(EditorActionTask(activity.viewModel, value, 4))
            }
            2 -> {
                val value = p1 as ProjectStatus
                // This must run before the visibility changes below so the transition captures
                // both states and animates the overlay and progress bar as they appear or
                // disappear.
                TransitionManager.beginDelayedTransition(activity.binding.container, activity.fragmentHolder.value)
                activity.binding.loadingOverlay.isVisible = value == ProjectStatus.Loading
                activity.binding.progressBar.isVisible = value == ProjectStatus.Loading
            }
            3 -> {
                val toolbarBinding = activity.toolbarBinding
                val value = p1 as ReviewPrompt
                if (value == ReviewPrompt.RateAlert) {
                    Dialogs.showRateDialog(
                        activity,
                        toolbarBinding.value,
                        activity.analyticsTracker.value
                    )
                    // Resetting to None after the dialog consumes the alert, so it is not shown
                    // again until RateAlert is set once more.
                    toolbarBinding.value.promptState.update { ReviewPrompt.None }
                }
            }
            4 -> {
                // A null error makes the !! below throw NullPointerException, so this source has
                // to deliver non-null values.
                val value = p1 as ProjectUpdateError?
                activity.projectUpdateErrorHandler.show(
                    value!!,
                    activity.viewModel.isProjectSaved(),
                    source = PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATE_EDITOR)
                )
            }
            5 -> {
                val dialog = p1 as DialogInterface
                activity.scenesBinding.value
                    .openMyVideos(activity)
            }
            6 -> {
                val dialog = p1 as DialogInterface
                // The editor closes only when isProjectSaved() is true; otherwise the click leaves
                // the activity open. Kind 6 and every unmatched kind behave the same way.
                if (activity.viewModel.isProjectSaved()) {
                    activity.finish()
                }
            }
            else -> {
                val dialog = p1 as DialogInterface
                if (activity.viewModel.isProjectSaved()) {
                    activity.finish()
                }
            }
        }
    }
}
