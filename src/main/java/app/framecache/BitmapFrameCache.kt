/*
 * Keeps a bounded set of pre-rendered animation frames and builds any requested frame from the
 * nearest earlier cached one. The constructor computes the cache size and the key-frame map.
 * requestPrefetch posts a RenderTask that fills frames with key frames ahead of
 * lastRequestedFrame. getFrameResource and renderFrame read frames through findCachedFrame. The
 * frames map, lastRequestedFrame and prefetching are shared with RenderTask and PeriodicTask,
 * which run on other threads.
 */
package app.framecache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import animation.FrameIndexer
import bitmaps.BitmapAllocator
import executors.AnimationExecutors
import info.AnimationInfo
import refs.ResourceRef
import app.gif.render.FrameRenderer
import results.FrameResource
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Frame cache for continuous playback.
 *
 * Stores a fixed number of frames in memory.
 * When a requested frame is missing, the closest earlier cached frame is returned.
 *
 * Key frame indices are derived from the frame rate, and only key frames are rendered into the cache.
 */
class AnimationFrameCache(
    val platformBitmapFactory: BitmapAllocator,
    private val animationBackend: FrameRenderer,
    private val frameIndexer: FrameIndexer,
    private val animationInfo: AnimationInfo,
    cacheSizeFactor: Int,
) {
    companion object {
        /** Frames per second of the animation, at least 1. */
        fun computeFrameCacheSize(animInfo: AnimationInfo): Int {
            // Integer division: 2000 ms over 50 frames gives 40 ms per frame, and 1000 / 40 = 25;
            // a duration shorter than the frame count gives 0 ms and falls back to 1.
            val frameTimeMs = animInfo.metadata.durationMs / animInfo.getFrameCount().coerceAtLeast(1)
            val frameRate = if (frameTimeMs > 0) TimeUnit.SECONDS.toMillis(1) / frameTimeMs else 1L
            return (if (frameRate >= 1L) frameRate else 1L).toInt()
        }
    }

    /**
     * Scales that rate by cacheSizeFactor per thousand, with a floor of 1: 25 with a factor of
     * 2000 gives 50 frames, and with 0 it gives 1.
     */
    val cacheSize = computeFrameCacheSize(animationInfo).let { k ->
        ((k * cacheSizeFactor) / 1000).let { if (it < 1) 1 else it }
    }

    /**
     * Set by requestPrefetch and cleared by RenderTask when it finishes, so one prefetch runs at a
     * time.
     */
    @Volatile
    var prefetching = false
    val frames = ConcurrentHashMap<Int, FrameSlot>()
    val keyFrameIndexer = FrameIndexer(animationInfo.getFrameCount(), 2)
    /**
     * Index of the cached frame last returned by getFrameResource, which RenderTask uses as its
     * window start; -1 means none.
     */
    var lastRequestedFrame = -1
    private var keyFrameMap: Map<Int, Int> = emptyMap()
    var keyFrameIndices: Set<Int> = emptySet()

    /**
     * Starts at half of cacheSize; each prefetch replaces it with the middle key frame index it
     * targeted.
     */
    @Volatile
    var preloadThreshold: Int

    init {
        updateKeyFrames(computeFrameCacheSize(animationInfo))
        preloadThreshold = (cacheSize * 0.5f).toInt()
    }

    private fun updateKeyFrames(fps: Int) {
        val durationMs = animationInfo.metadata.durationMs
        val loopCount = animationInfo.getLoopCount()
        val totalDurationMs = durationMs * (if (loopCount < 1) 1 else loopCount)
        val frameCount = animationInfo.getFrameCount()
        val targetFps = fps.coerceAtMost(computeFrameCacheSize(animationInfo)).coerceAtLeast(1)
        val maxFps = frameIndexer.limit
        val frameDensity = (totalDurationMs / 1000f * (if (targetFps > maxFps) maxFps else targetFps)).let {
            if (it < 0f) 0f else it
        }
        val totalFrames = frameCount.toFloat()
        // At 25 fps with a frameIndexer.limit of 10, 2000 ms and 50 frames, density is 20 and
        // stride is 2.5, so frames 0, 3, 5, 8 and 10 become key frames; a density of 0 makes the
        // stride infinite and leaves only frame 0.
        val keyframeStride = totalFrames / (if (frameDensity > totalFrames) totalFrames else frameDensity)

        // Every frame maps to the latest key frame at or before it
        var keyFrame = 0
        val keyFrames = (0 until frameCount).associateWith { index ->
            if ((index % keyframeStride).toInt() == 0) {
                keyFrame = index
            }
            keyFrame
        }

        keyFrameMap = keyFrames
        keyFrameIndices = keyFrames.values.toSet()
    }

    /**
     * Steps back from targetFrame, up to keyFrameIndexer.limit steps, wrapping each index, and
     * returns the first slot that is not being rendered and holds a valid bitmap.
     */
    private fun findCachedFrame(
        targetFrame: Int,
    ): CachedFrame? = (0..keyFrameIndexer.limit).firstNotNullOfOrNull { distance ->
        keyFrameIndexer.wrap(targetFrame - distance).let { index ->
            frames[index]?.takeIf { !it.inUse && it.bitmap.isValid() }?.let {
                CachedFrame(index, it.bitmap)
            }
        }
    }

    /**
     * Hands out a clone of the cached reference and records its index, so the next prefetch window
     * starts there; MISSING carries a null bitmap.
     */
    fun getFrameResource(targetFrame: Int): FrameResource =
        findCachedFrame(targetFrame)?.let { cachedFrame ->
            val bitmapRef = cachedFrame.bitmap.clone()
            lastRequestedFrame = cachedFrame.index
            FrameResource(bitmapRef, 8, FrameOrigin.NEAREST)
        } ?: FrameResource(null, 8, FrameOrigin.MISSING)

    fun requestPrefetch(width: Int, height: Int) {
        if (prefetching) return
        prefetching = true
        AnimationExecutors.background.execute(RenderTask(this, width, height, 0))
    }

    @Throws(IOException::class)
    fun renderFrame(
        targetFrame: Int,
        target: ResourceRef<Bitmap>,
    ) {
        val cachedFrame = findCachedFrame(targetFrame)
        if (cachedFrame != null) {
            val source = cachedFrame.bitmap.cloneOrNull()
            if (source != null) {
                // Continue from the nearest earlier cached frame
                val rendered = source.use {
                    val startFrame = cachedFrame.index
                    // An exact hit, or a later index reached by wrapping, returns false here and
                    // falls through to the full replay.
                    if (startFrame >= targetFrame) return@use false
                    val sourceBitmap = it.get()
                    if (target.isValid() && target.get() != sourceBitmap) {
                        val canvas = Canvas(target.get())
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        canvas.drawBitmap(sourceBitmap, 0f, 0f, null)
                    }
                    ((startFrame + 1)..targetFrame).forEach { frame ->
                        animationBackend.renderFrame(frame, target.get())
                    }
                    true
                }
                if (rendered) return
            }
        }

        // Otherwise render every frame from the start
        if (target.isValid()) {
            // Cleared first so that replaying from frame 0 starts on an empty bitmap.
            Canvas(target.get()).drawColor(0, PorterDuff.Mode.CLEAR)
        }
        (0..targetFrame).forEach { frame ->
            animationBackend.renderFrame(frame, target.get())
        }
    }
}
