package clicks

import android.view.View
import androidx.fragment.app.Fragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment

/**
 * Kind 25: the media folders' "no access" row opens the app's settings; kind 26: the media
 * picker's close button closes the picker, nothing picked.
 */
class FragmentClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            25 -> (fragment as MediaFoldersFragment).openAppSettings()
            else -> fragment.requireActivity().finish()
        }
    }
}
