package handlers

import android.view.View
import app.stock2.LoadState
import com.lanrovo.redwood.media.view.MediaParentFragment

/** Kind 23: the media picker shows its "downloading" cover while the picked media load. */
class FragmentAction(val kind: Int, val fragment: MediaParentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.binding.downloadingView!!.visibility = if (p1 == LoadState.Loading) View.VISIBLE else View.GONE
    }
}
