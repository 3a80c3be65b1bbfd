/*
 * Row state for one sound: playback flags, download progress and local path. The one-argument
 * constructor starts it idle, at zero, with an empty path.
 */
package app.musiclibrary

import com.lanrovo.videoeditor.data.models.Sound

data class MusicItem(
        val soundsData: Sound,
        val isPlaying: Boolean,
        val isPrepared: Boolean,
        val downloadProgress: Int,
        val localPath: String
) {
    constructor(sound: Sound) : this(sound, false, false, 0, "")
}
