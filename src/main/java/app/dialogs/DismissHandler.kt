/*
 * Maps a dialog dismissal to one of two actions chosen by kind. Kinds 0 and 1 pass the dismissed
 * dialog to the target callback. Any other kind treats the target as MainActivity and records when
 * the dismissal happened.
 */
package app.dialogs

import android.content.DialogInterface
import com.lanrovo.lanrovo.MainActivity
import app.util3.CoreHelpers

// DialogInterface.OnDismissListener adapters
internal class DismissHandler(private val kind: Int, private val target: Any?) : DialogInterface.OnDismissListener {
    @Suppress("UNCHECKED_CAST")
    override fun onDismiss(p0: DialogInterface) {
        when (kind) {
            0 -> {
                (target as (DialogInterface) -> Any?).invoke(p0)
            }
            1 -> {
                (target as (DialogInterface) -> Any?).invoke(p0)
            }
            else -> {
                (target as MainActivity)
                // Stores the current epoch milliseconds under the key from the activity's
                // settings, written synchronously by commit.
                val key: String = target.settings().lastDismissKey
                val currentMillis = System.currentTimeMillis()
                val editor = CoreHelpers.preferences.edit()
                editor.putLong(key, currentMillis)
                editor.commit()
            }
        }
    }
}
