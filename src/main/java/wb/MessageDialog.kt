package wb

import android.app.Dialog
import android.content.Context
import r2.AlertDialogs

/** WelredorActivity's message dialogs: one with an action, one with just the message. */
object MessageDialog {
    @JvmStatic
    fun showActionDialog(context: Context, message: String, action: () -> Unit): Dialog =
        AlertDialogs.showMessage(context, message, true, action)

    @JvmStatic
    fun showMessageDialog(context: Context, message: String): Dialog =
        AlertDialogs.showMessage(context, message, true) {}
}
