/*
 * Gathers independent helpers for the media feature: Compose screens for the stock media picker
 * and the web-based file library, and navigation setup for MelnoVexScreen. It also holds a Room
 * transaction wrapper, deep equality and hashing for Bundles, text and character utilities, and
 * device identifier helpers backed by CoreHelpers. Finally, it reads the emoji metadata table from
 * a font buffer. The functions do not call one another, except for the recursion in the Bundle
 * helpers. The only shared state is the device id and the "device_uuid" preference kept through
 * CoreHelpers.
 */
package app.media.ui2

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.room.RoomDatabase
import app.ai.state.MyAIMediaScreenState
import app.welratro.model.WelraTroMediaItemModel
import app.media.details.MediaDetails
import app.media.picker.MediaPickerConfig
import app.media.stock.StockMediaBottomBar
import app.media.stock.StockMediaPage
import app.media.stock.StockMediaPagerContent
import app.media.stock.StockMediaTabs
import app.media.stock.StockMediaViewModel
import app.media.stock.handleStockMediaEffect
import app.myfiles.MyFilesCallbacks
import app.ui.animation.AnimatedBottomVisibility
import app.ui.empty.EmptyMediaPlaceholder
import app.ui.text.AppText
import app.util3.CoreHelpers
import app.util6.AppUtils
import app.viewmodel.ScopedViewModel
import app.webview.openMyFiles
import app.webview.rememberWebViewNavigator
import app.webview.rememberWebViewState
import com.google.android.gms.internal.measurement.w4_2
import com.lanrovo.core.network.welratro.model.WelraTroMediaItemDto
import com.lanrovo.feature.melnovex.screen.MelnoVexScreen
import com.lanrovo.feature.melnovex.screen.navigation.MelnoVexScreenRout
import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import com.lanrovo.jalvomex.R
import java.io.File
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stacks the stock media pager and an animated bottom bar in one full-size Box. The bar draws over
 * the pager. bottomBarHeight is handed to StockMediaBottomBar, and the pager reads it as bottom
 * content padding.
 */
@Composable
fun MediaPreviewContent(
    modifier: Modifier,
    state: MyAIMediaScreenState,
    pagerState: PagerState,
    config: MediaPickerConfig,
    onMediaClick: (Any) -> Unit,
    onPreviewClick: (Any) -> Unit,
    onAddClick: () -> Unit,
) {
    // Height of the bottom bar, used as bottom padding of the pager
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Box(modifier.fillMaxSize()) {
        // With user scrolling disabled, pages change only through code that drives pagerState,
        // never by swiping.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = bottomBarHeight.value),
            userScrollEnabled = false,
        ) { page ->
            StockMediaPage(page, state, config, onMediaClick, onPreviewClick)
        }
        // Bottom-center alignment puts the bar over the pager's lower edge. Whether it is shown
        // follows state.isBottomBarVisible.
        AnimatedBottomVisibility(Modifier.align(Alignment.BottomCenter), state.isBottomBarVisible, 0) {
            StockMediaBottomBar(density, onAddClick, bottomBarHeight)
        }
    }
}

/**
 * Shows the stock media tabs and pager, or a sign-in placeholder when the user is signed out. Its
 * StockMediaViewModel is resolved from Koin with parentViewModel as the creation parameter.
 */
@Composable
fun StockMediaContent(
    config: MediaPickerConfig,
    parentViewModel: ScopedViewModel,
    openAuth: () -> Unit,
    onPreviewClick: (Any) -> Unit,
) {
    val viewModel: StockMediaViewModel = koinViewModel(parameters = { parametersOf(parentViewModel) })
    val state = viewModel.stateFlow.asStateFlow().collectAsState()
    // pageCount is a lambda that reads the current state. The pager's page count therefore follows
    // state.value.pageCount as new states arrive.
    val pagerState = rememberPagerState(pageCount = { state.value.pageCount })
    // This scope belongs to the composition, so coroutines that StockMediaTabs launches with it
    // are cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()
    // Each one-off effect from the view model goes to handleStockMediaEffect, along with openAuth
    // and the parent view model.
    AppUtils.CollectEffects(viewModel.effects) { effect ->
        handleStockMediaEffect(effect, openAuth, parentViewModel)
    }
    // When the user is signed out, only the placeholder is drawn. Its action calls
    // viewModel.onSignInClick.
    if (!state.value.isSignedIn) {
        EmptyMediaPlaceholder(
            Modifier.background(colorResource(R.color.n900_old)),
            viewModel::onSignInClick,
            R.drawable.add_media_stock_no_results,
            R.string.no_media_no_sign_in_title,
        )
        // Returning early keeps the tabs and pager out of composition while the user is signed
        // out.
        return
    }
    // Scaffold's inner padding is ignored, so StockMediaPagerContent fills the whole content area.
    Scaffold(
        topBar = { StockMediaTabs(scope, pagerState, state) },
        containerColor = colorResource(R.color.n900_old),
    ) { _ ->
        StockMediaPagerContent(viewModel, pagerState, config, onPreviewClick, state)
    }
}

/**
 * Opens the media library web page for myFilesType inside a web view whose state and navigator are
 * remembered across recompositions.
 */
@Composable
fun MyFilesLibrary(myFilesType: MyFilesType, callbacks: MyFilesCallbacks) {
    val webViewState = rememberWebViewState()
    val navigator = rememberWebViewNavigator()
    val context = LocalContext.current
    val language = com.facebook.imagepipeline.nativecode.b_2.m(com.facebook.imagepipeline.nativecode.b_2.k(context))
    val url = AppUtils.getMediaLibMobileAppUrl()
    // English drops the language path segment altogether, while other languages fill it in. For
    // example, ".../{lang}/x" becomes ".../x" for "en" and ".../de/x" for "de".
    val replacedLangUrl = if (language == "en") url.replace("{lang}/", "") else url.replace("{lang}", language)
    // Passes the library title resource, the final URL, the web view state and navigator, the
    // callbacks, and a lambda that calls navigator.openMyFiles(myFilesType).
    com.bumptech.glide.e_2.e(
        R.string.editor_mediaLibrary,
        replacedLangUrl,
        webViewState,
        navigator,
        callbacks,
        { navigator.openMyFiles(myFilesType) },
    )
}

/**
 * Draws an icon followed by text in one Row, spaced 8.dp apart and vertically centered by default.
 * Colors and typography default to the current MaterialTheme and content color.
 */
@Composable
fun IconTextRow(
    modifier: Modifier = Modifier,
    text: String,
    imageVector: ImageVector,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    maxLines: Int = Int.MAX_VALUE,
    iconTint: Color = LocalContentColor.current,
    iconSize: Dp = Dp.Unspecified,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
) {
    Row(modifier, horizontalArrangement, verticalAlignment) {
        // The vector's name doubles as the icon's content description.
        Icon(imageVector, imageVector.name, Modifier.size(iconSize), iconTint)
        // The font size is passed both directly and inside style. Both come from textStyle, so
        // they agree.
        AppText(
            text,
            color = textColor,
            fontSize = textStyle.fontSize,
            maxLines = maxLines,
            style = textStyle,
        )
    }
}

/**
 * Flattens the DTO's nested coordinates and meta fields into positional constructor arguments.
 * Their order has to match the WelraTroMediaItemModel constructor parameter for parameter.
 */
fun WelraTroMediaItemDto.toEditorItem(): WelraTroMediaItemModel {
    return WelraTroMediaItemModel(
        this.id,
        this.assetId,
        this.type,
        this.duration,
        this.startTime,
        this.zIndex,
        this.width,
        this.height,
        this.rotation,
        this.coordinates.x,
        this.coordinates.y,
        this.meta.path,
        this.meta.previewPath,
        this.meta.status,
        this.meta.originalWidth,
        this.meta.originalHeight,
        this.meta.originalDuration,
        this.meta.trimStart,
        this.meta.volume
    )
}

/**
 * Accepts the same 2..36 radix range as Character.MIN_RADIX..MAX_RADIX. A radix of 1 or 37 throws
 * IllegalArgumentException.
 */
fun checkRadix(radix: Int) {
    if (radix   !in 2..36 ) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

/**
 * Runs block inside a database transaction and returns its result. It picks one of four paths: run
 * directly, switch to a dispatcher found in the coroutine context, or hop to
 * internalTransactionExecutor.
 */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    // When k(), n() and l() all return true, block runs as is, with no transaction opened here.
    if (k() && n() && l()) {
        return block()
    }
    // Without the ga.x_2.g context element, block also runs as is.
    if (coroutineContext[ga.x_2.g] == null) {
        return block()
    }
    // setTransactionSuccessful is reached only if block returns normally. An exception skips it,
    // so endTransaction in finally closes the transaction without marking it successful.
    val transactionBlock: suspend CoroutineScope.() -> R = {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            result
        } finally {
            endTransaction()
        }
    }
    // If the context carries a dispatcher through ga.a0_2.r, the transaction runs there and the
    // caller stays suspended until it finishes.
    val transactionDispatcher = coroutineContext[ga.a0_2.r]?.g
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // Otherwise the coroutine suspends while the executor runs the block on one of its threads.
    // runBlocking lets the suspend block run on that plain thread, and runCatching turns a thrown
    // exception into a failed resume.
    return suspendCancellableCoroutine { continuation ->
        try {
            internalTransactionExecutor.execute {
                runBlocking {
                    continuation.resumeWith(runCatching { transactionBlock() })
                }
            }
        } catch (e: RejectedExecutionException) {
            // If the executor refuses the task, the waiting coroutine is cancelled with an
            // IllegalStateException that wraps the rejection.
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
            )
        }
    }
}

/**
 * Compares two Bundles by content, recursing into nested Bundles and comparing arrays element by
 * element, which plain equals would not do.
 */
fun areBundlesEqual(bundle1: Bundle, bundle2: Bundle): Boolean {
    if (bundle1 === bundle2) {
        return true
    }
    // Equal sizes are checked first, so walking only bundle1's keys is enough to cover both
    // bundles.
    if (bundle1.size() !== bundle2.size()) {
        return false
    }
    // A key absent from bundle2 reads as null. It therefore matches a null value under that key in
    // bundle1.
    for (key in bundle1.keySet()) {
        val value1: Any? = bundle1[key]
        val value2: Any? = bundle2[key]
        if (value1 === value2 || value1 == value2) {
            // fall through
        } else if (value1 == null || value2 == null) {
            return false
        } else if (value1 is Bundle && value2 is Bundle) {
            // Nested Bundles recurse, so any depth is compared by content.
            if (!areBundlesEqual(value1, value2)) return false
        } else if (value1 is Array<*> && value2 is Array<*>) {
            // Object arrays use contentDeepEquals, which also descends into nested arrays.
            if (!value1.contentDeepEquals(value2)) return false
        } else if (value1 is ByteArray && value2 is ByteArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is ShortArray && value2 is ShortArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is IntArray && value2 is IntArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is LongArray && value2 is LongArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is FloatArray && value2 is FloatArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is DoubleArray && value2 is DoubleArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is CharArray && value2 is CharArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 is BooleanArray && value2 is BooleanArray) {
            if (!Arrays.equals(value1, value2)) return false
        } else if (value1 != value2) {
            return false
        }
    }
    return true
}

/**
 * Computes a hash code for a [Bundle], recursively hashing contained values.
 */
fun bundleHashCode(bundle: Bundle): Int {
    // Starts at 1 and folds each value in as 31 * result + hash. An empty Bundle hashes to 1.
    // Arrays and nested Bundles hash by content, matching areBundlesEqual, and the result depends
    // on the order in which keySet yields the keys.
    var result = 1
    for (key in bundle.keySet()) {
        val value: Any? = bundle[key]
        result = 31 * result + when (value) {
            is Bundle -> bundleHashCode(value)
            is Array<*> -> Arrays.deepHashCode(value)
            is ByteArray -> Arrays.hashCode(value)
            is ShortArray -> Arrays.hashCode(value)
            is IntArray -> Arrays.hashCode(value)
            is LongArray -> Arrays.hashCode(value)
            is FloatArray -> Arrays.hashCode(value)
            is DoubleArray -> Arrays.hashCode(value)
            is CharArray -> Arrays.hashCode(value)
            is BooleanArray -> Arrays.hashCode(value)
            else -> value?.hashCode() ?: 0
        }
    }
    return result
}

/**
 * Treats the Int as milliseconds. For example, 3723000 gives 1 hour, 62 % 60 = 2 minutes and 3723
 * % 60 = 3 seconds, so "01:02:03". A value of 59000 gives "00:59", with the hours field left out.
 */
fun Int.formatDuration(): String {

    val duration = this.milliseconds

    val hours   = duration.toInt(DurationUnit.HOURS)
    val minutes = duration.toInt(DurationUnit.MINUTES) % 60
    val seconds = duration.toInt(DurationUnit.SECONDS) % 60

    return if (hours > 0) {
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%02d:%02d".format(minutes, seconds)
    }
}

/**
 * The file is resolved under the application context's filesDir, in a "datastore" subfolder, so
 * every Context maps to the same path.
 */
fun Context.getDataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/$fileName")
}

/**
 * With ignoreCase, a second comparison of lowercased uppercase forms catches characters whose
 * uppercase forms differ but whose lowercase forms match.
 */
fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean =
    if (ignoreCase) uppercaseChar() == other.uppercaseChar() || uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()
    else this == other

@OptIn(ExperimentalUnsignedTypes::class)
fun getDeviceIdHash(): String {
    // Creates and stores a random UUID the first time, so later calls hash the same id.
    var deviceId = CoreHelpers.getDeviceId()
    if (deviceId.isNullOrEmpty()) {
        deviceId = UUID.randomUUID().toString()
        CoreHelpers.setDeviceId(deviceId)
    }
    // Hashes the id read back from CoreHelpers, so the stored value is what gets hashed. Bytes are
    // treated as unsigned and padded to two hex digits (10 becomes "0a"), which gives 32 lowercase
    // hex characters.
    return MessageDigest.getInstance("MD5").run {
        update(CoreHelpers.getDeviceId()!!.toByteArray())
        digest()
    }.toUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
}

fun getDeviceUuid(): String {
    // A new UUID is generated on every call, but it is stored only when the "device_uuid"
    // preference is empty. Later calls return the first stored value.
    val uuid = UUID.randomUUID().toString()
    if (CoreHelpers.preferences.getString("device_uuid", "").orEmpty().isEmpty()) {
        val editor = CoreHelpers.preferences.edit()
        editor.putString("device_uuid", uuid)
        // commit writes synchronously, so the read below sees the new value.
        editor.commit()
    }
    return CoreHelpers.preferences.getString("device_uuid", "") ?: ""
}

/**
 * isSpaceChar also covers no-break spaces such as U+00A0, which Character.isWhitespace excludes.
 */
fun Char.isWhitespaceOrSpace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Keeps keys whose argument is non-nullable and has no default value, then applies predicate. Each
 * map value is expected to be non-null when this runs.
 */
fun Map<String, NavArgument?>.filterVisibleKeys(predicate: (String) -> Boolean): List<String> =
    this.filterValues { !it?.isNullable!! && !it!!.isDefaultValuePresent }.keys.filter(predicate)

/**
 * Navigates to the MelnoVexScreen destination by its type-safe route object.
 */
fun NavController.showMelnoVex() {
    navigate(MelnoVexScreenRout)
}

/**
 * Reads the emoji metadata table ('meta' table with an 'Emji' or 'emji' entry) from a font buffer.
 *
 * @throws IOException if the table cannot be found
 */
fun readMp4Metadata(buffer: MappedByteBuffer): MetadataList {
    // Works on a duplicate, so the caller's buffer keeps its own position and byte order. Font
    // offsets are big-endian.
    val fontBuffer = buffer.duplicate()
    fontBuffer.order(ByteOrder.BIG_ENDIAN)
    // Skips the 4-byte sfnt version to reach the table count, an unsigned 16-bit value.
    fontBuffer.position(fontBuffer.position() + 4)
    val tableCount = fontBuffer.short.toInt() and 0xffff
    // More than 100 tables is treated as unreadable.
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skips the three 16-bit search fields that follow the table count.
    fontBuffer.position(fontBuffer.position() + 6)
    var metaOffset = -1L
    for (i in 0 until tableCount) {
        // Each table record is a tag, a checksum (skipped), an offset and a length (skipped), 16
        // bytes in all.
        val tag = fontBuffer.int
        fontBuffer.position(fontBuffer.position() + 4)
        val offset = fontBuffer.int.toLong() and 0xffffffffL
        fontBuffer.position(fontBuffer.position() + 4)
        // 'meta'
        if (1835365473 == tag) {
            metaOffset = offset
            break
        }
    }
    if (metaOffset != -1L) {
        // This sets the position to metaOffset itself.
        fontBuffer.position(fontBuffer.position() + (metaOffset - fontBuffer.position()).toInt())
        // Skips the 12-byte meta header to reach the data map count.
        fontBuffer.position(fontBuffer.position() + 12)
        val mapCount = fontBuffer.int.toLong() and 0xffffffffL
        for (i in 0 until mapCount) {
            val tag = fontBuffer.int
            val dataOffset = fontBuffer.int.toLong() and 0xffffffffL
            // Reads and discards each map's data length.
            fontBuffer.int
            // 'Emji' or 'emji'
            if (1164798569 != tag && 1701669481 != tag) {
                continue
            }
            // A map's data offset is relative to the start of the meta table, so metaOffset is
            // added to it.
            fontBuffer.position((dataOffset + metaOffset).toInt())
            val metadataList = MetadataList()
            // The embedded data is a FlatBuffer, which is little-endian. Its first int is the
            // offset from there to the root table.
            fontBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val rootOffset = fontBuffer.getInt(fontBuffer.position())
            val tablePosition = fontBuffer.position() + rootOffset
            metadataList.J = fontBuffer
            metadataList.g = tablePosition
            // The table's first int is a signed distance back to its vtable. That start and the
            // vtable's first short are stored on the list along with the buffer and table
            // position.
            val vtableStart = tablePosition - fontBuffer.getInt(tablePosition)
            metadataList.r = vtableStart
            metadataList.y = fontBuffer.getShort(vtableStart)
            return metadataList
        }
    }
    // Reached both when no meta table exists and when it has no matching entry.
    throw IOException("Cannot read metadata.")
}

/**
 * Registers MelnoVexScreen in the navigation graph, using the same fade-in and fade-out for
 * forward navigation and for popping back.
 */
fun NavGraphBuilder.melnoVexScreen(modifier: Modifier) {
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() }
    composable<MelnoVexScreenRout>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition,
    ) {
        MelnoVexScreen(modifier)
    }
}

/**
 * Title-cases one character for the given locale, returning a String because case mapping can
 * expand it to several characters.
 */
fun Char.capitalizeChar(locale: Locale): String {
    val uppercase = this.toString().uppercase(locale)
    // A multi-character uppercase keeps its first character and lowercases the rest. For example,
    // 'ß' gives "SS", which becomes "Ss". The single character tested here keeps its full
    // uppercase form.
    return if (uppercase.length > 1) {
        if (this == '\u0149')
            uppercase
        else
            uppercase[0] + uppercase.substring(1).lowercase()
    } else {
        // uppercase() with no argument is locale-invariant. Where the locale adds nothing,
        // titlecaseChar is used, which differs from uppercase for characters such as 'ǆ' (giving
        // 'ǅ'). Where the locale does change the result, such as Turkish 'i' to 'İ', the locale's
        // form is kept.
        val default = this.toString().uppercase()
        if (uppercase == default)
            this.titlecaseChar().toString()
        else
            uppercase
    }
}

/**
 * Stores the query, calls xj.g_2.w, then loads a new request into gifsRecyclerView.
 */
fun xj.b_2.applySearchQuery(query: String?) {
    this.query = query
    xj.g_2.w(this)
    if (!query.isNullOrEmpty()) {
        // A non-empty query uses animate only for the text content type while textState is Create.
        // Every other content type searches with the query.
        if (contentType == pj.b_2.text && textState == wj.a0_2.Create) {
            gifsRecyclerView.x0(sj.c_2.g.animate(query))
        } else {
            gifsRecyclerView.x0(sj.c_2.g.searchQuery(query, contentType.a(), giphySettings.K))
        }
        return
    }
    val recyclerView = gifsRecyclerView
    recyclerView.x0(
        when (contentType.ordinal) {
            4 -> sj.c_2.g.getEmoji()
            5 -> sj.c_2.g.getRecents()
            else -> sj.c_2.g.trending(contentType.a(), giphySettings.K)
        }
    )
}

/**
 * Renders the bytes as a quoted-literal-style string, with C escapes for quotes, backslash and
 * control characters.
 */
fun w4_2.escapeBytes(): String {
    val sb = java.lang.StringBuilder(d())
    for (i in 0 until d()) {
        val byte = b(i)
        when (byte.toInt()) {
            34 -> sb.append("\\\"")
            39 -> sb.append("\\'")
            92 -> sb.append("\\\\")
            7 -> sb.append("\\a")
            8 -> sb.append("\\b")
            9 -> sb.append("\\t")
            10 -> sb.append("\\n")
            11 -> sb.append("\\v")
            12 -> sb.append("\\f")
            13 -> sb.append("\\r")
            else -> if (byte.toInt() in 32..126) {
                sb.append(byte.toInt().toChar())
            } else {
                // Three-digit octal escape
                sb.append('\\')
                // The shifts and masks use only the low 8 bits, so negative bytes work too. For
                // example, byte 200 (-56 as a signed byte) yields "\310".
                sb.append(((byte.toInt() ushr 6 and 3) + 48).toChar())
                sb.append(((byte.toInt() ushr 3 and 7) + 48).toChar())
                sb.append(((byte.toInt() and 7) + 48).toChar())
            }
        }
    }
    return sb.toString()
}

/**
 * Base type whose hooks all default to null. A subclass overrides only the icon, details or title
 * it supplies.
 */
abstract class MediaUtilsBase {
    open fun iconRes(): Int? = null

    open fun details(): MediaDetails? = null

    open fun titleRes(): Int? = null
}
