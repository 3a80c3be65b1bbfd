/*
 * Removes a screen, or duplicates it directly after itself, chosen by screenId and mode, and
 * returns a new ProjectData; the duplicate is handed to AddScreenAction instead of being inserted
 * here.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import duplicates.prepareDuplicate
import timber.log.Timber
import app.analytics.withScreenIndices

internal class ScreenListAction(
    private val screenId: Long,
    private val mode: Int
) : BaseEditAction() {

    /**
     * Only REMOVE_SCREEN gets its own name and every other mode is named as duplication, while
     * apply removes for every mode other than DUPLICATE_SCREEN.
     */
    private val actionName: String = if (mode == REMOVE_SCREEN) {
        "remove_screen"
    } else {
        "duplicate_screen"
    }

    companion object {
        const val DUPLICATE_SCREEN = 0
        const val REMOVE_SCREEN = 1
    }

    override fun getActionName() = actionName

    override suspend fun apply(data: ProjectData): ProjectData {
        return when (mode) {

            DUPLICATE_SCREEN -> {
                val selectedScreenIndex = data.screens.indexOfFirst { it.id == screenId }
                // With no screen matching screenId the index is -1 and this access throws
                // IndexOutOfBoundsException; a match at index 2 puts the copy at 3.
                val selectedScreen = data.screens[selectedScreenIndex]

                AddScreenAction(
                    screens = listOf(selectedScreen.prepareDuplicate()),
                    insertIndex = selectedScreenIndex + 1
                ).perform(data)
            }

            else -> {
                // REMOVE_SCREEN
                val screenIds: List<Screen> = data.screens
                val screens: MutableList<Screen> = mutableListOf()

                for (screen: Screen in screenIds) {
                    Timber.d(screen.id.toString())

                    // Every screen with a matching id is dropped, and an unknown id keeps every
                    // screen.
                    if (screen.id != screenId) {
                        screens.add(screen)
                    }
                }

                data.copy(screens = screens.withScreenIndices())
            }
        }
    }
}
