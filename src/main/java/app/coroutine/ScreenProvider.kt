/*
 * Turns one callable type into many callbacks: each instance fixes a kind and a captured receiver,
 * and invoke casts receiver and arg to the types that kind expects before running that branch.
 * Most branches forward events to fragments, view models or controllers and return Unit. A few
 * return values: Boolean predicates, a Float from the scrolling branch, an o2.b_2 position, the
 * same picker, and the cached drawing result of kind 0. Some branches keep state in their receiver
 * between calls, such as the lazily built cache in node.W, the carried scroll fraction in
 * scroller.f, and the sticky flag in a Ref.BooleanRef. A receiver or argument of the wrong type
 * for its kind fails with ClassCastException.
 */
package app.coroutine

import analytics.AnalyticsAction
import analytics.AnalyticsData
import analytics.AnalyticsSource
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.g4
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.feature.texttoimage.TextToImageFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment
import com.lanrovo.videoeditor.ui.screen.single.CropColorsFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.screen.single.CropFiltersFragment
import com.lanrovo.videoeditor.ui.screen.single.CropSizeFragment
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesMediaLibFragment
import com.lanrovo.jalvomex.R
import crop.bindCropArea
import dispatch.handlePlayerEvent
import editor.CropPagerAdapter
import events.Event
import files.uploadFileName
import image.ProgressImageTarget
import importing.ImportViewModel
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import library.MediaSelection
import mediaselection.MediaSelectionInputParams
import model.MediaType
import picker.DownloadProgress
import picker.SelectedMedia
import picker.UploadItem
import player.PlayerEvent
import player.PlayerItem
import playercontrol.PlayerController
import selectable.SelectableItem
import state.ViewState
import stock.StockItem
import toggle.ToggleViewModel
import transitions.TransitionItem
import upgrade.UpgradeBannerHandler
import upgradeaction.CloseAction
import upgradeaction.UpgradeAction
import upgradeaction.UpgradeClickAction

class ScreenProvider(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Builds the cached border result for one node. The outline's type selects one of
                // three shapes (general path, rounded rectangle or plain rectangle), and each
                // shape ends in cacheScope.a with a different a0 object.
                val node = receiver as a0.g0_2
                val cacheScope = arg as m2.c_2
                val width = node.X
                val result: Any?
                if (cacheScope.b() * width >= 0.0f && o2.e_2.d(cacheScope.g.f()) > 0.0f) {
                    // When h4.f_2.b(node.X, 0.0f) holds, the stroke is forced to 1.0f. Otherwise
                    // the scaled width is rounded up, so 1.2 × 2.0 = 2.4 becomes 3.0 and 1.5 × 2.0
                    // = 3.0 stays 3.0.
                    val strokeWidth = if (h4.f_2.b(node.X, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.b() * node.X)
                    }
                    // Caps the width at half of o2.e_2.d of the size, also rounded up. A 3.0
                    // stroke against a value of 4.0 gives min(3.0, 2.0) = 2.0.
                    val borderWidth = min(strokeWidth, ceil(o2.e_2.d(cacheScope.g.f()) / 2))
                    val halfBorderWidth = borderWidth / 2
                    // Puts the same Float bit pattern in both 32-bit halves of a Long, high half
                    // first, so the offset has equal coordinates. A borderWidth of 2 gives an
                    // offset of (1, 1).
                    val topLeft = (halfBorderWidth.toRawBits().toLong() shl 32) or
                        (halfBorderWidth.toRawBits().toLong() and 0xffffffffL)
                    // Unpacks the high and low 32 bits of the packed size as Floats and subtracts
                    // the full border width. With a 100 by 60 size and borderWidth 2, the inset
                    // box is 98 by 58. Starting at 1, its centre line runs from 1 to 99, so a
                    // stroke of width 2 covers 0 to 100.
                    val borderRight = Float.fromBits((cacheScope.g.f() shr 32).toInt()) - borderWidth
                    val borderBottom = Float.fromBits((cacheScope.g.f() and 0xffffffffL).toInt()) - borderWidth
                    val borderSize = (borderRight.toRawBits().toLong() shl 32) or
                        (borderBottom.toRawBits().toLong() and 0xffffffffL)
                    // Twice the border width. The general path branch strokes with this value, and
                    // the fill test compares it against o2.e_2.d of the size.
                    val strokeWidthPx = borderWidth * 2
                    // A border wider than half the smallest side fills the whole shape.
                    val fillArea = strokeWidthPx > o2.e_2.d(cacheScope.g.f())
                    // node.Z.a receives the packed size, the layout direction and cacheScope. Any
                    // result other than the three handled outline types ends in
                    // NoWhenBranchMatchedException.
                    val outline = node.Z.a(cacheScope.g.f(), cacheScope.g.layoutDirection, cacheScope)
                    if (outline is p2.d0_2) {
                        val brush = node.Y
                        val path = outline.f
                        // When the border covers everything, the outline is passed straight to
                        // a0.b_2 with 2 and the brush, and no bitmap is built.
                        if (fillArea) {
                            result = cacheScope.a(a0.b_2(outline, 2, brush))
                        } else {
                            val colorFilter: p2.k?
                            val config: Int
                            // With a brush, a colour filter is built from brush.a and the bitmap
                            // config becomes 1. Without one, config is 0 and no filter goes into
                            // the result.
                            if (brush != null) {
                                colorFilter = p2.k(p2.r_2.b(1.0f, brush.a), 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val pathBounds = path.e()
                            val top = pathBounds.b
                            val left = pathBounds.a
                            // node.W is created only once and then kept on the node, so the path,
                            // bitmap, canvas and draw scope stored in it are reused by later calls
                            // for the same node.
                            if (node.W == null) {
                                node.W = a0.a0_2()
                            }
                            val borderCache = node.W!!
                            var borderPath = borderCache.d
                            if (borderPath == null) {
                                borderPath = p2.j_2.a()
                                borderCache.d = borderPath
                            }
                            // The shared path is reset before it is rebuilt, because it still
                            // holds the previous call's shape. It is then filled from pathBounds
                            // and combined with the outline path using operation 0, writing into
                            // itself.
                            borderPath.j()
                            p2.h_2.b(borderPath, pathBounds)
                            borderPath.h(borderPath, path, 0)
                            val cachedImage = Ref.ObjectRef<Any?>()
                            // Packs the bounds' width and height, each rounded up to whole pixels,
                            // into one Long. Bounds from 10.2 to 50.7 horizontally give ceil(40.5)
                            // = 41.
                            val imageSize = (ceil(pathBounds.c - left).toInt().toLong() shl 32) or
                                (ceil(pathBounds.d - top).toInt().toLong() and 0xffffffffL)
                            val imageCache = node.W!!
                            var imageBitmap = imageCache.a
                            var canvas = imageCache.b
                            // A cached bitmap whose a() is 0 accepts any config. Any other cached
                            // bitmap must have a() equal to config. With no bitmap the result is
                            // false.
                            val configMatches = if (imageBitmap == null || imageBitmap.a() != 0) {
                                imageBitmap != null && config == imageBitmap.a()
                            } else {
                                true
                            }
                            // Reuse the cached bitmap only while it is large enough and of a fitting config.
                            if (imageBitmap == null || canvas == null ||
                                Float.fromBits((cacheScope.g.f() shr 32).toInt()) > imageBitmap.a.width ||
                                Float.fromBits((cacheScope.g.f() and 0xffffffffL).toInt()) > imageBitmap.a.height ||
                                !configMatches
                            ) {
                                // The bitmap and its canvas are replaced together and both are
                                // stored back in node.W, so the cached canvas always draws into
                                // the cached bitmap.
                                imageBitmap = p2.x_2.f((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config)
                                imageCache.a = imageBitmap
                                canvas = p2.x_2.a(imageBitmap)
                                imageCache.b = canvas
                            }
                            // The draw scope is also created only once and then reused. Its
                            // parameters are borrowed for this drawing and given back afterwards.
                            var drawScope = imageCache.c
                            if (drawScope == null) {
                                drawScope = r2.b_2()
                                imageCache.c = drawScope
                            }
                            val drawContext = drawScope.r
                            val drawParams = drawScope.g
                            val drawSize = wn.a_2.u(imageSize)
                            val layoutDirection = cacheScope.g.layoutDirection
                            // Saves the four draw parameters, points them at this bitmap's canvas
                            // and size, and restores them once drawing ends. This leaves the
                            // reused draw scope as it was found.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // Paired with canvas.r() after drawing, so whatever h() opens on the
                            // canvas is closed before the bitmap is handed out.
                            canvas.h()
                            // Covers the whole drawSize area with p2.r_2.b before drawing, so
                            // pixels left over from an earlier use of a reused bitmap are painted
                            // over.
                            r2.d_2.C0(drawScope, p2.r_2.b, 0L, drawSize, 0.0f, 58)
                            // Shifts drawing by the negated bounds origin, so the path's top-left
                            // corner lands at the bitmap's origin. The outer finally undoes the
                            // shift even if drawing throws.
                            val translateLeft = -left
                            val translateTop = -top
                            (drawContext.r as n0.s_2).x(translateLeft, translateTop)
                            try {
                                // Strokes the outline at strokeWidthPx. The border path is then
                                // drawn scaled by (w+1)/w and (h+1)/h around drawScope.y0(). For a
                                // 40 by 20 area this is 1.025 and 1.05, which stretches it by one
                                // pixel in each dimension.
                                r2.d_2.Y(drawScope, outline.f, brush, 0.0f, r2.h_2(strokeWidthPx, 0.0f, 0, 0, 30), 52)
                                val scaleX = (Float.fromBits((drawScope.f() shr 32).toInt()) + 1) /
                                    Float.fromBits((drawScope.f() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.f() and 0xffffffffL).toInt()) + 1) /
                                    Float.fromBits((drawScope.f() and 0xffffffffL).toInt())
                                val pivot = drawScope.y0()
                                val savedSize = drawContext.r()
                                // l().h() and l().r() bracket the scaled draw. The value saved
                                // from drawContext.r() is put back with E. Both happen in finally,
                                // so an exception cannot leave the scale in place.
                                drawContext.l().h()
                                try {
                                    (drawContext.r as n0.s_2).w(scaleX, scaleY, pivot)
                                    r2.d_2.Y(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.l().r()
                                    drawContext.E(savedSize)
                                }
                            } finally {
                                (drawContext.r as n0.s_2).x(-translateLeft, -translateTop)
                            }
                            canvas.r()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // Bitmap.prepareToDraw lets the platform prepare the finished bitmap
                            // before it is drawn. The Ref then carries the bitmap into the result
                            // object.
                            imageBitmap.a.prepareToDraw()
                            cachedImage.element = imageBitmap
                            result = cacheScope.a(a0.f0_2(pathBounds, cachedImage, imageSize, colorFilter))
                        }
                    } else if (outline is p2.f0_2) {
                        val brush = node.Y
                        val roundRect = outline.f
                        // When qr.d_2.y accepts the rounded rectangle, no path is built. The
                        // result is made from the first corner radius, the fill flag, the inset
                        // offset and size, and a stroke of borderWidth.
                        if (qr.d_2.y(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = r2.h_2(borderWidth, 0.0f, 0, 0, 30)
                            result = cacheScope.a(
                                a0.e0_2(fillArea, brush, cornerRadius, halfBorderWidth, borderWidth, topLeft, borderSize, stroke),
                            )
                        } else {
                            // Otherwise the outer rounded rectangle goes into the cached path.
                            // Unless the border fills the shape, an inner rectangle inset by
                            // borderWidth on every side is combined with it using operation 0.
                            if (node.W == null) {
                                node.W = a0.a0_2()
                            }
                            val borderCache = node.W!!
                            var borderPath = borderCache.d
                            if (borderPath == null) {
                                borderPath = p2.j_2.a()
                                borderCache.d = borderPath
                            }
                            borderPath.j()
                            p2.h_2.c(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = p2.j_2.a()
                                // The inner rectangle starts at borderWidth on both axes, so its
                                // right and bottom edges are the outer extents minus borderWidth.
                                // Each corner radius is adjusted from borderWidth by a0.x_2.t.
                                val innerRight = roundRect.b() - borderWidth
                                val innerBottom = roundRect.a() - borderWidth
                                val topLeftRadius = a0.x_2.t(borderWidth, roundRect.e)
                                val topRightRadius = a0.x_2.t(borderWidth, roundRect.f)
                                val bottomLeftRadius = a0.x_2.t(borderWidth, roundRect.h)
                                val bottomRightRadius = a0.x_2.t(borderWidth, roundRect.g)
                                p2.h_2.c(
                                    innerPath,
                                    o2.d_2(
                                        borderWidth,
                                        borderWidth,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius,
                                    ),
                                )
                                borderPath.h(borderPath, innerPath, 0)
                            }
                            // The path result uses 1 here, where the fill-everything case above
                            // uses 2.
                            result = cacheScope.a(a0.b_2(borderPath, 1, brush))
                        }
                    } else {
                        // The last outline kind is a plain rectangle. When it fills, it is drawn
                        // at offset 0 over the full packed size with r2.g_2.a. Otherwise it is
                        // drawn at the half-width inset over borderSize with a borderWidth stroke.
                        if (outline !is p2.e0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.Y
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) cacheScope.g.f() else borderSize
                        val style: r2.e_2 = if (fillArea) r2.g_2.a else r2.h_2(borderWidth, 0.0f, 0, 0, 30)
                        result = cacheScope.a(a0.b0_2(brush, offset, size, style))
                    }
                } else {
                    // Reached when the scaled width is negative or o2.e_2.d of the size is not
                    // positive.
                    result = cacheScope.a(a0.c0_2(0))
                }
                return result
            }
            1 -> {
                // found.element is sticky: once true it stays true for every later call. It also
                // turns true on the first node whose U flag is set. The branch returns the
                // opposite of the updated flag, so it returns true only while no such node has
                // been seen, this one included.
                val found = receiver as Ref.BooleanRef
                val node = arg as j3.x1_2
                var isScrollable = false
                if (!found.element) {
                    if ((node as e0.t2_2).U) {
                        isScrollable = true
                    }
                } else {
                    isScrollable = true
                }
                found.element = isScrollable
                return !isScrollable
            }
            2 -> {
                // Adds the delta and the fraction carried in scroller.f to the current value and
                // passes the sum through bl.s0_2.j with bounds 0 and scroller.e.n(). Only the
                // rounded part is applied, and the rest is kept in scroller.f. Example: current
                // value 10, delta 2.7, carried 0.4 gives 13.1, so 3 is applied, 0.1 is kept and
                // 2.7 is returned.
                val scroller = receiver as a0.x2_2
                val delta = arg as Float
                val scrollState = scroller.a
                val target = scrollState.n() + delta + scroller.f
                val clamped = bl.s0_2.j(target, 0.0f, scroller.e.n())
                val reachedTarget = target == clamped
                val consumed = clamped - scrollState.n()
                val rounded = Math.round(consumed)
                scrollState.p(scrollState.n() + rounded)
                scroller.f = consumed - rounded
                // When bl.s0_2.j changed the target, the branch reports the amount actually moved,
                // fraction included, instead of the incoming delta.
                return if (!reachedTarget) consumed else delta
            }
            3 -> {
                // Passes scope, 3 and a c2.f_2 wrapper around a00.e_2(state, 0) to k0.h_2.s, then
                // returns Unit.
                val state = receiver as i2.q_2
                val scope = arg as k0.h_2
                k0.h_2.s(scope, 3, c2.f_2(1210430221, a00.e_2(state, 0), true))
                return Unit
            }
            4 -> {
                // Every player event for this controller goes through handlePlayerEvent.
                val controller = receiver as PlayerController
                val event = arg as PlayerEvent
                handlePlayerEvent(controller, event)
                return Unit
            }
            5 -> {
                // Close dismisses the banner. An upgrade click opens the paywall tagged with the
                // subscriptions source and the upgrade action. Any other UpgradeAction throws
                // NoWhenBranchMatchedException.
                val handler = receiver as UpgradeBannerHandler
                when (arg as UpgradeAction) {
                    CloseAction -> handler.close()
                    UpgradeClickAction -> handler.paywallOpener.open(
                        AnalyticsData(AnalyticsSource.SUBSCRIPTIONS, action = AnalyticsAction.UPGRADE),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            6 -> {
                // Replaces the adapter's whole list without checking its element type, then calls
                // notifyDataSetChanged so every row is rebound.
                val fragment = receiver as AddIconFragment
                val icons = arg as List<Nothing>
                fragment.iconsAdapter.items = icons
                fragment.iconsAdapter.notifyDataSetChanged()
                return Unit
            }
            7 -> {
                // A null area leaves the screen untouched. Otherwise the area is stored, the pager
                // and tabs are built, the crop and colour values are copied back into the
                // fragment, and the preview image starts loading.
                val fragment = receiver as CropEditFragment
                val area = arg as Area?
                if (area != null) {
                    fragment.areaData = area
                    fragment.imageUrl = area.mediaUrl.toString()
                    // Only the size page is added; the colour and filter pages are prepared but not shown.
                    val pages = buildList {
                        val cropSizeFragment = CropSizeFragment()
                        cropSizeFragment.onRotate = fragment::onRotateEvent
                        cropSizeFragment.onFill = fragment::onFillEvent
                        cropSizeFragment.onFit = fragment::onFitEvent
                        val cropColorsFragment = CropColorsFragment()
                        cropColorsFragment.onBrightnessChange = fragment::onBrightnessChanged
                        cropColorsFragment.onContrastChange = fragment::onContrastChanged
                        cropColorsFragment.onSaturationChange = fragment::onSaturationChanged
                        cropColorsFragment.arguments = bundleOf("area_data_key" to fragment.areaData)
                        val cropFiltersFragment = CropFiltersFragment()
                        cropFiltersFragment.onFilterSelect = fragment::onFilterEvent
                        cropFiltersFragment.arguments = bundleOf("area_data_key" to fragment.areaData)
                        add(R.string.editor_cropper_size to cropSizeFragment)
                    }
                    // The adapter is assigned before the tab layout is linked to the pager on the
                    // next lines.
                    val pagerAdapter = CropPagerAdapter(fragment, pages)
                    fragment.binding.viewPager.adapter = pagerAdapter
                    val tabLayout = fragment.binding.tabLayout
                    val viewPager = fragment.binding.viewPager
                    dg.a_2(tabLayout, viewPager, ag0.i_2(pages, 0)).j()
                    bindCropArea(fragment.areaData, fragment.binding.cropCard, fragment.binding.previewImage)
                    val cropParams = fragment.areaData.cropParams
                    // Crop offsets and size are restored only when the area carries crop params.
                    // Without them the fragment keeps its current values.
                    if (cropParams != null) {
                        fragment.cropLeft = cropParams.left
                        fragment.cropTop = cropParams.top
                        fragment.cropHeight = cropParams.height
                        fragment.cropWidth = fragment.areaData.cropParams!!.width
                    }
                    val context = fragment.requireContext()
                    val url = fragment.imageUrl
                    val imageView = fragment.binding.previewImage
                    val loader = fragment.binding.loader
                    // 0 is View.VISIBLE, so the loader is shown before the request starts. The
                    // same loader is passed three times to ProgressImageTarget together with the
                    // preview view.
                    loader.visibility = 0
                    val requestBuilder = pc.i_2(context)
                    requestBuilder.c = url
                    requestBuilder.d = ProgressImageTarget(loader, loader, loader, imageView)
                    requestBuilder.d()
                    val request = requestBuilder.a()
                    ec.a_2.a(context).b(request)
                    val colorFilters = fragment.areaData.colorFilters
                    if (colorFilters != null) {
                        fragment.brightness = colorFilters.brightness
                        fragment.contrast = colorFilters.contrast
                        fragment.saturation = colorFilters.saturation
                    }
                    // An area with exactly two points gets the round look: a large corner radius
                    // on the card and the circle background.
                    if (fragment.areaData.points.size == 2) {
                        fragment.binding.cropCard.setRadius(1060.0f)
                        fragment.binding.cropContainer.setBackgroundResource(R.drawable.shape_crop_back_circle)
                    }
                    fragment.binding.filtersButton.setOnClickListener(ac0.i_2(8, ag0.h_2(fragment, 2)))
                    // 8 is View.GONE, so the filters button is shown only when the area has colour
                    // filters.
                    fragment.binding.filtersButton.visibility = if (fragment.areaData.colorFilters != null) 0 else 8
                    // The scale falls back to 1 when there are no crop params or they hold no
                    // scale.
                    fragment.cropScale = fragment.areaData.cropParams?.scale ?: 1
                }
                return Unit
            }
            8 -> {
                // In multi-select mode the whole list is posted as one event with the area
                // position. In single mode only the first item is used, and an empty list throws
                // IndexOutOfBoundsException.
                val fragment = receiver as MediaLibraryFragment
                val list = arg as List<MediaLibraryDataSubListItem>
                if (fragment.multiSelect) {
                    val viewModel = fragment.viewModel
                    val position = fragment.areaPosition
                    viewModel.mediaEvents.i(Event(MediaSelection(list, position, false)))
                } else {
                    val item = list[0]
                    fragment.viewModel.selectMedia(item.url, fragment.areaPosition, item.width, item.height, item.id.toLong())
                }
                return Unit
            }
            9 -> {
                val fragment = receiver as TextAreaFragment
                // The branch reacts only to its own area index. A null index or another index is
                // ignored, as is a null selected area.
                val index = arg as Int?
                val areaIndex = fragment.areaIndex
                if (index != null && index == areaIndex) {
                    val area = fragment.viewModel.selectedArea.d() as Area?
                    if (area != null) {
                        fragment.showArea(area)
                    }
                }
                return Unit
            }
            10 -> {
                val fragment = receiver as TextToImageFragment
                val images = arg as List<*>
                // onFinish runs before the result is posted. The images are copied into an
                // ArrayList, which bundleOf can store, under the result key.
                fragment.onFinish.invoke()
                fragment.setFragmentResult(
                    "text_to_image_request_key",
                    bundleOf("text_to_image_result_key" to ArrayList(images)),
                )
                return Unit
            }
            11 -> {
                // Builds an o.v1_2 anchored to the tapped view and 100 wider than it, with three
                // fixed options. b() is called only after the anchor, sizes, adapter and V are
                // set.
                val fragment = receiver as MediaFoldersFragment
                val anchor = arg as View
                val popup = o.v1_2(fragment.requireContext(), null, R.attr.listPopupWindowStyle, 0)
                popup.U = anchor
                popup.K = anchor.width + 100
                popup.J = -2
                val options = arrayOf("Select more", "Grant full permission", "Cancel")
                val optionsAdapter = ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, options)
                popup.p(optionsAdapter)
                popup.V = bb0.f_2(fragment, popup, 0)
                popup.b()
                return Unit
            }
            12 -> {
                // The overlay is shown (0) while inProgress holds and hidden (8) otherwise. The
                // indicator and label show the same percent, for example 42 and "42%". The
                // transition is set up on the container before any of these views change.
                val fragment = receiver as MediaParentFragment
                val progress = arg as DownloadProgress
                val transition: ya.y_2 = ya.g_2()
                transition.b(fragment.binding.loadingOverlay as FrameLayout)
                ya.c0_2.a(fragment.binding.container as ConstraintLayout, transition)
                val loadingOverlay: View = fragment.binding.loadingOverlay as FrameLayout
                val inProgress = progress.inProgress
                val percent = progress.progress
                loadingOverlay.visibility = if (inProgress) 0 else 8
                (fragment.binding.progressIndicator as CircularProgressIndicator).setProgress(percent)
                (fragment.binding.progressText as TextView).text = "$percent%"
                // completed is checked independently of inProgress. When it holds, a job is
                // launched with the downloaded items and the selection mode, the job is kept in
                // viewModel.downloadJob, and an analytics event is logged.
                if (progress.completed) {
                    val viewModel = fragment.viewModel
                    val items = progress.items
                    val multipleSelection = fragment.mediaSelectionInputParams.multipleSelection
                    viewModel.downloadJob = mi0.a0_2.A(
                        viewModel.scope,
                        null,
                        null,
                        cb0.g_2(viewModel, items, true, multipleSelection, null),
                        3,
                    )
                    fragment.analytics.b("redwood_stock_footage_use", null)
                }
                return Unit
            }
            13 -> {
                val fragment = receiver as MyUploadsFragment
                val items = arg as List<MediaLibraryDataSubListItem>
                // Items are kept only when g4.q accepts their mime type. If none remain, a short
                // toast (0) is shown and the hosting activity is finished.
                val supported = items.filter { g4.q(it.mimeType) }
                if (supported.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.editor_alert_fileNotSupported, 0).show()
                    fragment.requireActivity().finish()
                } else {
                    // A null duration marks an image and any duration marks a video. The marker
                    // chooses both the file name prefix and the MediaType.
                    val uploads = supported.map { item ->
                        val duration = item.duration
                        val name = uploadFileName(item.id, if (duration == null) "uploads_image_" else "uploads_video_")
                        val type = if (duration == null) MediaType.Image else MediaType.Video
                        UploadItem(item.url, name, type)
                    }
                    val bundle = fragment.arguments
                    val params = if (bundle != null) {
                        BundleCompat.getParcelable(bundle, "media_selection_option_key", MediaSelectionInputParams::class.java)
                    } else {
                        null
                    }
                    // Missing arguments or missing params count as a request to download.
                    if (params?.downloadMedia ?: true) {
                        val viewModel = fragment.viewModel
                        mi0.a0_2.A(viewModel.scope, null, null, a0.i_2(viewModel, uploads, null, 13), 3)
                    } else {
                        val selected = supported.map { SelectedMedia(it.url, it.id.toLong()) }
                        if (selected.isNotEmpty()) {
                            fragment.viewModel.selectedMedia.k(selected)
                        }
                    }
                    // Logged whenever at least one supported item remains, whether the media is
                    // downloaded or selected directly.
                    fragment.analytics.b("redwood_media_library_use", null)
                }
                return Unit
            }
            14 -> {
                val fragment = receiver as StocksFragment
                // The integer argument is only cast. The search always uses the current text of
                // the search input.
                arg as Int
                fragment.viewModel.search(fragment.binding.searchInput.text.toString())
                return Unit
            }
            15 -> {
                val fragment = receiver as SlidesMediaLibFragment
                val items = arg as List<MediaLibraryDataSubListItem>
                // The callback is optional. The dialog is dismissed whether or not a listener was
                // set.
                val onMediaSelected = fragment.onMediaSelected
                if (onMediaSelected != null) {
                    onMediaSelected.invoke(items)
                }
                fragment.dismiss()
                return Unit
            }
            16 -> {
                (receiver as c1.n0_2).a(arg as z3.g_2)
                return Unit
            }
            17 -> {
                // When the observed bounds value is null, o2.c_2.e is used instead. checkNotNull
                // throws IllegalStateException if state.Y.e() returns null.
                val state = receiver as c1.y0_2
                val coordinates = arg as h3.y_2
                val bounds = state.a0_3.x.getValue() as o2.c_2? ?: o2.c_2.e
                val textCoordinates = checkNotNull(state.Y.e())
                return y0.h_2.e(bounds, textCoordinates, coordinates)
            }
            18 -> {
                val node = receiver as c1.c1_2
                val clipDescription = (arg as l2.d_2).a.clipDescription
                // Returns true when any type equals b0.a_2.c or is listed in the clip description.
                // An empty iterable gives false.
                val mimeTypes = node.invoke() as Iterable<b0.a_2>
                return mimeTypes.any { it == b0.a_2.c || clipDescription.hasMimeType(it.a) }
            }
            19 -> {
                val fragment = receiver as BaseSelectableBottomSheetDialogFragment<Any?>
                val item = arg as SelectableItem
                // The selected value reaches the callback before the sheet is dismissed.
                fragment.onItemSelected.invoke(item.value)
                fragment.dismiss()
                return Unit
            }
            20 -> {
                // Keeps a transition only when its (startId, endId) pair is absent from the set.
                // Null ids take part in the comparison, so (null, 3) is excluded only by an entry
                // that also has null first.
                val excluded = receiver as Set<Pair<Int?, Int?>>
                val transition = arg as TransitionItem
                return !excluded.contains(transition.startId to transition.endId)
            }
            21 -> {
                val current = receiver as StockItem
                val item = arg as StockItem
                // True only when both url and id match. Either difference gives false.
                return if (item.url != current.url || item.id != current.id) false else true
            }
            22 -> {
                val editor = receiver as cj0.h_2
                // The exception itself is not inspected. The handler's only effect on the receiver
                // is setting editor.Q.
                arg as IOException
                bj0.e_2.a
                editor.Q = true
                return Unit
            }
            23 -> {
                val fragment = receiver as ProjectEditStyleFragment
                val analyticsData = arg as AnalyticsData
                // Opens the paywall from the fragment's activity with the analytics data the
                // caller provides.
                fragment.paywallNavigator.open(fragment.requireActivity(), analyticsData = analyticsData)
                return Unit
            }
            24 -> {
                val viewModel = receiver as BaseMviViewModel<*, *, *>
                val storedState = arg as ViewState
                // Writes the stored state into mutableState through m with a null first argument.
                viewModel.mutableState.m(null, storedState)
                return Unit
            }
            25 -> {
                // Returns true only when there is a previous item with media whose id equals the
                // current item's media id. A null previous item or null media gives false.
                val previous = receiver as PlayerItem?
                val current = arg as PlayerItem
                val previousMedia = previous?.media
                return previousMedia != null && current.media.id == previousMedia.id
            }
            26 -> {
                val viewModel = receiver as ToggleViewModel
                // Launches a job in the view model scope only for true. False does nothing.
                if (arg as Boolean) {
                    mi0.a0_2.A(viewModel.scope, null, null, ca0.u2_2(viewModel, null, 5), 3)
                }
                return Unit
            }
            27 -> {
                val picker = receiver as RedwoodColorPicker
                // The context is only cast. The same picker instance is returned on every call.
                arg as Context
                return picker
            }
            28 -> {
                val manager = receiver as e0.m3
                val offset = arg as o2.b_2
                // The offset's a value is combined with the manager's k and j fields, and the
                // result is wrapped in a new o2.b_2.
                val position = manager.c(manager.k, offset.a, manager.j)
                return o2.b_2(position)
            }
            else -> {
                // Handles every kind above 28 and every negative kind. An import job with the URIs
                // taken from the result by b5_2.x is launched only when result.g is -1.
                val viewModel = receiver as ImportViewModel
                val result = arg as g.a_2
                if (result.g == -1) {
                    val uris = b5_2.x(result)
                    mi0.a0_2.A(viewModel.scope, null, null, g80.b_2(uris, viewModel, null), 3)
                }
                return Unit
            }
        }
    }
}
