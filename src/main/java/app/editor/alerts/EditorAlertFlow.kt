/*
 * Turns each ProjectAction from the template projects screen into a navigation callback or a
 * dialog shown through the DialogController. Acceptance is routed back in two ways: paywall and
 * ShowDialog actions pass the same action to onActionConfirmed, and fail dialogs call
 * viewModel.onFailDialogConfirmed. Every string is resolved with the given context at the moment
 * the action is handled.
 */
package app.editor.alerts

import android.content.Context
import app.common.resources.localizedString
import app.dialog.errors.UserInconsistent
import app.myvideos2.ExportLimitReached
import app.myvideos2.OpenRedwoodProject
import app.myvideos2.OpenTemplateProject
import app.myvideos2.ProjectAction
import app.myvideos2.ShowDialog
import app.myvideos2.ShowError
import app.myvideos2.ShowFailDialog
import app.myvideos2.ShowPaywall
import app.myvideos2.TemplateProjectsViewModel
import app.ui.card.ConfirmationRequest
import app.ui.card.DialogController
import app.ui.card.PremiumTemplateDialog
import app.ui.card.SimpleDialog
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope

// Collector for the project actions emitted by the template projects screen.
fun editorAlertFlow(
    sink: DialogController,
    onNavigateToTemplateCustomization: (Long, Long?) -> Unit,
    context: Context,
    openRedwoodProject: (Long, Long) -> Unit,
    onActionConfirmed: (ProjectAction) -> Unit,
    viewModel: TemplateProjectsViewModel,
): suspend CoroutineScope.(ProjectAction) -> Unit = { action ->
    when (action) {
        is ShowPaywall ->
            sink.show(PremiumTemplateDialog { onActionConfirmed(action) })
        is OpenTemplateProject ->
            onNavigateToTemplateCustomization(action.projectId, action.templateId)
        // ExportLimitReached has no payload, so its dialog always shows the same fixed resource
        // text.
        ExportLimitReached ->
            sink.show(SimpleDialog(localizedString(context, R.string.editor_alert_exportLimit)))
        is OpenRedwoodProject ->
            openRedwoodProject(action.editScreenId, action.videoId)

        is ShowDialog -> {
            // The message, title, button labels and cancelability of this confirmation all come
            // from the action's analyticsData object.
            val dialog = action.analyticsData
            sink.show(
                ConfirmationRequest(
                    message = localizedString(context, dialog.messageRes),
                    isCancelable = dialog.isCancelable,
                    titleRes = dialog.titleRes,
                    confirmTextRes = dialog.confirmTextRes,
                    dismissTextRes = dialog.dismissTextRes,
                    onAccept = { onActionConfirmed(action) },
                ),
            )
        }

        is ShowFailDialog -> {
            val failType = action.projectFailType
            // UserInconsistent is the only fail type formatted with an argument: its email fills
            // the placeholder in messageRes. Every other type is resolved through localizedString
            // with no arguments.
            val msg = if (failType is UserInconsistent) {
                context.getString(failType.messageRes, failType.email)
            } else {
                localizedString(context, failType.messageRes)
            }
            // Fail dialogs always pass a null dismissTextRes, so they have no dismiss button. The
            // user can leave only by confirming, or by cancelling when failType.isCancelable
            // allows it.
            sink.show(
                ConfirmationRequest(
                    message = msg,
                    isCancelable = failType.isCancelable,
                    titleRes = failType.titleRes,
                    confirmTextRes = failType.confirmTextRes,
                    dismissTextRes = null,
                    onAccept = { viewModel.onFailDialogConfirmed(action) },
                ),
            )
        }

        is ShowError ->
            sink.show(SimpleDialog(action.message.resolve(context)))
    }
}
