/*
 * A decoded Fresco image: its size, frame count and frame duration.
 */
package app.timeline

import com.facebook.imagepipeline.image.CloseableImage

interface ImageResult {

	val frameCount: Int

	val frameDuration: Int

	val height: Int

	val resource: CloseableImage

	val width: Int
}
