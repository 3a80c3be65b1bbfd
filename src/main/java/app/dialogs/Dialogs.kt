/*
 * Builds and shows the app's modal dialogs: sign-in prompts, the app-rating prompt, error and
 * subscription alerts, and a generic confirm dialog. Plain Dialog windows get the DialogAnimation
 * window animation, no title bar and a transparent background, so the inflated layout draws its
 * own shape. Error and subscription alerts use MaterialAlertDialogBuilder with an optional dark
 * theme that also recolours their views by hand. Button clicks either run inline lambdas or go to
 * listener classes such as DialogClickListener, which receive the dialog so they can dismiss it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.StateBinding
import app.navigation.api.AuthNavigation
import app.paywall.analytics.AnalyticsTracker
import app.redwood.editor.ScreenEditActions
import app.review.AppReviewManager
import app.task.SwitchClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanrovo.jalvomex.R
import java.util.Locale

object Dialogs {
    /**
     * Shows the sign-in prompt and returns it so the caller can dismiss it later; continue runs
     * onSignIn before closing, and cancel only closes.
     */
    fun showSignInDialog(
        context: Context,
        message: String,
        onSignIn: () -> Unit,
    ): Dialog {
        val dialog = createBaseDialog(context)
        // createBaseDialog has already requested FEATURE_NO_TITLE, which Android accepts only
        // before content is added, so setContentView must come after it.
        dialog.setContentView(R.layout.dialog_sign_in)
        val continueBtn = dialog.findViewById<Button>(R.id.dialogSignInBtn)
        val cancelBtn = dialog.findViewById<TextView>(R.id.dialogLoginCancelBtn)
        val msgTxt = dialog.findViewById<TextView>(R.id.dialogTitle)

        msgTxt.text = message

        continueBtn.setOnClickListener {
            onSignIn.invoke()
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        return dialog
    }

    fun showSignInMediaDialog(context: Context, message: String, openAuth: AuthNavigation) {
        val dialog = createBaseDialog(context)
        dialog.setContentView(R.layout.dialog_sign_in_media_lib)
        val continueBtn = dialog.findViewById<Button>(R.id.dialogSignInBtn)
        val msgTxt = dialog.findViewById<TextView>(R.id.dialogTitle)
        val cancelBtn = dialog.findViewById<TextView>(R.id.dialogLoginCancelBtn)
        msgTxt.text = message

        continueBtn.setOnClickListener {
            // openAuth receives the activity returned by ContextAs.componentActivity for this
            // context, and only then does the dialog close.
            openAuth(ContextAs.componentActivity(context))
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showAppRateDialog(
        context: Context,
        appReviewManager: AppReviewManager,
        analyticsCollector: AnalyticsTracker,
    ) {
        // This repeats the window setup of createBaseDialog, with the layout set last in the same
        // block, after the no-title request.
        val dialog =
            Dialog(context).apply {
                window?.attributes?.windowAnimations = R.style.DialogAnimation
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(R.layout.dialog_app_rate)
            }
        val positiveButton = dialog.findViewById<Button>(R.id.positiveButton)
        // The label is put into sentence case with Locale.ROOT so the device locale cannot change
        // the letters, e.g. RATE NOW becomes Rate now.
        positiveButton.text =
            positiveButton.text.toString().lowercase(Locale.ROOT).replaceFirstChar {
                it.uppercaseChar()
            }
        val negativeButton = dialog.findViewById<TextView>(R.id.negativeButton)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)

        ratingBar.setOnRatingBarChangeListener(RatingChangeListener(ratingBar))
        // DialogClickListener kind 0 reads these slots in order as rating bar, onRated callback,
        // context, dialog, review manager and tracker; the empty lambda means nothing extra runs
        // after a five-star rating.
        positiveButton.setOnClickListener(
            DialogClickListener(
                ratingBar, { _: Int -> }, context, dialog, appReviewManager, analyticsCollector, 0,
            ),
        )
        negativeButton.setOnClickListener(DialogDismissListener(dialog, 1))

        dialog.show()
        // The show event is tracked once the dialog is on screen, with no parameters.
        analyticsCollector.trackAction("app_rating_show", null)
    }

    fun showErrorDialog(
        context: Context,
        errorMsg: String,
        title: String = "",
        cancelable: Boolean = true,
        darkTheme: Boolean = false,
        onOk: () -> Unit = {},
        onDismiss: (DialogInterface) -> Unit = {},
    ): AlertDialog {
        // The view is inflated without a parent because the alert dialog supplies the container
        // through setView.
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_show_error_msg, null, false)
        val okBtn = requireChildView<Button>(dialogView, R.id.dialogOkBtn)
        val errorMsgTxt = requireChildView<TextView>(dialogView, R.id.errorMessage)
        val titleTxt = requireChildView<TextView>(dialogView, R.id.title)
        // A theme id of 0 leaves the builder on the dialog theme it resolves from the context.
        val builder = MaterialAlertDialogBuilder(
            context, if (darkTheme) R.style.AlertDialogDarkTheme else 0
        )
        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        // The dismiss listener fires on every close, both after the OK button and after a cancel.
        builder.setOnDismissListener { onDismiss.invoke(it) }

        val dialog: AlertDialog =
            builder
                .setView(dialogView)
                .create()
        // In dark mode the colours of these views are also set directly, on top of the dark dialog
        // theme.
        if (darkTheme) {
            dialogView.backgroundTintList = context.resources.getColorStateList(R.color.n700, null)
            titleTxt.setTextColor(context.getColor(R.color.white))
            errorMsgTxt.setTextColor(context.getColor(R.color.n50))
            okBtn.setBackgroundResource(R.drawable.radius_background_violet)
        }

        // Only an empty title hides the title view; a title of just spaces is still shown, unlike
        // in showSubscriptionDialog, which checks isBlank.
        titleTxt.isVisible = title.isNotEmpty()
        titleTxt.text = title
        errorMsgTxt.text = errorMsg
        okBtn.setOnClickListener {
            onOk.invoke()
            dialog.dismiss()
        }

        dialog.setCancelable(cancelable)
        // Back presses and outside touches also run onOk, so callers get the same callback either
        // way; with cancelable false, the OK button is the only button that closes the dialog.
        dialog.setOnCancelListener { DialogCancel -> onOk.invoke() }
        dialog.show()
        return dialog
    }

    /**
     * Shows the upgrade prompt. The dialog itself is never cancelable, so it closes only through
     * the close button, the finish-editing button or the upgrade handler.
     */
    fun showSubscriptionDialog(
        context: Context,
        message: String,
        title: String,
        cancelable: Boolean,
        darkTheme: Boolean,
        onUpgrade: (ScreenEditActions) -> Unit,
        screenActions: ScreenEditActions? = null,
        onClose: () -> Unit = {},
    ): AlertDialog {
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_subscription, null, false)
        val binding = requireChildView<LinearLayout>(dialogView, R.id.bottomLayoutBox)
        val closeBtn = requireChildView<ImageView>(dialogView, R.id.closeButtonSubs)
        val upgradeBtn = requireChildView<MaterialButton>(dialogView, R.id.dialogSignInBtn)
        val finishEditingBtn = requireChildView<TextView>(dialogView, R.id.finishEditingBtn)
        val description = requireChildView<TextView>(dialogView, R.id.popupText)
        val titleTxt = requireChildView<TextView>(dialogView, R.id.title)
        val builder = MaterialAlertDialogBuilder(
            context, if (darkTheme) R.style.AlertDialogDarkTheme else 0
        )
        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        val dialog: AlertDialog =
            builder
                .setView(dialogView)
                .create()

        // The finish-editing button appears only when an action is given, and FINISH_EDITING just
        // closes the dialog.
        if(screenActions != null){
            finishEditingBtn.visibility = View.VISIBLE
            finishEditingBtn.setOnClickListener { DialogCanceled ->
                when(screenActions){
                    ScreenEditActions.FINISH_EDITING -> {
                        dialog.dismiss()
                    }
                }
            }
        }
        if (darkTheme) {
            binding.backgroundTintList =
                context.resources.getColorStateList(R.color.n800_old, null)
            titleTxt.setTextColor(context.getColor(R.color.white))
            description.setTextColor(context.getColor(R.color.n50))
            upgradeBtn.setBackgroundResource(R.drawable.radius_background_violet)
        }

        // Here cancelable only decides whether the close button shows and which label the upgrade
        // button gets, e.g. false hides the close button and shows the continue label.
        closeBtn.visibility = if (cancelable) View.VISIBLE else View.GONE

        if (cancelable) {
            upgradeBtn.setText(R.string.editor_alert_upgrade)
        } else {
            upgradeBtn.setText(R.string.auth_continue)
        }
        // Blank text, spaces included, hides the description or the title.
        description.isVisible = !message.isBlank()
        titleTxt.isVisible = !title.isBlank()
        description.text = message
        titleTxt.text = title
        // The upgrade click goes to SwitchClickListener kind 10 with onUpgrade, the dialog and the
        // views bundled in StateBinding; the cast needs the layout root to be a ConstraintLayout,
        // and the root is passed twice.
        upgradeBtn.setOnClickListener(
            SwitchClickListener(
                onUpgrade,
                StateBinding(dialogView as ConstraintLayout, binding, closeBtn, upgradeBtn, dialogView, finishEditingBtn, description, titleTxt), dialog, 10
            )
        )

        closeBtn.setOnClickListener(TransitionBinding(dialog, onClose))
        // This is set after all the parameter-driven setup, so back presses and outside touches
        // never close the dialog, whatever cancelable says.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Prepares a dialog but neither fills nor shows it; callers must call setContentView
     * afterwards because the no-title feature has to be requested before content is added.
     */
    fun createBaseDialog(context: Context): Dialog {
        val dialog =
            Dialog(context).apply {
                window?.attributes?.windowAnimations = R.style.DialogAnimation
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        return dialog
    }

    /**
     * With show set to false, the dialog is built and returned hidden so the caller can show it
     * later.
     */
    fun showGenericDialog(
        context: Context,
        popupText: String? = null,
        message: String,
        @StringRes positiveTextRes: Int = R.string.general_ok,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        negativeVisible: Boolean = true,
        show: Boolean = true,
    ): Dialog {
        val dialog =
            Dialog(context).apply {
                window?.attributes?.windowAnimations = R.style.DialogAnimation
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(R.layout.dialog_generic)
            }
        val positiveButton = dialog.findViewById<Button>(R.id.positiveButton)
        positiveButton.setText(positiveTextRes)
        val canceleBtn = dialog.findViewById<TextView>(R.id.negativeButton)
        canceleBtn.setText(R.string.general_cancel)
        canceleBtn.visibility = if (negativeVisible) View.VISIBLE else View.GONE

        val popupTxt = dialog.findViewById<TextView>(R.id.popupText)
        // A null popupText leaves the popup view as the layout defines it, and the ?. also skips
        // the step when the layout has no such view.
        if (popupText != null) {
            popupTxt?.let {
                it.visibility = View.VISIBLE
                it.text = popupText
            }
        }
        dialog.findViewById<TextView>(R.id.dialogMessage).text = message

        positiveButton.setOnClickListener {
            onNegative()
            dialog.dismiss()
        }
        canceleBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnCancelListener { onPositive() }
        if (show) dialog.show()
        return dialog
    }

    // Looks up a child the way generated view bindings do and fails when it is missing.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
