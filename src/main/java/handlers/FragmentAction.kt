package handlers

import android.view.View
import androidx.fragment.app.Fragment
import app.stock2.LoadState
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MediaParentFragment

/**
 * Kind 22: the folders' partial-access banner opens the app's settings; kind 23: the media picker
 * shows its "downloading" cover while the picked media load.
 */
class FragmentAction(val kind: Int, val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            22 -> (fragment as MediaFoldersFragment).openAppSettings()
            else -> (fragment as MediaParentFragment).binding.downloadingView!!.visibility = if (p1 == LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
