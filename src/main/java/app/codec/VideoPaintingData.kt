/*
 * Holds a video's width, height, rotation, MIME type and frame rate.
 */
package app.codec

data class VideoPaintingData(val width: Int, val height: Int, val rotation: Int, val mime: String?, val fps: Float)
