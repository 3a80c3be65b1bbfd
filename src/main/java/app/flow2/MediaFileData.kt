/*
 * Plain value holding a media file's url, display name and type.
 */
package app.flow2

import app.editor2.MediaType2

data class MediaFileData(
    val url: String,
    val name: String,
    val mediaType: MediaType2
)
