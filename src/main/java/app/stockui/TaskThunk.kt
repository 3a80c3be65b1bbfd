/*
 * Bundles many small deferred actions into one callable object: TaskThunk keeps an integer kind
 * and an untyped target, and invoke casts the target to the type that kind expects and runs that
 * branch. Most branches are one-liners that read an owner, a dimension, a lazy value or a size. A
 * few do heavier work: flushing pending snapshot-set notifications, decoding a bitmap with EXIF
 * orientation and sampling, decoding a GIF into an animated drawable, and rasterising an SVG.
 * Branches share no state, so each result depends only on kind and target, and a target of the
 * wrong type fails with ClassCastException.
 */
package app.stockui

import mivovia.sync.JalroBexViewModel
import aivideoevents.TordeVanEvent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import animation.MovieDrawable
import app.genai.ui.KoinAccess
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.jalvomex.R
import app.coroutine.CropEditViewModel
import database.DatabaseHolder
import decoding.DecodeDefaults
import decoding.DecodeRequest
import decoding.DensityBucket
import decoding.ExifInputStream
import decoding.ExifResult
import decoding.ExifSupport
import decoding.GifSource
import decoding.ImageResult
import decoding.MediaDecodeRequest
import app.imaging.ComposeUiUtils
import exif.ExifReader
import geometry.ViewBox
import http2.ErrorCode
import http2.Http2Connection
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.Stack
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.math.roundToInt
import app.timeline.layer.LayerItemView
import loading.LazyOwner
import app.navigation2.NavHostDelegate
import nodes.FragmentHelper
import okio.buffer
import opacity.PixelOpacity
import params.AiImageApi
import app.imagepreview.ChangeOptionsBottomSheetAction
import app.imagepreview.PreviewImageScreenViewModel
import app.editor.state.TemplateProjectEditViewState
import ui.saveable.MapDataSource
import saving.SaveableHolder
import scrolling.ScrollState
import scrolling.ScrollStateHelper
import app.size.Size2
import runtime.snapshot.ObservableSetState
import snapshots.SnapshotRecord
import streams.ExceptionCatchingSource
import svgdoc.SvgDocument
import svgrender.RendererState
import svgrender.SvgLength
import svgrender.SvgRenderer
import svgrender.SvgStyle
import textlayout.TextLayoutHolder
import textlayout.TextLayoutState
import app.image5.ImageUtils
import app.delegate.Dispatcher

/**
 * kind picks the branch in invoke and target must match the type that branch casts to; kind 27
 * ignores target, kind 26 returns it unchanged, and every kind outside 0..28 falls into the last
 * branch.
 */
class TaskThunk(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as StockListFragment).requireOwner()
        1 -> {
            // Kinds 1 and 2 drop the cached layout before invalidating, so the next semantics,
            // measure and draw passes must rebuild it rather than reuse the stale one.
            val r = target as TextLayoutHolder
            r.layout = null
            FragmentHelper.invalidateSemantics(r)
            FragmentHelper.invalidateMeasurement(r)
            FragmentHelper.invalidateDraw(r)
            true
        }
        2 -> {
            val r = target as TextLayoutState
            r.layout = null
            FragmentHelper.invalidateSemantics(r)
            FragmentHelper.invalidateMeasurement(r)
            FragmentHelper.invalidateDraw(r)
            true
        }
        3 -> {
            val r = target as MapDataSource
            // A null value throws IllegalArgumentException instead of saving, so the saver never
            // receives null.
            r.saver.save(r, r.value ?: throw IllegalArgumentException("Value should be initialized"))
        }
        4 -> {
            val y1 = (target as SaveableHolder).handler
            if (y1 != null) {
                val bundle = KoinAccess.bundleOf(*arrayOf<Pair<String, Any?>>())
                y1.saveState(bundle)
                // An empty bundle is returned as null, so callers get null both when there is no
                // handler and when the handler saved nothing.
                if (!bundle.isEmpty) bundle else null
            } else null
        }
        5 -> {
            (target as JalroBexViewModel).send(TordeVanEvent.Dismiss)
            Unit
        }
        6 -> (target as LazyOwner).lazyValue.value
        7 -> {
            ScrollStateHelper.reset(target as ScrollState)
            Unit
        }
        8 -> {
            // Delivers every pending value of every record to its onChanged callback, under the
            // lock, then repeats while hasPending reports more work queued meanwhile.
            val r = target as ObservableSetState
            do {
                synchronized(r.lock) {
                    // The sending flag makes the flush non-reentrant: if it is already set, this
                    // pass delivers nothing and the loop relies on hasPending to try again.
                    if (!r.sending) {
                        r.sending = true
                        try {
                            val set = r.records
                            val elementsArr = set.elements
                            for (iter in 0 until set.size) {
                                val snapshotRecord = elementsArr[iter] as SnapshotRecord
                                val set1 = snapshotRecord.pendingValues
                                val callback = snapshotRecord.onChanged
                                val data = set1.elements
                                val slots = set1.metadata
                                // The metadata array holds one 64-bit control word per group of 8
                                // slots, so a slot's element index is group * 8 + slot; when
                                // metadata has fewer than 2 words the set is skipped.
                                val lastGroup = slots.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = slots[group]
                                        // skip groups whose slots are all empty or deleted
                                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                            // For every group before the last, group - lastGroup
                                            // is negative, its inverse has a clear sign bit and
                                            // count is 8; at the last group the difference is 0,
                                            // inv gives -1, ushr 31 gives 1 and count is 7.
                                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // a control byte below 0x80 marks an occupied slot
                                                if ((word and 0xffL) < 128L) {
                                                    callback(data[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            // A partial count only happens at the last group, so
                                            // breaking here ends the scan as soon as the last
                                            // group has been read.
                                            if (count != 8) break
                                        }
                                        if (group == lastGroup) break
                                        group++
                                    }
                                }
                                // Pending values are cleared after their callbacks run, so a
                                // callback that throws leaves that record's values queued.
                                set1.clear()
                            }
                        } catch (t: Throwable) {
                            r.sending = false
                            throw t
                        }
                        r.sending = false
                    }
                }
            } while (r.hasPending())
            Unit
        }
        9 -> (target as Callable<*>).call()
        10 -> {
            (target as Runnable).run()
            Unit
        }
        11 -> {
            val r = target as DecodeRequest
            val options = BitmapFactory.Options()
            val b2 = r.options
            val a1 = r.source
            val j_ = a1.open()
            // The wrapper records read errors that BitmapFactory would otherwise swallow; the code
            // checks c_.exception after each decode pass and rethrows it.
            val c_ = ExceptionCatchingSource(j_)
            val d2 = c_.buffer()
            options.inJustDecodeBounds = true
            // The bounds-only pass reads from a peek of the buffer, so the full decode later still
            // starts at the first byte.
            BitmapFactory.decodeStream(d2.peek().inputStream(), null, options)
            val y1 = c_.exception
            if (y1 != null) {
                d2.close()
                throw y1
            }
            options.inJustDecodeBounds = false
            val e1 = options.outMimeType
            val policy = r.orientationPolicy
            val supported = ExifSupport.mimeTypes
            // ordinal 0 ignores the orientation, 1 reads it only for supported MIME types, 2 always reads it
            val c1 = if (policy.ordinal == 0 || (policy.ordinal == 1 && (e1 == null || e1 !in supported))) {
                ExifResult.NONE
            } else try {
                if (policy.ordinal != 1 && policy.ordinal != 2) throw NoWhenBranchMatchedException()
                val a0_3 = d2.peek()
                val c_1 = a0_3.inputStream()
                val exifReader = ExifReader(ExifInputStream(c_1))
                // EXIF values 2, 4, 5 and 7 mean mirrored; for example 7 gives isFlipped true and
                // 90 degrees, while 6 gives 90 degrees with no flip.
                val f2 = exifReader.orientation()
                val a3 = f2 == 2 || f2 == 7 || f2 == 4 || f2 == 5
                val b4 = when (exifReader.orientation()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifResult(a3, b4)
            } catch (e: Throwable) {
                d2.close()
                throw e
            }
            val b3 = c1.rotationDegrees
            val a4 = c1.isFlipped
            val y2 = c_.exception
            if (y2 != null) {
                d2.close()
                throw y2
            }
            options.inMutable = false
            val c2 = b2.colorSpace
            val a5 = b2.context
            val d3 = b2.size
            if (c2 != null) options.inPreferredColorSpace = c2
            options.inPremultiplied = b2.premultipliedAlpha
            var b4 = b2.config
            // A flip or rotation redraws the bitmap into a new one created with the decoded
            // bitmap's config through a Canvas, and a HARDWARE bitmap cannot be a Canvas target,
            // so a software config is forced.
            if ((a4 || b3 > 0) && (b4 == null || b4 === Bitmap.Config.HARDWARE)) {
                b4 = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is only chosen for JPEG, which has no alpha channel, so dropping alpha loses
            // nothing.
            if (b2.allowRgb565 && b4 === Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                b4 = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            val config = Bitmap.Config.RGBA_F16
            // A source already decoded as RGBA_F16 keeps that wide config unless HARDWARE was
            // asked for.
            options.inPreferredConfig = if (outConfig === config && b4 !== Bitmap.Config.HARDWARE) config else b4
            val d_ = a1.density()
            // With a density-bucketed source and no requested size, BitmapFactory scales by the
            // ratio of source density to screen density instead of sampling.
            if (d_ is DensityBucket && d3 == Size2.ZERO) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = d_.density
                options.inTargetDensity = a5.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                if (outWidth <= 0 || options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    val outHeight = options.outHeight
                    // For 90 or 270 degrees the width and height are swapped, so sizing compares
                    // against the image as it will look after rotation.
                    val i = if (b3 != 90 && b3 != 270) outWidth else outHeight
                    val d4 = if (b3 != 90 && b3 != 270) outHeight else outWidth
                    val e2 = b2.scale
                    val i2 = if (d3 == Size2.ZERO) i else ImageUtils.resolveSizeLimit(d3.width, e2)
                    val i3 = if (d3 == Size2.ZERO) d4 else ImageUtils.resolveSizeLimit(d3.height, e2)
                    // Example: a 4000x3000 image aimed at 1000x1000 gives highestOneBit(4)=4 and
                    // highestOneBit(3)=2; scale ordinal 0 takes 2, ordinal 1 takes 4, and anything
                    // below 1 becomes 1.
                    val e3 = Integer.highestOneBit(i / i2)
                    val e4 = Integer.highestOneBit(d4 / i3)
                    options.inSampleSize = when (e2.ordinal) {
                        0 -> minOf(e3, e4)
                        1 -> maxOf(e3, e4)
                        else -> throw NoWhenBranchMatchedException()
                    }.let { if (it < 1) 1 else it }
                    // Continuing the example with sample 2: d5 = 1000/2000 = 0.5 and d6 =
                    // 1000/1500 ≈ 0.667; ordinal 0 takes 0.667, giving about 1333x1000, while
                    // ordinal 1 with sample 4 gets min(1.0, 1.333) = 1.0 and keeps 1000x750.
                    val d5 = i2 / (i.toDouble() / options.inSampleSize)
                    val d6 = i3 / (d4.toDouble() / options.inSampleSize)
                    val d7 = when (e2.ordinal) {
                        0 -> maxOf(d5, d6)
                        1 -> minOf(d5, d6)
                        else -> throw NoWhenBranchMatchedException()
                    }.let { if (b2.allowInexactSize && it > 1.0) 1.0 else it }
                    options.inScaled = d7 != 1.0
                    if (options.inScaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity, so putting
                        // Integer.MAX_VALUE on one side gives integer densities whose ratio
                        // closely matches the fractional factor d7.
                        if (d7 > 1) {
                            options.inDensity = (Integer.MAX_VALUE / d7).roundToInt()
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = (Integer.MAX_VALUE * d7).roundToInt()
                        }
                    }
                }
            }
            // use closes the buffered source once the full decode finishes, including when
            // decoding throws.
            var d8 = d2.use {
                BitmapFactory.decodeStream(d2.inputStream(), null, options)
            }
            val y3 = c_.exception
            if (y3 != null) throw y3
            check(d8 != null) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
            d8.density = a5.resources.displayMetrics.densityDpi
            d8 = d8.run {
                if (a4 || b3 > 0) {
                    // The flip is applied first and the rotation second, both about the bitmap
                    // centre, matching the order in which EXIF orientation is decoded.
                    val matrix = Matrix()
                    val f3 = width / 2f
                    val f4 = height / 2f
                    if (a4) matrix.postScale(-1f, 1f, f3, f4)
                    if (b3 > 0) matrix.postRotate(b3.toFloat(), f3, f4)
                    val f7 = RectF(0f, 0f, width.toFloat(), height.toFloat())
                    // Example: a 100x50 bitmap rotated 90 about (50,25) maps to bounds 25..75 by
                    // -25..75, so translating by (-25, 25) moves it to the origin of the new
                    // 50x100 bitmap.
                    matrix.mapRect(f7)
                    if (f7.left != 0f || f7.top != 0f) matrix.postTranslate(-f7.left, -f7.top)
                    val createBitmap = if (b3 == 90 || b3 == 270) Bitmap.createBitmap(height, width, this.config ?: Bitmap.Config.ARGB_8888)
                    else Bitmap.createBitmap(width, height, this.config ?: Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(createBitmap)
                    canvas.drawBitmap(this, matrix, DecodeDefaults.paint)
                    // The source bitmap is recycled once it has been redrawn, so only the
                    // transformed bitmap stays alive.
                    this.recycle()
                    return@run createBitmap
                }
                this
            }
            val resources = a5.resources
            // The second argument is true whenever sampling or density scaling changed the pixel
            // size.
            ImageResult(BitmapDrawable(resources, d8), options.inSampleSize > 1 || options.inScaled)
        }
        12 -> {
            val r = target as MediaDecodeRequest
            val b2 = r.source
            val c1 = r.options
            val j_ = b2.open()
            val a0_ = GifSource(j_).buffer()
            val a5 = a0_.use {
                Movie.decodeStream(a0_.inputStream())
            }
            // A null Movie, or one with zero width or height, counts as a failed decode and throws
            // IllegalStateException.
            check(a5 != null && a5.width() > 0 && a5.height() > 0) { "Failed to decode GIF." }
            // An opaque GIF may drop to RGB_565 when allowed; otherwise the requested config is
            // used, with HARDWARE swapped for ARGB_8888.
            val config = if (a5.isOpaque && c1.allowRgb565) Bitmap.Config.RGB_565
                else if (c1.config === Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888
                else c1.config
            ImageResult(MovieDrawable(a5, config, c1.scale).apply {
                c1.parameters.value("coil#repeat_count")
                // repeatCount is set to -1 and transformation to null regardless of the request
                // parameters read above.
                repeatCount = -1
                c1.parameters.value("coil#animation_start_callback")
                c1.parameters.value("coil#animation_end_callback")
                c1.parameters.value("coil#animated_transformation")
                transformation = null
                pixelOpacity = PixelOpacity.UNCHANGED
                isTransformed = false
                invalidateSelf()
            }, false)
        }
        13 -> {
            val r = target as MediaDecodeRequest
            val b2 = r.source
            val c1 = r.options
            val j_ = b2.open()
            val v_ = j_.use {
                SvgDocument.parse(j_.inputStream())
            }
            // A document without a root element is rejected before any sizing is attempted.
            val r1 = v_.root ?: throw IllegalArgumentException("SVG document is empty")
            val o = r1.viewBox
            val f10 = o?.let {
                RectF(it.left, it.top, it.right(), it.bottom())
            }
            val f5: Float
            val f6: Float
            // The intrinsic size comes from the viewBox when there is one, else from the
            // document's own width and height.
            if (f10 != null) {
                val f3 = f10.width()
                val f4 = f10.height()
                f5 = f3
                f6 = f4
            } else {
                if (v_.root == null) throw IllegalArgumentException("SVG document is empty")
                f5 = v_.documentSize().width
                if (v_.root == null) throw IllegalArgumentException("SVG document is empty")
                f6 = v_.documentSize().height
            }
            val e = c1.scale
            val d2 = c1.size
            val pair = if (d2 == Size2.ZERO) {
                // With no requested size, the intrinsic size is used, and any dimension that is
                // not positive falls back to 512.
                val f7 = if (f6 > 0.0f) f6 else 512.0f
                val f8 = if (f5 > 0.0f) f5 else 512.0f
                Pair(f8, f7)
            } else {
                val a1 = d2.width
                val b3 = d2.height
                val f9 = ComposeUiUtils.resolveDimension(a1, e)
                val f2 = ComposeUiUtils.resolveDimension(b3, e)
                Pair(f9, f2)
            }
            val f11 = pair.first.toFloat()
            val f12 = pair.second.toFloat()
            // Example: a 100x50 SVG aimed at 300x300 gives factors 3 and 6; ordinal 0 takes 6 for
            // 600x300 and ordinal 1 takes 3 for 300x150. Without a positive intrinsic size the
            // target size is used as is.
            val i = if (f5 > 0.0f && f6 > 0.0f) {
                val f13 = f11 / f5
                val f14 = f12 / f6
                val f15 = when (e.ordinal) {
                    0 -> maxOf(f13, f14)
                    1 -> minOf(f13, f14)
                    else -> throw NoWhenBranchMatchedException()
                }
                Pair((f5 * f15).toInt(), (f6 * f15).toInt())
            } else {
                Pair(f11.roundToInt(), f12.roundToInt())
            }
            // Without a viewBox the intrinsic size becomes one, so that setting width and height
            // to 100% below scales the content to fill the bitmap instead of clipping it.
            if (f10 == null && f5 > 0.0f && f6 > 0.0f) {
                (v_.root ?: throw IllegalArgumentException("SVG document is empty")).viewBox = ViewBox(0.0f, 0.0f, f5, f6)
            }
            (v_.root ?: throw IllegalArgumentException("SVG document is empty")).width = SvgLength.parse("100%")
            (v_.root ?: throw IllegalArgumentException("SVG document is empty")).height = SvgLength.parse("100%")
            val b4 = c1.config
            // HARDWARE or a null config becomes ARGB_8888, because the bitmap is used as a Canvas
            // target.
            val bitmap = Bitmap.createBitmap(i.first, i.second, if (b4 == null || b4 === Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else b4).apply {
                val a10 = this
                c1.parameters.value("coil#css")
                val canvas = Canvas(a10)
                val f16 = canvas.width.toFloat()
                val f17 = canvas.height.toFloat()
                val rootViewBox = ViewBox(0f, 0f, f16, f17)
                with(SvgRenderer()) {
                    this.canvas = canvas
                    document = v_
                    val root = v_.root
                    if (root == null) {
                        Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                    } else {
                        val viewBox = root.viewBox
                        val aspectRatio = root.preserveAspectRatio
                        state = RendererState()
                        stateStack = Stack()
                        updateStyle(state, SvgStyle.defaults())
                        state.viewPort = null
                        state.preserveSpace = false
                        // A copy of the default state is pushed as the base of the stack before
                        // the root's own state is pushed.
                        stateStack.push(RendererState(state))
                        parentStack = Stack()
                        matrixStack = Stack()
                        val preserveSpace = root.preserveSpace
                        if (preserveSpace != null) {
                            state.preserveSpace = preserveSpace
                        }
                        statePush()
                        val box = ViewBox(rootViewBox)
                        val rootWidth = root.width
                        if (rootWidth != null) {
                            // The root's 100% width and height resolve against the bitmap-sized
                            // box, so the root viewport spans the whole bitmap.
                            box.width = rootWidth.toPixels(this, box.width)
                        }
                        val rootHeight = root.height
                        if (rootHeight != null) {
                            box.height = rootHeight.toPixels(this, box.height)
                        }
                        renderRoot(root, box, viewBox, aspectRatio)
                        // statePop balances the statePush above, leaving the stack as it was
                        // before the root was rendered.
                        statePop()
                    }
                }
            }
            // The second argument is always true for SVG, since the output is rasterised at a
            // computed size.
            ImageResult(BitmapDrawable(c1.context.resources, bitmap), true)
        }
        14 -> {
            val r = target as MainTrackView
            r.resources.getDimension(R.dimen.layer_arrow_width).toInt()
        }
        15 -> {
            val r = target as AreaFragment
            // requireArguments throws when the fragment has no arguments; a missing screen_id key
            // reads as 0.
            val a = arrayOf<Any?>(r.areaKey(), r.requireArguments().getLong("screen_id"))
            AiImageApi.parametersOf(a)
        }
        16 -> (target as ScreenEditTabFragment).requireOwner()
        17 -> (target as StyleChildFragment).requireOwner()
        // Kind 18 returns twice the layer arrow width in whole pixels, while kind 14 returns a
        // single width.
        18 -> (target as LayerItemView).resources.getDimension(R.dimen.layer_arrow_width).toInt() * 2
        19 -> (target as ColorPresetsFragment).requireOwner()
        20 -> (target as CustomColorsFragment).requireOwner()
        21 -> {
            val r = target as Http2Connection
            try {
                // On an IOException while pinging, the connection is closed with PROTOCOL_ERROR as
                // both of its error codes and the exception as the cause, and the branch returns
                // normally.
                r.writer.sendPing(2, 0, false)
            } catch (e: IOException) {
                val a = ErrorCode.PROTOCOL_ERROR
                r.close(a, a, e)
            }
            Unit
        }
        22 -> (target as TemplateProjectEditViewState).items.size
        23 -> (target as CropEditViewModel).getState(":memory:")
        24 -> {
            val r = target as DatabaseHolder
            r.provider.get(r.key)
        }
        25 -> {
            val r = target as Dispatcher
            // Returns true only when getWindowExtensions is public and declares WindowExtensions
            // as its return type; a missing class or method throws from here instead of returning
            // false.
            val c1 = (r.classLoader as ClassLoader).loadClass("androidx.window.extensions.WindowExtensionsProvider").getDeclaredMethod("getWindowExtensions")
            val c2 = (r.classLoader as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
            c1.returnType == c2 && Modifier.isPublic(c1.modifiers)
        }
        26 -> target
        // Each call returns a new random UUID string, so results of this kind are never reused.
        27 -> UUID.randomUUID().toString()
        28 -> {
            (target as NavHostDelegate).isPlaying()
            Unit
        }
        else -> {
            (target as PreviewImageScreenViewModel).openFilterScreen(ChangeOptionsBottomSheetAction(false))
            Unit
        }
    }
}
