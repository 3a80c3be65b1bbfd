/*
 * Collects stateless helpers and Compose building blocks in the companion of an abstract class:
 * theme attribute lookups, argument checks, float packing, paginated grid and pager composables, a
 * two-painter fade clipped by layout direction, a cached vector icon, web-view navigation,
 * autofill structure population, and an OkHttp chain wrapper that turns a thrown exception into a
 * synthetic response. getMinTouchTargetSize, resolveRequiredAttribute and resolveBooleanAttribute
 * all build on resolveThemeAttribute. The three paginated composables share one pattern: a derived
 * end-reached flag keys a LaunchedEffect that calls loadMore when the flag turns true and items
 * exist. fadeBox reads the layout direction and stacks fadeOutItem under fadeInItem.
 * openHelpAndSupport goes through navigateToWebView to the route that addSimpleWebViewScreen
 * registers.
 */
package app.ui.compose4

import android.content.Context
import android.graphics.Path
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewPropertyAnimator
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.AttrRes
import androidx.collection.MutableObjectList
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.lanrovo.feature.shared.webview.simplewebview.SimpleWebViewRoute
import com.lanrovo.feature.shared.webview.simplewebview.SimpleWebViewScreen
import com.lanrovo.jalvomex.R
import comparison.ComparisonStyle
import app.ui.widget.FractionalShape
import app.auth.LocaleUtils
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import pager.ContentPager

/**
 * Subclasses implement the four abstract members. Every helper lives in the companion object, so
 * callers use it without creating an instance.
 */
abstract class UiHelpers {
    abstract fun createPath(containerHeight: Float, topCorner: Float, topInnerCorner: Float, bottomInnerCorner: Float): Path?

    abstract fun measureMargin(view: View, params: MarginLayoutParams): Int

    abstract fun getLayoutType(): Int

    abstract fun animateView(view: View, type: Int): ViewPropertyAnimator?

    companion object {
        // Backing store for keyboardArrowDownIcon. Null means the icon has not been built yet.
        // Because the field is public and mutable, setting it back to null makes the next access
        // rebuild the vector.
        var cachedKeyboardArrowDownIcon: ImageVector? = null

        /**
         * Returns the minimum touch target size as defined by the @dimen/mtrl_min_touch_target_size dimension
         * value, or the value set in the MaterialComponentsTheme attribute minTouchTargetSize.
         */
        fun getMinTouchTargetSize(context: Context): Int {
            // A theme value is used only when it resolves to a dimension. A missing attribute or
            // any other type falls back to the library dimension resource.
            val outValue =
                resolveThemeAttribute(
                    context,
                    R.attr.minTouchTargetSize
                )

            // getDimension converts the dimension to pixels with the display density, and toInt
            // truncates the result. For example, 48dp at density 2.75 gives 132.0, which becomes
            // 132.
            if (outValue != null && outValue.type == TypedValue.TYPE_DIMENSION) {
                return outValue.getDimension(context.resources.displayMetrics).toInt()
            } else {
                // Fallback used when the theme has no value for the attribute or the value is not
                // a dimension. It is truncated to whole pixels in the same way.
                return context.resources.getDimension(R.dimen.mtrl_min_touch_target_size).toInt()
            }
        }

        /**
         * Returns a {@link TypedValue} for the given attribute. Will throw an {@link
         * IllegalArgumentException} if the attribute does not exist.
         */
        fun resolveRequiredAttribute(
            attribute: Int, context: Context, message: String
        ): TypedValue {
            val outValue =
                resolveThemeAttribute(
                    context,
                    attribute
                )

            // requireNotNull throws IllegalArgumentException with the formatted text. The first
            // placeholder takes the caller's message and the second takes the attribute's resource
            // name.
            requireNotNull(outValue) {
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    message,
                    context.resources.getResourceName(attribute)
                )
            }

            return outValue
        }

        /**
         * Returns a {@link TypedValue} for the given attribute, or null if the current theme does not contain a value
         * for the attribute.
         */
        fun resolveThemeAttribute(
            context: Context, @AttrRes attributeResId: Int
        ): TypedValue? {
            val outValue = TypedValue()

            // Passing true makes resolveAttribute follow references to their final value. A fresh
            // TypedValue is filled on every call and returned only when the theme resolves the
            // attribute, so callers must handle null.
            if (context.theme.resolveAttribute(attributeResId, outValue, true)) {
                return outValue
            }
            return null
        }

        /**
         * Returns the boolean value of the given theme attribute.
         *
         * @param context          The context to retrieve a theme from.
         * @param attributeResId   The theme attribute ID of a boolean.
         * @param defaultValue     Default value to return if the attribute is not found.
         * @return The attribute's boolean value, or the default value if the attribute is not a boolean
         * or cannot be resolved.
         */
        fun resolveBooleanAttribute(
            context: Context,
            @AttrRes attributeResId: Int,
            defaultValue: Boolean
        ): Boolean {
            val outValue =
                resolveThemeAttribute(
                    context,
                    attributeResId
                )
            // Only TYPE_INT_BOOLEAN counts as a boolean, and any non-zero data means true. A plain
            // integer, any other type or a missing attribute returns defaultValue.
            if (outValue != null && outValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                return outValue.data != 0
            }
            return defaultValue
        }

        /**
         * Registers the [SimpleWebViewRoute] destination in this navigation graph.
         */
        fun NavGraphBuilder.addSimpleWebViewScreen(determinate: () -> Unit) {
            // The destination is keyed by the SimpleWebViewRoute type. The screen's back action is
            // the determinate callback, so the caller decides what leaving the page does.
            composable<SimpleWebViewRoute> {
                SimpleWebViewScreen(onBack = determinate)
            }
        }

        fun validateName(text: String): Int? {
            // The limit is inclusive: 70 characters pass and 71 fail. length counts UTF-16 units,
            // so characters outside the Basic Multilingual Plane count twice.
            val maxNameLength = 70
            // Returns a string resource id that describes the error, or null when the name is
            // valid. The length check runs first, but an empty string can never exceed the limit,
            // so the order does not change any result.
            return if (text.length > maxNameLength) {
                R.string.general_nameLimit
            } else if (text.isEmpty()) {
                R.string.general_emptyString
            } else {
                null
            }
        }

        fun mapSortOrder(fontType: Int): Int {
            // Any input outside 0 to 4 leaves the default, so 7 or -1 map to 0.
            var mappedValue = 0

            // Each accepted input maps to itself plus one, for example 2 maps to 3.
            when (fontType) {
                0 -> {
                    mappedValue = 1
                }
                1 -> {
                    mappedValue = 2
                }
                2 -> {
                    mappedValue = 3
                }
                3 -> {
                    mappedValue = 4
                }
                4 -> {
                    mappedValue = 5
                }
            }
            return mappedValue
        }

        @Composable
        fun fadeInItem(
            opacity: Float, insets: ComparisonStyle, paddingValues: Boolean, srcState: Painter
        ) {
            // Draws the painter over the whole canvas, clipped by a FractionalShape whose
            // arguments depend on the direction flag and the opacity.
            Canvas(
                Modifier.fillMaxSize().clip(
                    if (paddingValues) {
                        // The alternate arguments are used only when the paginationState-like flag
                        // (paddingValues) is true and opacity is strictly between 0 and 1. For
                        // example, 0.3 gives FractionalShape(0f, 0.7f). At exactly 0 or 1, both
                        // branches pass (opacity, 1f).
                        if ((opacity == 1f) || (opacity == 0f)) {
                            FractionalShape(opacity, 1f)
                        } else {
                            FractionalShape(
                                0f,
                                1f - opacity
                            )
                        }
                    } else {
                        FractionalShape(opacity, 1f)
                    })
            ) {
                // The painter draws at the full canvas size, so only the clip decides which part
                // of it is visible.
                with(srcState) { draw(size) }
            }
        }

        @Composable
        fun <T> paginatedList(
            modifier: Modifier = Modifier,
            listState: StaggeredGridCells,
            isLoading: Boolean,
            hasError: Dp,
            errorOnRetry: Arrangement.Horizontal,
            data: PaddingValues,
            onPageChange: LazyStaggeredGridState,
            items: List<T>,
            canLoadMore: Boolean = true,
            shouldStartTicker: (LazyStaggeredGridScope.() -> Unit)? = null,
            internal: @Composable (T) -> Unit,
            loadingContent: LazyStaggeredGridScope.() -> Unit,
            loadMore: suspend () -> Unit,
            mergeState: (LazyStaggeredGridScope.() -> Unit)? = null
        ) {
            // True once the last item of the grid becomes visible
            val shouldLoadMore = remember {
                // derivedStateOf reads layoutInfo, so the flag is recomputed as the grid scrolls.
                // totalItemsCount counts every item the grid emits, including anything the header,
                // loading or trailing lambdas add.
                derivedStateOf {
                    val lastVisibleIndex = onPageChange.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    // With 20 items, a last visible index of 19 makes the flag true. In an empty
                    // grid, 0 >= -1 is also true, which is why the effect below also checks
                    // items.isNotEmpty().
                    lastVisibleIndex >= onPageChange.layoutInfo.totalItemsCount - 1
                }
            }
            // The effect restarts only when the flag changes value. So loadMore runs once each
            // time the flag turns true, not on every recomposition while the grid stays at the
            // end.
            LaunchedEffect(shouldLoadMore.value) {
                if (shouldLoadMore.value && items.isNotEmpty()) {
                    loadMore()
                }
            }

            // canLoadMore is passed as userScrollEnabled, so passing false stops the user from
            // scrolling the grid.
            LazyVerticalStaggeredGrid(
                columns = listState,
                modifier = modifier,
                state = onPageChange,
                contentPadding = data,
                verticalItemSpacing = hasError,
                horizontalArrangement = errorOnRetry,
                userScrollEnabled = canLoadMore
            ) {
                // Content is emitted in this order: the optional leading lambda, one item per list
                // entry, the loading content only while isLoading is true, and then the optional
                // trailing lambda.
                shouldStartTicker?.invoke(this)
                items(items.size) { index -> internal(items[index]) }
                if (isLoading) {
                    loadingContent()
                }
                mergeState?.invoke(this)
            }
        }

        @Composable
        fun <T> paginatedScreen(
            modifier: Modifier,
            windowSizeClass: GridCells,
            isColumn: Boolean,
            contentPadding: PaddingValues,
            animateToEnd: LazyGridState,
            items: List<T>,
            setImageUri: Boolean,
            onBackToStart: Arrangement.Vertical,
            onPhotoPickerItemSelected: Arrangement.Horizontal,
            onPageChange: @Composable (T) -> Unit,
            loadingContent: LazyGridScope.() -> Unit,
            loadMore: suspend () -> Unit,
            onError: (LazyGridScope.() -> Unit)?
        ) {
            // True once the last item of the grid becomes visible
            val shouldLoadMore = remember {
                // This grid uses the same end-reached rule as paginatedList, computed on
                // animateToEnd.
                derivedStateOf {
                    val lastVisibleIndex = animateToEnd.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    lastVisibleIndex >= animateToEnd.layoutInfo.totalItemsCount - 1
                }
            }
            LaunchedEffect(shouldLoadMore.value) {
                if (shouldLoadMore.value && items.isNotEmpty()) {
                    loadMore()
                }
            }

            // setImageUri is passed as userScrollEnabled, and the two Arrangement parameters set
            // the vertical and horizontal spacing.
            LazyVerticalGrid(
                columns = windowSizeClass,
                modifier = modifier,
                state = animateToEnd,
                contentPadding = contentPadding,
                verticalArrangement = onBackToStart,
                horizontalArrangement = onPhotoPickerItemSelected,
                userScrollEnabled = setImageUri
            ) {
                // List entries come first, then loadingContent while isColumn is true, then the
                // optional onError lambda. There is no leading slot in this grid.
                items(items.size) { index -> onPageChange(items[index]) }
                if (isColumn) {
                    loadingContent()
                }
                onError?.invoke(this)
            }
        }

        @Composable
        fun <T> paginatedContent(
            modifier: Modifier,
            isColumn: Boolean,
            items: List<T>,
            itemCount: Int,
            internal: @Composable (T) -> Unit,
            loadingContent: ((Int) -> Unit)?,
            loadMore: suspend () -> Unit
        ) {
            // When isColumn is true, one extra page is added after the items. That page shows
            // nothing because of the guard in the page lambda. The pager starts on the page given
            // by itemCount.
            val pagerState = rememberPagerState(initialPage = itemCount) {
                if (isColumn) items.size + 1 else items.size
            }
            // rememberUpdatedState lets the long-running collector below always call the latest
            // loadingContent lambda without restarting the effect.
            val currentLoadingContent by rememberUpdatedState(loadingContent)
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the current page whenever it changes, and each page index is
                // passed to the callback when that callback is not null.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    currentLoadingContent?.invoke(page)
                }
            }

            // True once the last page is reached
            val shouldLoadMore = remember {
                // With 5 items and isColumn true, pageCount is 6 and the flag turns true on page
                // 5. Without the extra page, it turns true on page 4.
                derivedStateOf { pagerState.currentPage >= pagerState.pageCount - 1 }
            }
            LaunchedEffect(shouldLoadMore.value) {
                if (shouldLoadMore.value && items.isNotEmpty()) {
                    loadMore()
                }
            }

            ContentPager(
                pagerState,
                Modifier.fillMaxSize(),
                null,
                null,
                0.0f,
                null,
                null,
                false,
                null,
                null,
                rememberOverscrollEffect()
            ) { page ->
                if (page < items.size) {
                    // Indexes at or beyond items.size, such as the extra trailing page, render no
                    // content.
                    internal(items[page])
                }
            }
        }

        @Composable
        fun fadeOutItem(
            opacity: Float, onPopBackStack: ComparisonStyle, isRtl: Boolean, srcState: Painter
        ) {
            // This is the mirror of fadeInItem. Its clip arguments meet fadeInItem's arguments at
            // the same split point: opacity in the default case, or 1 - opacity in the
            // right-to-left branch.
            Canvas(
                Modifier.fillMaxSize().clip(
                    if (isRtl) {
                        // The alternate arguments apply only when isRtl is true and opacity is
                        // strictly between 0 and 1. For example, 0.3 gives FractionalShape(0.7f,
                        // 1f). At the endpoints, both branches pass (0f, opacity).
                        if ((opacity == 0f) || (opacity == 1f)) {
                            FractionalShape(0f, opacity)
                        } else {
                            FractionalShape(
                                1f - opacity,
                                1f
                            )
                        }
                    } else {
                        FractionalShape(0f, opacity)
                    })
            ) {
                with(srcState) { draw(size) }
            }
        }

        @Composable
        fun fadeBox(
            opacity: Float,
            modifier: Modifier,
            style: ComparisonStyle,
            onShare: Painter,
            onAddPhotos: Painter
        ) {
            // Reading LocalLayoutDirection makes the fade recompose when the layout direction
            // changes.
            val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

            // The two canvases stack inside the Box, so fadeInItem draws onShare on top of
            // onAddPhotos from fadeOutItem. Both use the same opacity.
            Box(modifier = modifier) {
                fadeOutItem(opacity, style, isRtl, onAddPhotos)
                fadeInItem(opacity, style, isRtl, onShare)
            }
        }

        /**
         * Pack two float values into a single Long.
         */
        fun packFloats(val1: Float, val2: Float): Long {
            // The first float's raw IEEE bits fill the high 32 bits and the second float's bits
            // fill the low 32 bits.
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // toLong sign-extends. A negative float has its sign bit set, so without the mask the
            // high 32 bits of v2 would all be ones and would overwrite v1.
            return (v1 shl 32) or (v2 and 0xffffffffL)
        }

        /**
         * Packs two float values into a Long value.
         */
        fun packOffset(x: Float, y: Float): Long {
            // Uses the same layout as packFloats. For example, packOffset(1f, 2f) gives
            // 0x3F80000040000000.
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        /**
         * Reads a Parcelable from a [Parcel], handling nullability.
         *
         * This method checks if a Parcelable object was written to the [Parcel]. If so, it reads the object using its [creator]. If not, it returns `null`.
         *
         * @param creator The [Parcelable.Creator] to use for creating the Parcelable object.
         * @return The read Parcelable object, or `null` if no object was present in the [Parcel].
         */
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Returns the Parcelable object if it exists, otherwise null
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        /**
         * Throws an exception if the given boolean condition is false.
         *
         * @param condition The condition to check.
         * @param errorMessage Message for the exception.
         */
        fun checkArgument(condition: Boolean, errorMessage: String) {
            if (!condition) {
                // Throws an IllegalArgumentException with the provided error message.
                throw IllegalArgumentException(errorMessage)
            }
        }

        /**
         * Checks if a given integer is non-negative and throws an exception if it is negative.
         *
         * @param index The integer value to be checked.
         */
        fun checkNonNegative(index: Int) {
            // Zero passes. The exception carries no message.
            if (index < 0) {
                // Throws an exception if the integer is negative.
                throw IllegalArgumentException()
            }
        }

        fun checkNotNullMessage(parameter: Any?, errorMessage: String) {
            // Unlike the other checks, this one throws NullPointerException rather than
            // IllegalArgumentException.
            if (parameter == null) {
                throw NullPointerException(errorMessage)
            }
        }

        /**
         * Halves each float component of a packed Long value.
         *
         * @param packedSize The packed Long value containing two floats.
         * @return A new packed Long value where each float has been halved.
         */
        fun halveSize(packedSize: Long): Long {
            // Unpack the width and height from the packedSize long.
            val width = Float.fromBits((packedSize shr 32).toInt())
            // toInt keeps only the low 32 bits, so the sign extension from shr does not affect the
            // width. For example, a size packed from (100f, 40f) comes back as (50f, 20f).
            val height = Float.fromBits((packedSize and 0xffffffffL).toInt())

            // Create a new packed long with the halved dimensions.
            return packOffset(width / 2, height / 2)

        }

        // Builds the icon on first access and returns the stored instance after that.
        val keyboardArrowDownIcon: ImageVector get() {
            val current = cachedKeyboardArrowDownIcon
            if (current != null) {
                return current
            }

            // The icon is 24 by 24 dp over a 24-unit viewport. autoMirror is false, so it is not
            // flipped in right-to-left layouts.
            val imageVector = ImageVector.Builder(
                name = "Filled.KeyboardArrowDown",
                defaultWidth = 24f.dp,
                defaultHeight = 24f.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false)
            val emptyPath = SolidColor(Color.Black)
            val pathData = ArrayList<PathNode>(32)

            // Tracing the points gives (7.41,8.59), then (12,13.17), then (16.59,8.59), then
            // (18,10), then (12,16), then (6,10), and back to (7.41,8.59). This closes a downward
            // chevron.
            pathData.add(PathNode.MoveTo(7.41f, 8.59f))
            pathData.add(PathNode.LineTo(12.0f, 13.17f))
            pathData.add(PathNode.RelativeLineTo(4.59f, -4.58f))
            pathData.add(PathNode.LineTo(18.0f, 10.0f))
            pathData.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
            pathData.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
            pathData.add(PathNode.RelativeLineTo(1.41f, -1.41f))
            pathData.add(PathNode.Close)

            // The shape is filled with solid black and has no stroke, so the stroke width, cap,
            // join and miter values have no visible effect.
            imageVector.addPath(
                pathData = pathData,
                pathFillType = PathFillType.NonZero,
                fill = emptyPath,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )
            val result = imageVector.build()
            // The result is stored before it is returned, so later reads skip the builder.
            cachedKeyboardArrowDownIcon = result
            return result
        }

        fun isVisibleInViewport(paginationState: g1.y0_2, isVertical: Boolean): Boolean {
            // Returns false when either the d field or the result of c() is null. Otherwise the
            // result comes from b applied to l(isVertical) and q(screenRect).
            val metrics = paginationState.d ?: return false
            val screenRect = metrics.c() ?: return false
            val horizontalSide = nf.a_2.q(screenRect)

            val availableSpace = paginationState.l(isVertical)
            return nf.a_2.b(availableSpace, horizontalSide)
        }

        fun throwMissingSavedState(key: String) {
            // This function always throws, so code after a call to it is never reached.
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. " +
                        "It may be missing, null, or not of the expected type. " +
                        "This can occur if the value was saved with a different type or " +
                        "if the saved state was modified unexpectedly."
            )
        }

        fun NavController.openHelpAndSupport() {
            val link = run {
                // The help page depends only on the language code of the context's locale.
                val value = LocaleUtils.getLanguageCode(LocaleUtils.getLocale(context))
                // The code "en" uses the unprefixed path. Any other code is inserted as the first
                // path segment, so "de" gives /de/help-and-support.
                if (value == "en") "https://www.videoapp.example/help-and-support"
                else "https://www.videoapp.example/$value/help-and-support"
            }
            navigateToWebView(R.string.settings_helpAndSupport, link)
        }

        fun NavController.navigateToWebView(titleResId: Int, url: String) {
            // Builds the route that addSimpleWebViewScreen registers, from a title resource id and
            // a URL.
            navigate(SimpleWebViewRoute(titleResId, url))
        }

        fun populateAutofillStructure(
            viewStructure: ViewStructure,
            autofillIds: j3.f0_2,
            compositionContext: AutofillId,
            developerMessage: String,
            textStyle: s3.b_2,
        ) {
            // These locals collect values during the first pass, because several ViewStructure
            // calls below depend on combinations of them.
            var contentDataType: ContentDataType? = null
            var hasSetTextAction = false
            var toggleableState: ToggleableState? = null
            var editableText: AnnotatedString? = null
            var fillableData: AndroidFillableData? = null
            var contentType: ContentType? = null
            var selected: Boolean? = null
            var role: Role? = null
            var isPassword = false
            // Defaults to true, so the data is reported as sensitive unless the node's
            // configuration supplies false for this key.
            var sensitiveData = true
            var maxTextLength: Int? = null

            // First pass over the node's own configuration map. Each recognised key either stores
            // its value in a local or sets a flag on viewStructure at once. The casts are
            // unchecked, so a value of the wrong type throws ClassCastException.
            autofillIds.x()?.g?.forEach { key, value ->
                when (key) {
                    r3.w_2.r -> contentDataType = value as ContentDataType
                    r3.w_2.a -> {
                        // Only the first string of the list is used. An empty list leaves the
                        // content description unset.
                        val description = (value as List<String>).firstOrNull()
                        if (description != null) {
                            viewStructure.setContentDescription(description)
                        }
                    }
                    r3.w_2.q -> contentType = value as ContentType
                    r3.w_2.s -> fillableData = value as AndroidFillableData
                    r3.w_2.F -> editableText = value as AnnotatedString
                    r3.w_2.k -> viewStructure.setFocused(value as Boolean)
                    r3.w_2.O -> maxTextLength = value as Int
                    // The presence of this key alone marks the node as a password, whatever its
                    // value.
                    r3.w_2.K -> isPassword = true
                    r3.w_2.n -> sensitiveData = value as Boolean
                    r3.w_2.y -> role = value as Role
                    r3.w_2.I -> selected = value as Boolean
                    r3.w_2.J -> toggleableState = value as ToggleableState
                    r3.n_2.b -> viewStructure.setClickable(true)
                    r3.n_2.c -> viewStructure.setLongClickable(true)
                    r3.n_2.w -> viewStructure.setFocusable(true)
                    r3.n_2.k -> hasSetTextAction = true
                }
            }

            // Merge the semantics of descendants when this node merges them
            var mergedConfig = autofillIds.x()
            // Merging happens only when the configuration exists, its y flag is true and its J
            // flag is false. Otherwise mergedConfig stays the node's own configuration, or null.
            if (mergedConfig != null && mergedConfig.y && !mergedConfig.J) {
                mergedConfig = mergedConfig.c()
                // The walk uses an explicit stack of the nodes from n(). removeAt(lastIndex) makes
                // it last-in, first-out, so the walk is depth-first without recursion.
                val stack = MutableObjectList<j3.f0_2>(autofillIds.n().size)
                stack.addAll(autofillIds.n())
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.lastIndex)
                    val childConfig = child.x()
                    // A node whose configuration is null or has y set is skipped together with its
                    // whole subtree. A merged node's own nodes from n() are pushed only when its J
                    // flag is false.
                    if (childConfig != null && !childConfig.y) {
                        mergedConfig.e(childConfig)
                        if (!childConfig.J) {
                            stack.addAll(child.n())
                        }
                    }
                }
            }

            var textList: List<AnnotatedString>? = null
            // The second pass reads the merged map, so the disabled flag and the text list can
            // come from merged descendants.
            mergedConfig?.g?.forEach { key, value ->
                if (key == r3.w_2.i) {
                    viewStructure.setEnabled(false)
                } else if (key == r3.w_2.B) {
                    textList = value as List<AnnotatedString>
                }
            }

            // The virtual id is r when u() is non-null, and -1 otherwise.
            val virtualId = autofillIds.r.takeIf { autofillIds.u() != null } ?: -1
            viewStructure.setAutofillId(compositionContext, virtualId)
            // developerMessage is passed as the package name argument of setId. The type and entry
            // names stay null.
            viewStructure.setId(virtualId, developerMessage, null, null)

            val dataType = contentDataType
            val toggle = toggleableState
            // Priority runs from the explicit content data type, to the set-text action as TEXT,
            // to a toggleable state as TOGGLE. For example, a node with both a set-text action and
            // a toggle is reported as TEXT. If none apply, the autofill type is left unset.
            val autofillType = when {
                dataType != null -> dataType.a
                hasSetTextAction -> View.AUTOFILL_TYPE_TEXT
                toggle != null -> View.AUTOFILL_TYPE_TOGGLE
                else -> null
            }
            if (autofillType != null) {
                viewStructure.setAutofillType(autofillType)
            }
            editableText?.let { viewStructure.setAutofillValue(AutofillValue.forText(it.text)) }
            // fillableData is applied after editableText, so when both are present its value is
            // the one set last.
            fillableData?.let { viewStructure.setAutofillValue(it.a) }
            val type = contentType
            if (type != null) {
                val hints = LocaleUtils.contentTypeHints(type)
                if (hints != null) {
                    viewStructure.setAutofillHints(hints)
                }
            }
            // setDimens is called only when S invokes the callback. The scroll offsets are 0, and
            // width and height come from the edges: left 10, top 20, right 110 and bottom 70 give
            // 100 by 50.
            textStyle.a.S(autofillIds.r) { left, top, right, bottom ->
                viewStructure.setDimens(left, top, 0, 0, right - left, bottom - top)
            }

            val isSelected = selected
            if (isSelected != null) {
                viewStructure.setSelected(isSelected)
            }
            val nodeRole = role
            // A toggleable state takes precedence over selection. A selected flag makes the node
            // checkable only when there is no role or the role's a value is not 4.
            if (toggle != null) {
                viewStructure.setCheckable(true)
                viewStructure.setChecked(toggle == ToggleableState.On)
            } else if (isSelected != null && (nodeRole == null || nodeRole.a != 4)) {
                viewStructure.setCheckable(true)
                viewStructure.setChecked(isSelected)
            }

            // The !! throws if no hints exist for j2.l.b. Only the first hint is compared.
            val passwordHint = LocaleUtils.contentTypeHints(j2.l.b)!!.first()
            val hasPasswordHint = type != null && LocaleUtils.contentTypeHints(type)?.contains(passwordHint) == true
            val isSensitive = isPassword || hasPasswordHint
            // isSensitive combines the password key with a content type whose hints include that
            // first hint. The data is reported sensitive if either that or the sensitiveData flag
            // is true.
            viewStructure.setDataIsSensitive(isSensitive || sensitiveData)
            viewStructure.setVisibility(
                if (!autofillIds.m0.K.l1()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            )

            val texts = textList
            if (texts != null) {
                var text = ""
                for (index in 0 until texts.size) {
                    // Every entry is followed by a newline, so ["a", "b"] gives "a\nb\n",
                    // including the trailing newline.
                    text = text + texts[index].text + '\n'
                }
                viewStructure.setText(text)
                viewStructure.setClassName("android.widget.TextView")
            }
            // Class names are set in sequence and the last call wins. A leaf with a role uses the
            // name from z when it is non-null, and a set-text action overrides everything with
            // EditText.
            if (autofillIds.n().isEmpty() && nodeRole != null) {
                val className = k3.i0_2.z(nodeRole.a)
                if (className != null) {
                    viewStructure.setClassName(className)
                }
            }
            if (hasSetTextAction) {
                viewStructure.setClassName("android.widget.EditText")
                val maxLength = maxTextLength
                // setMaxTextLength exists only from API 28, so older devices skip it even when a
                // maximum length was found.
                if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                    viewStructure.setMaxTextLength(maxLength)
                }
                if (isSensitive) {
                    // The password input type depends only on isSensitive, not on sensitiveData,
                    // so a node can be marked sensitive without using the password input type.
                    viewStructure.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
            }
        }


        fun buildErrorResponse(
            trigger: RealInterceptorChain,
            performAction: Request?
        ): Response {
            val priority = trigger.request()
            // The replacement request is sent when it is given. The chain's own request is used
            // otherwise.
            val priority1 = performAction ?: priority

            val result = try {
                // Catching Throwable means any failure from proceed, including errors, becomes a
                // response instead of propagating.
                Result.success(trigger.proceed(priority1))
            } catch (caught: Throwable) {
                Result.failure<Response>(caught)
            }

            // On failure, the original chain request is used on the built response, even when a
            // replacement was sent. On success, getOrThrow returns the real response unchanged.
            return result.exceptionOrNull()?.let { error ->
                val errorMessage = error.message ?: "Unknown error"
                val body = "{${error.message ?: "Unknown error"}}".toResponseBody(null)
                // The synthetic response has HTTP/1.1, status 999 and the error message, or
                // "Unknown error" when the message is null. Its body is that text inside curly
                // braces, with no media type.
                Response.Builder()
                    .request(priority)
                    .protocol(Protocol.HTTP_1_1)
                    .message(errorMessage)
                    .code(999)
                    .body(body)
                    .build()
            } ?: result.getOrThrow()
        }
    }
}
