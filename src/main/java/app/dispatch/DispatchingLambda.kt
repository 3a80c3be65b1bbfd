/*
 * Bundles 30 unrelated callbacks into one function object: invoke runs the branch chosen by
 * switchIndex, and any index outside 0 to 28, negative ones included, goes to the last branch.
 * Both properties are fixed at construction, so one instance always runs the same branch on the
 * same captured object. Each branch casts captured and argument to the types it needs, so a wrong
 * pairing fails with a ClassCastException when invoked, not at construction. Branch 0 is the only
 * large one, and it keeps a per-node cache in node.W that later calls reuse. Other branches update
 * views, set flags or forward the argument, returning Unit, a Boolean or a computed value.
 */
package app.dispatch

import android.content.ClipDescription
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.aidialog.AiDialogAction
import com.giphy.sdk.ui.views.GiphyGridView
import com.google.android.gms.internal.measurement.h4_2
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.feature.welratro.WelraTroFragment
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.videoeditor.ui.style.StylesFragment
import com.wang.avi.AVLoadingIndicatorView
import app.compose.ui.l3
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import app.layout2.c8_2
import app.layout2.u8
import app.layout2.z7_2

/**
 * Function object whose behaviour is selected by [switchIndex]; [captured] is the
 * state that the selected branch works on.
 */
class DispatchingLambda(
    val switchIndex: Int,
    val captured: Any?,
) : (Any?) -> Any? {
    /**
     * The when expression is the return value, so each branch's last expression is the result;
     * branches that only cause side effects end in Unit.
     */
    override fun invoke(argument: Any?): Any? = when (switchIndex) {
        0 -> {
            // Builds the cached draw result for a border around the node's shape.
            val node = captured as a0.g0_2
            val drawScope = argument as m2.c_2
            val drawResult: d6.a_2
            // Continues only when drawScope.b() times node.X is not negative and o2.e_2.d of the
            // size is positive; otherwise the else at the end returns a result built from
            // a0.c0_2(0).
            if (drawScope.b() * node.X >= 0f && o2.e_2.d(drawScope.g.g()) > 0f) {
                // When h4.f_2.b says X equals 0, the stroke is 1; otherwise the scaled X is
                // rounded up, so 2.3 becomes 3.
                val requestedStroke = if (h4.f_2.b(node.X, 0f)) {
                    1f
                } else {
                    Math.ceil((drawScope.b() * node.X).toDouble()).toFloat()
                }
                val minDimension = o2.e_2.d(drawScope.g.g())
                // Caps the stroke at half of o2.e_2.d, rounded up: a requested 4 with a value of 6
                // gives min(4, ceil(3)) = 3, so halfStroke is 1.5 and doubleStroke is 6.
                val strokeWidth = Math.min(requestedStroke, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                val halfStroke = strokeWidth / 2f
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xffffffffL)
                val borderWidth = Float.fromBits((drawScope.g.g() shr 32).toInt()) - strokeWidth
                val borderHeight = Float.fromBits((drawScope.g.g() and 0xffffffffL).toInt()) - strokeWidth
                val borderSize = (borderWidth.toRawBits().toLong() shl 32) or
                    (borderHeight.toRawBits().toLong() and 0xffffffffL)
                val doubleStroke = strokeWidth * 2f
                // When the stroke covers the whole shape, the shape is simply filled.
                val fillArea = doubleStroke > o2.e_2.d(drawScope.g.g())
                val outline = node.Z.a(drawScope.g.g(), drawScope.g.layoutDirection, drawScope)
                if (outline is p2.e0_2) {
                    val brush = node.Y
                    val path = outline.f
                    if (fillArea) {
                        drawResult = drawScope.a(a0.b_2(outline, 2, brush))
                    } else {
                        val colorFilter: p2.l?
                        val bitmapConfig: Int
                        // A colour filter is built only when the brush is non-null, and in that
                        // case the bitmap is requested with config 1 instead of 0.
                        if (brush != null) {
                            val tint = p2.s_2.b(1f, brush.a)
                            colorFilter = p2.l(tint, 5)
                            bitmapConfig = 1
                        } else {
                            bitmapConfig = 0
                            colorFilter = null
                        }
                        val pathBounds = path.e()
                        val top = pathBounds.b
                        val left = pathBounds.a
                        // node.W is created on first use and kept, so the bitmap, canvas, draw
                        // scope and path stored in it survive across calls.
                        if (node.W == null) {
                            node.W = a0.a0_2()
                        }
                        val cache = node.W!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = p2.k.a()
                            cache.d = borderPath
                        }
                        // The cached path is reset with j() before reuse, so shapes from an
                        // earlier call are not kept; it is then combined with the outline path
                        // through h(..., 0).
                        borderPath.j()
                        p2.h_2.b(borderPath, pathBounds)
                        borderPath.h(borderPath, path, 0)
                        val bitmapRef = Ref.ObjectRef<p2.f_2>()
                        // Packs the path bounds' width and height, each rounded up to a whole
                        // number, into one Long: bounds 10.2 wide and 4.5 high give 11 and 5.
                        val pathBoundsSize = (Math.ceil((pathBounds.c - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                            (Math.ceil((pathBounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                        val drawCache = node.W!!
                        var imageBitmap: p2.f_2? = drawCache.a
                        var canvas: p2.b_2? = drawCache.b
                        val currentConfig = if (imageBitmap != null) p2.a0_2(imageBitmap.a()) else null
                        // With no cached bitmap, currentConfig is null, so the cached bitmap
                        // counts as compatible only if bitmapConfig matches; when the cached
                        // config's a is 0, any requested config is accepted.
                        val compatibleConfig = if (currentConfig == null || currentConfig.a != 0) {
                            val recheckedConfig = if (imageBitmap != null) p2.a0_2(imageBitmap.a()) else null
                            recheckedConfig != null && bitmapConfig == recheckedConfig.a
                        } else {
                            true
                        }
                        // Reuse the cached bitmap only when it is large enough and has a usable config.
                        var reuseBitmap = false
                        if (imageBitmap != null && canvas != null) {
                            val bitmap: Bitmap = imageBitmap.a
                            // The bitmap is reused only if neither side of pathBoundsSize is larger
                            // than it. Otherwise a new bitmap and canvas of pathBoundsSize replace
                            // the cached pair.
                            if (!((pathBoundsSize shr 32).toInt() > bitmap.width) &&
                                !((pathBoundsSize and 0xffffffffL).toInt() > bitmap.height) &&
                                compatibleConfig
                            ) {
                                reuseBitmap = true
                            }
                        }
                        if (!reuseBitmap) {
                            // The new bitmap is stored together with a canvas built on it, so
                            // drawCache.a and drawCache.b always refer to the same bitmap.
                            imageBitmap = p2.y_2.f((pathBoundsSize shr 32).toInt(), (pathBoundsSize and 0xffffffffL).toInt(), bitmapConfig)
                            drawCache.a = imageBitmap
                            canvas = p2.y_2.a(imageBitmap)
                            drawCache.b = canvas
                        }
                        imageBitmap!!
                        canvas!!
                        var canvasDrawScope = drawCache.c
                        if (canvasDrawScope == null) {
                            canvasDrawScope = r2.b_2()
                            drawCache.c = canvasDrawScope
                        }
                        val drawContext = canvasDrawScope.r
                        val drawParams = canvasDrawScope.g
                        val size = ya.p_2.D(pathBoundsSize)
                        val layoutDirection = drawScope.g.layoutDirection
                        val previousDensity = drawParams.a
                        val targetScope: r2.d_2 = canvasDrawScope
                        val previousLayoutDirection = drawParams.b
                        val previousCanvas = drawParams.c
                        val previousSize = drawParams.d
                        drawParams.a = drawScope
                        drawParams.b = layoutDirection
                        drawParams.c = canvas
                        drawParams.d = size
                        canvas.h()
                        // This call gets origin 0L and the full bitmap size and runs before the
                        // translation below, so the bounds offset does not move it.
                        r2.d_2.E0(targetScope, p2.s_2.b, 0L, size, 0f, 58)
                        // Moves drawing by minus the bounds' left and top so the shape's bounds
                        // start at the bitmap's origin; the finally block moves it back even if
                        // drawing throws.
                        val translateLeft = -left
                        val translateTop = -top
                        (drawContext.r as pq.e_2).I(translateLeft, translateTop)
                        try {
                            r2.d_2.a0(targetScope, outline.f, brush, 0f, r2.h_2(doubleStroke, 0f, 0, 0, null, 30), 52)
                            val width = Float.fromBits((targetScope.g() shr 32).toInt())
                            // The scale is (size + 1) / size on each axis, so a 100-pixel-wide
                            // area scales by 1.01 around the center from z0().
                            val scaleX = (width + 1f) / Float.fromBits((targetScope.g() shr 32).toInt())
                            val scaleY = (Float.fromBits((targetScope.g() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((targetScope.g() and 0xffffffffL).toInt())
                            val center = targetScope.z0()
                            val savedSize = drawContext.q()
                            drawContext.j().h()
                            // The saved size and the canvas state changed by h() are restored in
                            // the finally block, so the scale does not stay active after a failed
                            // draw.
                            try {
                                (drawContext.r as pq.e_2).H(scaleX, scaleY, center)
                                r2.d_2.a0(targetScope, borderPath, brush, 0f, null, 28)
                            } finally {
                                drawContext.j().o()
                                drawContext.D(savedSize)
                            }
                        } finally {
                            (drawContext.r as pq.e_2).I(-translateLeft, -translateTop)
                        }
                        canvas.o()
                        drawParams.a = previousDensity
                        drawParams.b = previousLayoutDirection
                        drawParams.c = previousCanvas
                        drawParams.d = previousSize
                        // The finished bitmap goes into bitmapRef, which the result object holds
                        // together with the bounds, packed size and colour filter.
                        imageBitmap.a.prepareToDraw()
                        bitmapRef.element = imageBitmap
                        drawResult = drawScope.a(a0.f0_2(pathBounds, bitmapRef, pathBoundsSize, colorFilter))
                    }
                } else if (outline is p2.g0_2) {
                    val brush = node.Y
                    val roundRect = outline.f
                    // When nf.a_2.w accepts the rounded rectangle, the result uses only corner
                    // radius e with halfStroke, strokeWidth and the packed offset and size;
                    // otherwise a path is built.
                    if (nf.a_2.w(roundRect)) {
                        val cornerRadius = roundRect.e
                        val stroke = r2.h_2(strokeWidth, 0f, 0, 0, null, 30)
                        drawResult = drawScope.a(
                            a0.e0_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                        )
                    } else {
                        if (node.W == null) {
                            node.W = a0.a0_2()
                        }
                        val cache = node.W!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = p2.k.a()
                            cache.d = borderPath
                        }
                        borderPath.j()
                        p2.h_2.c(borderPath, roundRect)
                        // Unless the stroke fills the shape, a second rounded rectangle, inset by
                        // strokeWidth with each corner radius passed through a0.x_2.u, is combined
                        // with the outer one using operation 0.
                        if (!fillArea) {
                            val insetPath = p2.k.a()
                            val insetWidth = roundRect.b() - strokeWidth
                            val insetHeight = roundRect.a() - strokeWidth
                            val topLeftRadius = a0.x_2.u(strokeWidth, roundRect.e)
                            val topRightRadius = a0.x_2.u(strokeWidth, roundRect.f)
                            val bottomLeftRadius = a0.x_2.u(strokeWidth, roundRect.h)
                            val bottomRightRadius = a0.x_2.u(strokeWidth, roundRect.g)
                            p2.h_2.c(
                                insetPath,
                                o2.d_2(
                                    strokeWidth,
                                    strokeWidth,
                                    insetWidth,
                                    insetHeight,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius
                                )
                            )
                            borderPath.h(borderPath, insetPath, 0)
                        }
                        drawResult = drawScope.a(a0.b_2(borderPath, 1, brush))
                    }
                } else {
                    // Only three outline types are handled; any other one throws
                    // NoWhenBranchMatchedException.
                    if (outline !is p2.f0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val brush = node.Y
                    // A filling draw starts at 0L with the full size and style r2.g_2.a; a stroked
                    // one starts at halfStroke on both axes with the size reduced by one stroke.
                    val rectTopLeft = if (fillArea) 0L else topLeft
                    val rectSize = if (fillArea) drawScope.g.g() else borderSize
                    val style: r2.e_2 = if (fillArea) r2.g_2.a else r2.h_2(strokeWidth, 0f, 0, 0, null, 30)
                    drawResult = drawScope.a(a0.b0_2(brush, rectTopLeft, rectSize, style))
                }
            } else {
                drawResult = drawScope.a(a0.c0_2(0))
            }
            drawResult
        }
        1 -> {
            // found is shared across calls: once any node sets it true it stays true and later
            // nodes are not read, and the branch returns the negation, so it returns true only
            // while no node with U set has been seen.
            val found = captured as Ref.BooleanRef
            val node = argument as j3.x1_2
            val enabled = if (!found.element) {
                (node as e0.t2_2).U
            } else {
                true
            }
            found.element = enabled
            !enabled
        }
        2 -> {
            val scrollState = captured as a0.x2_2
            val delta = argument as Float
            val valueState = scrollState.a
            // Adds the leftover fraction from the previous call: value 10, delta 2.7 and f 0.2
            // give 12.9.
            val absolute = valueState.m() + delta + scrollState.f
            val newValue = h4_2.g(absolute, 0f, scrollState.e.m().toFloat())
            // unchanged is true when h4_2.g returns absolute as it is; only then is the original
            // delta returned, otherwise the consumed amount is returned.
            val unchanged = absolute == newValue
            val consumed = newValue - valueState.m()
            // With 12.9 kept, consumed is 2.9, rounds to 3, the value becomes 13 and f becomes
            // -0.1.
            val integerConsumed = Math.round(consumed)
            valueState.o(valueState.m() + integerConsumed)
            // Keep the fractional part for the next scroll delta.
            scrollState.f = consumed - integerConsumed
            if (!unchanged) consumed else delta
        }
        3 -> {
            a10.c_2(0, captured as a10.b_2)
        }
        4 -> {
            val selected = captured as ex.j0_2?
            val item = argument as ex.j0_2
            // With no selection the result is false; otherwise items match by equal a fields.
            selected != null && item.a == selected.a
        }
        5 -> {
            val fragment = captured as EmojiFragment
            val emoji = argument as String
            (fragment.binding.b as TextView).text = emoji
            (fragment.binding.b as TextView).post(ac.d_2(fragment, 2, emoji))
            Unit
        }
        6 -> {
            val fragment = captured as GifFragment
            val selectedItem = argument as yc0.e_2
            val gridView = fragment.binding.f as GiphyGridView
            // When the item's b flag is set, content depends on the content type's ordinal (0 or
            // 1), and any other ordinal throws; otherwise the text in c is passed to
            // searchContent.
            val content: sj.c_2 = if (selectedItem.b) {
                when (fragment.contentType.ordinal) {
                    0 -> sj.c_2.g.trendingGifs
                    1 -> sj.c_2.g.trendingStickers
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                fragment.searchContent(selectedItem.c)
            }
            gridView.content = content
            Unit
        }
        7 -> {
            val fragment = captured as StylesFragment
            val state = argument as xr.l0_2
            val loader: View = fragment.binding.loader
            // Both loading views show only in the Loading state and are hidden for every other
            // state.
            loader.visibility = if (state == xr.l0_2.Loading) View.VISIBLE else View.GONE
            val loaderView: AVLoadingIndicatorView = fragment.binding.loaderView
            loaderView.visibility = if (state != xr.l0_2.Loading) View.GONE else View.VISIBLE
            Unit
        }
        8 -> {
            val pagingState = captured as lx.e_2?
            val gridScope = argument as n0.c_2
            // r is called with 2 when there is no paging state or its c flag is true.
            if (pagingState == null || pagingState.c) {
                n0.c_2.r(gridScope, 2, ba0.a_2.a)
            }
            Unit
        }
        9 -> {
            val connection = captured as bl0.h_2
            val timeZone: TimeZone = al0.f_2.a
            connection.Q = true
            Unit
        }
        10 -> {
            val sheetState = captured as c8_2
            val value = argument as u8
            // For any value except Settled, a() is called on the current z7_2 if one is stored,
            // and the branch returns true; Settled returns false without calling anything.
            if (value != u8.Settled) {
                (sheetState.b.value as z7_2?)?.a()
                true
            } else {
                false
            }
        }
        11 -> {
            (captured as c1.m0_2).a(argument as z3.g_2)
            Unit
        }
        12 -> {
            val textNode = captured as c1.x0_2
            val coordinates = argument as h3.y_2
            // Falls back to o2.c_2.e when no bounds value is stored; a null from Y.e() is passed
            // with the message to h0.a_2.d.
            val bounds = (textNode.a0_3.x.value as o2.c_2?) ?: o2.c_2.e
            val layoutCoordinates = textNode.Y.e() ?: h0.a_2.d("Required value was null.")
            y0.h_2.e(bounds, layoutCoordinates, coordinates)
        }
        13 -> {
            val clipDescription: ClipDescription = (argument as l2.d_2).a.clipDescription
            // The captured function is called on every invocation to get the current list of media
            // types.
            val mediaTypes = (captured as c1.b1_2).invoke() as Iterable<*>
            // True if any type equals b0.a_2.c or its MIME string a is listed in the clip
            // description; an empty list gives false.
            mediaTypes.any {
                val mediaType = it as b0.a_2
                mediaType == b0.a_2.c || clipDescription.hasMimeType(mediaType.a)
            }
        }
        14 -> {
            val filter = captured as ce0.a_2
            val item = argument as ce0.d_2
            // True only when the item's a is in the filter's set d.
            filter.d.contains(item.a)
        }
        15 -> {
            (captured as g.e_2).invoke()
        }
        16 -> {
            val fragment = captured as ProjectEditStyleFragment
            val analyticsData = argument as zr.g_2
            // 62 is passed with the view model, j0() and the analytics data, while the five nulls
            // fill the parameters in between.
            gg0.c_2.a(fragment.viewModel, fragment.j0(), null, null, null, null, null, analyticsData, 62)
            Unit
        }
        17 -> {
            val model = captured as BaseMviViewModel<*, *, *>
            val storedState = argument as cs.c_2
            // Replaces the stored state flow's value with the argument, so collectors of that flow
            // get the new state.
            model.storedStateFlow.value = storedState
            Unit
        }
        18 -> {
            val zoomState = captured as dv.a_2
            val layer = argument as p2.k0_2
            // The same scale goes to n and o, and the packed offset is split into its high 32 bits
            // for x and low 32 bits for C.
            val scale = (zoomState.b.d() as Number).toFloat()
            layer.n(scale)
            layer.o(scale)
            val offset = (zoomState.a.d() as o2.b_2).a
            val offsetX = Float.fromBits((offset shr 32).toInt())
            val offsetY = Float.fromBits((offset and 0xffffffffL).toInt())
            layer.x(offsetX)
            layer.C(offsetY)
            layer.k((zoomState.c.d() as Number).toFloat())
            Unit
        }
        19 -> {
            val navigator = captured as uj0.g_2
            val item = argument as px.g_2
            val source = TemplateDetailScreenSource.FAVORITES
            // Navigation always passes the FAVORITES source and the fixed scope name, along with a
            // px.h_2 built from the item's a.
            navigator.b(source, "FavoriteTemplatesScopeName", px.h_2(item.a), null)
            Unit
        }
        20 -> {
            val viewModel = captured as d70.g_2
            val item = argument as a70.q_2
            // A d1.h_2 block built from the view model and the item is passed to lk0.a0_2.A
            // together with viewModel.f().
            lk0.a0_2.A(viewModel.f(), null, null, d1.h_2(viewModel, item, null, 1), 3)
            Unit
        }
        21 -> {
            val viewModel = captured as ea0.c_2
            val action = argument as AiDialogAction
            // Action ordinal 0 and 1 each hand a different block to lk0.a0_2.A; any other ordinal
            // throws.
            when (action.ordinal) {
                0 -> lk0.a0_2.A(viewModel.f(), null, null, a0.v0_2(viewModel, null, 18), 3)
                1 -> lk0.a0_2.A(viewModel.f(), null, null, ea0.b_2(viewModel, null, 3), 3)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        22 -> {
            rh.l.A(captured as da0.f_2, argument as ex.c1_2)
            Unit
        }
        23 -> {
            (captured as dk0.j_2).c(argument as Int)
        }
        24 -> {
            // The argument is ignored and the captured picker is returned unchanged.
            captured as RedwoodColorPicker
        }
        25 -> {
            val state = captured as l3
            val offset = argument as o2.b_2
            // Calls c with the state's k and j and the offset's packed value a, and wraps the Long
            // it returns in a new o2.b_2.
            val result = state.c(state.k, offset.a, state.j)
            o2.b_2(result)
        }
        26 -> {
            a10.c_2(2, captured as e10.b_2)
        }
        27 -> {
            val fragment = captured as WelraTroFragment
            val analyticsData = argument as zr.g_2
            fragment.onAnalyticsEvent.invoke(analyticsData)
            Unit
        }
        28 -> {
            (captured as MyAIMediaFragment).i()
        }
        else -> {
            // Rebuilds a map from a flat key/value list.
            val restorer = captured as l0.x_2
            val list = argument as List<*>
            val map = LinkedHashMap<String, Any?>()
            // The list must hold key and value pairs, so an odd size throws before any entry is
            // read.
            if (list.size % 2 != 0) {
                throw IllegalStateException("non-zero remainder")
            }
            var index = 0
            // Even indexes are String keys and the next element is the value: a list of "a", 1,
            // "b", 2 gives a map of a to 1 and b to 2, and a repeated key keeps its first position
            // with its last value.
            while (index < list.size) {
                val key = list[index] as String
                map[key] = list[index + 1]
                index += 2
            }
            // The rebuilt map is handed to the restorer, and whatever it returns is the branch's
            // result.
            restorer.invoke(map)
        }
    }
}
