package r2

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** The template editor's plain dialogs: a message, a message with one action, a progress message that can be tapped. */
object AlertDialogs {

    /** A message; its button runs the action. Bit 4 of the mask leaves it cancelable, bit 8 leaves out the action. */
    @JvmStatic
    fun showDialog(dialogs: AlertDialogs, context: Context, message: String, cancelable: Boolean, action: (() -> Unit)?, mask: Int): Dialog {
        val run = if (mask and 8 != 0) null else action
        return AlertDialog.Builder(context).setMessage(message).setCancelable(if (mask and 4 != 0) true else cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> run?.invoke() }.show()
    }

    fun showWithCallback(context: Context, message: String, callback: () -> Unit): Dialog =
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok) { _, _ -> callback() }.show()

    fun showMessage(context: Context, message: String, cancelable: Boolean, callback: () -> Unit): Dialog =
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback() }.show()

    /** A progress message; a tap on it runs onClick with the tapped view. */
    fun showProgress(context: Context, message: String, title: String, iconRes: Int, dismissible: Boolean, onClick: (View) -> Unit): Dialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(dismissible)
        if (iconRes != -1) builder.setIcon(iconRes)
        val dialog = builder.show()
        dialog.window?.decorView?.setOnClickListener { onClick(it) }
        return dialog
    }
}
