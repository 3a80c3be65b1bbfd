/*
 * Collects unrelated static helpers in the companion object of an abstract class: Compose UI
 * pieces such as an aspect-ratio picker row and a pager built on LazyLayout, bitmap conversion,
 * request-body creation, input-method EditorInfo extras, and small mappers. Most helpers stand
 * alone and share no state. The companion holds two lazily filled fields, a play-arrow vector and
 * a session repository, each set on first use and reused after. AspectRatioRow renders each ratio
 * through ContentSheet. setSurroundingText trims the text and then writes it through
 * putSurroundingText into the editor's extras bundle.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ai.AspectRatio
import app.ai.AspectRatioIcon
import app.ai.AspectRatioTitle
import app.ai.indexOfOrNull
import app.components.ComponentRegistry
import app.gestures.LocalBringIntoViewSpec
import app.gestures.OverscrollEffect
import app.gestures.SnapPosition
import app.gestures.TargetedFlingBehavior
import app.gestures.detectPagerGestures
import app.gestures.scrollingContainer
import app.http.MediaType
import app.http.RequestBodyImpl
import app.http.charsetAndType
import app.http.checkOffsetAndCount
import app.image.size.Scale
import app.image.size.Size
import app.image.size.resolveSizeLimit
import app.inputmethod.StylusHandwritingCompat
import app.inputmethod.SurroundingTextCompat
import app.lazylayout.LazyLayout
import app.lazylayout.lazyLayoutBeyondBoundsModifier
import app.lazylayout.lazyLayoutSemantics
import app.lazylist.isScrolledState
import app.actions2.LanrovoAppViewModel
import app.navigation.NavHolder
import app.navigation.mainGraph
import app.pager.PageSize
import app.pager.PagerBeyondBoundsState
import app.pager.PagerBringIntoViewSpec
import app.pager.PagerItemProvider
import app.pager.PagerLayoutIntervalContent
import app.pager.PagerMeasurePolicy
import app.pager.PagerScope
import app.pager.PagerSemanticState
import app.koin.definitions.PagerState
import app.pager.PagerWrapperFlingBehavior
import app.pager.Preconditions
import app.pager.pagerScrollActions
import app.player.PlaybackState
import playerpool.PlayerPool
import app.reflect.getFullName
import app.session.SessionActionChip
import app.session.SessionActionData
import app.session.model.SessionsComponent
import app.session.model.SessionsComponentImpl
import app.session.model.SharedSessionRepository
import speaker.SpeakerItem
import app.textbitmap.TextBitmap
import app.ui6.AppColorsKey
import app.theme.AppShapesKey
import app.ui6.AppTypographyKey
import tts.models.TtsVoiceModel
import app.ui.loading.LoadingIndicator
import app.ui.sheet.AppNavHost
import app.ui.sheet.CollapsibleRow
import app.ui.sheet.OptionListItem
import app.ui.sheet.SheetDefaults
import app.util.ItemEntry
import app.theme.ItemListHolder
import app.util.findActivity
import com.bumptech.glide.DecodeUtils
import com.google.android.gms.internal.measurement.NavigationEventsEffect
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import com.lanrovo.jalvomex.R
import org.koin.compose.viewmodel.koinViewModel
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Additional utility methods for compose ui utils operations.
 */
abstract class ComposeUiUtils {

    abstract fun resolve(name: String, items: List<*>): List<*>

    companion object {
        /**
         * Session repository, looked up once and then reused by [refreshSharedSession].
         */
        lateinit var sharedSessionRepository: SharedSessionRepository

        /**
         * Cached play arrow [ImageVector], built on first use.
         */
        @JvmField
        var playArrowIcon: ImageVector? = null

        /**
         * List item that shows a single aspect ratio and reports clicks on it.
         */
        @Composable
        @JvmStatic
        fun ContentSheet(
            modifier: Modifier,
            content: (AspectRatio) -> Unit,
            onDismiss: AspectRatio,
            visible: Boolean
        ) {
            val context = LocalContext.current
            // The first two colour slots are Color(0), which is fully transparent, and the other
            // three take the theme's background colour.
            val colors = SheetDefaults.colors(
                Color(0),
                Color(0),
                AppColorsKey.current.backgroundColor,
                AppColorsKey.current.backgroundColor,
                AppColorsKey.current.backgroundColor
            )
            val padding = SheetDefaults.padding(14, 0.0f, 0.0f, 5, 14)
            val shape = AppShapesKey.current.medium

            // Here onDismiss is the ratio drawn in both the title and the icon, visible is passed
            // as enabled, and content is the callback that receives that same ratio on click.
            OptionListItem(
                headlineContent = { AspectRatioTitle(onDismiss, context) },
                modifier = modifier,
                enabled = visible,
                leadingContent = { AspectRatioIcon(onDismiss) },
                colors = colors,
                padding = padding,
                shape = shape,
                onClick = { content(onDismiss) }
            )
        }

        /**
         * Aspect ratio row.
         */
        @Composable
        @JvmStatic
        fun AspectRatioRow(
            modifier: Modifier = Modifier,
            aspectRatios: List<AspectRatio>,
            selected: AspectRatio?,
            onAspectRatioSelected: (AspectRatio) -> Unit
        ) {
            // Recomputed only when the selection or the list changes. A null result, for example
            // when nothing is selected, makes the list start at position 0 below.
            val selectedIndex = remember(selected, aspectRatios) { indexOfOrNull(aspectRatios, selected) }
            // The initial index only matters on first composition. Later selection changes are
            // scrolled to by the LaunchedEffect below.
            val listState = rememberLazyListState(selectedIndex ?: 0)
            // Saveable, so the collapsed or expanded choice survives recreation. It starts
            // expanded.
            val expanded = rememberSaveable { mutableStateOf(true) }
            // Created once for this listState and read below to detect scrolling.
            val isScrolled = remember { isScrolledState(listState) }

            // Keyed on the index, so the effect restarts and scrolls each time the selected
            // position changes. A null index leaves the scroll position alone.
            LaunchedEffect(selectedIndex) {
                if (selectedIndex != null) {
                    listState.scrollToItem(selectedIndex)
                }
            }

            // Reading the value during composition makes the row recompose when scrolling starts
            // or stops, which changes the key of the next effect.
            val scrolled = isScrolled.value
            // Once the list has been scrolled, the row collapses. Nothing in this function sets
            // expanded back to true.
            LaunchedEffect(scrolled) {
                if (isScrolled.value) {
                    expanded.value = false
                }
            }

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = stringResource(R.string.filters_aspectRatio),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColorsKey.current.textColor,
                    style = AppTypographyKey.current.labelLarge
                )

                // Shows or hides the lazy row according to the saved expanded flag.
                CollapsibleRow(
                    Modifier.heightIn(min = 48.dp).fillMaxWidth(),
                    Color(0),
                    expanded.value
                ) {
                    LazyRow(state = listState) {
                        // Each ratio is enabled only when it differs from the selected one, so the
                        // current choice cannot be clicked again. With ratios A, B, C and B
                        // selected, only A and C react.
                        items(aspectRatios) { aspectRatio ->
                            ContentSheet(
                                Modifier,
                                onAspectRatioSelected,
                                aspectRatio,
                                aspectRatio != selected
                            )
                        }
                    }
                }
            }
        }

        /**
         * Pager composable.
         */
        @Composable
        @JvmStatic
        fun Pager(
            modifier: Modifier,
            state: PagerState,
            contentPadding: PaddingValues,
            orientation: Orientation,
            flingBehavior: TargetedFlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            beyondViewportPageCount: Int,
            pageSpacing: Dp,
            pageSize: PageSize,
            pageNestedScrollConnection: NestedScrollConnection,
            key: ((Int) -> Any)?,
            horizontalAlignment: Alignment.Horizontal,
            verticalAlignment: Alignment.Vertical,
            snapPosition: SnapPosition,
            pageContent: @Composable PagerScope.(page: Int) -> Unit
        ) {
            // A negative count is rejected before anything is remembered. For example, -1 raises
            // an IllegalArgumentException whose message contains -1.
            if (beyondViewportPageCount < 0) {
                Preconditions.throwIllegalArgumentException(
                    "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
                )
            }

            // Wrapping the count in a lambda lets derivedStateOf read state.pageCount inside its
            // block and track it.
            val pageCount = remember(state) { { state.pageCount } }
            // The updated-state holders keep the same object across recompositions. The remembered
            // provider below therefore reads the newest content and key lambdas without being
            // rebuilt.
            val latestContent = rememberUpdatedState(pageContent)
            val latestKey = rememberUpdatedState(key)
            // The interval content is rebuilt whenever the content, key or page count it reads
            // changes. Referential equality means every new content object yields a new
            // PagerItemProvider, and an unchanged one reuses the old provider.
            val itemProviderLambda = remember(state, latestContent, latestKey, pageCount) {
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    PagerLayoutIntervalContent(latestContent.value, latestKey.value, pageCount())
                }
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    PagerItemProvider(state, intervalContentState.value)
                }
                // Returning the property reference lets LazyLayout read the current provider each
                // time it calls the lambda, rather than capturing one instance.
                itemProviderState::value
            }

            val coroutineScope = rememberCoroutineScope()
            val measurePageCount = remember(state) { { state.pageCount } }

            // The measure policy is recreated when any layout input in this key list changes,
            // including the coroutine scope it uses for scrolling work.
            val measurePolicy = remember(
                state,
                contentPadding,
                false,
                orientation,
                horizontalAlignment,
                verticalAlignment,
                pageSpacing,
                pageSize,
                snapPosition,
                measurePageCount,
                beyondViewportPageCount,
                coroutineScope
            ) {
                PagerMeasurePolicy(
                    state,
                    orientation,
                    contentPadding,
                    pageSpacing,
                    pageSize,
                    itemProviderLambda,
                    measurePageCount,
                    verticalAlignment,
                    horizontalAlignment,
                    beyondViewportPageCount,
                    snapPosition,
                    coroutineScope
                )
            }

            val isVertical = orientation == Orientation.Vertical
            // The semantics state, the wrapped fling behavior and the bring-into-view spec are
            // each rebuilt only when the pager state or their own inputs change.
            val semanticState = remember(state, isVertical) { PagerSemanticState(state, isVertical) }
            val pagerFlingBehavior = remember(state, flingBehavior) { PagerWrapperFlingBehavior(flingBehavior, state) }
            val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
            val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
                PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
            }

            // Beyond-bounds handling is attached only when users may scroll. Otherwise a plain
            // Modifier is used and no beyond-bounds state is remembered.
            val beyondBoundsModifier = if (userScrollEnabled) {
                val beyondBoundsState = remember(state, beyondViewportPageCount) {
                    PagerBeyondBoundsState(state, beyondViewportPageCount)
                }
                lazyLayoutBeyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, orientation)
            } else {
                Modifier
            }

            // The remeasurement and await-layout modifiers come from the pager state and are
            // chained before semantics, so the layout they attach to is this pager's LazyLayout.
            val semanticsModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)

            // Modifiers run in chain order: scroll semantics, beyond-bounds, the scrolling
            // container with the wrapped fling and bring-into-view spec, pointer gestures keyed on
            // the state, then nested scroll with the page connection.
            LazyLayout(
                itemProvider = itemProviderLambda,
                modifier = semanticsModifier
                    .then(
                        if (userScrollEnabled) {
                            // Scroll accessibility actions are added only when user scrolling is
                            // enabled, and descendants are not merged into this node.
                            Modifier.semantics(mergeDescendants = false) {
                                pagerScrollActions(isVertical, state, coroutineScope)
                            }
                        } else {
                            Modifier
                        }
                    )
                    .then(beyondBoundsModifier)
                    .scrollingContainer(
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        pagerFlingBehavior,
                        state.internalInteractionSource,
                        pagerBringIntoViewSpec
                    )
                    .then(Modifier.pointerInput(state) { detectPagerGestures(state) })
                    .nestedScroll(pageNestedScrollConnection),
                prefetchState = state.prefetchState,
                measurePolicy = measurePolicy
            )
        }

        /**
         * Text chip group.
         */
        @Composable
        @JvmStatic
        fun TextChipGroup(
            modifier: Modifier = Modifier,
            items: List<SessionActionData>
        ) {
            Column(modifier = modifier.heightIn(min = 48.dp)) {
                // Padding is applied only at the end, and chips are spaced 8dp apart.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(items) { item ->
                        SessionActionChip(item)
                    }
                }
            }
        }

        /**
         * Root layout of the app: hosts the navigation graph and shows a loading
         * indicator while the view model reports loading.
         */
        @Composable
        @JvmStatic
        fun MainNavigation(
            appState: NavHolder,
            modifier: Modifier = Modifier,
            startDestination: TopLevelDestination,
            navState: LanrovoAppViewModel = koinViewModel(
                viewModelStoreOwner = LocalContext.current.findActivity()
            )
        ) = app.imaging.MainNavigation(appState, modifier, startDestination, navState)

        /**
         * Draws [drawable] into a bitmap of the requested config, reusing the drawable's own
         * bitmap when it already fits.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            maxResolution: Size,
            scale: Scale,
            disallowReuseBitmap: Boolean,
        ): Bitmap {
            // Special case for BitmapDrawable.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null or HARDWARE config is treated as ARGB_8888. The drawable's bitmap can be
                // reused only when its config already matches, for example null requested with an
                // ARGB_8888 bitmap.
                if (bitmap.config == config.takeIf { it != null && it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888) {
                    // With disallowReuseBitmap set to true, the matching bitmap is returned at
                    // once, without the size check below.
                    if (disallowReuseBitmap) {
                        return bitmap
                    }
                    // Otherwise the bitmap is returned only when the computed multiplier is
                    // exactly 1.0. With Size.ORIGINAL, the target size is the bitmap's own width
                    // and height.
                    if (DecodeUtils.computeSizeMultiplier(
                            bitmap.width,
                            bitmap.height,
                            if (maxResolution == Size.ORIGINAL) bitmap.width else maxResolution.width.resolveSizeLimit(scale),
                            if (maxResolution == Size.ORIGINAL) bitmap.height else maxResolution.height.resolveSizeLimit(scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }

            // mutate() is called before the bounds are changed and the drawable is drawn, so this
            // instance no longer shares its state with other drawables.
            val safeDrawable = drawable.mutate()

            // A BitmapDrawable reports its bitmap width, and any other drawable reports its
            // intrinsic width. A non-positive value, such as the -1 of a drawable with no
            // intrinsic size, becomes 512.
            var drawableWidth = (safeDrawable as? BitmapDrawable)?.bitmap?.width
                ?: safeDrawable.intrinsicWidth
            if (drawableWidth <= 0) {
                drawableWidth = 512
            }

            var drawableHeight = (safeDrawable as? BitmapDrawable)?.bitmap?.height
                ?: safeDrawable.intrinsicHeight
            if (drawableHeight <= 0) {
                drawableHeight = 512
            }

            // The same multiplier scales both sides, so the aspect ratio is kept. A multiplier of
            // 0.5 turns a 1000x500 drawable into a 500x250 bitmap.
            val multiplier = DecodeUtils.computeSizeMultiplier(
                drawableWidth,
                drawableHeight,
                if (maxResolution == Size.ORIGINAL) drawableWidth else maxResolution.width.resolveSizeLimit(scale),
                if (maxResolution == Size.ORIGINAL) drawableHeight else maxResolution.height.resolveSizeLimit(scale),
                scale
            )

            // roundToInt rounds halves up, so 333 times 0.5, which is 166.5, becomes 167.
            val bitmapWidth = (drawableWidth * multiplier).roundToInt()
            val bitmapHeight = (multiplier * drawableHeight).roundToInt()
            // The same fallback as the reuse check applies here: a null or HARDWARE config becomes
            // ARGB_8888.
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            )

            // getBounds hands back the drawable's own Rect, which setBounds changes in place. The
            // four values are copied first so the original bounds can be restored.
            val oldBounds = safeDrawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom

            // The drawable is stretched over the whole new bitmap, drawn, and then given its old
            // bounds back, so the caller sees its bounds unchanged.
            safeDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            safeDrawable.draw(Canvas(bitmap))
            safeDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return bitmap
        }

        /**
         * Converts this string into a request body, encoded with the charset chosen for [contentType].
         */
        @JvmStatic
        fun String.toRequestBody(contentType: MediaType?): RequestBodyImpl {
            // The charset and media type both come from charsetAndType, which also accepts a null
            // contentType.
            val (charset, mime) = contentType.charsetAndType()
            val bytes = toByteArray(charset)

            // The range from 0 to the full array length is checked before the body is built.
            bytes.size.checkOffsetAndCount(0, bytes.size)
            // The body length is the byte count, not the character count. With a multi-byte
            // charset it can be larger than the string's length.
            return RequestBodyImpl(mime, bytes.size, bytes)
        }

        /**
         * Creates bitmap copy.
         */
        @JvmStatic
        fun createBitmapCopy(resId: Int, src: Bitmap): TextBitmap {
            // The full source area is copied through TextBitmap.MATRIX. Filtering is on, so scaled
            // or rotated pixels are smoothed.
            val bitmap = Bitmap.createBitmap(src, 0, 0, src.width, src.height, TextBitmap.MATRIX, true)

            return TextBitmap(resId, bitmap)
        }

        /**
         * Returns the entries whose keys are not ignored. An entry keyed 100 removes the
         * previously kept entry, unless the entry two places after it is keyed 1000, in which
         * case the entries collected so far are returned.
         */
        @JvmStatic
        fun ItemListHolder.filterSupportedItems(): ArrayList<ItemEntry> {
            // Entries with any of these keys are skipped without affecting the list.
            val ignoredKeys = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val entries = items
            val size = entries.size
            val list = ArrayList<ItemEntry>()

            var index = 0
            while (index < size) {
                val next = index + 1
                val entry = entries[index]
                if (entry.key !in ignoredKeys) {
                    // The entry two places ahead is checked even if its own key is ignored. Keys
                    // 5, 100, 8, 1000 return [5] here. Keys 5, 201, 100, 7 drop 5 at the 100 and
                    // end as [7].
                    if (entry.key == 100) {
                        val skipped = index + 2
                        if (skipped < size && entries[skipped].key == 1000) {
                            return list
                        }
                        // On an empty list this removes nothing.
                        list.removeLastOrNull()
                    } else {
                        // A key of 1000 that is reached on its own is kept like any other key.
                        list.add(entry)
                    }
                }
                index = next
            }

            return list
        }

        /**
         * Converts an EXIF orientation value to a rotation in degrees.
         */
        @JvmStatic
        fun exifToDegrees(exifOrientation: Int): Int {
            // Every value other than 3, 6 and 8 maps to 0, including mirrored orientations and
            // values outside the EXIF range.
            return when (exifOrientation) {
                0, 1 -> 0
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        }

        /**
         * Lazily creates the play arrow [ImageVector].
         */
        @JvmStatic
        fun playArrowIcon(): ImageVector {
            // The built icon is stored in the companion field, so later calls return the same
            // instance.
            val cached = playArrowIcon
            if (cached != null) {
                return cached
            }

            // The vector is 24dp square and uses a 24 by 24 viewport, so path coordinates map one
            // to one onto dp.
            val builder = ImageVector.Builder(
                name = "Rounded.PlayArrow",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color.Black)
            val pathData = ArrayList<PathNode>(32)
            // Absolute and relative nodes together trace a single closed outline.
            pathData.add(PathNode.MoveTo(8.0f, 6.82f))
            pathData.add(PathNode.RelativeVerticalTo(10.36f))
            pathData.add(PathNode.RelativeCurveTo(0.0f, 0.79f, 0.87f, 1.27f, 1.54f, 0.84f))
            pathData.add(PathNode.RelativeLineTo(8.14f, -5.18f))
            pathData.add(PathNode.RelativeCurveTo(0.62f, -0.39f, 0.62f, -1.29f, 0.0f, -1.69f))
            pathData.add(PathNode.LineTo(9.54f, 5.98f))
            pathData.add(PathNode.CurveTo(8.87f, 5.55f, 8.0f, 6.03f, 8.0f, 6.82f))
            pathData.add(PathNode.Close)
            // The stroke is null, so only the black non-zero fill is drawn and the stroke settings
            // have no visible effect.
            builder.addPath(
                pathData = pathData,
                pathFillType = PathFillType.NonZero,
                fill = fill,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )

            val icon = builder.build()
            playArrowIcon = icon
            return icon
        }

        /**
         * Returns the full class name of this object followed by "@" and its hash code.
         */
        @JvmStatic
        fun Any.describeObject(): String {
            // hashCode() uses any override on the object, so two equal objects can produce the
            // same text. The number is printed in decimal.
            return this::class.getFullName() + "@" + hashCode()
        }

        /**
         * Refreshes the shared session when the repository is enabled; any failure is ignored.
         */
        @JvmStatic
        fun refreshSharedSession() {
            try {
                // The lookup runs only until it succeeds once. If it throws, the field stays
                // uninitialized and the next call tries again.
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = (ComponentRegistry.getInstance()
                        .get(SessionsComponent::class.java) as SessionsComponentImpl)
                        .sharedSessionRepositoryProvider
                        .get() as SharedSessionRepository
                }

                // A repository that is found but disabled is kept and left without a refresh. Only
                // Exception subclasses are caught below, so an Error still propagates.
                if (sharedSessionRepository.enabled) {
                    sharedSessionRepository.refresh()
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Remembers a [PlayerPool] for the current context and releases it when it leaves the composition.
         */
        @Composable
        @JvmStatic
        fun rememberPlaybackController(concurrency: Int = 2): PlayerPool {
            val context = LocalContext.current
            // remember has no keys, so a later change to concurrency or context keeps the first
            // pool.
            val pool = remember { PlayerPool(context, concurrency) }

            // Keyed on Unit, the effect is set up once and releases the pool when this call leaves
            // the composition.
            DisposableEffect(Unit) {
                onDispose { pool.release() }
            }

            return pool
        }

        /**
         * Puts [surroundingText] in the editor info, trimmed around the selection when it is too long.
         */
        @JvmStatic
        fun EditorInfo.setSurroundingText(surroundingText: CharSequence) {
            // From API 30 the compat helper does all the work and the manual extras below are
            // skipped.
            if (Build.VERSION.SDK_INT >= 30) {
                SurroundingTextCompat.setSurroundingText(this, surroundingText)
                return
            }
            surroundingText.javaClass
            if (Build.VERSION.SDK_INT >= 30) {
                SurroundingTextCompat.setSurroundingText(this, surroundingText)
                return
            }

            // A backwards selection is swapped so that head is never after tail. Start 10 and end
            // 4 become 4 and 10.
            var selectionHead = initialSelStart
            var selectionTail = initialSelEnd
            if (selectionHead > selectionTail) {
                val tmp = selectionHead
                selectionHead = selectionTail
                selectionTail = tmp
            }
            val N = surroundingText.length
            // A selection outside the text clears the extras entry, storing null text with 0 and
            // 0.
            if (selectionHead < 0 || selectionTail > N) {
                putSurroundingText(null, 0, 0)
                return
            }

            // Password fields never expose their text.
            when (this.inputType and 0xfff) {
                // The masked input type keeps the class and variation bits. These values store
                // null text, just as the range check above does.
                129, 225, 18 -> {
                    putSurroundingText(null, 0, 0)
                    return
                }
            }

            // Text of up to 2048 characters is passed whole with the selection unchanged.
            if (N <= 2048) {
                putSurroundingText(surroundingText, selectionHead, selectionTail)
                return
            }

            // left is the selection length. A selection longer than 1024 characters is dropped
            // from the output, so sourceLeft becomes 0.
            val left = selectionTail - selectionHead
            val sourceLeft = if (left > 1024) 0 else left
            val right = surroundingText.length - selectionTail
            // tmpLength is what remains of the 2048 budget. The text before the selection may take
            // up to 80 percent of it, and whatever it leaves unused goes to the text after the
            // selection.
            val tmpLength = 2048 - sourceLeft
            // With 5000 characters and a selection of 3000 to 3010, the budget is 2038, its 80
            // percent is 1630, sourceRight is 408 and sourceBefore is 1630. That keeps 1370 to
            // 3418 with the new selection at 1630 to 1640.
            var sourceRight = min(right, tmpLength - min(selectionHead, (tmpLength * 0.8).toInt()))
            var sourceBefore = min(selectionHead, tmpLength - sourceRight)
            var finalHead = selectionHead - sourceBefore
            // Check if the start is inside a surrogate pair and adjust it.
            if (Character.isLowSurrogate(surroundingText[finalHead])) {
                // Starting on a low surrogate would split a pair, so the start moves one character
                // right and one fewer character is kept before the selection.
                finalHead++
                sourceBefore--
            }
            // Check if the end is inside a surrogate pair and adjust it.
            if (Character.isHighSurrogate(surroundingText[selectionTail + sourceRight - 1])) {
                // A high surrogate as the last kept character would lose its partner, so it is
                // dropped.
                sourceRight--
            }

            // Positions are relative to the trimmed text. When the selection is dropped,
            // sourceLeft is 0 and head equals tail, leaving a cursor at the join.
            val newSelectionTail = sourceBefore + sourceLeft
            val lengthAfterTruncation = newSelectionTail + sourceRight
            putSurroundingText(
                if (sourceLeft != left) {
                    // The selected text is too long, so it is left out.
                    TextUtils.concat(
                        surroundingText.subSequence(finalHead, finalHead + sourceBefore),
                        surroundingText.subSequence(selectionTail, sourceRight + selectionTail)
                    )
                } else {
                    // When the selection is kept, one contiguous slice is taken, exactly
                    // lengthAfterTruncation characters long.
                    surroundingText.subSequence(finalHead, lengthAfterTruncation + finalHead)
                },
                sourceBefore,
                newSelectionTail
            )
        }

        /**
         * Sets whether stylus handwriting is enabled for this editor.
         *
         * @param enabled `true` if Stylus Handwriting should be enabled.
         */
        @JvmStatic
        fun EditorInfo.setStylusHandwritingEnabled(enabled: Boolean) {
            // On API 35 and later the platform flag is set too. The compat extras key below is
            // written on every version.
            if (Build.VERSION.SDK_INT >= 35) {
                StylusHandwritingCompat.setStylusHandwritingEnabled(this, enabled)
            }
            // extras may be null on a fresh EditorInfo, so a Bundle is created before any value is
            // put.
            if (this.extras == null) {
                this.extras = Bundle()
            }
            this.extras.putBoolean(
                "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                enabled
            )
        }

        /**
         * Puts [surroundingText] in the editor info extras along with [selectionHead] and [selectionTail].
         */
        @JvmStatic
        fun EditorInfo.putSurroundingText(
            surroundingText: CharSequence?,
            selectionHead: Int,
            selectionTail: Int
        ) {
            this.apply {
                if (this.extras == null) {
                    this.extras = Bundle()
                }
                // Non-null text is copied into a SpannableStringBuilder along with its spans. Null
                // stays null, which clears the stored text.
                val compatSurroundingText = surroundingText?.run {
                    SpannableStringBuilder(surroundingText)
                }
                this.extras.putCharSequence(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                    compatSurroundingText
                )
                // Head and end go under separate keys. Both are stored even when the text is null.
                this.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
                this.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionTail)
            }
        }

        /**
         * Maps this voice to a speaker item in the paused state.
         */
        @JvmStatic
        fun TtsVoiceModel.toUiModel(): SpeakerItem {
            // Fields are passed by position, and the playback state is always PAUSED for a new
            // item.
            return SpeakerItem(
                id,
                displayName,
                icon,
                voiceName,
                hasEmotion,
                isPremium,
                gender,
                PlaybackState.PAUSED,
                langName,
                countryName
            )
        }

        /**
         * Attaches a [DiagnosticComposeException] built from [e] as a suppressed exception,
         * unless one is already attached. Returns whether diagnostics were available.
         */
        @JvmStatic
        fun Throwable.attachDiagnostics(e: () -> ItemListHolder?): Boolean {
            val list = suppressedExceptions
            // If a diagnostic exception is already attached, the method returns false at once and
            // never calls e.
            if (list.any { it is DiagnosticComposeException }) {
                return false
            }

            var hasItems = false
            // No exception is attached when e returns null or an empty list. If e or the
            // constructor throws, that throwable is added as the suppressed exception instead.
            val diagnosticException: Throwable? = try {
                val trace = e()
                if (trace != null && trace.items.isNotEmpty()) {
                    hasItems = true
                }
                if (hasItems) DiagnosticComposeException(trace!!) else null
            } catch (exception: Throwable) {
                exception
            }
            diagnosticException?.let { addSuppressed(it) }

            // The result reports only whether e supplied items. It can be true even when building
            // the exception failed.
            return hasItems
        }
    }
}
