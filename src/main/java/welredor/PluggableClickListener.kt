/*
 * One click listener class serves two buttons, and action chooses the behaviour. Action 0 clears
 * all selection state held by the fragment's welredorViewModel. Any other value passes a snapshot
 * of the selected screens to sharedViewModel inside a coroutine. Both view models are read from
 * the fragment when the click happens, not when the listener is built.
 */
package welredor

import android.view.View
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import kotlinx.coroutines.launch

class PluggableClickListener(
    val fragment: WelredorFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Deselects every scene and screen.
            0 -> {
                val sData = fragment.welredorViewModel.value
                sData.selectedScreens.clear()
                val scenesLive = sData.scenesLive
                val scenes = scenesLive.value
                if (scenes != null) {
                    // Scenes are replaced with new copies, so observers of scenesLive receive a
                    // new list, and each selectedCount is zeroed to match the cleared
                    // selectedScreens.
                    scenesLive.value = scenes.map { data ->
                        data.copy(
                            screens = data.screens.map { screen -> screen.copy(isSelected = false) },
                            selectedCount = 0,
                        )
                    }
                    // refreshSelectedCount publishes selectedScreens.size, which is 0 at this
                    // point.
                    sData.refreshSelectedCount()
                }
                val screensData = fragment.welredorViewModel.value
                screensData.selectedScreens.clear()
                val screens = screensData.filteredScreens.value
                if (screens != null) {
                    for (screen in screens) {
                        // Unlike scenes, screens are changed in place, and the same list object is
                        // then posted to selectedLive.
                        screen.isSelected = false
                    }
                    screensData.selectedLive.value = screens
                    screensData.refreshSelectedCount()
                }
            }
            // Hands the selected screens over to the shared view model.
            else -> {
                val sharedData = fragment.sharedViewModel.value
                // toList copies the selection, so later changes to selectedScreens cannot alter
                // what the coroutine passes on.
                val selected = fragment.welredorViewModel.value.selectedScreens.toList()
                sharedData.getViewModelScope().launch {
                    sharedData.resetPluggableState(selected)
                }
            }
        }
    }
}
