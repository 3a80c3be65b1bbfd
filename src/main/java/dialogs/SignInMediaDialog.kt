/*
 * Builds a dialog with no title bar from dialog_sign_in_media_lib, puts the message in its title
 * text and shows it. The sign-in button hands the context to alertConfig.launchAuth and then
 * closes the dialog. The cancel text only closes it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.paywall.AlertConfig
import com.lanrovo.jalvomex.R

/** The alert asking a signed-out user to sign in for [message]; its sign-in opens the sign-in screens. */
fun showSignInMediaDialog(context: Context, message: String, alertConfig: AlertConfig) {
    val dialog = Dialog(context)
    // Window features have to be requested before setContentView, so this call comes first.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(R.layout.dialog_sign_in_media_lib)
    dialog.findViewById<TextView>(R.id.dialogTitle).text = message
    dialog.findViewById<Button>(R.id.dialogSignInBtn).setOnClickListener {
        alertConfig.launchAuth(context)
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.dialogLoginCancelBtn).setOnClickListener(DismissClickListener(dialog, 5))
    dialog.show()
}
