/*
 * Wraps a Sound with playback, preparation and download state that defaults to idle.
 */
package app.music

import com.lanrovo.videoeditor.data.models.Sound

data class MusicItem(
    val soundsData: Sound,
    val isPlaying: Boolean = false,
    val isPrepared : Boolean = false,
    val downloadProgress: Int = 0,
    val localPath: String = ""
)
