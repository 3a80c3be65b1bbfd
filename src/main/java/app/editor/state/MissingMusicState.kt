/*
 * Carries the sound list, canDelete flag, aiMusicPath and aiSoundsData as an a4_2 subtype;
 * toString prints all four under the MissingMusic label.
 */
package app.editor.state

import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.videoeditor.data.models.Sound

data class MissingMusicState(
    val sounds: List<Sound>,
    val canDelete: Boolean,
    val aiMusicPath: String,
    val aiSoundsData: Sound
) : a4_2() {
    override fun toString(): String {
        return "MissingMusic(sounds=$sounds, canDelete=$canDelete, aiMusicPath=${aiMusicPath}, aiSoundsData=$aiSoundsData)"
    }
}
