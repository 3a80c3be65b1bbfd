/*
 * Adapts an image-pipeline data source to a suspended coroutine. A failure resumes the
 * continuation with the data source's failure cause. A finished result resumes it with an animated
 * or a still image result, each tagged with the URL given here, or with null when the finished
 * source has no result.
 */
package app.timeline

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import kotlinx.coroutines.CancellableContinuation

class ImageLoadCallback(val url: String, val continuation: CancellableContinuation<ImageResult?>) :
    BaseDataSubscriber<CloseableReference<CloseableImage>>() {
    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // The failure cause reaches the awaiting caller as an exception through the continuation.
        continuation.resumeWith(
            Result.failure(dataSource.failureCause!!)
        )
    }

    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // Intermediate results are ignored. A finished request with a null result resumes the
        // caller with null.
        if (!dataSource.isFinished)
            return
        val reference = dataSource.result
            ?: run {
                continuation.resumeWith(Result.success(null))
                return
            }
        val result: CloseableImage = reference.get()

        if (result is CloseableAnimatedImage) {
            // A missing animated backing image gives zero frames rather than failing.
            val frameCount = result.image?.frameCount ?: 0
            // Only the first frame's duration is reported as frameDuration, and a null backing
            // image gives 0.
            continuation.resumeWith(
                Result.success(
                    AnimatedImageDownloadResult(
                        result.width,
                        result.height,
                        frameCount,
                        result.image?.frameDurations?.get(0) ?: 0,
                        result, url
                    )
                )
            )
            return
        }
        // Any image that is not a CloseableAnimatedImage lands here; this constructor takes the
        // URL first, unlike the animated result, which takes it last.
        continuation.resumeWith(
            Result.success(
                ImageDownloadResult(
                    url,
                    result.width,
                    result.height,
                    result
                )
            )
        )
    }

}
