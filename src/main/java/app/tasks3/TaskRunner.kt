/*
 * Runs one of many unrelated actions behind the plain () -> Any? function type, chosen by the
 * integer kind and applied to one untyped target. Each call to invoke casts target to the type its
 * kind expects and returns that branch's result, which may be true, Unit, a looked-up value, an
 * iterator, or a gc.g_2 wrapping a drawable. Most branches forward a single call to a view model,
 * fragment or task object. The larger branches decode a bitmap with sampling and orientation,
 * decode a GIF through Movie, rasterize an SVG, and walk hash-table entries under a lock. The only
 * state is the two constructor values, so one instance can be invoked repeatedly; any side effects
 * fall on the target.
 */
package app.tasks3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import app.async.ComposeUtils2
import app.editor.references.SetGeneratingDismissible
import app.ping.PingTask
import app.ping.PingRequest
import app.player.PlaybackStateCallback
import app.coroutines2.CoroutineTask
import account.AccountSettingsViewModel
import account.ProjectSaveContext
import welratro.viewmodel.WelraTroViewModel
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SizeFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import app.tasks3.l
import app.tasks3.p_2
import feature.genai.generator.GenTordeVanViewModel
import quaverio.QuaveRioViewModel
import kotlinx.coroutines.launch
import lists.Holder
import mediapicker.MediaPickerState
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.Stack
import java.util.concurrent.Callable

/**
 * The pair of kind and target must match: if target is not the type the kind's branch casts to,
 * invoke throws ClassCastException before that branch does any work.
 */
class TaskRunner(
    val kind: Int,
    val target: Any
) : () -> Any? {

    /**
     * Kind selects the branch. Any kind outside 0..28, negatives included, falls to the last
     * branch, which expects a WebViewsActivity.
     */
    override fun invoke(): Any? {
        return when(kind) {

            0 -> {
                val node = target as l
                // The field is cleared first, and then the three j3.l calls run in the order m, l,
                // k. The result is always true.
                node.k0 = null
                j3.l.m(node)
                j3.l.l(node)
                j3.l.k(node)
                true
            }

            1 -> {
                val node = target as p_2
                node.f0 = null
                j3.l.m(node)
                j3.l.l(node)
                j3.l.k(node)
                true
            }

            2 -> {
                val s = target as f2.b_2
                // When app.customtabs.J is null, the call is never made and
                // IllegalArgumentException is thrown instead.
                s.g.c(s, app.customtabs.J ?: throw IllegalArgumentException("Value should be initialized"))
            }

            3 -> {
                (target as f2.k).y?.let {
                    // The value from nf.a_2.i() is passed to x and then returned only when it is
                    // not empty. The result is null when it is empty or when y is null.
                    nf.a_2.i().also(it::x).takeIf { !it.isEmpty }
                }
            }

            4 -> {
                val e = target as QuaveRioViewModel
                // The event is sent only while a loading state is present, so calling this when
                // idle does nothing.
                if (e.state.value.loadingState != null)
                    e.sendEvent(SetGeneratingDismissible(true))
                Unit
            }

            5 -> {
                (target as AccountSettingsViewModel).sendEvent(ProjectSaveContext)
                Unit
            }

            6 ->
                (target as fc.l).X.value

            7 ->
                ComposeUtils2.createList((target as MediaPickerState).items)

            8 -> {
                // The Unit result hides whatever PingTask.run returns.
                PingTask.run(target as PingRequest)
                Unit
            }

            9 -> {
                val q = target as g2.v_2
                // The loop body scans only while q.c is false and it holds the lock on q.g. A
                // nested call on the same thread sees the flag set and skips the scan. After the
                // lock is released, the whole pass repeats for as long as q.c() returns true.
                do {
                    kotlin.synchronized(q.g) {
                        if (!q.c) {
                            q.c = true
                            // The flag is reset in finally, so an exception thrown by a callback
                            // still leaves the next pass able to scan.
                            try {
                                val m = q.f
                                val d = m.g
                                val count = m.y
                                for (i in 0 until count) {
                                    val entry = d[i] as g2.u_2
                                    val map = entry.g
                                    val callback = entry.a
                                    val values = map.b
                                    val hashes = map.a
                                    // Each long in hashes packs eight one-byte slot tags, and the
                                    // scan covers words 0..lastIndex. If hashes holds fewer than
                                    // two words, lastIndex is negative and the entry is skipped,
                                    // but map.b() still runs.
                                    val lastIndex = hashes.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = hashes[group]
                                            // Groups whose slots are all empty or deleted are skipped
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // This is 8 for every group before lastIndex and 7
                                                // for the group at lastIndex, where group -
                                                // lastIndex is 0 and its inverse has the sign bit
                                                // set. With hashes.size 3, group 0 checks 8 slots
                                                // and group 1 checks 7 and then stops the loop.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (j in 0 until slotCount) {
                                                    // A byte below 0x80 marks an occupied slot
                                                    if ((word and 0xffL) < 128L)
                                                        // The value index is group * 8 + slot, so slot 2 of
                                                        // group 1 reads values[10]. Shifting word right by 8
                                                        // moves the next slot's tag into the low byte.
                                                        callback.invoke(values[(group shl 3) + j])
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) break
                                            }
                                            if (group == lastIndex) break
                                            group++
                                        }
                                    }
                                    // This runs after each entry's callbacks, whether or not any
                                    // slot was occupied.
                                    map.b()
                                }
                            } finally {
                                q.c = false
                            }
                        }
                    }
                } while (q.c())
                Unit
            }

            // The result is whatever call() returns, and any exception it throws propagates.
            10 ->
                (target as Callable<*>).call()

            11 ->
                (target as Runnable).run()

            12 -> {
                val r = target as gc.d_2
                val opts = BitmapFactory.Options()
                val decodeOptions = r.b
                val source = r.a
                val scoped = bn0.x_2(source.k())
                val buffered = sl0.b_2.c(scoped)

                // First pass only reads the bounds from a peeked copy of the data
                opts.inJustDecodeBounds = true
                // Nothing is allocated in this pass. It fills in outWidth, outHeight, outMimeType
                // and outConfig, which every later choice depends on. An exception captured in
                // scoped.y during the read is rethrown, because decodeStream can return null
                // without it.
                BitmapFactory.decodeStream(di.c_2(sl0.b_2.c(sl0.y_2(buffered)), 2), null, opts)
                (scoped.y as Exception?)?.let { throw it }

                opts.inJustDecodeBounds = false
                val mime = opts.outMimeType
                val len  = r.d

                // Ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types listed in
                // gc.n_2.a. Ordinal 2 always reads it, again from a peeked copy so buffered stays
                // unread for the final decode.
                val orient = when (len.ordinal) {
                    0 -> gc.j_2.c
                    1, 2 -> if (len.ordinal == 1 && (mime == null || !gc.n_2.a.contains(mime))) {
                        gc.j_2.c
                    } else {
                        val exif = m6.g_2(gc.k(di.c_2(sl0.b_2.c(sl0.y_2(buffered)), 2)))
                        val orientation = exif.c()
                        // Tags 2, 4, 5 and 7 are the mirrored ones. For example, tag 7 gives a
                        // flip plus a 90 degree turn, and tag 3 gives 180 degrees with no flip.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        gc.j_2(flipped, degrees)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val deg = orient.b
                val flip = orient.a
                (scoped.y as Exception?)?.let { throw it }

                opts.inMutable = false
                val cs   = decodeOptions.c
                val ctx  = decodeOptions.a
                val size = decodeOptions.d
                if (cs != null)
                    opts.inPreferredColorSpace = cs
                opts.inPremultiplied = decodeOptions.h
                var cfg = decodeOptions.b
                // A HARDWARE bitmap cannot be drawn onto the software Canvas used for flipping or
                // rotating below, so any transform forces ARGB_8888.
                if ((flip || deg > 0) && (cfg == null || cfg == Bitmap.Config.HARDWARE))
                    cfg = Bitmap.Config.ARGB_8888
                if (decodeOptions.g
                    && cfg == Bitmap.Config.ARGB_8888
                    && opts.outMimeType == "image/jpeg")
                {
                    // JPEG data carries no alpha, so when the g option is set, a requested
                    // ARGB_8888 is narrowed to RGB_565.
                    cfg = Bitmap.Config.RGB_565
                }
                opts.inPreferredConfig =
                    if (opts.outConfig == Bitmap.Config.RGBA_F16 && cfg != Bitmap.Config.HARDWARE)
                        // If the bounds pass reported RGBA_F16, that wide format is kept unless a
                        // HARDWARE bitmap was requested.
                        Bitmap.Config.RGBA_F16
                    else cfg
                val metadata = source.d()
                // With gc.y_2 metadata and a size equal to qc.h_2.c, no subsampling happens. The
                // bitmap is scaled from the density in metadata.c to the display density.
                if (metadata is gc.y_2 && size == qc.h_2.c) {
                    opts.inSampleSize = 1
                    opts.inScaled = true
                    opts.inDensity = metadata.c
                    opts.inTargetDensity = ctx.resources.displayMetrics.densityDpi
                } else {
                    val w0 = opts.outWidth
                    val h0 = opts.outHeight
                    if (w0 > 0 && h0 > 0) {
                        // Width and height are swapped for 90 and 270 degrees, because the target
                        // size applies to the rotated image.
                        val rw = if (deg != 90 && deg != 270) w0 else h0
                        val rh = if (deg != 90 && deg != 270) h0 else w0
                        val prec = decodeOptions.e
                        val ow = if (size == qc.h_2.c) rw
                        else uc.f_2.e(size.a, prec)
                        val oh = if (size == qc.h_2.c) rh
                        else uc.f_2.e(size.b, prec)
                        // The sample size must be a power of two. For a 4000x3000 image and a
                        // 1000x1000 target, the ratios are 4 and 3, so hiW is 4 and hiH is 2.
                        // Ordinal 0 picks 2 and ordinal 1 picks 4. When the image is smaller than
                        // the target, the ratio is 0, highestOneBit gives 0, and coerceAtLeast
                        // raises the result to 1.
                        val hiW = Integer.highestOneBit(rw / ow)
                        val hiH = Integer.highestOneBit(rh / oh)
                        val ss = when (prec.ordinal) {
                            0 -> minOf(hiW, hiH)
                            1 -> maxOf(hiW, hiH)
                            else -> throw NoWhenBranchMatchedException()
                        }.coerceAtLeast(1)
                        opts.inSampleSize = ss
                        // These are the scale factors still needed after sampling. Continuing the
                        // example with a sample size of 2, dw is 1000/2000 = 0.5 and dh is
                        // 1000/1500 ≈ 0.667. Ordinal 0 takes the larger value so the image covers
                        // both target sides, and ordinal 1 takes the smaller so it fits inside
                        // both.
                        val dw = ow / (rw / ss.toDouble())
                        val dh = oh / (rh / ss.toDouble())
                        var sc = when (prec.ordinal) {
                            0 -> maxOf(dw, dh)
                            1 -> minOf(dw, dh)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When the f option is set, the image is never upscaled past its sampled
                        // size.
                        if (decodeOptions.f && sc > 1.0) sc = 1.0
                        opts.inScaled = sc != 1.0
                        // BitmapFactory scales by inTargetDensity / inDensity. Pinning the larger
                        // of the two at Int.MAX_VALUE keeps the other within Int range while
                        // encoding sc as their ratio.
                        if (sc != 1.0) {
                            if (sc > 1.0) {
                                opts.inDensity = wj0.a_2.x(Int.MAX_VALUE / sc)
                                opts.inTargetDensity = Int.MAX_VALUE
                            } else {
                                opts.inDensity = Int.MAX_VALUE
                                opts.inTargetDensity = wj0.a_2.x(Int.MAX_VALUE * sc)
                            }
                        }
                    } else {
                        // Without usable bounds, the data is decoded at full size with no scaling.
                        opts.inSampleSize = 1
                        opts.inScaled = false
                    }
                }
                // use closes buffered after this second and final full decode.
                var bmp = buffered.use {
                    BitmapFactory.decodeStream(di.c_2(it, 2), null, opts)
                }
                (scoped.y as Exception?)?.let { throw it }

                if (bmp == null) throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could " +
                        "not decode the image data read from the input source (e.g. network, " +
                        "disk, or memory) as it's not encoded as a valid image format.")
                // Setting the density to the display's makes the drawable report the decoded pixel
                // size without further density scaling.
                bmp.density = ctx.resources.displayMetrics.densityDpi
                if (flip || deg > 0) {
                    val m = Matrix()
                    val cx = bmp.width / 2f
                    val cy = bmp.height / 2f
                    if (flip) m.postScale(-1f, 1f, cx, cy)
                    if (deg > 0) m.postRotate(deg.toFloat(), cx, cy)
                    val rect = RectF(0f,0f, bmp.width.toFloat(), bmp.height.toFloat())
                    m.mapRect(rect)
                    // Flipping and rotating about the centre can push the image to negative
                    // coordinates. For a 200x100 bitmap turned 90 degrees, the rectangle maps to
                    // 50..150 by -50..150. Translating by (-50, 50) moves it into the 100x200
                    // output.
                    if (rect.left != 0f || rect.top != 0f) m.postTranslate(-rect.left, -rect.top)

                    val w1 = if (deg == 90 || deg == 270) bmp.height else bmp.width
                    val h1 = if (deg == 90 || deg == 270) bmp.width else bmp.height
                    // A null config on the decoded bitmap falls back to ARGB_8888 for the copy.
                    val out = Bitmap.createBitmap(w1, h1, bmp.config ?: Bitmap.Config.ARGB_8888)
                    Canvas(out).drawBitmap(bmp, m, gc.m_2.a)
                    // The source bitmap is recycled once it has been drawn, so only the rotated
                    // copy stays alive.
                    bmp.recycle()
                    bmp = out
                }
                // The second argument is true exactly when the image was subsampled or
                // density-scaled.
                gc.g_2(
                    BitmapDrawable(ctx.resources, bmp),
                    opts.inSampleSize > 1 || opts.inScaled
                )
            }

            13 -> {
                val r = target as gc.s_2
                val gif = r.b
                val opt = r.c
                val data = gif.k()
                val movie = sl0.b_2.c(gc.p_2(data)).use {
                    Movie.decodeStream(it.a1())
                }
                // A GIF with zero width or height is treated as a decode failure, the same as a
                // null Movie.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0)
                    throw IllegalStateException("Failed to decode GIF.")
                val cfg = if (movie.isOpaque && opt.g) {
                    Bitmap.Config.RGB_565
                } else {
                    // As with bitmaps, HARDWARE is swapped for ARGB_8888. Otherwise the requested
                    // config passes through unchanged, even if it is null.
                    opt.b.let { if (it == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else it }
                }
                val params = opt.l
                val dr = ic.b_2(movie, cfg, opt.e)
                params.b("coil#repeat_count")
                app.editor.dialogs.W = -1
                params.b("coil#animation_start_callback")
                params.b("coil#animation_end_callback")
                params.b("coil#animated_transformation")
                app.editor.dialogs.X = null
                app.editor.dialogs.Y = sc.a_2.UNCHANGED
                app.editor.dialogs.Z = false
                dr.invalidateSelf()
                gc.g_2(dr, false)
            }

            14 -> {
                val r = target as gc.s_2
                val opt = r.c
                val data = r.b.k()
                val svg = data.use { oc.f_2.o(it.a1()) }

                // Every later step needs the root element, so a document without one fails here
                // with IllegalArgumentException.
                val root = svg.r as re.r0_2? ?: throw IllegalArgumentException("SVG document is empty")
                val vb = root.o?.let { RectF(it.b, it.c, it.c(), it.d()) }
                val dw: Float
                val dh: Float
                // The viewBox size is preferred as the intrinsic size. Without a viewBox, the
                // document's own width and height are used.
                if (vb != null) {
                    dw = vb.width()
                    dh = vb.height()
                } else {
                    if (svg.r == null) throw IllegalArgumentException("SVG document is empty")
                    dw = svg.l().d
                    if (svg.r == null) throw IllegalArgumentException("SVG document is empty")
                    dh = svg.l().e
                }

                val density = opt.e
                val size = opt.d
                val (tw, th) = if (size == qc.h_2.c) {
                    // When the size is qc.h_2.c, the intrinsic size is used, with 512 standing in
                    // for any side that is zero or negative.
                    val h = if (dh > 0f) dh else 512f
                    val w = if (dw > 0f) dw else 512f
                    Pair(w, h)
                } else {
                    Pair(n1_2.s(size.a, density), n1_2.s(size.b, density))
                }
                val dstW: Int
                val dstH: Int
                if (dw > 0f && dh > 0f) {
                    val sx = tw / dw
                    val sy = th / dh
                    // For a 24x12 document and a 100x100 target, sx is about 4.17 and sy is about
                    // 8.33. Ordinal 0 renders at 200x100 and ordinal 1 renders at 100x50.
                    val s = when (opt.e.ordinal) {
                        0 -> maxOf(sx, sy)
                        1 -> minOf(sx, sy)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    dstW = (s * dw).toInt()
                    dstH = (s * dh).toInt()
                } else {
                    // With no positive intrinsic size, there is no aspect ratio to keep, so the
                    // target size is used directly.
                    dstW = wj0.a_2.y(tw)
                    dstH = wj0.a_2.y(th)
                }
                // A synthetic viewBox matching the intrinsic size lets the content scale with the
                // bitmap, since the root's width and height are then set to 100%.
                if (vb == null && dw > 0f && dh > 0f) {
                    val viewBoxRoot = svg.r as re.r0_2?
                        ?: throw IllegalArgumentException("SVG document is empty")
                    viewBoxRoot.o = o2.a_2(0f, 0f, dw, dh)
                }
                (svg.r as re.r0_2? ?: throw IllegalArgumentException("SVG document is empty"))
                    .r = re.g2_2.s("100%")
                (svg.r as re.r0_2? ?: throw IllegalArgumentException("SVG document is empty"))
                    .s = re.g2_2.s("100%")
                val bmp = Bitmap.createBitmap(dstW, dstH,
                    opt.b.let { if (it == null || it == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else it })
                opt.l.b("coil#css")
                val canvas = Canvas(bmp)
                val viewPort = o2.a_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                val renderer = re.x1_2()
                renderer.a = canvas
                renderer.b = svg
                val renderRoot = svg.r as re.r0_2?
                if (renderRoot == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = renderRoot.o
                    val aspectRatio = renderRoot.n
                    // Fresh render state and state stacks before drawing the document
                    renderer.c = re.v1_2()
                    renderer.d = Stack<Any>()
                    renderer.d0(renderer.c as re.v1_2, re.q0_2.a())
                    val state = renderer.c as re.v1_2
                    state.f = null
                    state.h = false
                    (renderer.d as Stack<Any>).push(re.v1_2(state))
                    renderer.f = Stack<Any>()
                    renderer.e = Stack<Any>()
                    val rootFlag = renderRoot.d
                    if (rootFlag != null) {
                        (renderer.c as re.v1_2).h = rootFlag
                    }
                    // Y() runs before and X() after P(...), around the drawing of the root into
                    // the viewport.
                    renderer.Y()
                    val viewPortBox = o2.a_2(viewPort)
                    val rootWidth = renderRoot.r
                    if (rootWidth != null) {
                        // The root's width and height lengths are resolved against the canvas
                        // size, which the 100% values above make equal to the bitmap.
                        viewPortBox.d = rootWidth.c(renderer, viewPortBox.d)
                    }
                    val rootHeight = renderRoot.s
                    if (rootHeight != null) {
                        viewPortBox.e = rootHeight.c(renderer, viewPortBox.e)
                    }
                    renderer.P(renderRoot, viewPortBox, rootViewBox, aspectRatio)
                    renderer.X()
                }
                // The flag is always true for SVG output, because it is rasterized to a computed
                // size.
                gc.g_2(BitmapDrawable(opt.a.resources, bmp), true)
            }

            // Kinds 15 and 16 only turn an array or sequence into an iterator, and nothing is
            // consumed here.
            15 -> (target as Array<*>).iterator()
            16 -> (target as Sequence<*>).iterator()

            17 -> (target as gl0.o_2).let { conn ->
                try {
                    // An IOException from this call is not rethrown. It is reported to the
                    // connection's b(...) with PROTOCOL_ERROR given as both codes, and the branch
                    // still returns Unit.
                    conn.c0.m(2, 0, false)
                } catch (e: IOException) {
                    val err = gl0.a_2.PROTOCOL_ERROR
                    conn.b(err, err, e)
                }
                Unit
            }

            18 -> {
                (target as GenTordeVanViewModel).audioWaveform?.release()
                Unit
            }

            19 -> (target as RecordFragment).m0()
            20 -> (target as SizeFragment).m0()

            21 -> (target as TrimFragment).let { frag ->
                frag.getViewModel().trimmer.setPosition(frag.trimPosition)
                frag.getViewModel().trimmer.onDone?.invoke()
                Unit
            }

            22 -> (target as RenderingFragment).let { frag ->
                with(frag.getRenderingViewModel()) {
                    // onChanged runs in a coroutine on viewModelScope, so it may not have finished
                    // when this returns Unit.
                    viewModelScope.launch { onChanged() }
                }
                Unit
            }

            23 -> (target as Holder).let {
                // The result is the item count, boxed as Any.
                it.items.size
            }

            24 -> (target as WelraTroViewModel).let {
                // The built player is returned after a PlaybackStateCallback with code 3 and the
                // view model is registered on its S field.
                k7.m_2(it.appContext)
                    .a().also { player ->
                        player.S.a(
                            PlaybackStateCallback(3, it)
                        )
                    }
            }

            // The in-memory name ":memory:" is passed to a(...), and its result is returned.
            25 -> (target as a0.c_2).a(":memory:")

            26 -> (target as CoroutineTask).let { task ->
                task.action.run(task.input)
            }

            27 -> (target as cq.c_2).let { app ->
                val cl = (app.g as ClassLoader)
                val clazz =
                    cl.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val method = clazz.getDeclaredMethod("getWindowExtensions")
                val returnClazz =
                    cl.loadClass("androidx.window.extensions.WindowExtensions")
                // The check passes only when getWindowExtensions returns exactly the
                // WindowExtensions class from the same loader and is declared public.
                if (method.returnType != returnClazz) {
                    return false
                }
                return Modifier.isPublic(method.modifiers)
            }

            28 -> (target as DeleteAccountVerificationFragment).let { frag ->
                frag.D().a0(null)
                Unit
            }

            else -> (target as WebViewsActivity).let { activity ->
                activity.finish()
                Unit
            }
        }
    }
}
