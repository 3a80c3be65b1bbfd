package le

import androidx.fragment.app.FragmentManager
import com.lanrovo.videoeditor.EditorActivity

/** When the full-screen flow is popped off the back stack, the editor's bars come back. */
class BackStackListener(private val activity: EditorActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            activity.animateBackButton(true)
            activity.animateBottomViews(true)
        }
    }
}
