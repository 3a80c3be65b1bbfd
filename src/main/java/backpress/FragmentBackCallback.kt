package backpress

import androidx.activity.OnBackPressedCallback
import com.lanrovo.redwood.media.view.MediaParentFragment

/** Kind 5: back closes the media picker's folders while they are shown (enabled only then). */
class FragmentBackCallback(val kind: Int, val fragment: MediaParentFragment) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.hideMediaFoldersFragment()
    }
}
