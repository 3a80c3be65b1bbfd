/*
 * Builds and shows the app's dialogs: app rating, sign-in, media sign-in, error alert, generic
 * message and subscription. Plain dialogs start from createBaseDialog, and showAppRateDialog
 * repeats that setup inline. Each then gets a layout, looks up its views by ID and receives
 * listener classes whose integer kind selects the behaviour. The alert and subscription dialogs
 * use MaterialAlertDialogBuilder with an optional dark theme. Every method except createBaseDialog
 * shows its dialog, createGenericDialog only when show is true, and most return it so callers can
 * dismiss it later.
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
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanrovo.jalvomex.R
import app.review.AppReviewManager
import app.analytics.AnalyticsTracker
import app.templates.binding.DialogBinding
import app.ui.density.ConfigProvider
import app.dialog.ActionClickListener

object DialogFactory {

    @JvmStatic
    fun showAppRateDialog(
        context: Context,
        appReviewManager: AppReviewManager,
        analyticsCollector: AnalyticsTracker
    ) {
        // This is a no-op, so a five-star rating in ClickHandler goes straight to the store
        // launch.
        val onRated: (Int) -> Unit = {}
        val dialog = Dialog(context)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_app_rate)

        val btnDone = dialog.findViewById<Button>(R.id.positiveButton)
        // Lowercasing and then capitalizing the first letter turns a label such as RATE NOW into
        // Rate now.
        val ratingTitle = btnDone.text.toString().lowercase()
        btnDone.text = ratingTitle.replaceFirstChar { it.uppercaseChar() }
        val btnNotNow = dialog.findViewById<TextView>(R.id.negativeButton)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)

        ratingBar.onRatingBarChangeListener = RatingClampListener(ratingBar)
        // The argument order must match the slot casts in ClickHandler kind 0: rating bar,
        // callback, context, dialog, review manager, tracker.
        btnDone.setOnClickListener(
            ClickHandler(
                ratingBar,
                onRated,
                context, dialog,
                appReviewManager, analyticsCollector,
                0
            )
        )
        btnNotNow.setOnClickListener(CancelListener(dialog, 1))
        dialog.show()
        // The show event is logged after show(), whether or not the user goes on to rate.
        analyticsCollector.logEvent("app_rating_show", null)
    }

    /**
     * Returns an unshown, untitled dialog with a transparent window background, so only the
     * layout's own background is visible. requestWindowFeature must come before any content, so
     * callers call setContentView only after this returns.
     */
    @JvmStatic
    fun createBaseDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    @JvmStatic
    fun showSignInDialog(
        context: Context,
        message: String,
        openAuthScreen: () -> Unit
    ): Dialog {
        val dialog = createBaseDialog(context)
        dialog.setContentView(R.layout.dialog_sign_in)
        val btnSignIn = dialog.findViewById<Button>(R.id.dialogSignInBtn)
        val btnNotNow = dialog.findViewById<TextView>(R.id.dialogLoginCancelBtn)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialogTitle)
        dialogTitle.text = message
        btnSignIn.setOnClickListener(InvokeDismissListener(openAuthScreen, dialog, 1))
        btnNotNow.setOnClickListener(CancelListener(dialog, 4))
        dialog.show()
        // Returned so the caller keeps a handle to dismiss it.
        return dialog
    }

    /**
     * Follows the same flow as showSignInDialog on the media library layout, but the sign-in
     * listener also receives the context and nothing is returned.
     */
    @JvmStatic
    fun showSignInMediaDialog(
        context: Context,
        msg: String,
        openAuth: () -> Unit
    ) {
        val dialog = createBaseDialog(context)
        dialog.setContentView(R.layout.dialog_sign_in_media_lib)
        val btnSignIn = dialog.findViewById<Button>(R.id.dialogSignInBtn)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialogTitle)
        val btnNotNow = dialog.findViewById<TextView>(R.id.dialogLoginCancelBtn)
        dialogTitle.text = msg
        btnSignIn.setOnClickListener(ActionClickListener(openAuth, context, dialog, 2))
        btnNotNow.setOnClickListener(CancelListener(dialog, 3))
        dialog.show()
    }

    @JvmStatic
    fun createAlertDialog(
        context: Context, errorMsg: String, title: String = "", enableCancel: Boolean = true,
        black: Boolean = false,
        onOk: () -> Unit = {},
        onCancel: (DialogInterface) -> Unit = {}
    ): AlertDialog {
        val binding = DialogBinding.inflateErrorDialog(LayoutInflater.from(context))

        // The binding fields are cast to the views this method needs: root to the OK button,
        // cleanButton to the message, editText to the title, doneButton to the view given to the
        // builder and counterText to the panel tinted in dark mode.
        val btnOk = binding.root as Button
        val tvErrorMessage = binding.cleanButton as TextView
        val etErrorTitle = binding.editText as TextView

        // A theme of 0 makes the builder use the context's default alert dialog theme.
        val builder = MaterialAlertDialogBuilder(
            context,
            if (black) R.style.AlertDialogDarkTheme else 0
        )
        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        // The dismiss listener runs onCancel with the dialog on every dismissal, whatever closed
        // it.
        builder.setOnDismissListener(DismissHandler(1, onCancel))
        val errorAlertDialog = builder.setView(binding.doneButton as LinearLayout).create()

        if (black) {
            (binding.counterText as LinearLayout).backgroundTintList = context.resources.getColorStateList(
                R.color.n700,
                null
            )
            etErrorTitle.setTextColor(context.getColor(R.color.white))
            tvErrorMessage.setTextColor(context.getColor(R.color.n50))
            btnOk.setBackgroundResource(R.drawable.radius_background_violet)
        }
        // The default empty title hides the title view.
        etErrorTitle.isVisible = title.isNotEmpty()
        etErrorTitle.text = title
        tvErrorMessage.text = errorMsg
        btnOk.setOnClickListener(DialogButtonListener(errorAlertDialog, 0))
        // With enableCancel false, back presses and outside touches don't close the dialog, so the
        // cancel listener below never runs.
        errorAlertDialog.setCancelable(enableCancel)
        // A cancel runs onOk first, and the dismissal that follows then runs onCancel through the
        // dismiss listener.
        errorAlertDialog.setOnCancelListener {
            onOk.invoke()
        }
        errorAlertDialog.show()
        return errorAlertDialog
    }

    /**
     * With show = false, the configured dialog is returned unshown so the caller can show it
     * later.
     */
    @JvmStatic
    fun createGenericDialog(
        context: Context,
        title: String? = null,
        message: String,
        buttonText: Int = R.string.general_ok,
        onCancel: () -> Any? = {},
        onButtonClick: () -> Any? = {},
        showCancel: Boolean = true,
        show: Boolean = true
    ): Dialog {
        val dialog = createBaseDialog(context)
        dialog.setContentView(R.layout.dialog_generic)
        val btn = dialog.findViewById<Button>(R.id.positiveButton)
        btn.setText(buttonText)
        val btnCancel = dialog.findViewById<TextView>(R.id.negativeButton)
        btnCancel.setText(R.string.general_cancel)
        // GONE rather than INVISIBLE, so a hidden cancel button takes up no space.
        btnCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        val tvTitle = dialog.findViewById<TextView>(R.id.popupText)
        // The null check on tvTitle tolerates a layout without popupText; with no title, the view
        // keeps its visibility from the layout.
        if (title != null && tvTitle != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        val tv = dialog.findViewById<TextView>(R.id.dialogMessage)
        tv.text = message
        btn.setOnClickListener(InvokeDismissListener(onButtonClick, dialog, 0))
        btnCancel.setOnClickListener(CancelListener(dialog, 2))
        // Runs only on a cancel, such as back or an outside touch; a plain dismiss does not
        // trigger it.
        dialog.setOnCancelListener {
            onCancel.invoke()
        }

        if (show) dialog.show()
        return dialog
    }

    /**
     * Inflates the subscription layout by hand and checks each required child, throwing a
     * NullPointerException that names any missing resource. It then gathers the views in a
     * ConfigProvider before building the dialog.
     */
    @JvmStatic
    fun createSubscriptionDialog(
        context: Context,
        message: String,
        title: String,
        showUpgradeBtn: Boolean,
        colorful: Boolean,
        openSubscriptionScreen: Function1<*, *>,
        onDismissSub: (() -> Unit)? = null,
        onClose: () -> Unit = {}
    ): AlertDialog {
        // A null parent with attachToRoot false returns the layout's root itself, which is later
        // cast to ConstraintLayout.
        val v =
            LayoutInflater.from(context).inflate(R.layout.dialog_subscription, null, false)

        // error for a required child view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))

        val bottomContainer = ViewBindings.findChildViewById<LinearLayout>(v, R.id.bottomLayoutBox)
            ?: throw missingView(R.id.bottomLayoutBox)
        val closeButton = ViewBindings.findChildViewById<ImageView>(v, R.id.closeButtonSubs)
            ?: throw missingView(R.id.closeButtonSubs)
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(v, R.id.dialogSignInBtn)
            ?: throw missingView(R.id.dialogSignInBtn)
        // Fails with ClassCastException if the layout's root is not a ConstraintLayout; the same
        // root serves as both mainView and dialogRoot.
        val mainView = v as ConstraintLayout
        val tvFinnishEditing = ViewBindings.findChildViewById<TextView>(v, R.id.finishEditingBtn)
            ?: throw missingView(R.id.finishEditingBtn)
        val dialogDescription = ViewBindings.findChildViewById<TextView>(v, R.id.popupText)
            ?: throw missingView(R.id.popupText)
        val dialogTitle = ViewBindings.findChildViewById<TextView>(v, R.id.title)
            ?: throw missingView(R.id.title)
        val b = ConfigProvider(
            mainView = mainView,
            bottomContainer = bottomContainer,
            closeButton = closeButton,
            actionButton = actionButton,
            dialogRoot = mainView,
            tvFinnishEditing = tvFinnishEditing,
            dialogDescription = dialogDescription,
            dialogTitle = dialogTitle
        )

        val builder = MaterialAlertDialogBuilder(
            context,
            if (colorful) R.style.AlertDialogDarkTheme else 0
        )
        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        // The dialog is created before the listeners are set because they take it as an argument.
        val finalDialog = builder.setView(b.mainView).create()
        // The finish-editing action appears only when onDismissSub is given.
        if (onDismissSub != null) {
            b.tvFinnishEditing.visibility = View.VISIBLE
            b.tvFinnishEditing.setOnClickListener(CancelAndInvokeListener(onDismissSub, finalDialog))
        }
        if (colorful) {
            b.bottomContainer.backgroundTintList = context.resources.getColorStateList(
                R.color.n800_old,
                null
            )
            b.dialogTitle.setTextColor(context.getColor(R.color.white))
            b.dialogDescription.setTextColor(context.getColor(R.color.n50))
            b.actionButton.setBackgroundResource(R.drawable.radius_background_violet)
        }
        // showUpgradeBtn drives both the close button and the action label: true shows the close
        // button with editor_alert_upgrade, false hides it and uses auth_continue.
        b.closeButton.visibility =
            if (showUpgradeBtn) View.VISIBLE else View.GONE

        if (showUpgradeBtn) b.actionButton.setText(R.string.editor_alert_upgrade)
        else b.actionButton.setText(R.string.auth_continue)

        // isBlank also hides whitespace-only text, for example a message of two spaces.
        b.dialogDescription.visibility =
            if (message.isBlank()) View.GONE else View.VISIBLE
        b.dialogTitle.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        b.dialogDescription.text = message
        b.dialogTitle.text = title
        b.actionButton.setOnClickListener(ActionClickListener(openSubscriptionScreen, b, finalDialog, 3))
        b.closeButton.setOnClickListener(CancelAndInvokeListener(finalDialog, onClose))

        // Not cancelable, so back presses and outside touches leave the dialog open.
        finalDialog.setCancelable(false)
        finalDialog.show()
        return finalDialog
    }
}
