/*
 * Turns a screen tap on the pluggable screens page into a selection change on the fragment's
 * WelredorViewModel for the fragment's sceneIndex. Kind 0 adds the screen, and any other kind
 * removes it.
 */
package app.scene.ui

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreensFragment

class PluggableScreensCallback(val fragment: PluggableScreensFragment, val kind: Int) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        when (kind) {
            0 -> (fragment.viewModel.value as WelredorViewModel).addScreenToScene(fragment.sceneIndex, screen)
            else -> (fragment.viewModel.value as WelredorViewModel).removeScreenFromScene(fragment.sceneIndex, screen)
        }
    }
}
