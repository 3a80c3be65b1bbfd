/*
 * Immutable row state for one sound; every field except soundsData has a default.
 */
package app.music2

import com.lanrovo.videoeditor.data.models.Sound

data class MusicItem(
    val soundsData: Sound,
    val isPlaying: Boolean = false,
    val isPrepared: Boolean = false,
    val downloadProgress: Int = 0,
    val localPath: String = ""
)
