package lf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.lanrovo.jalvomex.R

/**
 * The full-screen editing flow of one scene (MainEditorViewModel.NavigationEvent.FullScreen): a
 * navigation host of the scene's graph (nav_graph_scene), whose first screen is the scene's edit
 * screen (ScreenEditFragment, on its own: singleMode) for the scene's id.
 */
class FullScreenFlowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fullScreenFlowHost }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val args = requireArguments()
            val host = NavHostFragment.create(
                R.navigation.nav_graph_scene,
                bundleOf("screen_id" to args.getLong("scene_id"), "singleMode" to args.getBoolean("from_list")),
            )
            childFragmentManager.beginTransaction().replace(R.id.fullScreenFlowHost, host).setPrimaryNavigationFragment(host).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(sceneId: Long, fromList: Boolean) = FullScreenFlowFragment().apply {
            arguments = bundleOf("scene_id" to sceneId, "from_list" to fromList)
        }
    }
}
