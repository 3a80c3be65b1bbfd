/*
 * Preview state for the missing-music screen: the current sounds, the canDelete flag, and the AI
 * music file path with its Sound.
 */
package app.preview2

import app.state.PreviewDataState
import com.lanrovo.videoeditor.data.models.Sound

data class MissingMusic(
    val sounds: List<Sound>,
    val canDelete: Boolean,
    val aiMusicPath: String,
    val aiSoundsData: Sound,
) : PreviewDataState()
