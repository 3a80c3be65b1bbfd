/*
 * Holds an id, url, name and duration.
 */
package app.videoeditor.model

import com.lanrovo.videoeditor.data.models.Sound

public data class Asset(
    val id: Long,
    val url: String,
    val name: String,
    val duration: Double,
) {
    /**
     * Fills url from sound.path and name from sound.title.
     */
    public constructor(sound: Sound) : this(sound.id, sound.path, sound.title, sound.duration)
}
