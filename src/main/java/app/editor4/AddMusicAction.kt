/*
 * Adds a sound to the project's sound list or replaces one at a given position, rejects sounds
 * with a duration under 1.0, and returns a new ProjectData.
 */
package app.editor4

import app.project.sync2.SoundTooShortError
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

class AddMusicAction(
    val soundsData: Sound,
    val index: Int?
) : BaseEditAction() {
    override fun getActionName(): String = "add_music"

    override suspend fun apply(data: ProjectData): ProjectData {
        val newSound = soundsData.copy(
        )

        // Validate duration
        if (newSound.duration < 1.0) {
            throw ProjectUpdateException(SoundTooShortError())
        }

        val updatedSounds = data.sounds.toMutableList()
        // Replaces only when index points at an existing entry. A null, negative or too-large
        // index appends instead, so index 5 on three sounds adds a fourth.
        if (index != null && updatedSounds.getOrNull(index) != null) {
            updatedSounds[index] = newSound
        } else {
            updatedSounds.add(newSound)
        }

        var updatedData =  data.copy(
            sounds = updatedSounds
        )

        return updatedData
    }
}
