/*
 * Gathers unrelated top-level helpers: Compose screens for the style editor and the video list, a
 * WorkManager setup built on a Room-style database builder, coroutine transaction helpers, debug
 * logging, cue page emission, a packet clock reader, media picker launchers and small converters.
 * The helpers call each other in a few places. createWorkManager validates its database name
 * through buildDatabase, and runInTransactionSuspend picks its context through
 * resolveTransactionContext. launchImageSelection forwards to launchMediaSelection, and
 * emitPageChanges emits each page through emitPage. TIME_UNSET is both the "no time" answer of
 * parseTimestamp and the "no start time" marker read by emitPageChanges. The debugLogging global
 * decides whether either logDebug writes anything.
 */
package app.util4

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Parcelable
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.impl.WorkDatabase

import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.play_billing.onRemoveRecentGif
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.feature.myvideos.cloud.model.CloudProjectItemState
import com.lanrovo.feature.myvideos.local.model.LocalProjectUiItem
import com.lanrovo.feature.myvideos.model.MyVideosTab
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.jalvomex.R

import components.LoadingIndicator
import editorstyle.EditorStyleBody
import editorstyle.EditorStyleBottomBar
import editorstyle.EditorStyleState
import editorstyle.EditorStyleTopBar
import editorstyle.EditorStyleViewModel
import editorstyle.handleEditorStyleEffect
import header.ScreenHeader
import loading.FullScreenLoader
import media.MediaType
import mediaselection.MediaSelectionMode
import mediaselection.MediaSelectionOptions
import mediaselection.SingleMediaSelection
import mvi.CollectEffects
import mvi.collectUiState
import myvideos.MyVideosState
import myvideos.MyVideosTabItem
import myvideos.MyVideosTabPage
import myvideos.MyVideosViewModel
import myvideos.handleMyVideosEffect
import navigation.LocalAppRouter
import preview.StylePreview
import styles.PaletteSelector
import styles.StyleList
import theme.sectionTitle
import theme.textPrimary

import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.compose.koinViewModel

import app.util4.b_2
import app.util4.c_2
import app.util4.d_2
import app.util4.q_2
import app.util4.r_2

import app.util5.queryUsername

var searchService: w2.e_2? = null

var prefs: SharedPreferences? = null

/**
 * Read by both logDebug overloads on every call, so turning it on or off takes effect at once
 * without any other setup.
 */
var debugLogging: Boolean = false

/**
 * Sentinel meaning "no time": parseTimestamp returns it on any failed check, and emitPageChanges
 * treats a start time equal to it as "begin at index 0".
 */
private const val TIME_UNSET = -9223372036854775807L

abstract class AppHelpers {
    abstract fun execute()
}

@Composable
fun EditorStyleScreen(
    onBack: () -> Unit,
    navController: iq.c0_2,
    onCloseClick: () -> Unit,
    onStyleApplied: () -> Unit,
    onShowPaywall: (Any) -> Unit,
    onFinish: () -> Unit,
    onOpenPreview: (Any) -> Unit,
    viewModel: EditorStyleViewModel = koinViewModel(),
) {
    // The screen redraws from this state, and the player below reacts when its loading flag
    // changes.
    val state: EditorStyleState = viewModel.uiState.collectUiState()
    val router = LocalAppRouter.current
    val context = LocalContext.current
    // One player is remembered for the life of this composition and shared with the body and the
    // effect handler, so they all act on the same playback.
    val player = remember { ExoPlayer.Builder(context).build() }
    // The effect runs again each time isLoading changes but only pauses; playback is not resumed
    // here when loading ends.
    LaunchedEffect(state.isLoading) {
        if (state.isLoading) {
            player.pause()
        }
    }
    // Releasing on dispose frees the player created above; without it the player would outlive the
    // screen.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    CollectEffects(viewModel.effects) { effect ->
        handleEditorStyleEffect(
            effect,
            navController,
            onStyleApplied,
            player,
            onShowPaywall,
            onOpenPreview,
            router,
            context,
            onFinish,
        )
    }
    Scaffold(
        topBar = { EditorStyleTopBar(onCloseClick, onBack) },
        bottomBar = { EditorStyleBottomBar(state, viewModel) },
    ) { padding ->
        EditorStyleBody(viewModel, state, player, padding)
    }
    // Drawn after the Scaffold so the loader sits on top of the whole screen, bars included, while
    // loading.
    if (state.isLoading) {
        FullScreenLoader()
    }
}

@Composable
fun EditorContent(
    modifier: Modifier,
    state: EditorStyleState,
    player: ExoPlayer,
    onStyleClick: (Any) -> Unit,
    onPreviewAction: (Any) -> Unit,
    onStyleAction: (Any) -> Unit,
    onLoadMore: () -> Unit,
    onPaletteSelected: (Any) -> Unit,
    onPreviewProgress: (Any) -> Unit,
) {
    // The preview, the optional palette and the style section are stacked with 30dp between them,
    // below a 10dp top inset.
    Column(
        modifier = modifier.fillMaxSize().padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
    ) {
        StylePreview(
            Modifier,
            state.previewItems,
            state.previewSettings,
            state.previewState,
            onPreviewAction,
            onPreviewProgress,
            player,
        )
        // The palette row is left out entirely when hidden, so the 30dp gaps close up around it
        // rather than leaving an empty slot.
        if (state.isPaletteVisible) {
            PaletteSelector(Modifier, state.palette, onPaletteSelected)
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.editor_style),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.typography.sectionTitle,
            )
            // The catalog's styles, its load-more flag and onLoadMore all go to the list, which
            // calls onLoadMore when it wants another batch; the 20dp bottom padding keeps the last
            // row clear of the screen edge.
            StyleList(
                Modifier,
                state.styleCatalog.styles,
                state.palette,
                state.styleCatalog.isLoadingMore,
                state.selectedStyle,
                onStyleClick,
                onStyleAction,
                onLoadMore,
                PaddingValues(bottom = 20.dp),
            )
        }
    }
}

@Composable
fun MyVideosScreen(
    viewModel: MyVideosViewModel = koinViewModel(),
    openCloudTab: Boolean,
    onVideoLinkClick: () -> Unit,
    onTemplateLinkClick: () -> Unit,
    onSignInClick: () -> Unit,
    openRedwoodProject: (Any, Any) -> Unit,
    openTemplateProject: (Any, Any) -> Unit,
    onOpenPreview: (Any) -> Unit,
    onOpenPaywall: (Any) -> Unit,
) {
    val state: MyVideosState = viewModel.uiState.collectUiState()
    val router = LocalAppRouter.current
    val context = LocalContext.current
    // Effects from the view model are handled here, and the handler receives the view model itself
    // so it can call back into it.
    CollectEffects(viewModel.effects) { effect ->
        handleMyVideosEffect(
            effect,
            router,
            openRedwoodProject,
            context,
            openTemplateProject,
            onOpenPaywall,
            viewModel,
        )
    }
    MyVideosTabs(
        state = state,
        openCloudTab = openCloudTab,
        onVideoLinkClick = onVideoLinkClick,
        onLocalProjectItemClick = viewModel::onVideoItemClick,
        onTemplateLinkClick = onTemplateLinkClick,
        onSignInClick = onSignInClick,
        onCloudProjectClick = viewModel::onCloudProjectClick,
        onOpenPreview = onOpenPreview,
        onOpenPaywall = onOpenPaywall,
        onSelectTab = viewModel::onSelectTab,
        onDuplicateLocalProjectClick = viewModel::onDuplicateLocalProjectClick,
    )
    if (state.isLoading) {
        LoadingIndicator()
    }
    // Whenever the state holds a message resource it is passed on during that composition; a null
    // value sends nothing.
    state.messageRes?.let { messageRes ->
        com.bumptech.glide.d_2.f(messageRes)
    }
}

@Composable
fun MyVideosTabs(
    state: MyVideosState,
    openCloudTab: Boolean,
    onVideoLinkClick: () -> Unit,
    onLocalProjectItemClick: (LocalProjectUiItem) -> Unit,
    onTemplateLinkClick: () -> Unit,
    onSignInClick: () -> Unit,
    onCloudProjectClick: (CloudProjectItemState) -> Unit,
    onOpenPreview: (Any) -> Unit,
    onOpenPaywall: (Any) -> Unit,
    onSelectTab: (MyVideosTab) -> Unit,
    onDuplicateLocalProjectClick: (Long) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader(title = stringResource(R.string.myVideos_tabTitle))
        val tabs = state.tabs
        // The page count is read from tabs through a lambda, so the pager follows the list when
        // the list changes size.
        val pagerState = rememberPagerState { tabs.size }
        val selectedTabIndex = pagerState.currentPage
        val scope = rememberCoroutineScope()
        // Remembered flag that makes the jump to the last tab happen at most once, even though the
        // effect below runs again whenever tabs changes.
        val initialTabApplied = remember { mutableStateOf(false) }
        LaunchedEffect(tabs) {
            // Moves to the last tab once when the screen is asked to open on it.
            if (openCloudTab && !initialTabApplied.value && tabs.isNotEmpty()) {
                // If tabs is still empty on first run, the flag stays false and the jump waits for
                // the next non-empty list.
                pagerState.scrollToPage(tabs.lastIndex)
                initialTabApplied.value = true
            }
        }
        // The pager's current page is the single source of the selected tab: both swipes and tab
        // clicks end up here and are reported to onSelectTab. getOrNull skips a page index left
        // over after the list shrinks.
        LaunchedEffect(pagerState, tabs) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                tabs.getOrNull(page)?.let(onSelectTab)
            }
        }
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.padding(bottom = 12.dp),
        ) {
            tabs.forEachIndexed { index, tab ->
                MyVideosTabItem(
                    tab = tab,
                    selected = selectedTabIndex == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = tabs.size,
        ) { page ->
            MyVideosTabPage(
                tabs[page],
                onVideoLinkClick,
                onLocalProjectItemClick,
                onDuplicateLocalProjectClick,
                onTemplateLinkClick,
                onSignInClick,
                onCloudProjectClick,
                onOpenPreview,
                onOpenPaywall,
            )
        }
    }
}

fun createWorkManager(
    context: Context,
    configuration: rb.b_2,
): q_2 {
    val executor: ExecutorService = configuration.c
    val workTaskExecutor = bc.c_2(executor)
    val applicationContext = context.applicationContext
    val serialTaskExecutor = workTaskExecutor.a
    val clock = configuration.d
    // A boolean resource picks the database setup. When true, the builder is made with a null name
    // and its i flag is set. Otherwise the fixed name "androidx.work.workdb" goes through
    // buildDatabase, which checks it.
    val useTestDatabase = context.resources.getBoolean(R.bool.workmanager_test_configuration)
    val builder: ga.r_2
    if (useTestDatabase) {
        builder = ga.r_2(applicationContext, WorkDatabase::class.java, null)
        builder.i = true
    } else {
        builder = buildDatabase(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
        builder.h = k7.u_2(20, applicationContext)
    }
    // All of the builder settings and registrations below must be applied before b() builds the
    // database; the registrations are added in the order listed.
    builder.f = serialTaskExecutor
    builder.d.add(ga.p_2(clock))
    builder.a(b_2.h)
    builder.a(d_2(applicationContext, 2, 3))
    builder.a(b_2.i)
    builder.a(b_2.j)
    builder.a(d_2(applicationContext, 5, 6))
    builder.a(b_2.k)
    builder.a(b_2.l)
    builder.a(b_2.m)
    builder.a(d_2(applicationContext))
    builder.a(d_2(applicationContext, 10, 11))
    builder.a(b_2.d)
    builder.a(b_2.e)
    builder.a(b_2.f)
    builder.a(b_2.g)
    builder.a(d_2(applicationContext, 21, 22))
    builder.p_3 = false
    builder.q = true
    builder.r = true
    // The built database is then handed to the processor, the scheduler factory and the returned
    // object, so they all work on this one instance.
    val database = builder.b() as WorkDatabase
    val trackers = xb.j_2(context.applicationContext, workTaskExecutor)
    // The processor is made before the schedulers because it is one of the arguments used to
    // create them.
    val processor = c_2(context.applicationContext, configuration, workTaskExecutor, database)
    val schedulers = r_2.g.f(context, configuration, workTaskExecutor, database, trackers, processor) as List<*>
    return q_2(context.applicationContext, configuration, workTaskExecutor, database, schedulers, processor, trackers)
}

fun logDebug(msg: String) {
    if (debugLogging) {
        Log.d("hcaptcha", msg)
    }
}

fun logDebug(
    msg: String,
    vararg args: Any?,
) {
    if (debugLogging) {
        // Formatting happens only when logging is on, so callers pay nothing for their arguments
        // when it is off. A pattern that does not match its arguments makes String.format throw
        // here.
        val formattedMessage = java.lang.String.format(Locale.getDefault(), msg, *args)
        Log.d("hcaptcha", formattedMessage)
    }
}

fun buildDatabase(
    context: Context,
    klass: Class<*>,
    name: String,
): ga.r_2 {
    // isBlank also rejects names made only of whitespace, not just empty ones, despite what the
    // message says.
    if (name.isBlank()) {
        throw IllegalArgumentException(
            "Cannot build a database with null or empty name. If you are trying" +
                " to create an in memory database, use Room.inMemoryDatabaseBuilder",
        )
    }
    // Only this exact name is refused; other names pass straight to the builder.
    if (name == ":memory:") {
        throw IllegalArgumentException(
            "Cannot build a database with the special name ':memory:'. If you are trying to" +
                " create an in memory database, use Room.inMemoryDatabaseBuilder",
        )
    }
    return ga.r_2(context, klass, name)
}

fun dropFtsSyncTriggers(connection: qa.a_2) {
    // Every trigger name is collected and the query statement is closed by use before anything is
    // dropped, so no drop runs while the trigger list is still being read.
    val existingTriggers =
        buildList {
            connection.Z0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.P0()) {
                    add(statement.q0(0))
                }
            }
        }
    for (trigger in existingTriggers) {
        // Only triggers whose names start with this prefix are dropped; all other triggers are
        // left in place.
        if (!trigger.startsWith("room_fts_content_sync_")) continue
        // IF EXISTS makes the drop succeed even if the trigger has already gone.
        h4_2.p(connection, "DROP TRIGGER IF EXISTS $trigger")
    }
}

suspend fun resolveTransactionContext(
    db: ga.u_2,
    inTransaction: Boolean,
): CoroutineContext {
    // Looks for the element stored under ga.a0_2.r in the caller's coroutine context; this is null
    // when no such element is present.
    val transactionDispatcher = coroutineContext[ga.a0_2.r]?.g
    // When db.k() is true, the result is db.a.g plus the found element, or db.b when nothing was
    // found and inTransaction is set, or db.a.g alone. When db.k() is false, it is db.a.g plus the
    // found element if there is one. With +, an element on the right replaces any element with the
    // same key on the left.
    val transactionContext =
        if (db.k()) {
            if (transactionDispatcher != null) {
                db.a.g + transactionDispatcher
            } else if (inTransaction) {
                db.b
            } else {
                db.a.g
            }
        } else {
            db.a.g + (transactionDispatcher ?: EmptyCoroutineContext)
        }

    return transactionContext
}

fun loadEmojiConsistencySet(): Set<*> {
    // Any failure, such as the class or method not being present on the running platform, falls
    // through to the catch and yields an empty set.
    return try {
        val result =
            Class
                .forName(
                    "android.text.EmojiConsistency",
                ).getMethod("getEmojiConsistencySet")
                .invoke(null) ?: return Collections.EMPTY_SET
        val emojiConsistency = result as Set<*>

        // Every element must be an int array.
        if (emojiConsistency.all { it is IntArray }) emojiConsistency else Collections.EMPTY_SET
    } catch (t: Throwable) {
        // If any errors happen, return an empty set.
        Collections.EMPTY_SET
    }
}

/**
 * Returning Nothing lets callers use it on the right of an elvis operator, for example value ?:
 * getMissingState(key).
 */
fun getMissingState(key: String): Nothing =
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. " + "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.",
    )

// Precondition: text1.length - text2.length is either 0 or 1.
fun interleave(
    text1: String,
    text2: String,
): String {
    // For example, "ace" and "bd" (diff 1) give "abcde", and "ab" and "cd" (diff 0) give "acbd". A
    // diff outside 0..1 makes require throw IllegalArgumentException.
    val diff = text1.length - text2.length
    require(diff in 0..1) { "Invalid input received" }
    val builder = StringBuilder(text1.length + text2.length)
    for (i in text1.indices) {
        builder.append(text1[i])
        if (text2.length > i) {
            builder.append(text2[i])
        }
    }
    return builder.toString()
}

fun d.k.launchMediaSelection(
    context: Context,
    selectionMode: MediaSelectionMode,
    mediaType: MediaType,
) {
    // A mode whose maxCount is 1 is swapped for SingleMediaSelection; any other mode is passed
    // through unchanged.
    val selectionOptions =
        MediaSelectionOptions(if (selectionMode.maxCount == 1) SingleMediaSelection else selectionMode, 28)
    val intent =
        Intent(context, MediaSelectionActivity::class.java).apply {
            // The cast throws ClassCastException if the media type value is not Parcelable.
            putExtra("media_type_key", mediaType as Parcelable)
            putExtra("media_selection_option_key", selectionOptions)
        }
    a(intent)
}

fun d.k.launchImageSelection(
    context: Context,
    selectionMode: MediaSelectionMode,
) {
    launchMediaSelection(context, selectionMode, MediaType.Image)
}

fun v8.d_2.emitPage(
    index: Int,
    output: d7.i_2,
) {
    // The page runs from e(index) to e(index + 1): with e(2) = 1000 and e(3) = 1500, page 2 lasts
    // 500 with the cues that i returns for 1000.
    val pageStartPositionUs: Long = e(index)
    val cues = i(pageStartPositionUs)
    // A page with no cues is skipped before the last-index check, so the last index only throws
    // when it has cues.
    if (cues.isEmpty()) {
        return
    }

    // The last index has no following value to measure a duration against, so it throws instead of
    // reading past the end.
    if (index == j() - 1) {
        throw IllegalStateException()
    }

    val pageDurationUs = e(index + 1) - e(index)

    // A page with zero or negative length is dropped silently.
    if (pageDurationUs > 0L) {
        output.accept(
            v8.a_2(
                pageStartPositionUs,
                pageDurationUs,
                cues,
            ),
        )
    }
}

suspend fun <R> runInTransactionSuspend(
    db: ga.u_2,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: suspend () -> R,
): Any? {
    // When db.k(), db.n() and db.l() are all true, the block goes through db.q. Otherwise the
    // coroutine switches to the context chosen by resolveTransactionContext.
    if (db.k() && db.n() && db.l()) {
        return db.q(isReadOnly, la.a_2(inTransaction, isReadOnly, db, null, block, 1))
    }
    val context = resolveTransactionContext(db, inTransaction)
    return withContext(context, la.b_2(null, db, isReadOnly, inTransaction, block))
}

fun <R> runInTransaction(
    db: ga.u_2,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: suspend () -> R,
): Any? {
    val transactionContextHolder = db.i
    // db.a() is called before the checks below, so it runs even when the call then throws.
    db.a()
    // When db.k() is true and db.l() is false, a stored context that carries the ga.a0_2.r element
    // is refused. This stops blocking access from a context inherited from a suspending
    // transaction.
    if (db.k() && !db.l()) {
        if (transactionContextHolder.get()?.get(ga.a0_2.r) != null) {
            throw IllegalStateException(
                "Cannot access database on a different coroutine context" +
                    " inherited from a suspending transaction.",
            )
        }
    }
    // With no stored context the block runs with an empty context.
    val context = transactionContextHolder.get() ?: EmptyCoroutineContext
    return com.bumptech.glide.f_2.K(e70.r_2(context, db, inTransaction, isReadOnly, block, null))
}

// Reads the 33-bit clock reference base from the adaptation field of the packet at the given
// position if it belongs to the given pid.
fun d7.t_2.parseTimestamp(
    position: Int,
    pid: Int,
): Long {
    I(position)
    // Each check below that fails returns TIME_UNSET rather than throwing.
    if (a() < 5) {
        return TIME_UNSET
    }
    val field = j()
    // The value from j() must have bit 23 clear, must hold pid in bits 8–20 (a 13-bit mask), and
    // must have bit 5 set. After that, w() must be at least 7 and have bit 4 set, and a() must be
    // at least 7.
    if ((8388608 and field) != 0 || (8191 and (field shr 8)) != pid || (field and 32) == 0 || w() < 7 || a() < 7 || (w() and 16) != 16) {
        return TIME_UNSET
    }
    val packedPcrBytes = ByteArray(6)
    h(0, packedPcrBytes.size, packedPcrBytes)
    // Bytes 0–3 supply the top 32 bits through shifts of 25, 17, 9 and 1, and the top bit of byte
    // 4 supplies the lowest bit, for 33 bits in all. Byte 5 is read but not used. Masking with 255
    // stops sign extension of negative bytes.
    return (packedPcrBytes[0].toLong() and 255L shl 25) or (packedPcrBytes[1].toLong() and 255L shl 17) or (packedPcrBytes[2].toLong() and 255L shl 9) or (packedPcrBytes[3].toLong() and 255L shl 1) or (packedPcrBytes[4].toLong() and 255L shr 7)
}

fun xj.b_2.showMediaPreview(
    media: Media,
    position: Int,
) {
    mediaPreview =
        wj.l(
            context,
            media,
            contentType == pj.b_2.recents,
            true,
        )
    mediaPreview?.isFocusable = true
    // The three callbacks are set on the preview before it is shown, so its actions work from the
    // first moment it appears.
    mediaPreview?.d = this::queryUsername
    mediaPreview?.e = this::onRemoveRecentGif
    mediaPreview?.f = c6.u0_2(this, 19, media)
    gifsRecyclerView.gifTrackingManager
        .b(media, ActionType.LONGPRESS)
    val viewHolder = gifsRecyclerView.I(position)
    // If no holder or view exists for this position, the preview is built but never shown.
    viewHolder?.a_3?.let { view ->
        mediaPreview?.showAsDropDown(view)
    }
}

fun v8.d_2.emitPageChanges(
    options: v8.h_2,
    output: d7.i_2,
) {
    val startTimeUs = options.a
    var emitInitialPartialPage = false
    var startIndex: Int
    // Without a start time, emission begins at index 0. Otherwise b(startTimeUs) gives the index:
    // -1 becomes j(), so no full pages follow, and the index steps back one when the previous
    // entry equals the start time exactly.
    if (startTimeUs == TIME_UNSET) {
        startIndex = 0
    } else {
        startIndex = b(startTimeUs)
        if (startIndex == -1) {
            startIndex = j()
        }
        if (startIndex > 0 && e(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    if (startTimeUs != TIME_UNSET && startIndex < j()) {
        val eventCue = i(startTimeUs)
        val nextPageStartPositionUs = e(startIndex)
        // Emits the piece from the start time to the next page boundary. With e(2) = 200, a start
        // of 150 and startIndex 2, it covers 150 to 200 (length 50) using the cues at 150.
        if (!eventCue.isEmpty() && options.a < nextPageStartPositionUs) {
            output.accept(
                v8.a_2(
                    options.a,
                    nextPageStartPositionUs - options.a,
                    eventCue,
                ),
            )
            emitInitialPartialPage = true
        }
    }

    // Full pages from startIndex to the end follow the partial piece, each through emitPage.
    for (index in startIndex until j()) {
        emitPage(index, output)
    }

    // options.b asks for the earlier part as well, emitted after everything from the start time
    // onward.
    if (!options.b) {
        return
    }

    // Emits the pages before the start time, ending with the part of the page that was cut off above.
    if (emitInitialPartialPage) {
        // Stepping back one makes the loop below stop before the page that was split. The partial
        // piece then reuses that index: in the example, startIndex becomes 1.
        startIndex--
    }

    for (index in 0 until startIndex) {
        emitPage(index, output)
    }

    if (emitInitialPartialPage) {
        val cues = i(startTimeUs)
        val pageStartPositionUs = e(startIndex)
        // In the example this covers e(1) = 100 to 150 (length 50), using the same cues as the
        // first piece. Together with the earlier piece it covers the whole split page.
        val pageDurationUs = startTimeUs - e(startIndex)
        output.accept(
            v8.a_2(
                pageStartPositionUs,
                pageDurationUs,
                cues,
            ),
        )
    }
}

fun String.toReferenceImage(): ReferenceImage {
    val uri = Uri.parse(this)

    return ReferenceImage(
        id = null,
        path = uri.lastPathSegment ?: "",
        uri = uri,
        imageUrl = this,
    )
}

/**
 * Maps 0, 1, 2, 3 to 0, -1, 1, -2. For 3: 3 ushr 1 = 1, and -(3 and 1) = -1 (all bits set), so 1
 * xor -1 = -2. The unsigned shift lets large unsigned inputs decode to large positive values.
 */
fun Int.decodeZigZag(): Int = (this ushr 1) xor -(this and 1)

/**
 * Same mapping for 64-bit values; the mask is 1L so the negation is done in Long and all 64 bits
 * are flipped for odd inputs.
 */
fun Long.decodeZigZagLong(): Long = (this ushr 1) xor -(this and 1L)
