/*
 * Each click flips the dialog's isPrivate flag, then mirrors the new value into the shared
 * selectedPrivacy holder and into the switch's label.
 */
package privacy

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.Ref

/** The privacy question's switch: private turns public, public private (kind: the screen asking). */
class PrivacySwitchListener(
    private val dialog: PrivacyDialog,
    private val context: Context,
    private val switchCircle: TextView,
    private val selectedPrivacy: Ref.ObjectRef<String>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.isPrivate = !dialog.isPrivate
        // The holder gets its text from the flag as already flipped, so with isPrivate starting
        // false the first click stores "PRIVATE".
        selectedPrivacy.element = if (dialog.isPrivate) "PRIVATE" else "PUBLIC"
        if (dialog.isPrivate) switchCircle.text = context.getString(R.string.settings_changeVisibility_private)
        else PrivacyDialog.setPublicState(context, switchCircle)
    }
}
