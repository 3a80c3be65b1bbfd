package de

import androidx.fragment.app.FragmentActivity
import com.lanrovo.jalvomex.R
import r2.AlertDialogs

/**
 * The template editor's export step (MainEditorViewModel.NavigationEvent.Export): the export screen is
 * not in the tree, so the editor says so.
 */
class NavigatorDelegate {
    fun handle(activity: FragmentActivity) {
        AlertDialogs.showDialog(AlertDialogs, activity, activity.getString(R.string.editor_export_missing), true, null, 8)
    }
}
