/*
 * Holds an animated image from the image pipeline, with its size, frame count, first frame
 * duration and source URL.
 */
package app.timeline

import com.facebook.imagepipeline.image.CloseableAnimatedImage

data class AnimatedImageDownloadResult(
    override val width: Int,
    override val height: Int,
    override val frameCount: Int,
    override val frameDuration: Int,
    override val resource: CloseableAnimatedImage,
    val url: String
) : ImageResult
