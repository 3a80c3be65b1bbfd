/*
 * Turns ProjectUpdateError values into dialogs, holding only a weak reference to the Context so
 * each entry point does nothing once it is gone. showError picks text and an analytics reason per
 * error type and passes them to showDialog or showUploadDialog. For a few types it calls
 * DialogFactory or AlertDialogs directly, and EmptyState only calls onRetry. showDialog chooses a
 * dialog by the ordinal of the DialogAction, and the subscription dialog of showUploadDialog is
 * guarded by a flag so a second one isn't stacked. Results go back through the public callback
 * fields; a callback left null is skipped by the ?.invoke calls.
 */
package app.editor.project

import android.content.Context
import app.alerts.AlertDialogs
import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.common.DialogScope
import app.details.DialogDetails
import app.dialogs.DialogFactory
import com.lanrovo.jalvomex.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal class ProjectErrorDialogHandler(val contextRef: WeakReference<Context>) {

    /**
     * Each flag keeps a second dialog of its kind from stacking. isShowingDialog is cleared by
     * the cancel listener or the positive button.
     */
    private var isShowingDialog = false
    /**
     * Guards the ordinal-0 message dialog; cleared by that dialog's own callback or by cancel.
     */
    private var isShowingSoundDialog = false
    /**
     * Guards the ordinal-2 alert; cleared by its retry callback or by cancel, both of which also
     * run retryAction.
     */
    private var isShowingLimitDialog = false
    /**
     * Run as StorageLimitError's retryAction, so only when that error's dialog goes through the
     * ordinal-2 branch.
     */
    var onConfirm: (() -> Unit)? = null
    /**
     * Gets the action passed to showError, with any reason showError added; called by the upload
     * dialog's positive button when not fixed, by the free-project-limit dialog and by the
     * CountryBlocked dialog.
     */
    var onDismiss: ((AnalyticsData) -> Unit)? = null
    /**
     * Passed to the subscription dialog built by showUploadDialog; the free-project-limit dialog
     * gets null instead.
     */
    var dialogDetails: DialogDetails? = null

    /**
     * Called by the upload dialog's positive button when isFixed, and by the premium-template
     * dialog's action.
     */
    var onPositive: (() -> Unit)? = null
    /**
     * Called by the free-project-limit dialog's negative button and as NoEditError's retryAction.
     */
    var onNegative: (() -> Unit)? = null
    /**
     * Called for EmptyState in place of any dialog.
     */
    var onRetry: (() -> Unit)? = null
    var dialogScope: DialogScope? = null

    /**
     * Show a dialog with a title, message, and optional retry action.
     * The kind of dialog depends on [dialogAction].
     *
     * @param title   The title of the dialog.
     * @param message The message content of the dialog.
     * @param dialogAction Decides which dialog is shown.
     * @param icon    The icon of the dialog.
     * @param isCancelable if the dialog is cancelable
     * @param retryAction The action to perform when "retry" is triggered.
     */
    fun showDialog(
        title: String = "",
        message: String = "",
        dialogAction: DialogAction,
        icon: Int = 0,
        isCancelable: Boolean = false,
        isLogin: Boolean,
        action: AnalyticsData,
        retryAction: () -> Unit = {}
    ) {
        // Chooses by ordinal, so reordering DialogAction changes which dialog each error gets; any
        // ordinal above 2 throws NoWhenBranchMatchedException. Only ordinal 2 ever runs
        // retryAction, and only ordinal 1 passes isCancelable on.
        when (dialogAction.ordinal) {
            0 -> {
                val context = contextRef.get()
                if (context != null && !isShowingSoundDialog) {
                    isShowingSoundDialog = true
                    DialogFactory.createMessageDialog(context, message) { isShowingSoundDialog = false }
                        .setOnCancelListener { isShowingSoundDialog = false }
                }
            }

            // isFixed is false here, so the positive button always reports to onDismiss, never to
            // onPositive.
            1 -> showUploadDialog(title, message, isLogin, isCancelable, false, action)

            2 -> {
                val context = contextRef.get()
                if (context != null && !isShowingLimitDialog) {
                    isShowingLimitDialog = true
                    // Retry and cancel both clear the flag and run retryAction, so dismissing the
                    // alert acts like retry.
                    DialogFactory.createAlertDialog(
                        context = context,
                        message = message,
                        title = title,
                        isLogin = isLogin,
                        onRetry = {
                            isShowingLimitDialog = false
                            retryAction()
                        }
                    ).setOnCancelListener {
                        isShowingLimitDialog = false
                        retryAction()
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Show a dialog for uploading a file with a custom title and message.
     *
     * @param title The title of the dialog.
     * @param message The message content of the dialog.
     */
    fun showUploadDialog(
        title: String,
        message: String,
        isLogin: Boolean,
        isCancelable: Boolean,
        isFixed: Boolean,
        action: AnalyticsData
    ) {
        // isShowingDialog is checked and set before the dialog is built, so a second call while
        // one is up returns without a dialog, even with different text.
        val context = contextRef.get() ?: return
        if (isShowingDialog) return
        isShowingDialog = true
        // No negative callback; the positive one clears the flag first, then reports to onPositive
        // when isFixed, otherwise to onDismiss with the action.
        val dialog = DialogFactory.createSubscriptionDialog(
            context = context,
            message = message,
            title = title,
            isCancelable = isCancelable,
            isLogin = isLogin,
            onPositive = {
                isShowingDialog = false
                if (isFixed) onPositive?.invoke() else onDismiss?.invoke(action)
            },
            dialogDetails = dialogDetails,
            onNegative = null
        )
        dialog.setOnCancelListener {
            isShowingDialog = false
        }
    }

    /**
     * Method that show error and possible actions based on the reason
     *
     */
    fun showError(
        error: ProjectUpdateError, isLogin: Boolean, action: AnalyticsData,
    ) {
        // Context is read once here; if it has been collected there is no dialog and no callback,
        // even for EmptyState.
        val context = contextRef.get() ?: return
        when (error) {
            is TimeLimitError -> {
                // maxDuration is divided by 60 and rounded to the nearest whole number: 150 gives
                // 2.5 and shows as 3, 100 gives about 1.67 and shows as 2.
                val errorMessage = context.getString(
                    R.string.editor_alert_projectTimeLimit,
                    (error.maxDuration / 60).roundToInt().toString()
                )
                val title = context.getString(R.string.editor_alert_projectTooLong_title)
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = errorMessage,
                    title = title,
                    icon = R.drawable.ic_alert_screen_it_long,
                    isLogin = isLogin,
                    action = action.withReason(
                        ReasonInfo.PROJECT_TOO_LONG
                    ),
                )
            }

            is FreeProjectLimitError -> {
                val context = contextRef.get() ?: return
                val title = context.getString(R.string.editor_alert_freeProjectLimit_title)
                val messageResId = R.string.editor_alert_freeProjectLimit_message
                val message = context.getString(messageResId)

                // Built straight from the factory, so isShowingDialog is neither checked nor set;
                // cancelable, with positive sending the action without a reason to onDismiss and
                // negative calling onNegative.
                DialogFactory.createSubscriptionDialog(
                    context = context,
                    message = message,
                    title = title,
                    isCancelable = true,
                    isLogin = isLogin,
                    onPositive = { onDismiss?.invoke(action) },
                    dialogDetails = null,
                    onNegative = { onNegative?.invoke() }
                )
            }

            is FileSizeLimitError -> {
                // Integer division by 1048576 (1024 × 1024) gives whole mebibytes and drops the
                // rest: 157286400 shows as 150, 1572864 as 1.
                val errorMessage = context.getString(
                    R.string.editor_alert_fileSizeLimit,
                    (error.maxSize / 1048576L).toString()
                )
                val errorTitle = context.getString(R.string.editor_alert_fileSizeLimit_title)
                // isFixed is true only when the error's dialogAction is Login, sending the
                // positive button to onPositive instead of onDismiss.
                this.showUploadDialog(
                    title = errorTitle,
                    message = errorMessage,
                    isLogin = isLogin,
                    isCancelable = false,
                    isFixed = error.dialogAction == DialogAction.Login,
                    action = action.withReason(
                        ReasonInfo.FILE_TOO_LARGE
                    ),
                )
            }

            is FileNotSupportedError -> {
                val message = context.getString(R.string.editor_alert_fileNotSupported)
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = message,
                    isLogin = isLogin,
                    action = action,
                )
            }

            is ValidUrlError -> {
                val errorMessage = context.getString(R.string.editor_validURL)
                // Fixed is used whatever dialogAction the error carries.
                this.showDialog(
                    dialogAction = DialogAction.Fixed,
                    message = errorMessage,
                    isLogin = isLogin,
                    action = action,
                )
            }

            is StorageLimitError -> {
                val errorTitle = context.getString(R.string.editor_alert_storageLimit_title)
                val errorMessage = context.getString(R.string.editor_alert_storageLimit_message)
                // onConfirm runs only if the error's dialogAction has ordinal 2, the one branch
                // that calls retryAction.
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = errorMessage,
                    title = errorTitle,
                    isLogin = isLogin,
                    action = action.withReason(
                        ReasonInfo.STORAGE_LIMIT
                    ),
                    retryAction = { onConfirm?.invoke() }
                )
            }

            is UnknownError -> {
                val errorMessage = context.getString(R.string.general_somethingWrong)
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = errorMessage,
                    isLogin = isLogin,
                    action = action
                )
            }

            EmptyState -> {
                // No dialog: EmptyState only triggers the retry callback, if set.
                this.onRetry?.invoke()
            }

            is PremiumTemplateError -> {
                val context = contextRef.get() ?: return
                val title = context.getString(R.string.general_premiumTemplate_title)
                val message = context.getString(R.string.general_premiumTemplate_message)
                // This path makes the dialog non-cancelable and calls show() itself; its action
                // calls onPositive.
                val dialog = DialogFactory.createGenericDialog(
                    context = context,
                    title = title,
                    message = message,
                    action = { onPositive?.invoke() },
                )
                dialog.setCancelable(false)
                dialog.show()
            }

            is MusicTimeLimitError -> {
                // Same rounding as the project time limit (150 shows as 3); isCancelable takes
                // effect only if the ordinal-1 branch is chosen.
                val errorMessage = context.getString(
                    R.string.editor_alert_projectMusicTimeLimit,
                    (error.maxDuration / 60).roundToInt().toString(),
                )
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = errorMessage,
                    icon = 2131231770,
                    isCancelable = true,
                    isLogin = isLogin,
                    action = action.withReason(
                        ReasonInfo.MUSIC_TOO_LONG
                    ),
                )
            }

            is VideoTooShortError -> {
                val errorMessage = context.getString(R.string.editor_alert_videoTooShort)
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = errorMessage,
                    isLogin = isLogin,
                    action = action,
                )
            }

            is AudioDurationError -> {
                // maxDuration is split into whole hours and leftover minutes, dropping seconds.
                // 5400 gives 1 and 30 and uses the two-value string; 2700 gives 0 and 45 and uses
                // the minutes-only string; 3725 gives 1 and 2.
                val hours = error.maxDuration / 3600
                val minutes = (error.maxDuration - hours * 3600) / 60
                val errorTitle = context.getString(R.string.we_are_sorry)
                val errorMessage = if (hours == 0) {
                    context.getString(R.string.editor_alert_maxAudioDurationMin, minutes)
                } else {
                    context.getString(R.string.editor_alert_maxAudioDuration, hours, minutes)
                }
                this.showDialog(
                    title = errorTitle,
                    message = errorMessage,
                    dialogAction = error.dialogAction,
                    isLogin = isLogin,
                    action = action,
                )
            }

            is NoEditError -> {
                val message = context.getString(R.string.editor_alert_noEdit)
                // onNegative runs as retryAction, so only through the ordinal-2 branch.
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = message,
                    isLogin = isLogin,
                    action = action,
                    retryAction = { onNegative?.invoke() }
                )
            }

            is NoMusicOnEqualizerError -> {
                // The message is a fixed literal, not a string resource.
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = "NoMusicOnEqualizer Failure",
                    isLogin = isLogin,
                    action = action
                )
            }

            is SoundTooShortError -> {
                val message = context.getString(R.string.sound_duration_is_too_short)
                this.showDialog(
                    dialogAction = error.dialogAction,
                    message = message,
                    isLogin = isLogin,
                    action = action,
                )
            }

            is CountryBlocked -> {
                // Only the second callback is wired, reporting the action to onDismiss; the first
                // does nothing.
                AlertDialogs.showAppRateDialog(context, {}, { onDismiss?.invoke(action) })
            }
        }
    }
}
