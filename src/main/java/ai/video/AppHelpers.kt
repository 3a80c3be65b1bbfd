/*
 * Collects unrelated helpers, most of them static members of the companion. The file helpers
 * create uniquely named cache files, copy streams or raw resources into them, and memory-map
 * content URIs. Other statics cover SQLite column lookup, URL encoding, shift values for
 * ellipsized text lines and a reflective query of the platform emoji set. The Compose functions
 * collect view-model state, pass one-off effects to handler functions, and hand the view model's
 * callbacks down to stateless content composables. The companion also holds mutable flags and a
 * cached reflective field shared by every instance's view methods; these fall back permanently
 * once a platform member is found missing.
 */
package ai.video

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.text.Layout
import android.util.Log
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.sqlite.SQLiteStatement
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.jalvomex.R
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.net.URLEncoder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import actions.EditorActions
import bars.EditorBottomBar
import bars.EditorTopBar
import clips.TrimmableClipView
import cloud.IxleVelViewModel
import app.ixlevel.IxleVelScreenViewState
import mivovia.customize.mvi.MivoViaCustomizeScreenState
import customize.StyleList
import download.DownloadBottomSheet
import editor.EditorViewModel
import editor.PlayerImpl
import effects.ObserveEffects
import eventitem.EventItem
import eventlist.EmptyEventList
import app.export.ExportBottomSheet
import favorites.FavoritesViewModel
import favorites.FavoritesViewState
import flow.collectValue
import grid.TemplateGrid
import handlers.handleEditorEffect
import handlers.handleProjectsEffect
import header.ScreenTitle
import loading.LoadingIndicator
import media.MediaUiState
import navigation.LocalNavigator
import options.OptionActionBottomSheet
import overlay.LoadingOverlay
import placeholder.EmptyPlaceholder
import placeholder.SignInPlaceholder
import player.MediaEffects
import preview.VideoPreview
import projectlist.ProjectList
import rename.RenameDialog
import routing.NavigationActions
import session.SessionState
import storage.rememberStorageAccess
import templates.EmptyTemplateList
import theme.titleColor
import theme.titleStyle
import toolbar.ToolbarViewState
import tracking.LocalTracker

/**
 * Abstract base whose companion holds the static helpers and the shared flags used by the three
 * open view methods; subclasses supply findView and isReady.
 */
abstract class AppHelpers {
    companion object {
        /**
         * Returns a newly created empty file in the cache directory, or null when there is no
         * cache directory or none of the 100 candidate names could be created.
         */
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir
            if (cacheDir == null) {
                return null
            }
            // The name combines the process and thread ids, so different threads or processes
            // build different names; for example, pid 1234 and tid 1240 give ".font1234-1240-"
            // followed by the suffixes 0 to 99.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name already exists; that case and an
                    // IOException both move on to the next index instead of aborting.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {}
            }
            return null
        }

        fun hideBottomSheet(behavior: BottomSheetBehavior<*>) {
            behavior.state = 5
        }

        /**
         * Maps the whole content behind the URI read-only into memory. It returns null when the
         * resolver gives no descriptor or any IOException occurs, including a missing file; other
         * throwables propagate after whatever was opened is closed.
         */
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                val descriptor = context.contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                try {
                    val stream = FileInputStream(descriptor.fileDescriptor)
                    try {
                        val channel = stream.channel
                        // Maps from offset 0 for channel.size() bytes, so an empty file yields a
                        // zero-length buffer.
                        val mapped = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                        // Closing the stream and descriptor here does not affect the returned
                        // buffer, because a NIO mapping stays valid after its channel is closed.
                        stream.close()
                        descriptor.close()
                        mapped
                    } catch (e: Throwable) {
                        stream.close()
                        throw e
                    }
                } catch (e2: Throwable) {
                    descriptor.close()
                    throw e2
                }
            } catch (e3: IOException) {
                null
            }
        }

        fun getUserScope(scope: Scope): Scope {
            // Asks the Koin instance that owns the given scope for the scope with the fixed id
            // "UserScope".
            return scope.getKoin().getScope("UserScope")
        }

        /**
         * Builds a C-style escaped string: named escapes for the listed ASCII control characters,
         * quotes and backslash; printable ASCII unchanged; and a three-digit octal escape for
         * every other value.
         */
        fun escapeBytes(bytes: com.google.android.gms.internal.measurement.v4_2): String {
            val builder = StringBuilder(bytes.d())
            for (i in 0 until bytes.d()) {
                val b = bytes.b(i)
                when (b.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\\'")
                    92 -> builder.append("\\\\")
                    else -> if (b >= 32 && b <= 126) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Octal escape for non-printable bytes
                        builder.append('\\')
                        // Each digit is three bits plus 48, the code of '0'. The top digit is
                        // masked to two bits so sign extension cannot leak in; for example, byte
                        // -128 gives "\200" and 127 gives "\177".
                        builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                        builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                        builder.append(((b.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @Composable
        fun MediaPreviewContent(
            mode: () -> Unit,
            mediaUiState: MediaUiState,
            viewState: ToolbarViewState,
            actions: EditorActions,
            mediaEffects: MediaEffects,
            audioState: () -> Unit,
            navigationActions: NavigationActions,
            scrollState: EditorViewModel = koinViewModel()
        ) {
            // Recomposes whenever the editor view model's state emits; this one state object feeds
            // the bottom bar, the content and the loading overlay.
            val state: PlayerImpl = collectValue(scrollState.state)
            val navigator = LocalNavigator.current
            val context = LocalContext.current
            // remember keeps a single ExoPlayer across recompositions; the DisposableEffect below
            // releases it when this composable leaves the composition.
            val player = remember { ExoPlayer.Builder(context).build() }
            // Keyed on the loading flag, so it reruns only when the flag flips; it pauses when
            // loading starts but never resumes playback itself.
            LaunchedEffect(state.isLoading) {
                if (state.isLoading) {
                    player.pause()
                }
            }
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            // Each editor effect goes to handleEditorEffect together with the shared player, the
            // navigator, the context and the caller's callbacks.
            ObserveEffects(scrollState.effect) { effect ->
                handleEditorEffect(
                    effect,
                    mediaUiState,
                    actions,
                    player,
                    mediaEffects,
                    navigationActions,
                    navigator,
                    context,
                    audioState
                )
            }
            Scaffold(
                topBar = { EditorTopBar(viewState, mode) },
                bottomBar = { EditorBottomBar(state, scrollState) }
            ) { padding ->
                EditorScreenContent(
                    Modifier.padding(padding),
                    state,
                    player,
                    scrollState::onBackClick,
                    scrollState::onExportClick,
                    scrollState::onPlayPauseClick,
                    scrollState::onSeekToStart,
                    scrollState::onPropertiesClick,
                    scrollState::onVersionPanelVisibilityChange
                )
            }
            // The overlay is composed only while loading, after the Scaffold.
            if (state.isLoading) {
                LoadingOverlay()
            }
        }

        /**
         * Stateless layout with, from top to bottom, the video preview, an optional customize
         * panel and a titled style list, spaced 30dp apart below a 10dp top inset.
         */
        @Composable
        fun EditorScreenContent(
            contentPadding: Modifier,
            playersHolder: PlayerImpl,
            mainPlayer: ExoPlayer,
            onBackClick: (Any) -> Unit,
            onExportClick: (Any) -> Unit,
            onPlayPauseClick: (Any) -> Unit,
            onSeekToStart: () -> Unit,
            onPropertiesClick: (Any) -> Unit,
            onVersionPanelVisibilityChange: (Any) -> Unit
        ) {
            // selectedStyle is read once and shared by the customize panel and the style list, so
            // both receive the same selection.
            val playersHolder2 = playersHolder.selectedStyle
            Column(
                contentPadding.fillMaxSize().padding(top = 10.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                val mainPlayer2 = playersHolder.versions
                val fragment = playersHolder.templates
                // Receives the versions list, the current version and the panel-visibility flag,
                // then onExportClick, onVersionPanelVisibilityChange and the shared ExoPlayer, in
                // that order.
                VideoPreview(
                    Modifier,
                    mainPlayer2,
                    playersHolder.currentVersion,
                    playersHolder.isVersionPanelVisible,
                    onExportClick,
                    onVersionPanelVisibilityChange,
                    mainPlayer
                )
                // The customize panel appears only when showCustomize is set, and reports through
                // onPropertiesClick.
                if (playersHolder.showCustomize) {
                    MivoViaCustomizeScreenState(null, playersHolder2, onPropertiesClick)
                }
                Column(
                    Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        stringResource(R.string.editor_style),
                        color = MaterialTheme.colorScheme.titleColor,
                        style = MaterialTheme.typography.titleStyle
                    )
                    val uiState = fragment.items
                    val paddingValues = PaddingValues(bottom = 20.dp)
                    val navArgs = fragment.canLoadMore
                    // Receives the templates' items, the selected style, canLoadMore, the filter,
                    // then onBackClick, onPlayPauseClick and onSeekToStart in that order, with
                    // 20dp bottom padding.
                    StyleList(
                        null,
                        uiState,
                        playersHolder2,
                        navArgs,
                        playersHolder.filter,
                        onBackClick,
                        onPlayPauseClick,
                        onSeekToStart,
                        paddingValues,
                        null
                    )
                }
            }
        }

        /**
         * Wires the projects view model to its option, download and export sheets, its rename
         * dialog and the project list. Each of these is called unconditionally, receiving its own
         * slice of the screen state.
         */
        @Composable
        fun ProjectsOverlays(
            state: SessionState,
            onTemplateLinkClick: () -> Unit,
            onSignInClick: () -> Unit,
            onCloudProjectClick: (Any) -> Unit,
            ixleVelScreenViewState: IxleVelViewModel = koinViewModel(),
            onOpenPreview: (Any) -> Unit,
            onOpenPaywall: (Any) -> Unit
        ) {
            val navigator = LocalNavigator.current
            val context = LocalContext.current
            val tracker = LocalTracker.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Effects are collected while the lifecycle is at least CREATED, so they are still
            // handled while the screen is stopped.
            ObserveEffects(
                ixleVelScreenViewState.effect,
                minActiveState = Lifecycle.State.CREATED
            ) { effect ->
                handleProjectsEffect(
                    effect,
                    lifecycleOwner,
                    navigator,
                    onOpenPreview,
                    onOpenPaywall,
                    context,
                    onSignInClick,
                    tracker,
                    ixleVelScreenViewState
                )
            }
            val screenState: IxleVelScreenViewState = collectValue(ixleVelScreenViewState.state)
            OptionActionBottomSheet(
                null,
                screenState.optionAction,
                ixleVelScreenViewState::onDismissOptionActionBottomSheet,
                { action -> ixleVelScreenViewState.onOptionActionClick(action, screenState) },
                { action -> ixleVelScreenViewState.onOptionActionConfirm(action, screenState) }
            )
            // The same two remembered holders reach both the download option handler and the
            // launcher callback. They are the only state shared between a download click and its
            // activity result, and they survive recomposition.
            val pendingProject = remember { mutableStateOf<Any?>(null) }
            val pendingFile = remember { mutableStateOf<Any?>(null) }
            val storageAccess = rememberStorageAccess()
            // The result callback forwards to onDownloadResult with the holders declared above.
            val launcher = rememberLauncherForActivityResult(h.a_2(3)) { result ->
                ixleVelScreenViewState.onDownloadResult(result, pendingProject, pendingFile)
            }
            DownloadBottomSheet(
                null,
                screenState.download,
                ixleVelScreenViewState::onDismissDownloadBottomSheet
            ) { option ->
                ixleVelScreenViewState.onDownloadOptionClick(
                    option,
                    screenState,
                    storageAccess,
                    launcher,
                    pendingProject,
                    pendingFile
                )
            }
            ExportBottomSheet(
                null,
                screenState.export,
                ixleVelScreenViewState::onDismissExportBottomSheet
            ) { option -> ixleVelScreenViewState.onExportOptionClick(option) }
            // Rename confirmations pass the current screenState along with the entered name, as
            // the option callbacks above do.
            RenameDialog(
                screenState.rename,
                { name -> ixleVelScreenViewState.onRename(name, screenState) },
                ixleVelScreenViewState::onDismissRenameDialog
            )
            // state.isSignedIn goes into ProjectListContent's third parameter, named errorMessage;
            // false there shows the sign-in placeholder.
            ProjectListContent(
                screenState,
                { page -> ixleVelScreenViewState.loadMore(page) },
                state.isSignedIn,
                onTemplateLinkClick,
                ixleVelScreenViewState::onSignInClick,
                onCloudProjectClick,
                ixleVelScreenViewState::onCancelExporting,
                ixleVelScreenViewState::onOptionClick
            )
        }

        /**
         * Chooses one of four bodies: the sign-in prompt, the empty placeholder, a centered
         * loading spinner, or the paged project list.
         */
        @Composable
        fun ProjectListContent(
            state: IxleVelScreenViewState,
            loadMore: (Int) -> Unit,
            errorMessage: Boolean,
            onTemplateLinkClick: () -> Unit,
            onSignInClick: () -> Unit,
            onCloudProjectClick: (Any) -> Unit,
            onCancelClick: (Long) -> Unit,
            onOptionClick: (Long) -> Unit
        ) {
            val projects = state.projects
            Box(Modifier.fillMaxSize()) {
                val ixleVel = state.ixleVel
                Column(Modifier.fillMaxSize()) {
                    // This check comes first, so a signed-out user sees the sign-in prompt even
                    // when the lists hold data.
                    if (!errorMessage) {
                        SignInPlaceholder(
                            Modifier,
                            onSignInClick,
                            R.drawable.my_videos_no_video,
                            R.string.template_projects_sign_in_to_explore
                        )
                    } else if (ixleVel.isEmpty() && projects.isEmpty()) {
                        // With both lists empty, the loading flag decides between the spinner and
                        // the empty placeholder, so a first load in progress shows the spinner
                        // rather than "no projects".
                        if (!state.isLoading) {
                            EmptyPlaceholder(
                                Modifier,
                                onTemplateLinkClick,
                                R.drawable.my_videos_no_video,
                                R.string.projects_noProjects,
                                R.string.projects_choose_to_create,
                                R.string.projects_template,
                                R.string.projects_video
                            )
                        } else {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                LoadingIndicator()
                            }
                        }
                    } else {
                        // Reached when either list has items; loadMore, canLoadMore and isLoading
                        // go to ProjectList for paging.
                        ProjectList(
                            Modifier.padding(horizontal = 16.dp),
                            ixleVel,
                            projects,
                            state.canLoadMore,
                            state.isLoading,
                            loadMore,
                            null,
                            onCloudProjectClick,
                            onCancelClick,
                            onOptionClick
                        )
                    }
                }
            }
        }

        /**
         * Shows EmptyEventList for an empty list, otherwise one EventItem per element in a lazy
         * column; both paths receive the same onEvent.
         */
        @Composable
        fun EventListContent(
            subList: List<Any>,
            onEvent: (Any) -> Unit
        ) {
            if (subList.isEmpty()) {
                EmptyEventList(null, onEvent)
            } else {
                LazyColumn(
                    Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    items(subList) { item -> EventItem(item, onEvent) }
                }
            }
        }

        /**
         * A null argument does nothing, and only an IOException is swallowed; any other exception
         * from close still propagates.
         */
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Tries the exact name first, then the name wrapped in backticks, for example "id" and
         * then "`id`"; returns -1 when neither matches.
         */
        fun getColumnIndexOrBackticks(statement: SQLiteStatement, name: String): Int {
            var p = findColumnIndex(statement, name)
            if (p >= 0) {
                return p
            }
            val quotedName = "`$name`"
            p = findColumnIndex(statement, quotedName)
            return if (p >= 0) p else -1
        }

        /**
         * A linear scan with case-sensitive equality that returns the first match, so a duplicate
         * column name resolves to its earliest index.
         */
        fun findColumnIndex(statement: SQLiteStatement, name: String): Int {
            val columnCount = statement.getColumnCount()
            var i = 0
            while (i < columnCount) {
                if (name == statement.getColumnName(i)) {
                    return i
                }
                i++
            }
            return -1
        }

        /**
         * Equal values pass; only a first argument strictly greater than the second throws, with
         * both values in the message.
         */
        fun checkRange(i: Int, i2: Int) {
            if (i > i2) {
                throw IndexOutOfBoundsException("toIndex ($i) is greater than size ($i2).")
            }
        }

        /**
         * The stream is closed in finally whatever the outcome. An unknown resource id makes
         * openRawResource throw Resources.NotFoundException, which propagates instead of returning
         * false.
         */
        fun copyRawResourceToFile(file: File, resources: Resources, i: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(i)
                return copyStreamToFile(file, stream!!)
            } finally {
                closeQuietly(stream)
            }
        }

        fun copyStreamToFile(file: File, stream: InputStream): Boolean {
            // Disk writes are permitted on this thread for the copy; every exit path below
            // restores the previous policy.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var stream2 = null as FileOutputStream?
            try {
                // append=false truncates any existing content, so the file ends up holding exactly
                // the copied bytes.
                val stream3 = FileOutputStream(file, false)
                try {
                    // Copies in 1024-byte chunks until read returns -1; an empty input yields an
                    // empty file and true.
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        stream3.write(buffer, 0, read)
                    }
                    closeQuietly(stream3)
                    StrictMode.setThreadPolicy(oldPolicy)
                    return true
                } catch (e: Throwable) {
                    closeQuietly(stream3)
                    StrictMode.setThreadPolicy(oldPolicy)
                    throw e
                }
            } catch (e3: IOException) {
                // Also reached when opening the FileOutputStream fails, for example because the
                // directory is missing; the caller gets false instead of an exception.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e3.message}")
                closeQuietly(stream2)
                StrictMode.setThreadPolicy(oldPolicy)
                return false
            }
        }

        /**
         * Form-encodes the string as UTF-8, then turns plus signs into %20 and leaves ! ' ( ) ~
         * literal. For example, "a b!(c)" first becomes "a+b%21%28c%29" and then "a%20b!(c)".
         */
        fun urlEncode(string: String): String {
            try {
                val encoded = URLEncoder.encode(string, "UTF-8")
                                    .replace("+", "%20")

                return encoded.replace("%21", "!")
                                    .replace("%27", "'")
                                    .replace("%28", "(")
                                    .replace("%29", ")")
                                    .replace("%7E", "~")
            } catch (e: java.io.UnsupportedEncodingException) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                throw RuntimeException(e)
            }
        }

        /**
         * Uses the exact-then-backticks lookup. On a miss it throws IllegalArgumentException
         * listing every column name in order, so the message shows what the statement actually
         * returns.
         */
        fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
            val index = getColumnIndexOrBackticks(stmt, name)
            if (index >= 0) {
                return index
            }
            val size = stmt.getColumnCount()
            val names = ArrayList<String>(size)
            var i = 0
            while (i < size) {
                names.add(stmt.getColumnName(i))
                i++
            }
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [${names.joinToString(", ")}]")
        }

        /**
         * Returns a horizontal shift for an ellipsized left-to-right line whose left edge lies at
         * a negative x, and 0 in every other case.
         */
        fun getLineEllipsisOffsetStart(layout: Layout, line: Int, bold: Paint): Float {
            val lineLeftOffset = layout.getLineLeft(line)
            // Direction 1 is Layout.DIR_LEFT_TO_RIGHT; a line without an ellipsis, a right-to-left
            // line, or a line starting at x 0 or beyond all yield 0.
            if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != 1 || lineLeftOffset >= 0.0f) {
                return 0.0f
            }
            // Width from the line's left edge to where the ellipsis starts, plus one ellipsis
            // character measured with the given paint.
            val ellipsisWidth = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeftOffset + bold.measureText("\u2026")
            // For example, width 200, line left -20, ellipsis start x 150 and an ellipsis 10 wide
            // give a width of 180. The result is 200-180+20 = 40, or 10+20 = 30 when the line is
            // centered.
            return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                ((layout.width.toFloat() - ellipsisWidth) / 2.0f) + Math.abs(lineLeftOffset)
            } else {
                (layout.width.toFloat() - ellipsisWidth) + Math.abs(lineLeftOffset)
            }
        }

        /**
         * The mirror case for right-to-left lines (direction -1) whose right edge runs past the
         * layout width; every other line returns 0.
         */
        fun getLineEllipsisOffsetEnd(layout: Layout, line: Int, bold: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width.toFloat() < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    // Width from the ellipsis start x to the line's right edge, plus one ellipsis
                    // character.
                    val measureText = (layout.getLineRight(line) - primaryHorizontal) + bold.measureText("\u2026")
                    // The result is usually negative. For example, width 200, right edge 230,
                    // ellipsis start x 60 and an ellipsis 10 wide give 180, so the result is
                    // -30-20 = -50, or -30-10 = -40 when centered.
                    return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        (layout.width.toFloat() - layout.getLineRight(line)) - ((layout.width.toFloat() - measureText) / 2.0f)
                    } else {
                        (layout.width.toFloat() - layout.getLineRight(line)) - (layout.width.toFloat() - measureText)
                    }
                }
            }
            return 0.0f
        }

        /**
         * Reads the platform set by reflection. A missing class or method, a null result, any
         * element that isn't an IntArray, or any other throwable all yield the empty set.
         */
        fun getEmojiConsistencySet(): Set<*> {
            return try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                // Looks up and invokes a static method with no parameters, hence the empty
                // parameter and argument arrays and the null receiver.
                val method = clazz.getMethod("getEmojiConsistencySet", *arrayOfNulls<Class<*>?>(0))
                val r2 = method.invoke(null, *emptyArray<Any>())
                if (r2 == null) {
                    return Collections.EMPTY_SET
                }
                val o = r2 as Set<*>
                // Only a set made entirely of code point arrays is usable
                for (element in o) {
                    if (element !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                o
            } catch (exception: Throwable) {
                Collections.EMPTY_SET
            }
        }

        /**
         * Shared by all instances: it starts true and flips to false the first time
         * transitionAlpha throws NoSuchMethodError, after which both alpha methods use plain
         * alpha.
         */
        var useTransitionAlpha = true

        var sharedHolder: TrimmableClipView? = null
        /**
         * Set once the reflective lookup has run, even when it failed, so the lookup is not
         * retried; after a failure viewFlagsField stays null.
         */
        var viewFlagsFetched = false
        var viewFlagsField: Field? = null
    }

    /**
     * Reads transitionAlpha while the shared flag allows it; after the first NoSuchMethodError,
     * this call and every later one read view.alpha.
     */
    open fun getViewAlpha(view: View): Float {
        if (useTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (ex: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Uses the same fallback as getViewAlpha and shares its flag, so a failure in either method
     * switches both to plain alpha.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (useTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (ex: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes directly into View's private mViewFlags field, bypassing setVisibility; it does
     * nothing when the field could not be found.
     */
    open fun setViewFlags(view: View, vis: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        if (viewFlagsField != null) {
            try {
                // For example, flags 0x0D with vis 4 give 0x0D and not 0xC = 0x01, then or 4 =
                // 0x05. vis itself is not masked, so any of its bits outside 0xC are set too; an
                // IllegalAccessException skips the write.
                val viewFlags = viewFlagsField!!.getInt(view)
                // Replace the visibility bits (mask 0xC) with the new value
                viewFlagsField!!.setInt(view, viewFlags and 12.inv() or vis)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Abstract hooks for subclasses; no method in this class calls them.
     */
    abstract fun findView(projectsRecycler: Int): View?

    abstract fun isReady(): Boolean
}
