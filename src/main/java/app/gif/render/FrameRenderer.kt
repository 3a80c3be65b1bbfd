package app.gif.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import animation.AnimationSource
import com.google.android.gms.internal.ads.l5_2
import gif.GifDecoder
import gif.GifFrame
import kotlin.math.ceil
import app.project.ProjectModeHandler

/** Draws decoded GIF frames onto canvases through a shared scratch bitmap. */
class FrameRenderer(
    val context: ProjectModeHandler,
    val source: AnimationSource,
    sourceBounds: Rect?,
    /**
     * Whether to scale frames down to fit the target canvas. Scaling amount is determined by the
     * larger dimension.
     */
    val fitToCanvas: Boolean,
) {
    val decoder = source.animatedImage as GifDecoder
    val frameDurations = decoder.getFrameDurations().also {
        // Delays shorter than 11ms are replaced by 100ms.
        for (i in it.indices) if (it[i] < 11) it[i] = 100
    }

    /**
     * This sum uses the replaced delays, so durations [5, 50] count as 100 + 50 = 150.
     */
    val totalDurationMs = frameDurations.sum()

    init {
        // Frame start times are computed here but not kept.
        val frameStartTimesMs = IntArray(frameDurations.size)
        var currentTime = 0
        for (i in frameStartTimesMs.indices) {
            frameStartTimesMs[i] = currentTime
            currentTime += frameDurations[i]
        }
    }

    // Region frames are drawn to, clamped to the GIF's intrinsic size.
    val bounds = computeBounds(decoder, sourceBounds)

    /**
     * Frame info is read once here, at construction.
     */
    val frames = Array(decoder.getFrameCount()) { i -> decoder.getFrameInfo(i) }
    val srcRect = Rect()
    val dstRect = Rect()
    val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var scratchBitmap: Bitmap? = null

    /** Draws the requested GIF frame into the canvas, lazily allocating a scratch bitmap. */
    fun drawFrame(index: Int, canvas: Canvas) {
        // The frame is disposed in finally, so it is released even when the size check returns
        // early.
        val frame = decoder.getFrame(index)
        try {
            if (frame.getWidth() <= 0 || frame.getHeight() <= 0) return
            if (decoder.scalesToBounds()) {
                drawFrameToBounds(canvas, frame)
            } else {
                drawFrameScaled(canvas, frame)
            }
        } finally {
            frame.dispose()
        }
    }

    /**
     * Draws a frame at its offset, scaled down to fit the canvas when [fitToCanvas] is set.
     */
    fun drawFrameScaled(canvas: Canvas, frame: GifFrame) {
        val width: Int
        val height: Int
        val offsetX: Int
        val offsetY: Int

        if (fitToCanvas) {
            // The targets never exceed the frame size, so scaleDown is at least 1. For example, a
            // 400x200 frame on a 200x200 canvas gets max(2, 1) = 2, which gives 200x100 with the
            // offsets halved.
            val targetWidth = minOf(frame.getWidth(), canvas.width)
            val targetHeight = minOf(frame.getHeight(), canvas.height)
            val scaleDown = maxOf(
                frame.getWidth().toFloat() / targetWidth,
                frame.getHeight().toFloat() / targetHeight,
            )
            width = (frame.getWidth() / scaleDown).toInt()
            height = (frame.getHeight() / scaleDown).toInt()
            offsetX = (frame.getXOffset() / scaleDown).toInt()
            offsetY = (frame.getYOffset() / scaleDown).toInt()
        } else {
            width = frame.getWidth()
            height = frame.getHeight()
            offsetX = frame.getXOffset()
            offsetY = frame.getYOffset()
        }

        // The scratch bitmap is shared by every draw method, so sizing, rendering and drawing
        // happen under one lock.
        synchronized(this) {
            val bitmap = ensureBitmap(width, height)
            scratchBitmap = bitmap
            frame.renderFrame(width, height, bitmap)
            canvas.save()
            canvas.translate(offsetX.toFloat(), offsetY.toFloat())
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            canvas.restore()
        }
    }

    /**
     * Scales to the requested bounds without preserving aspect ratio.
     */
    fun drawFrameToBounds(canvas: Canvas, frame: GifFrame) {
        // The axes are scaled independently. Bounds of 200x100 over a 400x400 GIF give 0.5 and
        // 0.25.
        val frameScaleX = bounds.width().toDouble() / decoder.getWidth().toDouble()
        val frameScaleY = bounds.height().toDouble() / decoder.getHeight().toDouble()
        val scaledWidth = Math.round(frame.getWidth() * frameScaleX).toInt()
        val scaledHeight = Math.round(frame.getHeight() * frameScaleY).toInt()
        val offsetX = (frame.getXOffset() * frameScaleX).toInt()
        val offsetY = (frame.getYOffset() * frameScaleY).toInt()
        synchronized(this) {
            val width = bounds.width()
            val height = bounds.height()
            ensureBitmap(width, height)
            // The frame fills only scaledWidth x scaledHeight of a bounds-sized bitmap. The rest
            // was erased to transparent, so copying the whole bounds draws nothing extra.
            scratchBitmap?.let { frame.renderFrame(scaledWidth, scaledHeight, it) }
            srcRect.set(0, 0, width, height)
            dstRect.set(offsetX, offsetY, offsetX + width, offsetY + height)
            scratchBitmap?.let { canvas.drawBitmap(it, srcRect, dstRect, null) }
        }
    }

    /**
     * Draws a frame scaled by the ratio of the canvas width to the width of [bounds].
     *
     * The previous frame's region is cleared first, and the frame's own region before drawing,
     * when their flags ask for it.
     */
    fun drawFrameAt(
        canvas: Canvas,
        frame: GifFrame,
        placement: l5_2,
        previousPlacement: l5_2?,
    ) {
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        // One factor is used for both axes. A 600-wide canvas over 300-wide bounds gives 2.
        val invScale = canvas.width.toFloat() / bounds.width().toFloat()
        previousPlacement?.let { clearRegion(canvas, invScale, invScale, it) }

        val srcW = frame.getWidth()
        val srcH = frame.getHeight()
        // These locals shadow the shared srcRect/dstRect fields, which are only touched inside the
        // lock.
        val srcRect = Rect(0, 0, srcW, srcH)
        val dstLeft = (frame.getXOffset() * invScale).toInt()
        val dstTop = (frame.getYOffset() * invScale).toInt()
        val dstRect = Rect(
            dstLeft,
            dstTop,
            dstLeft + (srcW * invScale).toInt(),
            dstTop + (srcH * invScale).toInt(),
        )
        if (placement.e == 2) canvas.drawRect(dstRect, clearPaint)

        synchronized(this) {
            val bitmap = ensureBitmap(srcW, srcH)
            frame.renderFrame(srcW, srcH, bitmap)
            canvas.drawBitmap(bitmap, srcRect, dstRect, null)
        }
    }

    /**
     * Draws a frame, scaled down with the GIF's aspect ratio kept when the GIF is larger than the
     * canvas.
     *
     * Regions are cleared as in [drawFrameAt].
     */
    fun drawFrameFitted(
        canvas: Canvas,
        frame: GifFrame,
        placement: l5_2,
        previousPlacement: l5_2?,
    ) {
        val decoderW = decoder.getWidth()
        val decoderH = decoder.getHeight()
        val decoderWF = decoderW.toFloat()
        val decoderHF = decoderH.toFloat()
        var frameW = frame.getWidth()
        var frameH = frame.getHeight()
        var frameX = frame.getXOffset()
        var frameY = frame.getYOffset()
        var scaleX = 1f
        var scaleY = 1f

        // Scaling applies only when the GIF exceeds the canvas. An 800x400 GIF on a 600x300 canvas
        // gives drawW 600, drawH 300 and a scale of 0.75.
        if (decoderWF > canvas.width || decoderHF > canvas.height) {
            val intrinsicW = minOf(canvas.width, decoderW)
            val intrinsicH = minOf(canvas.height, decoderH)
            val aspect = decoderWF / decoderHF
            val drawW: Float
            val drawH: Float
            if (intrinsicW > intrinsicH) {
                drawW = intrinsicW.toFloat()
                drawH = drawW / aspect
            } else {
                drawH = intrinsicH.toFloat()
                drawW = drawH * aspect
            }
            scaleX = drawW / decoderWF
            scaleY = drawH / decoderHF
            // ceil rounds partial pixels up, so 101 * 0.75 = 75.75 becomes 76.
            frameW = ceil((frame.getWidth() * scaleX).toDouble()).toInt()
            frameH = ceil((frame.getHeight() * scaleY).toDouble()).toInt()
            frameX = ceil((frame.getXOffset() * scaleX).toDouble()).toInt()
            frameY = ceil((frame.getYOffset() * scaleY).toDouble()).toInt()
        }

        val srcRect = Rect(0, 0, frameW, frameH)
        val dstRect = Rect(frameX, frameY, frameX + frameW, frameY + frameH)
        // The previous placement is cleared with the same scale as the current frame.
        previousPlacement?.let { clearRegion(canvas, scaleX, scaleY, it) }
        if (placement.e == 2) canvas.drawRect(dstRect, clearPaint)

        synchronized(this) {
            val bitmap = ensureBitmap(frameW, frameH)
            frame.renderFrame(frameW, frameH, bitmap)
            canvas.drawBitmap(bitmap, srcRect, dstRect, null)
        }
    }

    /** Clears the scaled rectangle of the given placement when its `f` flag is 2. */
    fun clearRegion(
        canvas: Canvas,
        scaleX: Float,
        scaleY: Float,
        placement: l5_2,
    ) {
        if (placement.f != 2) return
        // c and d are added to left and top, so they act as width and height, not edges.
        val right = ceil((placement.c * scaleX).toDouble()).toInt()
        val bottom = ceil((placement.d * scaleY).toDouble()).toInt()
        val left = ceil((placement.a * scaleX).toDouble()).toInt()
        val top = ceil((placement.b * scaleY).toDouble()).toInt()
        canvas.drawRect(Rect(left, top, left + right, top + bottom), clearPaint)
    }

    /** Returns a cleared scratch bitmap of at least the requested size, allocating if needed. */
    fun ensureBitmap(width: Int, height: Int): Bitmap {
        synchronized(this) {
            scratchBitmap?.let { existing ->
                if (existing.getWidth() < width || existing.getHeight() < height) {
                    // Locking the same monitor again is re-entrant and does not block.
                    synchronized(this) {
                        scratchBitmap?.recycle()
                        scratchBitmap = null
                    }
                }
            }
            if (scratchBitmap == null) {
                scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            val bmp = scratchBitmap!!
            // Erasing on every call keeps pixels from an earlier frame from showing through.
            bmp.eraseColor(Color.TRANSPARENT)
            return bmp
        }
    }

    companion object {
        /**
         * The origin is always 0,0, even if sourceBounds has an offset. For example, sourceBounds
         * of 500x100 over a 300x200 GIF give 300x100.
         */
        @JvmStatic
        fun computeBounds(decoder: GifDecoder, sourceBounds: Rect?): Rect =
            sourceBounds?.let { sentBounds ->
                Rect(
                    0,
                    0,
                    minOf(sentBounds.width(), decoder.getWidth()),
                    minOf(sentBounds.height(), decoder.getHeight()),
                )
            } ?: Rect(0, 0, decoder.getWidth(), decoder.getHeight())
    }
}
