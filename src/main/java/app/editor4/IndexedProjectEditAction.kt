/*
 * Removes a single item picked by index: one music track from sounds, or one screen's voiceover.
 * The type constant fixes both the analytics name and the branch apply takes.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover

class IndexedProjectEditAction(
    private val index: Int,
    private val type: Int
) : BaseEditAction() {
    companion object {
        const val REMOVE_MUSIC = 0
        const val REMOVE_SCREEN_VOICEOVER = 1

    }

    private val actionName =  when(type) {
        REMOVE_SCREEN_VOICEOVER -> "remove_screen_voiceover"
        else -> "remove_music"
    }

    override fun getActionName(): String {
        return actionName
    }

    override suspend fun apply(data: ProjectData): ProjectData {
        return when (type) {
            REMOVE_MUSIC -> {
                val sounds = arrayListOf<Sound>()
                // Copies every track except the one at index. An index outside the list therefore
                // returns an unchanged copy.
                for (i in data.sounds.indices) {
                    if (i != index) {
                        sounds.add(data.sounds[i])
                    }
                }
                data.copy(sounds = sounds)
            }
            else -> {
                // In a multi-voiceover project, only the screen at index loses its voiceover, and
                // an out-of-range index throws. In a single-voiceover project the index is ignored
                // and the shared voiceover is reset to an empty Voiceover.
                if (!data.isSingleVoiceover) {
                    val screens = data.screens.toMutableList()
                    screens[index] = screens[index].copy(voiceOver = null)
                    data.copy(screens = screens)
                } else {
                    data.copy(voiceOver = Voiceover())
                }
            }

        }

    }
}
