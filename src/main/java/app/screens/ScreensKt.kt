/*
 * Gathers top-level helpers for screens of an image-generation app: stateless Compose pieces that
 * take UI state as parameters and report user actions through callbacks, plus small utilities for
 * channels, file deletion, logging, TLS handshakes, locale, media types, navigation and blocking
 * coroutine calls. The file-level suppression lets the code refer to declarations the libraries
 * mark internal, such as the channel classes and immutableListOf. ImageGenerationScaffold hands
 * its whole state to ImageGenerationContent, which lays out one scrolling column of selectors.
 * ImageQualitySelector is the only piece here with local state: a list position and a saved shadow
 * flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.annotation.IdRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.core.base.mvi.BaseReducer.ViewEvent
import com.lanrovo.feature.myaccout.model.AccountItem
import com.lanrovo.jalvomex.R
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf
import okio.FileSystem
import okio.Path
import org.koin.androidx.compose.koinViewModel

var cachedIcon: ImageVector? = null

var otherCachedIcon: ImageVector? = null

/**
 * Wraps the toolbar content in a Surface so the caller's modifier sizes and places the surface,
 * not the inner row.
 */
@Composable
fun SelectionToolbar(
    modifier: Modifier,
    selectedCount: Int,
    clearSelectionClick: () -> Unit,
    onMenuClick: () -> Unit,
) {
    Surface(modifier = modifier) {
        // Arguments are positional and in a different order from this function's parameters, so
        // reordering either signature must keep the two callbacks and the count matched.
        SelectionToolbarContent(clearSelectionClick, onMenuClick, selectedCount)
    }
}

/**
 * Picks a channel implementation from capacity and overflow policy. The default capacity 0 is the
 * rendezvous case. Example: capacity 0 with DROP_OLDEST gives a one-slot ConflatedBufferedChannel,
 * while capacity 5 with DROP_LATEST gives a five-slot one.
 */
fun <E> Channel(
    capacity: Int = 0,  // RENDEZVOUS
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): Channel<E> = 
    when (capacity) {
        // A conflated channel already drops the oldest element, so any policy other than SUSPEND
        // fails the require with IllegalArgumentException.
        Channel.CONFLATED -> {
                    require(onBufferOverflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedBufferedChannel<E>(1, BufferOverflow.DROP_OLDEST)
                }
                Channel.UNLIMITED -> BufferedChannel<E>(Channel.UNLIMITED) // ignores onBufferOverflow: it has buffer, but it never overflows      
        Channel.RENDEZVOUS -> {
                    // A rendezvous channel has no buffer to overflow into, so a dropping policy
                    // turns it into a one-slot buffer that applies that policy.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(Channel.RENDEZVOUS)
                    else ConflatedBufferedChannel<E>(1, onBufferOverflow) // support buffer overflow with buffered channel
                }
        // With SUSPEND this uses the library's default buffer size; with a dropping policy the
        // size becomes 1, not the default.
        Channel.BUFFERED -> 
                    if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(Channel.CHANNEL_DEFAULT_CAPACITY)
                    else ConflatedBufferedChannel<E>(1, onBufferOverflow)
        else ->
                    if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(capacity)
                    else ConflatedBufferedChannel<E>(capacity, onBufferOverflow)

    }

@Composable
fun ImageQualitySelector(
    modifier: Modifier = Modifier,
    qualities: List<QuaveRioQuality>,
    selectedQuality: QuaveRioQuality?,
    onQualitySelected: (QuaveRioQuality?) -> Unit,
): Unit {
    // Recomputed when the list or the selection changes. A selection missing from the list gives null, so
    // the list starts at item 0 and nothing animates.
    val selectedIndex = remember(qualities, selectedQuality) {
        qualities.indexOfFirstOrNull {
            it == selectedQuality
        }
    }
    // The initial index only counts on first composition; later selection changes reach the list
    // through the animated scroll below.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex ?: 0)
    // Saved with rememberSaveable, so the shadow flag survives configuration changes and state
    // restoration.
    val showScrollShadow = rememberSaveable { mutableStateOf(false) }
    // Built once per composition slot, so the derived scroll state is not recreated on every
    // recomposition.
    val isScrolled = remember { listState.isScrolledState() }

    // Keyed on the index, so each new selection cancels any running scroll and animates to the new
    // item; a null index leaves the list where it is.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != null) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    // Reading the value during composition subscribes to it, so a scroll change recomposes,
    // re-keys the effect and copies the value into the saved flag.
    val scrolled = isScrolled.value
    LaunchedEffect(scrolled) {
        showScrollShadow.value = isScrolled.value
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = stringResource(R.string.image_to_video_resolution),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge
        )

        ScrollShadowContainer(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            showShadow = showScrollShadow.value
        ) {
            QualityChipRow(listState, qualities, selectedQuality, onQualitySelected)
        }
    }
}

@Composable
fun GenerateActionButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    selectedQuality: QuaveRioQuality,
    onGenerateClicked: (QuaveRioQuality) -> Unit,
): Unit = 
    Box(
        modifier = modifier
    ) {
        // isEnabled goes in as the chip's selected flag, which picks between the selected and
        // unselected chip colors.
        AppChip(
            label = { QualityChipLabel(selectedQuality) },
            modifier = Modifier.padding(top = 6.dp),
            selected = isEnabled,
            colors = AppChipDefaults.colors(
                MaterialTheme.colorScheme.chipSelectedColor,
                MaterialTheme.colorScheme.chipUnselectedColor
            ),
            contentPadding = AppChipDefaults.contentPadding(start = 14.dp, end = 16.dp, bottom = 8.dp),
            shape = MaterialTheme.shapes.medium,
            onClick = { onGenerateClicked(selectedQuality) }
        )

        // Badge shown on qualities that are not free
        if (!selectedQuality.isFree) {
            // Drawn after the chip inside the same Box, so it overlays the chip's top-end corner.
            // Padding before the background insets it 6dp from the sides, and the inner 3dp
            // padding around the 12dp icon makes an 18dp badge.
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(4.dp))
                    .padding(3.dp)
                    .align(Alignment.TopEnd)
            ) {
                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(
                    imageVector = premiumIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }

@Composable
fun ImageGenerationScaffold(
    onGenerateImageClick: () -> Unit,
    state: ImageGeneratorUiState,
    onPromptInputValueChange: (String) -> Unit,
    onAspectRatioSelected: (AspectRatio) -> Unit,
    onModelSelected: (ImageEngine) -> Unit,
    onStyleSelected: (ImageStyle) -> Unit,
    onAddMediaClick: () -> Unit,
    removeReferenceMedia: (ReferenceMedia) -> Unit,
): Unit = 
    Scaffold(
        bottomBar = {
            GenerateImageBottomBar(state, onGenerateImageClick)
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        ImageGenerationContent(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onPromptInputValueChange = onPromptInputValueChange,
            onAspectRatioSelected = onAspectRatioSelected,
            onModelSelected = onModelSelected,
            onStyleSelected = onStyleSelected,
            onAddMediaClick = onAddMediaClick,
            removeReferenceMedia = removeReferenceMedia
        )
    }

@Composable
fun ImageGenerationContent(
    modifier: Modifier,
    state: ImageGeneratorUiState,
    onPromptInputValueChange: (String) -> Unit,
    onAspectRatioSelected: (AspectRatio) -> Unit,
    onModelSelected: (ImageEngine) -> Unit,
    onStyleSelected: (ImageStyle) -> Unit,
    onAddMediaClick: () -> Unit,
    removeReferenceMedia: (ReferenceMedia) -> Unit,
): Unit = 
    with(state.selectedEngine) {
        // Remembered inside the column's composition, so the scroll position persists across
        // recompositions but not across state restoration.
        val scrollState = rememberScrollState()

        // Bottom padding comes after verticalScroll, so the 16dp is part of the scrolled content
        // rather than a fixed margin outside it.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            ModelSelector(
                selectedEngine = state.selectedEngine,
                engines = state.engines,
                onModelSelected = onModelSelected
            )
            PromptInput(
                value = state.prompt,
                onValueChange = onPromptInputValueChange
            )
            // Inside the with block, this is the selected engine and may be null. With no engine
            // the picker is disabled and gets no maximum count.
            ReferenceMediaPicker(
                media = state.referenceMedia,
                uploadState = state.referenceMediaState,
                isDisabled = this == null,
                maxCount = this?.maxReferenceMediaCount,
                onAddMediaClick = onAddMediaClick,
                onRemoveMedia = removeReferenceMedia
            )
            StyleSelector(
                styles = state.styles,
                selectedStyle = state.selectedStyle,
                onStyleSelected = onStyleSelected
            )
            // With no engine selected, no aspect ratios are offered.
            AspectRatioSelector(
                aspectRatios = this?.aspectRatios ?: emptyList(),
                selectedAspectRatio = state.selectedAspectRatio,
                onAspectRatioSelected = onAspectRatioSelected
            )
        }
    }

/**
 * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses the
 * result, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : RecyclerView.Adapter<*>> RecyclerView.adapter(): T = 
    (adapter as T)

@Suppress(names = ["NOTHING_TO_INLINE"])
internal inline fun String.logDebug(message: String, param: Any?) {
    // The receiver string becomes the tag suffix. Example: "Upload".logDebug("count=%d", 3) logs
    // "count=3" under the tag "TRuntime.Upload".
    val tag = "TRuntime.$this"
    if (Log.isLoggable(tag, Log.DEBUG)) {
        // Formatting runs only after the level check, so disabled debug logging skips the
        // String.format cost.
        val logMessage = message.format(param)
        Log.d(tag, logMessage)
    }
}

// Deletes everything inside the directory; a missing directory is ignored
fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    val files = try {
        // Listing a directory that does not exist throws FileNotFoundException, which ends the
        // call without error.
        fileSystem.list(directory)
    } catch (exception: FileNotFoundException) {
        return
    }

    // Keeps only the first failure and continues, so one undeletable entry does not stop the
    // others from being removed.
    var currentExeption: IOException? = null
    for (path in files) {
        try {
            // A subdirectory is emptied first because the file system refuses to delete a
            // non-empty directory. If the recursive call throws, the delete below is skipped for
            // that entry and only its exception is recorded.
            if (fileSystem.metadata(path).isDirectory) {
                deleteRecursively(fileSystem, path)
            }
            fileSystem.delete(path)
        } catch (exception: IOException) {
            if (currentExeption == null) {
                currentExeption = exception
            }
        }
    }

    // Or the first possible exception is thrown
    if (currentExeption != null) {
        throw currentExeption
    }
}

@Suppress(names = ["NOTHING_TO_INLINE"])
internal inline fun String.logError(message: String, e: Exception) {
    val tag = "TRuntime.$this"
    if (Log.isLoggable(tag, Log.ERROR)) {
        // The exception is passed to Log.e, so its stack trace is logged along with the message.
        Log.e(tag, message, e)
    }
}

/**
 * Converts a negotiated SSLSession into an OkHttp Handshake and throws IOException when the
 * session shows no cipher suite or no protocol was agreed.
 */
internal fun SSLSession.handshakeFrom(): Handshake {
    val cipherSuiteString = checkNotNull(cipherSuite) { "cipherSuite == null" }
    // These names mean no cipher suite was negotiated, so the session cannot describe a real
    // handshake.
    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuiteString")
    }
    val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

    val tlsVersionString = checkNotNull(protocol) { "tlsVersion == null" }
    // The protocol string "NONE" likewise means no TLS version was negotiated.
    if ("NONE" == tlsVersionString) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = TlsVersion.forJavaName(tlsVersionString)

    // Peer certificates are read once, here. An unverified peer yields an empty list instead of
    // failing the whole conversion.
    val peerCertificates = try {
        peerCertificates?.let { immutableListOf(*it) } ?: emptyList()
    } catch (e: SSLPeerUnverifiedException) {
        emptyList()
    }
    // The trailing lambda supplies peer certificates on demand; it returns the list already
    // captured above. Null local certificates become an empty list.
    return Handshake(
        tlsVersion,
        cipherSuite,
        localCertificates?.let { immutableListOf(*it) } ?: emptyList()
    ) { peerCertificates }
}

@Composable
@ReadOnlyComposable
fun currentLocale(): Locale {
    // Reading the configuration ties callers to it, so they recompose when the locale list
    // changes.
    val configuration = LocalConfiguration.current
    // Takes the first configured locale and falls back to the first entry of the default list; if
    // both lists are empty, requireNotNull throws IllegalArgumentException.
    val currentLocale = LocaleListCompat.wrap(configuration.locales).get(0)
        ?: LocaleListCompat.wrap(LocaleList.getDefault()).get(0)
    return requireNotNull(currentLocale) { "Locale cannot be null" }
}

/**
 * Resolves the system-only activity that handles the photo picker fallback action.
 */
internal fun photoPickerIsSupported(context: Context): ResolveInfo? =
    context.packageManager.resolveActivity(
        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
    )

/**
 * Maps a picker media type to a MIME filter. Null for ImageAndVideo means no single type applies;
 * any other subtype throws NoWhenBranchMatchedException.
 */
fun visualMimeType(input: PickVisualMedia.VisualMediaType): String? =
    when (input) {
        is PickVisualMedia.ImageOnly -> "image/*"
        is PickVisualMedia.VideoOnly -> "video/*"
        is PickVisualMedia.ImageAndVideo -> null
        is PickVisualMedia.SingleMimeType -> input.mimeType
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Navigates to [resId] unless it is already the current destination.
 */
public fun NavController.navigateIfNotCurrent(@IdRes resId: Int) {
    // When there is no current destination, the ids differ and navigation proceeds.
    if (currentDestination?.id != resId) {
        navigate(resId, null, null)
    }
}

@Composable
fun rememberNavController(
    vararg navigators: Navigator<out NavDestination>,
): NavHostController {
    val context = LocalContext.current
    // The navigators act as keys, so a different set creates a new controller. On restore the
    // saved Bundle is applied to a freshly created controller.
    return rememberSaveable(
        *navigators,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { createNavController(context).apply { restoreState(it) } }
        )
    ) {
        createNavController(context)
    }.apply {
        // Runs on every composition, so navigators are registered on restored controllers as well
        // as new ones.
        for (navigator in navigators) {
            navigatorProvider.addNavigator(navigator)
        }
    }
}

fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    // Clear a pending interrupt so the blocking call is not cancelled right away
    Thread.interrupted()
    // The fully qualified name reaches the library function that this one shadows. An empty
    // context makes it run the block on an event loop on the calling thread, which stays blocked
    // until the block returns or throws.
    return kotlinx.coroutines.runBlocking(EmptyCoroutineContext) { block() }
}
