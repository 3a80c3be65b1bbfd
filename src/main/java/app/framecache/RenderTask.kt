/*
 * Runs one background job chosen by kind: kind 0 prefetches key frames into an
 * AnimationFrameCache, and kind 1 or any other kind forwards width and height to a player's size
 * listener. The prefetch builds a window of cacheSize wrapped indices starting at
 * lastRequestedFrame. It renders each missing key frame into a bitmap taken from a slot outside
 * the window, or into a newly allocated one. It then sets preloadThreshold and clears prefetching.
 */
package app.framecache

import ads.AdSurfaceCallback
import android.graphics.Bitmap
import media.AdVideoPlayer
import media.VideoPlayer
import playback.PlayerSurfaceCallback
import refs.ResourceRef
import java.util.ArrayDeque

class RenderTask(
    private val target: Any,
    private val width: Int,
    private val height: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val frameCache = target as AnimationFrameCache
                restart@ while (true) {
                    // Select the next cacheSize frames starting from the current position, keeping only key frames
                    val startFrame = frameCache.lastRequestedFrame.coerceAtLeast(0)
                    val indexer = frameCache.keyFrameIndexer
                    // With cacheSize 4 and lastRequestedFrame 10, the window is the wrapped
                    // indices 10 to 13.
                    val windowFrames = (0 until frameCache.cacheSize).map { offset ->
                        indexer.wrap(offset + startFrame)
                    }
                    val targetFrames = windowFrames.filter { it in frameCache.keyFrameIndices }
                    val targetFrameSet = targetFrames.toSet()
                    // Cached frames outside the target set become candidates to give up their
                    // slot.
                    val cachedFrames = frameCache.frames.keys - targetFrameSet
                    val evictableFrames = ArrayDeque(cachedFrames)

                    for (frameIndex in targetFrames) {
                        if (frameCache.frames[frameIndex] != null) continue

                        // Start over once the requested frame has left the window being rendered
                        val lastRequested = frameCache.lastRequestedFrame
                        // If playback has moved out of the window, the whole selection is
                        // recomputed from the new position.
                        if (lastRequested != -1 && lastRequested !in windowFrames) continue@restart

                        // Reuse the bitmap of a frame outside the window, or allocate a new one
                        val oldestFrameIndex = evictableFrames.pollFirst() ?: -1
                        val oldestFrame = frameCache.frames[oldestFrameIndex]
                        val recycledBitmap = oldestFrame?.bitmap?.cloneOrNull()

                        val frame: FrameSlot
                        val bitmapRef: ResourceRef<Bitmap>
                        if (oldestFrame != null && recycledBitmap != null) {
                            frame = oldestFrame
                            bitmapRef = recycledBitmap
                        } else {
                            val created = frameCache.platformBitmapFactory.create(width, height, Bitmap.Config.ARGB_8888)
                            frame = FrameSlot(created)
                            // The slot keeps the created reference, while use closes the clone
                            // after rendering.
                            bitmapRef = created.clone()
                        }

                        frame.inUse = true // Hidden from lookups while rendering
                        bitmapRef.use {
                            frameCache.renderFrame(frameIndex, it)
                        }
                        // The old key is dropped only after rendering, and the slot is re-added
                        // under the new index; for a new slot this removes the absent key -1.
                        frameCache.frames.remove(oldestFrameIndex)
                        frame.inUse = false
                        frameCache.frames[frameIndex] = frame
                    }

                    val halfCacheSize = if (targetFrames.isEmpty()) {
                        (frameCache.cacheSize * 0.5f).toInt()
                    } else {
                        val size = targetFrames.size
                        // Picks the middle target frame: targets 10, 12, 14 and 16 give position
                        // 2, so 14.
                        targetFrames[(size * 0.5f).toInt().coerceIn(0, size - 1)]
                    }
                    frameCache.preloadThreshold = halfCacheSize
                    // Cleared last, so requestPrefetch can start another run only after this one
                    // is done.
                    frameCache.prefetching = false
                    return
                }
            }

            1 -> ((target as PlayerSurfaceCallback).player as VideoPlayer).sizeListener
                .onSurfaceSizeChanged(width, height)

            else -> ((target as AdSurfaceCallback).player as AdVideoPlayer).sizeListener
                .onSurfaceSizeChanged(width, height)
        }
    }
}
