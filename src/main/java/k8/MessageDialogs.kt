package k8

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A titled message whose button runs an action (EditorActivity.showPremiumTemplateDialog); shown by the caller. */
object MessageDialogs {
    @JvmStatic
    fun show(dialogs: MessageDialogs, context: Context, title: String?, message: String, iconRes: Int, buttonRes: Int,
             secondAction: (() -> Unit)?, action: () -> Unit, cancelable: Boolean, twoButtons: Boolean, mask: Int): Dialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(if (buttonRes != 0) buttonRes else android.R.string.ok) { _, _ -> action() }.create()
}
