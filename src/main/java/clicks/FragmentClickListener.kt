package clicks

import android.view.View
import com.lanrovo.redwood.media.view.MediaParentFragment

/** Kind 26: the media picker's close button closes the picker, nothing picked. */
class FragmentClickListener(val kind: Int, val fragment: MediaParentFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().finish()
    }
}
