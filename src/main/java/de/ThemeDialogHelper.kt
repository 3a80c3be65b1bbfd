package de

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.lanrovo.jalvomex.R

/** The dialog the editor's progress dialog opens when a theme is being applied: says so, and closes. */
class ThemeDialogHelper {
    fun show(activity: FragmentActivity) {
        AlertDialog.Builder(activity).setMessage(R.string.editor_theme_applying).setPositiveButton(android.R.string.ok, null).show()
    }
}
