package le

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.editor.AddScreensEvent
import app.editor.ColorEvent
import app.editor.ExportEvent
import app.editor.MusicEvent
import app.editor.PreviewEvent
import app.editor.RenderingEvent
import app.editor.StyleTab
import app.editor.EditorTabItem
import app.editor.EditorViewState
import app.editor.ScreenId
import app.editor.ScreenListEvent
import app.editor.SlidesListEvent
import app.editor.TitleTab
import app.editor.VisualizerTab
import com.bumptech.glide.EditorTabEvent
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import androidx.core.os.bundleOf

/**
 * The editor's tabs: the bottom bar shows them, a tapped one goes to the view model, and the selected
 * one's screen opens in the scene list's container (its navigation graph, nav_graph_editor), the
 * screen its controller names, as the editor's tab switch does (the Edit tab: the scene list, the one
 * scene, or the scenes to add).
 */
class EditorTabsObserver(private val activity: EditorActivity) : Observer<EditorViewState> {
    private var shown: EditorTabEvent? = null

    override fun onChanged(value: EditorViewState) {
        val bar = activity.binding.bottomNavigation
        bar.bindViewState(value, false)
        bar.onTabClick = { tab: EditorTabItem -> activity.editorViewModel.onTabClicked(tab) }
        val controller = value.selectedTab?.controller ?: return
        if (controller == shown) return
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as? NavHostFragment ?: return
        shown = controller
        open(host.navController, controller)
    }

    private fun open(navController: NavController, controller: EditorTabEvent) {
        val destination = destinationOf(controller) ?: return
        val start = navController.graph.startDestinationId
        val args = bundleOf(
            "used_templateId_key" to activity.getTemplateIdExtra().toLong(),
            "my_videos_project_id_key" to activity.getProjectIdExtra(),
            "show_toolbar" to false,
            "screen_id" to (controller as? ScreenId)?.screenId,
        )
        if (destination == start) {
            navController.popBackStack(start, false)
            return
        }
        val options = NavOptions.Builder().setPopUpTo(start, false).setLaunchSingleTop(true).build()
        navController.navigate(destination, args, options)
    }

    companion object {
        /** The screen of the scene list's graph each tab controller opens; null for a tab not in the build. */
        @JvmStatic
        fun destinationOf(controller: EditorTabEvent): Int? = when (controller) {
            is ScreenId -> R.id.screenEditFragment
            is ScreenListEvent -> R.id.screenListFragment
            is AddScreensEvent -> R.id.customizeSceneFragment
            is StyleTab -> R.id.stylesFragment
            is ColorEvent -> R.id.colorFragment
            is MusicEvent -> R.id.newMusicFragment
            is VisualizerTab -> R.id.visualizerFragment
            is SlidesListEvent -> R.id.slidesFragment
            is TitleTab -> R.id.titleFragment
            is PreviewEvent -> R.id.previewFragment
            is RenderingEvent -> R.id.renderingFragment
            is ExportEvent -> R.id.exportFragment
            else -> null
        }
    }
}
