package lf

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The full-screen editing flow of one scene (MainEditorViewModel.NavigationEvent.FullScreen). Its screens
 * are not in the tree: it holds the scene's id and whether it opened from the scene list.
 */
class FullScreenFlowFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(sceneId: Long, fromList: Boolean) = FullScreenFlowFragment().apply {
            arguments = bundleOf("scene_id" to sceneId, "from_list" to fromList)
        }
    }
}
