/*
 * Handles two kinds of click on the Welredor screen, chosen by kind. Kind 0 clears every
 * selection. Any other kind hands a snapshot of the selected screens to a coroutine launched on
 * the categories view model.
 */
package app.scene.ui

import android.view.View
import ai.reference.tasks.ReferenceTaskLambda
import app.trim.TrimViewModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import kotlinx.coroutines.launch

class WelredorClickListener(val fragment: WelredorFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Clearing runs over two sources, the scene list and the filtered screens, so both
                // the per-scene counts and the screens' isSelected flags reset. Each part is
                // skipped when its list is null.
                val viewModelLazy = fragment.welredorViewModel
                val value = viewModelLazy.value as WelredorViewModel
                value.selectedScreens.clear()
                val scenes = value.scenes
                val sceneList: List<SceneData>? = scenes.d()
                if (sceneList != null) {
                    // Scenes are replaced with copies rather than edited in place: each screen's
                    // isSelected becomes false and selectedItemsCount becomes 0, so the list
                    // passed on is a new object.
                    scenes.l(sceneList.map { data ->
                        data.copy(
                            screens = data.screens.map { screen -> screen.copy(isSelected = false) },
                            selectedItemsCount = 0
                        )
                    })
                    value.updateSelectedCount()
                }
                val value1 = viewModelLazy.value as WelredorViewModel
                value1.selectedScreens.clear()
                val screens = value1.filteredScreens.d() as List<Screen>?
                if (screens != null) {
                    // Unlike the scenes above, these screens are edited in place, and the same
                    // list object is then passed on.
                    for (screen in screens) {
                        screen.isSelected = false
                    }
                    value1.selectedScreensData.l(screens)
                    value1.updateSelectedCount()
                }
            }
            else -> {
                val value = fragment.categoriesLazy.value as TrimViewModel
                // toList takes a copy, so later add or remove calls on selectedScreens do not
                // change what the launched coroutine sees.
                val list = (fragment.welredorViewModel.value as WelredorViewModel).selectedScreens.toList()
                value.getCoroutineScope().launch(block = ReferenceTaskLambda(value, list, null, 6))
            }
        }
    }
}
