package welredor

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment

/**
 * Forwards a chosen screen with its category id to the search screen's view model
 */
class ScreenSelectionHandler(
    val fragment: PluggableScreenSearchFragment,
    val mode: Int
) : Function1<Screen, Unit> {

    override fun invoke(screen: Screen) {
        // Mode 0 selects the screen; any other mode value previews it. Both pass the screen's
        // categoryId.
        when (mode) {
            0 -> fragment.mViewModel.selectScreen(screen.categoryId, screen)
            else -> fragment.mViewModel.previewScreen(screen.categoryId, screen)
        }
    }
}
