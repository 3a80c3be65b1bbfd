/*
 * Turns the input drawable into a bitmap, then for each entry in the transformation list redraws
 * the current bitmap scaled and centered into a new bitmap clipped to a rounded rectangle, and
 * wraps the final bitmap in a new ExoPlayerState. The class is the body of a two-argument
 * coroutine lambda: create builds a fresh copy with the captured arguments and the scope, invoke
 * calls create and runs invokeSuspend at once, and invokeSuspend does all the work without
 * suspending. Each pass uses the previous pass's output as its source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.imaging.ComposeUiUtils
import app.image5.ImageUtils
import app.imageloader.EmptyCallback
import app.request.ContextHolder
import app.request.RequestContext
import app.size.PixelDimension
import app.size.ScaleType
import app.size.Size2
import app.transformation.CornerTransformation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ScaledBitmapCoroutine(private val context: BitmapTransformer, private val input: ExoPlayerState, private val options: RequestContext, private val transforms: List<CornerTransformation>, private val callback: EmptyCallback, private val holder: ContextHolder, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Set by create to the value passed in when the coroutine starts; invokeSuspend casts it to
     * CoroutineScope.
     */
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets its own instance, so the scope field is not shared between runs.
        val f = ScaledBitmapCoroutine(this.context, this.input, this.options, this.transforms, this.callback, this.holder, completion as Continuation<Any?>)
        f.scope = value
        return f
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ScaledBitmapCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope as CoroutineScope
        val drawable = this.input.drawable
        var bitmapFrom: Bitmap
        // A BitmapDrawable's bitmap is used as is unless its config, with null read as ARGB_8888,
        // is outside ImageUtils.SUPPORTED_CONFIGS; any other drawable is always rasterized with
        // the request's config, size, scale type and flag.
        if (drawable is BitmapDrawable) {
            bitmapFrom = drawable.bitmap
            val config = bitmapFrom.config ?: Bitmap.Config.ARGB_8888
            if (config !in ImageUtils.SUPPORTED_CONFIGS) { bitmapFrom = ComposeUiUtils.drawableToBitmap(drawable, this.options.config, this.options.size, this.options.scaleType, this.options.flag) }
        } else { bitmapFrom = ComposeUiUtils.drawableToBitmap(drawable, this.options.config, this.options.size, this.options.scaleType, this.options.flag) }
        var outputBitmap = bitmapFrom
        // Each entry redraws the bitmap at the target size with rounded corners
        for (transform in this.transforms) {
            val size = this.options.size
            val paint = Paint(3)
            // Size2.ZERO keeps the bitmap's own size and two PixelDimension sides are used
            // exactly; otherwise a non-pixel side is passed as Integer.MIN_VALUE and both sides
            // are multiplied by the factor from c_2.f, so 200x100 with a factor of 0.5 becomes
            // 100x50.
            val dimensions: Pair<Int, Int> = if (size == Size2.ZERO) {
                Pair(outputBitmap.width, outputBitmap.height)
            } else {
                val widthDimension = size.width; val heightDimension = size.height
                if (widthDimension is PixelDimension && heightDimension is PixelDimension) { Pair(widthDimension.px, heightDimension.px)
                } else {
                    val bitmapWidth = outputBitmap.width; val bitmapHeight = outputBitmap.height
                    val pixelWidth = if (widthDimension is PixelDimension) widthDimension.px else Integer.MIN_VALUE
                    val pixelHeight = if (heightDimension is PixelDimension) heightDimension.px else Integer.MIN_VALUE
                    val fMin = com.bumptech.glide.c_2.f(bitmapWidth, bitmapHeight, pixelWidth, pixelHeight, ScaleType.FILL)
                    val scaledWidth = (outputBitmap.width * fMin).roundToInt(); val scaledHeight = (fMin * outputBitmap.height).roundToInt()
                    Pair(scaledWidth, scaledHeight)
                }
            }
            val px = dimensions.first; val py = dimensions.second
            val sourceConfig = outputBitmap.config ?: Bitmap.Config.ARGB_8888
            val newBitmap = Bitmap.createBitmap(px, py, sourceConfig)
            val canvas = Canvas(newBitmap)
            // Clearing first leaves the area outside the rounded path transparent.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            val matrix = Matrix()
            val scaleFactor = com.bumptech.glide.c_2.f(outputBitmap.width, outputBitmap.height, px, py, ScaleType.FILL).toFloat()
            // Leftover space is split evenly to center the image: for example, a 100-wide target
            // and an 80-wide source at factor 1 give a 10 pixel offset.
            val widthDifference = px - outputBitmap.width * scaleFactor
            val heightDifference = py - outputBitmap.height * scaleFactor
            matrix.setTranslate(widthDifference / 2f, heightDifference / 2f)
            // preScale makes scaling happen before the translation, so the offset is measured in
            // target pixels.
            matrix.preScale(scaleFactor, scaleFactor)
            val shader = BitmapShader(outputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(matrix)
            paint.shader = shader
            // Four x,y pairs, one per corner, all 3 pixels.
            val radii = floatArrayOf(3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f)
            val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            val path = android.graphics.Path()
            path.addRoundRect(rectF, radii, android.graphics.Path.Direction.CW)
            canvas.drawPath(path, paint)
            outputBitmap = newBitmap
            // Throws if the coroutine was cancelled, so a cancelled request stops between passes.
            scope.coroutineContext.ensureActive()
        }
        val resources = this.holder.context.resources
        val resultDrawable = BitmapDrawable(resources, outputBitmap)
        // Only the drawable changes; flag, session and label are carried over from the input.
        return ExoPlayerState(resultDrawable, this.input.flag, this.input.session, this.input.label)
    }
}
