package vc

import androidx.lifecycle.Observer
import com.lanrovo.videoeditor.EditorActivity
import le.NavigationState

/**
 * The editor's navigation state (kind 3): EditorActivity.onBackPressed reads it. When the view model
 * blocks back (nothing is left to close), the back press goes on to the platform, which closes the editor.
 */
class OnNavigationHandler(private val activity: EditorActivity, private val kind: Int) : Observer<NavigationState> {
    override fun onChanged(value: NavigationState) {
        val wasSet = activity.navigationState != null
        activity.navigationState = value
        if (wasSet && value.isBackBlocked) activity.onBackPressed()
    }
}
