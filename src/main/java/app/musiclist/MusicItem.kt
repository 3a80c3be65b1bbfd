/*
 * Holds one sound's list state: its playback flags, download progress and local path, each with a
 * default.
 */
package app.musiclist

import com.lanrovo.videoeditor.data.models.Sound

data class MusicItem(
    val soundsData: Sound,
    val isPlaying: Boolean = false,
    val isPrepared: Boolean = false,
    val downloadProgress: Int = 0,
    val localPath: String = ""
)
