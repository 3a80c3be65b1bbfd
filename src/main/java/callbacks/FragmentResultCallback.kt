package callbacks

import androidx.activity.result.ActivityResultCallback
import com.lanrovo.redwood.media.base.BaseMediaTabFragment

/** Kind 21: after the permissions' prompt the media folders' tab reads its content again. */
class FragmentResultCallback(val kind: Int, val fragment: BaseMediaTabFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        fragment.refreshContent()
    }
}
