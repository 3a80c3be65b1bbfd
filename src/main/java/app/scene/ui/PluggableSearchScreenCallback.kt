/*
 * Turns a screen tap in search results into a selection change on the fragment's view model. The
 * change is keyed by the screen's own categoryId, not by a scene index held by the fragment. Kind
 * 0 adds the screen, and any other kind removes it.
 */
package app.scene.ui

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment

class PluggableSearchScreenCallback(val fragment: PluggableScreenSearchFragment, val kind: Int) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        when (kind) {
            0 -> fragment.viewModel.addScreenToScene(screen.categoryId, screen)
            else -> fragment.viewModel.removeScreenFromScene(screen.categoryId, screen)
        }
    }
}
