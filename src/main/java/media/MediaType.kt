package media

import app.media3.MediaType2

/** The media picker's kinds of media by the Redwood editor's names (the picker reads MediaType2). */
object MediaType {
    val Image: MediaType2 = MediaType2.IMAGE
    val Video: MediaType2 = MediaType2.VIDEO
}
