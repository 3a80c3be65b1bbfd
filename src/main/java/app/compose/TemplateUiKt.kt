/*
 * Gathers independent helpers for a Compose UI: composables for choosing and previewing project
 * screens and hosting web content, color math done in linear light, drawable state copying, pager
 * offset checks, Room builder validation, nested navigation graphs, version parsing and random
 * UUID strings. Few functions depend on each other. srgbToLinear and linearToSrgb feed
 * interpolateColor, and getMainAxisOffset feeds isScrolledToEnd. No state is kept between calls
 * except what the composables remember in composition.
 */
package app.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavGraphBuilder
import androidx.room.Room
import androidx.room.RoomDatabase
import app.drawable.DrawableObserver
import app.drawable.ObservableDrawable
import app.redwood.params.EditItem
import app.edit.EditItemScreenAdd
import app.edit.EditItemScreenEdit
import app.edit.EditItemTemplate
import app.imaging.ImageUtils
import app.media4.MediaRequest
import app.media4.SupportedMime
import app.model.AspectRatio
import app.model.TemplateModel
import app.theme.MaterialThemeContent
import app.ui4.UiHelpers
import app.common.text.HashUtil
import app.uuid.SecureRandomHolder
import app.uuid.UuidValue
import app.version.SemanticVersion
import app.web.WebViewHost
import app.web.WebViewState
import app.web.rememberWebViewController
import app.web.rememberWebViewNavigator
import com.lanrovo.core.models.MediaSupportData as CoreMediaSupportData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.experimental.and
import kotlin.experimental.or
import kotlin.math.pow
import kotlin.reflect.KClass

fun bindDrawableCallback(drawable: Drawable?, callback: Drawable.Callback, observer: DrawableObserver) {
    // A null drawable is ignored. Otherwise the callback is always set, and the observer is
    // attached only when the drawable is an ObservableDrawable.
    drawable ?: return
    drawable.callback = callback
    (drawable as? ObservableDrawable)?.setObserver(observer)
}

fun ProjectData.adjustForEqualizer(originalDuration: Double, duration: Double): Double {
    // The flag picks which duration to subtract the computed project length from. For example,
    // with equalizer true, originalDuration 10.0 and a computed length of 4.0, the result is 6.0.
    val d: Double = UiHelpers.calculateProjectDuration(this)

    return if (equalizer) {
        originalDuration - d
    } else {
        duration - d
    }
}

/**
 * The caller must pass a limit no larger than the array size, or indexing fails before any null
 * check. Only the first limit elements are checked, and the first null found stops the loop.
 */
fun Array<out Any?>.checkNotNullElements(limit: Int) {
    repeat(limit) { index ->
        if (this[index] == null) {
            throw NullPointerException("at index " + index)
        }
    }
}

/**
 * This is the piecewise sRGB decoding curve for a channel in 0..1, with a linear segment near
 * black and a 2.4 power above it.
 */
fun srgbToLinear(c: Float): Float =
    if (c <= 0.04045f) {
        c / 12.92f
    } else {
        ((c + 0.055f) / 1.055f).pow(2.4f)
    }


/**
 * This inverts srgbToLinear, so a channel passed through both comes back unchanged apart from
 * float rounding.
 */
fun linearToSrgb(c: Float): Float =
    if (c <= 0.0031308f) {
        c * 12.92f
    } else {
        (c.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

@Composable
fun ContentWrapper(
    modifier: Modifier
) {
    MaterialThemeContent {
        EmptyPlaceholder(modifier)
    }
}

@Composable
fun ScreenThumbnail(
    modifier: Modifier,
    screen: Screen,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The border appears only on the selected card, and the transparent container lets the preview
    // show through.
    val border = if (selected) {
        BorderStroke(
            width = 2.dp, color = MaterialTheme.colorScheme.primary
        )
    } else {
        null
    }

    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        border = border
    ) {
        ScreenPreviewContent(
            screen = screen,
        )
    }
}

@Composable
fun ScreenPicker(
    modifier: Modifier = Modifier,
    screens: List<Screen>,
    screen: Screen,
    aspectRatio: AspectRatio,
    onScreenSelected: (Screen) -> Unit,
) {
    // These values set the row height in dp for each aspect ratio, so thumbnails of every shape
    // fit one strip.
    val itemSize = when (aspectRatio) {
        AspectRatio.Wide -> 60
        AspectRatio.Square -> 86
        AspectRatio.Tall -> 63
    }

    // The starting index applies only when the list state is first created. Later selection
    // changes scroll through the effect below.
    val initialIndex = screens.indexOf(screen)
    val scrollState = rememberLazyListState(
        initialFirstVisibleItemIndex = initialIndex
    )

    // Keyed on screen, so the scroll coroutine is cancelled and restarted each time the selection
    // changes.
    LaunchedEffect(screen) {
        ScreenScrollCoroutine(
            screens = screens,
            screen = screen,
            scrollState = scrollState
        )
    }

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.secondary, RectangleShape)
            .padding(vertical = 24.dp),
    ) {
        LazyRow(
            modifier = Modifier.height(itemSize.dp),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            screenItems(screens, aspectRatio, screen, onScreenSelected)
        }
    }
}

@Composable
fun WebViewContent(
    modifier: Modifier, loadingUrl: String, jsParam: String
) {
    val navigator = rememberWebViewNavigator()
    val webViewState = remember { WebViewState() }
    val controller = rememberWebViewController()

    // The three effects have separate keys. A new jsParam reruns only the script coroutine and
    // does not reload the page.
    LaunchedEffect(controller) {
        NavigationWebViewClient(navigator, controller)
    }

    LaunchedEffect(navigator.coroutineScope) {
        WebViewLoadCoroutine(navigator, controller, url = loadingUrl)
    }

    LaunchedEffect(jsParam) {
        WebViewJsCoroutine(navigator, controller, jsParam)
    }

    WebViewHost(
        modifier, navigator, controller, webViewState
    )
}

@Composable
fun RemoteImage(
    i: Int, url: String, onClick: () -> Unit
) {
    // A fresh navigator and controller are remembered for each call site, so separate RemoteImage
    // instances do not share web state.
    ImageUtils.WebViewScreen(
        i,
        url,
        rememberWebViewNavigator(),
        rememberWebViewController(),
        onClick,
    )
}

internal fun Drawable?.copyDrawableState(from: Drawable?) {
    val to = this
    // Nothing happens if either drawable is null, or if both are the same object and copying would
    // be a no-op.
    if (from == null || to == null || to === from) return
    to.bounds = from.bounds
    to.changingConfigurations = from.changingConfigurations
    to.setLevel(from.level)
    // Passing false as the restart argument changes visibility without restarting any animation
    // the drawable runs.
    to.setVisible(
        from.isVisible, false
    )
    // The state is applied last, after bounds, level and visibility are in place.
    to.setState(from.state)
}

fun <T : RoomDatabase> buildDatabase(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
    when {
        // isBlank rejects whitespace-only names as well as empty ones. The caller still has to
        // call build() on the returned builder.
        name.isBlank() -> throw IllegalArgumentException("Cannot build a database with null or empty name." + " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")

        name == ":memory:" -> throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")

        else -> Room.databaseBuilder(
            context,
            klass,
            name
        )
    }

// p() holds an x/y float pair packed into one Long
fun PagerState.getMainAxisOffset(): Float {
    // Horizontal pagers read the high 32 bits and vertical pagers read the low 32 bits. Each half
    // is reinterpreted as float bits, not converted numerically.
    return if (layoutInfo.orientation == Orientation.Horizontal) {
        Float.fromBits(
            (p() shr 32).toInt()
        )
    } else {
        Float.fromBits(
            (p() and 0xffffffffL).toInt()
        )
    }
}

// Blends the two colors in linear light, then converts back to sRGB
fun interpolateColor(startColor: Int, fraction: Float, endColor: Int): Int {
    // Equal colors skip all the float work, which also avoids round-trip rounding drift.
    if (startColor == endColor) return startColor

    val sA =
        startColor.alpha / 255f
    val sR =
        srgbToLinear(startColor.red / 255f)
    val sG =
        srgbToLinear(startColor.green / 255f)
    val sB =
        srgbToLinear(startColor.blue / 255f)
    val eA =
        endColor.alpha / 255f
    val eR =
        srgbToLinear(endColor.red / 255f)
    val eG =
        srgbToLinear(endColor.green / 255f)
    val eB =
        srgbToLinear(endColor.blue / 255f)

    // Alpha is blended directly, while the color channels are blended in linear light. For
    // example, blending black and white at 0.5 gives linear 0.5, which converts to sRGB of about
    // 0.735, or 188 per channel, rather than the 128 a plain sRGB blend would give.
    val a = (eA - sA) * fraction + sA
    val r = (eR - sR) * fraction + sR
    val g = (eG - sG) * fraction + sG
    val b = (eB - sB) * fraction + sB

    // A rounded alpha of 128 or more sets the sign bit, so the returned packed ARGB Int can be
    // negative.
    val ai = Math.round(a * 255f) shl 24
    val ri = Math.round(linearToSrgb(r) * 255f) shl 16
    val gi = Math.round(linearToSrgb(g) * 255f) shl 8
    val bi = Math.round(linearToSrgb(b) * 255f)

    return ai or ri or gi or bi
}



internal fun randomUuid(): String {
    val uuid = ByteArray(16)
    // The two masks overwrite only the version and variant bits. The other 122 bits stay random.
    SecureRandomHolder.instance.nextBytes(uuid)
    // version 4, IETF variant
    uuid[6] = uuid[6].and(0x0f.toByte()).or(0x40.toByte())
    uuid[8] = uuid[8].and(0x3f.toByte()).or(0x80.toByte())
    // The two halves of the byte array become the most and least significant longs of the UUID.
    val msb: Long = HashUtil.readLong(0, uuid)
    val lsb: Long = HashUtil.readLong(8, uuid)
    return (if (msb == 0L && lsb == 0L) UuidValue.NIL else UuidValue(msb, lsb))
        .toString()
}

/**
 * Only the screen edit and add cases carry a duration. A template always yields null.
 */
internal val EditItem.durationMillis: Long?
    get() = when (this) {
        is EditItemScreenEdit -> duration
        is EditItemScreenAdd -> duration
        is EditItemTemplate -> null
    }

fun PagerState.isScrolledToEnd(scrollToEnd: Float): Boolean {
    // When q() is true, the negated argument is used in place of the pager's own offset.
    val mainAxisOffset = if (q()) {
        -1f * scrollToEnd
    } else {
        getMainAxisOffset()
    }
    // The result is true for any offset of zero or less, and also for NaN, because a NaN
    // comparison is false.
    return !(mainAxisOffset > 0f)
}


// Scales the color's alpha channel by alpha / 255
fun applyAlpha(color: Int, alpha: Int): Int {
    // Full alpha returns the color unchanged, and zero alpha clears only the alpha byte.
    if (alpha == 255) return color
    if (alpha == 0) return color and 0xFFFFFF
    // Adding alpha shr 7 maps 0..255 onto 0..256, so the later shr 8 approximates dividing by 255.
    // For example, alpha 128 gives 129, and a color alpha of 255 becomes 255 * 129 shr 8 = 128.
    val a = (alpha + (alpha shr 7))
    val ag = (color ushr 24) * a shr 8 shl 24
    return (color and 0xFFFFFF) or ag
}


fun NavGraphBuilder.buildNavGraph(
    route: KClass<*>?,
    startDestination: Any,
    builder: NavGraphBuilder.() -> Unit,
) {
    // The nested builder shares this builder's provider, so destinations added inside it resolve
    // through the same navigators.
    val graphBuilder = NavGraphBuilder(
        provider = provider,
        startDestination = startDestination,
        route = route,
        typeMap = emptyMap(),
    )
    // The lambda must run first so the nested graph holds its destinations before it is added to
    // the parent.
    graphBuilder.builder()
    destination(graphBuilder)
}

fun parseVersion(text: String?): SemanticVersion? {
    if (text == null || text.isBlank()) return null

    // The minor and patch groups are not optional, so "1.2" fails to match while "1.2.3" and
    // "1.2.3-beta" match. Because matches() must cover the whole string, trailing text is
    // rejected.
    val pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
    val matcher: Matcher = pattern.matcher(text)

    if (matcher.matches()) {
        val a = matcher.group(1)?.toInt() ?: return null
        val b = matcher.group(2)?.toInt() ?: return null
        val c = matcher.group(3)?.toInt() ?: return null
        // A missing pre-release suffix becomes an empty identifier rather than null.
        val identifier = matcher.group(4) ?: ""

        return SemanticVersion(a, b, c, identifier)
    }

    return null
}
