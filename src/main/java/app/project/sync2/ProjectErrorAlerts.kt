/*
 * Turns a ProjectUpdateError into the matching dialog, reading localized strings through a weakly
 * held Context so that nothing is shown once that Context is gone. showError picks the text and
 * alert kind for each error, and most cases pass through showAlert, which routes to a sign-in,
 * subscription or fixed error dialog. Each of those three dialog kinds has its own flag, so a
 * request that arrives while one is open is dropped. The flag is cleared in that dialog's cancel
 * listener. The caller gets results through the public callback fields, so they need to be set
 * before showError runs.
 */
package app.project.sync2

import android.content.Context
import app.callbacks.ActionCallback
import app.callbacks.ValueCallback
import app.dialogs.showErrorDialogChecked
import app.dialogs.showGenericDialogChecked
import app.dialogs.showSignInDialogChecked
import app.dialogs.showSubscriptionDialogChecked
import app.editor.callbacks2.EditorActionRunner
import app.redwood.editor.ScreenEditActions
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.withReason
import app.util.toMinutes
import app.video.templates.ProjectUtils
import com.lanrovo.jalvomex.R
import java.lang.ref.WeakReference

/**
 * The Context is held weakly, and each entry point reads it again and does nothing if it has been
 * cleared.
 */
class ProjectErrorAlerts(private val contextRef: WeakReference<Context>) {

    /**
     * Invoked directly when showError receives NoError, and no dialog is shown in that case.
     */
    var onNoError: ActionCallback? = null
    /**
     * Wired as the close action for the free-project-limit, storage-limit, no-edit and
     * premium-template dialogs.
     */
    var onCancel: ActionCallback? = null
    /**
     * Run from the sign-in dialog's action and when the subscription dialog reports value 0.
     */
    var onRetry: ActionCallback? = null
    var onSubscribe: ActionCallback? = null
    var onValueSelected: ValueCallback? = null

    /**
     * Each guard is set when its dialog opens and cleared only by that dialog's cancel listener,
     * so repeated errors do not stack identical dialogs.
     */
    private var subscriptionDialogShown = false
    private var signInDialogShown = false
    private var errorDialogShown = false
    /**
     * Receives upgrade(value) after a non-zero subscription choice, and screenActions is passed to
     * that dialog unchanged.
     */
    var editorActionRunner: EditorActionRunner? = null
    var screenActions: ScreenEditActions? = null

    /**
     * Dispatches on alertType. Login uses only message, Subscribe uses title, message, showChanges
     * and trackingData, and Fixed uses title, message and onErrorCallback.
     */
    private fun showAlert(
        title: String = "",
        message: String = "",
        alertType: AlertType,
        imageResId: Int = 0,
        isAlertCanBeClosed: Boolean,
        trackingData: PaywallAnalyticsData?,
        onErrorCallback: ActionCallback = ActionCallback { },
        showChanges: Boolean = false
    ) {
        when (alertType) {
            AlertType.Login -> {
                val context = contextRef.get()
                if (context != null) {
                    // The guard is checked after the null test, so a lost Context leaves the flag
                    // untouched and a later request can still show the dialog.
                    if (signInDialogShown) return
                    signInDialogShown = true

                    showSignInDialogChecked(context, message, ActionCallback { onRetry?.invoke() })
                        .setOnCancelListener { signInDialogShown = false }
                }
            }

            // showChanges becomes the dialog's image switch, and the close button follows
            // isAlertCanBeClosed inside showSubscriptionAlert.
            AlertType.Subscribe -> showSubscriptionAlert(
                title = title,
                message = message,
                isAlertCanBeClosed = isAlertCanBeClosed,
                showImage = showChanges,
                showCloseButton = false,
                trackingData = trackingData
            )
            AlertType.Fixed -> {
                val context = contextRef.get()
                if (context != null) {
                    if (errorDialogShown) return
                    errorDialogShown = true

                    showErrorDialogChecked(
                        context, message, title,
                        isAlertCanBeClosed = isAlertCanBeClosed,
                        closeEditor = false,
                        onCloseAction = onErrorCallback
                    ).setOnCancelListener {
                        // The flag is reset before onErrorCallback runs, so a callback that
                        // reports another fixed error is not blocked by this dialog. The same
                        // callback is also the dialog's close action.
                        errorDialogShown = false
                        onErrorCallback.invoke()
                    }
                }
            }
        }
    }


    /**
     * Opens the subscription dialog at most once at a time, and its close button follows
     * isAlertCanBeClosed.
     */
    private fun showSubscriptionAlert(
        title: String,
        message: String,
        isAlertCanBeClosed: Boolean,
        showImage: Boolean,
        showCloseButton: Boolean,
        trackingData: PaywallAnalyticsData?
    ) {
        val context = contextRef.get()
        if (context != null) {
            if (subscriptionDialogShown) return
            subscriptionDialogShown = true

            showSubscriptionDialogChecked(
                context = context,
                description = message,
                title = title,
                showImage = showImage,
                showCloseButton = isAlertCanBeClosed,
                onSelectValue = { value ->
                    if (value == 0) {
                        // Value 0 counts as a retry and skips the sale report and the upgrade. Any
                        // other value, for example 3, is first reported through sendSale with
                        // trackingData and then passed to upgrade.
                        onRetry?.invoke()
                        return@showSubscriptionDialogChecked
                    }
                    sendSale(trackingData, value)
                    editorActionRunner?.upgrade(value)
                },
                screenActions = screenActions
            ).setOnCancelListener { subscriptionDialogShown = false }
        }
    }

    /**
     * Returns silently if the Context is gone. The high-demand, free-limit and premium-template
     * dialogs are opened directly and bypass the guard flags, while the other errors rely on
     * showAlert or showSubscriptionAlert to avoid duplicates.
     */
    fun showError(
        error: ProjectUpdateError,
        isAlertCanBeClosed: Boolean,
        trackingData: PaywallAnalyticsData?
    ) {
        val context = contextRef.get() ?: return

        when (error) {
            is CountryBlockedState -> {
                // trackAction does nothing, and the dialog's action reports the paywall error with
                // the caller's trackingData.
                ProjectUtils.showHighDemandDialog(
                    context = context,
                    trackAction = { },
                    action = { sendPaywallError(trackingData) }
                )
            }

            is DoubleState -> {
                // error.value is divided by 60 with integer arithmetic before toMinutes, and the
                // resulting text is passed as the title, not the message.
                val message =
                    context.getString(R.string.editor_alert_projectMusicTimeLimit, toMinutes(error.value / 60).toString())
                showAlert(
                    title = message,
                    alertType = error.alertType,
                    imageResId = R.drawable.img_upgrade_popup_visualizer,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    showChanges = true,
                    trackingData = trackingData.withReason(PaywallReason.MUSIC_TOO_LONG)
                )

            }
            // NoError is matched as an object, not a type, so only that single instance takes this
            // branch.
            NoError -> onNoError?.invoke()
            is SoundTooShortError -> {
                val message = context.getString(R.string.sound_duration_is_too_short)
                showAlert(
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData,
                )
            }
            is FreeProjectLimitError -> {
                // Both strings are read from contextRef again, and if either is null nothing is
                // shown. This dialog reports a sale for any selected value but calls neither
                // upgrade nor onRetry.
                val titleRes = contextRef.get()?.getString(R.string.editor_alert_freeProjectLimit_title)
                val descriptionRes = contextRef.get()?.getString(R.string.editor_alert_freeProjectLimit_message)

                if (titleRes != null && descriptionRes != null) {
                    showSubscriptionDialogChecked(
                        context = context,
                        description = descriptionRes,
                        title = titleRes,
                        closeAction = ActionCallback { onCancel?.invoke() },
                        showImage = true,
                        showCloseButton = isAlertCanBeClosed,
                        onSelectValue = { value -> sendSale(trackingData, value) }
                    )
                }

            }
            is EqualizerRestriction -> {
                // The message is a fixed literal, not a localized resource.
                showAlert(
                    message = "NoMusicOnEqualizer Failure",
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData
                )
            }
            is FileLimitRestriction -> {
                val title = context.getString(R.string.editor_alert_storageLimit_title)
                val message = context.getString(R.string.editor_alert_storageLimit_message)
                // onCancel is the error callback here, so it runs when a Fixed dialog closes or is
                // cancelled, and the other alert kinds ignore it.
                showAlert(
                    title = title,
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData.withReason(PaywallReason.STORAGE_LIMIT),
                    onErrorCallback = ActionCallback { onCancel?.invoke() },
                )
            }
            is FixedSizeState -> {
                // size is split into whole hours and remaining minutes, with seconds dropped. 5400
                // gives hours 1 and minutes 30 in the hours format, while 2700 gives hours 0, so
                // the minutes-only text shows 45.
                val totalSeconds = error.size
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds - hours * 3600) / 60

                val title = context.getString(R.string.we_are_sorry)
                val message = if (hours == 0) {
                    context.getString(R.string.editor_alert_maxAudioDurationMin, minutes)
                } else {
                    context.getString(R.string.editor_alert_maxAudioDuration, hours, minutes)
                }
                showAlert(
                    title = title,
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData
                )

            }
            is CropRestriction -> {
                val message = context.getString(R.string.editor_alert_videoTooShort)
                showAlert(
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData
                )
            }
            is Host -> {
                val message =
                    context.getString(R.string.editor_alert_projectTimeLimit, toMinutes(error.durationSeconds / 60).toString())
                val title = context.getString(R.string.editor_alert_projectTooLong_title)
                showAlert(
                    title = title,
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    imageResId = R.drawable.img_upgrade_popup_duration,
                    trackingData = trackingData.withReason(PaywallReason.PROJECT_TOO_LONG)
                )
            }
            is GenericError -> {
                val message = context.getString(R.string.general_somethingWrong)
                showAlert(
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData
                )
            }
            is ListStateFlow -> {
                val message = context.getString(R.string.editor_alert_fileNotSupported)
                showAlert(
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData
                )
            }
            is ProjectRestriction -> {
                // size limit is shown in megabytes
                val message = context.getString(R.string.editor_alert_fileSizeLimit, (error.projectId / 1048576L).toString())
                // The byte-to-megabyte division truncates: 52428800 gives "50", and a limit of 1.5
                // MB shows as "1".
                val title = context.getString(R.string.editor_alert_fileSizeLimit_title)
                showSubscriptionAlert(
                    title = title,
                    message = message,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    showImage = false,
                    showCloseButton = error.alertType == AlertType.Login,
                    trackingData = trackingData.withReason(PaywallReason.FILE_TOO_LARGE)
                )
            }
            is InvalidUrlError -> {
                val message = context.getString(R.string.editor_validURL)
                // Always shown as Fixed, whatever error.alertType holds.
                showAlert(
                    message = message,
                    alertType = AlertType.Fixed,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData
                )
            }
            is NoEditError -> {
                val message = context.getString(R.string.editor_alert_noEdit)
                // Closing or cancelling this dialog runs onCancel when the error's alert kind is
                // Fixed.
                showAlert(
                    message = message,
                    alertType = error.alertType,
                    isAlertCanBeClosed = isAlertCanBeClosed,
                    trackingData = trackingData,
                    onErrorCallback = ActionCallback { onCancel?.invoke() }
                )
            }
            is PremiumTemplateError -> {
                val title = contextRef.get()?.getString(R.string.general_premiumTemplate_title)
                val description = contextRef.get()?.getString(R.string.general_premiumTemplate_message)

                if (title != null && description != null) {
                    // The dialog is built, then made non-cancelable and shown, so back presses do
                    // not dismiss it and closing goes through closeAction, which runs onCancel.
                    val dialog = showGenericDialogChecked(
                        context = context,
                        title = title,
                        description = description,
                        closeAction = ActionCallback { onCancel?.invoke() }
                    )
                    dialog.setCancelable(false)
                    dialog.show()
                }

            }
        }
    }

}
