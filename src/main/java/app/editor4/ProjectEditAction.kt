/*
 * Applies one project-wide edit chosen by a type constant: clear all music, clear all voiceovers,
 * hide or reveal an extendable screen, or drop the watermark. Hiding and showing move a single
 * isDynamic marker between screens. Hiding passes the marker back one screen, and showing places
 * it on the screen just revealed. Both pass the edited list through withScreenIndices before
 * storing it.
 */
package app.editor4

import app.analytics.withScreenIndices
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover

class ProjectEditAction(private val type: Int) : BaseEditAction() {
    companion object {
        const val HIDE_SCREEN = 0
        const val REMOVE_ALL_MUSIC = 1
        const val REMOVE_ALL_VOICEOVER = 2
        const val SHOW_SCREEN = 3
        const val REMOVE_WATERMARK = 4

    }

    private val actionName =  when(type) {
        HIDE_SCREEN -> "hide_screen"
        REMOVE_ALL_MUSIC -> "remove_all_music"
        REMOVE_ALL_VOICEOVER ->  "remove_all_voiceover"
        SHOW_SCREEN -> "show_screen"
        REMOVE_WATERMARK -> "remove_watermark"
        else -> "hide_screen"
    }

    override fun getActionName(): String {
        return actionName
    }

    override suspend fun apply(data: ProjectData): ProjectData {

        return when (type) {
            REMOVE_ALL_MUSIC -> {
                data.copy(sounds = arrayListOf())
            }
            
            REMOVE_ALL_VOICEOVER -> {
                // This mirrors the two voiceover models. A single shared voiceover is replaced by
                // an empty one, otherwise every screen's voiceover is cleared.
                if (data.isSingleVoiceover)  data.copy(voiceOver = Voiceover())
                else {
                    val screens = data.screens.map {
                        it.copy(voiceOver = null)
                    }
                    data.copy(screens = screens)
                }
            }
            
            HIDE_SCREEN -> {
                // Throws IllegalArgumentException for lego projects and for projects without
                // extendable screens.
                require(!data.isLego && data.extendableScreens)
                val screens = data.screens.toMutableList()
                // Example: screens 0 to 3, with 2 the last visible dynamic screen. Screen 2
                // becomes hidden and not dynamic, and screen 1 becomes dynamic. Requires such a
                // screen at index 1 or higher, since -1 or 0 would make an index below go out of
                // range.
                val lastVisibleDynamicIndex = screens.indexOfLast { screen ->
                    !screen.hidden && screen.isDynamic == true
                }
                screens[lastVisibleDynamicIndex] =
                    screens[lastVisibleDynamicIndex].copy(hidden = true, stretchToAudio = true, isDynamic = false)
                // The scene before it becomes the one the next hide takes.
                screens[lastVisibleDynamicIndex - 1] =
                    screens[lastVisibleDynamicIndex - 1].copy(isDynamic = true)
                data.copy(screens = screens.withScreenIndices())
            }
            SHOW_SCREEN -> {
                require(!data.isLego && data.extendableScreens)
                // isDynamic is cleared everywhere first, so the revealed screen ends up as the
                // only dynamic one. Example: 0 and 1 visible, 2 and 3 hidden, so screen 2 is
                // revealed and made dynamic. Requires at least one hidden screen, because
                // indexOfFirst returns -1 otherwise.
                val screens = data.screens.map { element -> element.copy(isDynamic = false) }.toMutableList()
                val firstHiddenIndex = screens.indexOfFirst { it.hidden }
                screens[firstHiddenIndex] = screens[firstHiddenIndex].copy(hidden = false, stretchToAudio = true, isDynamic = true)
                data.copy(screens = screens.withScreenIndices())
            }
            else -> {
                // This branch covers REMOVE_WATERMARK and also any type not listed above.
                data.copy(watermark = null)
            }
        }

    }
}
