/*
 * Turns one-off events from three features into dialogs, navigation callbacks or an activity
 * finish. Each method branches on the event's type. It either queues a dialog on the DialogQueue,
 * calls a callback the caller supplied, or in one login case finishes the activity. The class
 * keeps no state, so callers pass the context, the queue and the callbacks on every call. Lambdas
 * handed to dialogs are not run during the handler call but whenever the dialog invokes them.
 */
package app.tts

import alertdetails.FormattedDetails
import android.content.Context
import dialog.ConfirmationRequest
import dialog.DialogQueue
import dialog.InfoDialog
import dialog.PremiumTemplateDialog
import dialog.SimpleDialog
import app.login.HandleActions
import app.login.LoginEvent
import app.login.LoginFailure
import app.login.LoginSuccess
import app.login.LoginSupport
import app.login.ShowAccountSuspended
import app.login.ShowLoginCode
import app.login.ShowLoginMessage
import app.mediautil.CommonUtils as Common
import app.project.event.OpenProject
import app.project.event.OpenTemplateProject
import app.project.event.ProjectActionHandler
import app.project.event.ShowDialogWithType
import app.project.event.ShowError
import app.project.event.ShowExportLimit
import app.project.event.ShowPager
import app.project.event.ShowTemplateDialog
import app.project.event.UiEvent
import app.ui.back.LauncherCallback
import app.upgrade.CreditExpired
import app.upgrade.OpenAuth
import app.upgrade.OpenHelpAndSupport
import app.upgrade.OpenPaywall
import app.upgrade.PaywallResult
import app.upgrade.ResultEvent
import app.upgrade.ShowErrorMessage
import app.upgrade.SubscriptionExpired
import app.upgrade.ViewEvent
import com.lanrovo.jalvomex.R
import contextutils.ActivityUtils

/**
 * Has no fields, so any instance gives the same results and a new one can be created for each
 * call.
 */
class UiEffectHandler {
    suspend fun handleUpgradeEffect(
        effect: ViewEvent,
        dialogs: DialogQueue,
        context: Context,
        onOpenHelpAndSupportPage: () -> Unit,
        onOpenPaywall: (PaywallResult) -> Unit,
        onOpenAuth: () -> Unit,
        onResult: (Any?) -> Unit
    ) {
        // Singleton events match by equality, while events that carry data match with `is` so that
        // their properties can be read.
        when (effect) {
            is ShowErrorMessage ->
                dialogs.show(SimpleDialog(context.getString(effect.message)))

            OpenHelpAndSupport -> {
                onOpenHelpAndSupportPage()
            }

            is OpenPaywall -> {
                onOpenPaywall(effect.action)
            }

            OpenAuth -> {
                onOpenAuth()
            }

            // onOpenHelpAndSupportPage is passed as the dialog's action without being called, so
            // support opens only when the dialog runs that action.
            CreditExpired -> {
                dialogs.show(
                    ConfirmationRequest(
                        context.getString(R.string.pro_user_tts_credit_expired),
                        false,
                        R.string.oops,
                        R.string.general_contactSupport,
                        null,
                        onOpenHelpAndSupportPage,
                        400
                    )
                )
            }

            is SubscriptionExpired -> {
                // Has the same layout as the credit-expired dialog, but the action captures this
                // effect and opens the paywall with effect.action.
                dialogs.show(
                    ConfirmationRequest(
                        context.getString(R.string.update_sub_tts_credit_expired),
                        false,
                        R.string.oops,
                        R.string.editor_alert_upgrade,
                        null,
                        { onOpenPaywall(effect.action) },
                        400
                    )
                )
            }

            is ResultEvent -> onResult(effect.action)
        }
    }

    suspend fun handleProjectEffect(
        event: UiEvent,
        dialogs: DialogQueue,
        context: Context,
        onOpenProject: (Long, Any?) -> Unit,
        onOpenTemplateProject: (Long, Long) -> Unit,
        onDialogAction: (UiEvent) -> Unit,
        actionHandler: ProjectActionHandler
    ) {
        when (event) {
            is ShowPager -> {
                // The content lambda sends the original ShowPager event back through
                // onDialogAction.
                dialogs.show(PremiumTemplateDialog(content = {
                    onDialogAction(event)
                }))
            }

            is ShowError -> {
                // The error converts itself into text using the context.
                dialogs.show(SimpleDialog(event.error.getMessage(context)))
            }

            is OpenProject -> {
                // Passes the event's project public id and duration through unchanged.
                onOpenProject(event.projectPublicId, event.duration)
            }

            ShowExportLimit -> {
                dialogs.show(SimpleDialog(Common.getString(context, R.string.editor_alert_exportLimit)))
            }

            is OpenTemplateProject -> {
                onOpenTemplateProject(event.projectId, event.templateId)
            }

            is ShowTemplateDialog -> {
                // The `!!` on message means that a ShowTemplateDialog whose config has a null
                // message throws a NullPointerException here, before any dialog is queued.
                val config = event.config
                dialogs.show(
                    ConfirmationRequest(
                        Common.getString(context, config.message!!),
                        config.dismissOnAction,
                        config.title,
                        config.action,
                        config.secondaryAction,
                        { onDialogAction(event) },
                        400
                    )
                )
            }

            is ShowDialogWithType -> {
                val details = event.details
                // For example, FormattedDetails with a format argument of 3 fills that 3 into the
                // message resource, while any other details resolve the message with no arguments.
                val message = if (details is FormattedDetails) {
                    context.getString(details.message, details.formatArg)
                } else {
                    Common.getString(context, details.message)
                }
                // This dialog has no secondary action, and its action gives the whole event to
                // actionHandler.handle.
                dialogs.show(
                    ConfirmationRequest(
                        message,
                        details.dismissOnAction,
                        details.title,
                        details.action,
                        null,
                        { actionHandler.handle(event) },
                        400
                    )
                )
            }
        }
    }

    /**
     * Of these events, only the login success, support, code and account-suspended cases report
     * back to the caller through callbacks.
     */
    suspend fun handleLoginEffect(
        event: LoginEvent,
        launcher: LauncherCallback,
        context: Context,
        onSuccess: () -> Unit,
        onDismiss: () -> Unit,
        onError: (Int, Any?) -> Unit,
        dialogs: DialogQueue
    ) {
        when (event) {
            LoginSuccess -> {
                onSuccess()
            }

            LoginSupport -> {
                onDismiss()
            }

            LoginFailure -> {
                // Finishes the activity found from the context, which closes the screen instead of
                // reporting through a callback.
                ActivityUtils.findActivity(context).finish()
            }

            ShowAccountSuspended -> {
                // The first two lambdas do nothing. The third sends the contact-support string id
                // to onError, with the context as the second argument.
                dialogs.show(
                    InfoDialog(
                        R.string.auth_accountSuspendedTitle,
                        {},
                        R.string.general_contactSupport,
                        {},
                        { onError(R.string.general_contactSupport, context) },
                        8
                    )
                )
            }

            is ShowLoginMessage -> {
                dialogs.show(SimpleDialog(event.message))
            }

            is ShowLoginCode -> {
                // Passes the event's action and extra through to onError unchanged.
                onError(event.action, event.extra)
            }

            HandleActions -> {
                launcher.launch(123)
            }
        }
    }


}
