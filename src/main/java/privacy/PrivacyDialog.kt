package privacy

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.lanrovo.jalvomex.R

/** The share screen's question of a private video: share it as public, or keep it private. */
class PrivacyDialog(context: Context) : Dialog(context) {
    var isPrivate = false
    var onShare: (() -> Unit)? = null

    companion object {
        /** The switch shown as public. */
        @JvmStatic
        fun setPublicState(context: Context, switchCircle: TextView) {
            switchCircle.text = context.getString(R.string.settings_changeVisibility_public)
        }
    }
}
