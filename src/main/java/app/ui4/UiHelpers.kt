/*
 * Collects static Compose and Android helpers in the companion of an abstract class, and leaves
 * two request and response methods for subclasses to implement. The composables wrap a speaker
 * picker with preview playback, a templates navigation host, vertical and horizontal pagers, and a
 * dismissible bottom sheet. Each composable keeps its own remembered state. The byte and stream
 * helpers compare and escape raw bytes and read WebP image sizes; the lossless reader first
 * discards four bytes through skipHeaderBytes. buildSettingsIcon fills the shared settingsIcon
 * field, so that field stays null until it has been called, and the file-level suppression lets
 * this code reference declarations that are otherwise not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.Pager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.ByteString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.NavHostFragment
import com.quararo.lanrovo.templatesseeall.navigation.templatesSeeAllGraph
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.jalvomex.R
import java.io.InputStream
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import projectduration.calculateScreenDuration
import speakerlist.SpeakerList
import app.speaker.SpeakerBottomSheetState
import speakers.SpeakerPlayback
import speakersheet.SpeakerSelectionSheet
import templates.TemplatesSeeAllViewModel
import templatesmode.TemplatesMode
import texttoimage.TextToImageResult
import theme.linkText
import theme.primaryText
import theme.sectionTitle
import ui.AppBottomSheet
import ui.TemplatesNavHost

/**
 * Holds no instance state; everything usable without a subclass lives in the companion object.
 */
abstract class UiHelpers() {

    /**
     * The value argument is ignored; this delegates straight to the no-argument primary
     * constructor.
     */
    constructor(value: Int) : this()

    companion object {
        // @JvmField exposes these companion properties to Java callers as plain static fields, and
        // each one starts out null.
        @JvmField
        var defaultTextStyle: p2.f_2? = null

        @JvmField
        var defaultShape: p2.b_2? = null

        @JvmField
        var defaultIcon: r2.b_2? = null

        // Stays null until buildSettingsIcon runs, which then caches the built vector here for
        // reuse.
        @JvmField
        var settingsIcon: ImageVector? = null

        // Shows a header row with a see-all link above the inline speaker list, plus a full
        // selection sheet that the link opens. Preview playback is stopped and playingSpeaker is
        // cleared on each event that could leave a stale preview: a new selectedVoice, a player
        // swap or leaving composition, the lifecycle pausing, the full sheet opening or closing,
        // and a tap on a voice in the list.
        @Composable
        @JvmStatic
        fun speakerBottomSheet(
            modifier: Modifier = Modifier,
            voiceListFromServer: List<TTSVoiceDto>?,
            selectedVoice: TTSVoiceDto?,
            speakerBottomSheetState: SpeakerBottomSheetState,
            onSpeakerSelected: (TTSVoiceDto) -> Unit,
            onSpeakerApplyClick: (TTSVoiceDto) -> Unit,
            player: ExoPlayer?
        ) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Passed to SpeakerList as the currently previewed speaker; every reset below sets it
            // back to null.
            val playingSpeaker = remember { mutableStateOf<SpeakerPlayback?>(null) }
            // Keyed on selectedVoice, so it runs on first composition and again whenever the
            // selection changes, cutting off any preview of the previous voice.
            LaunchedEffect(selectedVoice) {
                player?.stop()
                playingSpeaker.value = null
            }
            // onDispose fires when this composable leaves composition and also when a different
            // player instance is passed, so the old player is stopped before the new one is used.
            DisposableEffect(player) {
                onDispose {
                    player?.stop()
                    playingSpeaker.value = null
                }
            }
            // Pauses the preview playback while the screen is not in the foreground.
            DisposableEffect(lifecycleOwner) {
                // Unlike the other resets, this calls pause rather than stop, so the player keeps
                // its position.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        player?.pause()
                        playingSpeaker.value = null
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    // Removing the observer on dispose stops a replaced or departed lifecycle
                    // owner from calling into this player.
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            // rememberSaveable keeps the open state of the full sheet across configuration
            // changes; the see-all link sets it to true and the sheet's close lambda sets it to
            // false.
            val showAllSpeakers = rememberSaveable { mutableStateOf(false) }
            // Runs on each opening or closing of the full sheet, so a preview started in one view
            // does not keep playing in the other.
            LaunchedEffect(showAllSpeakers.value) {
                player?.stop()
                playingSpeaker.value = null
            }
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.redwood_tts_speakers),
                        color = MaterialTheme.colorScheme.primaryText,
                        style = MaterialTheme.typography.sectionTitle
                    )
                    Text(
                        text = stringResource(R.string.templates_seeAll),
                        modifier = Modifier.clickable { showAllSpeakers.value = true },
                        color = MaterialTheme.colorScheme.linkText,
                        style = MaterialTheme.typography.sectionTitle
                    )
                }
                // The trailing lambda stops any preview and clears playingSpeaker before it
                // forwards the tapped voice to onSpeakerSelected.
                SpeakerList(
                    null,
                    PaddingValues(horizontal = 16.dp),
                    null,
                    voiceListFromServer,
                    playingSpeaker.value
                ) { voice: TTSVoiceDto ->
                    player?.stop()
                    playingSpeaker.value = null
                    onSpeakerSelected(voice)
                }
            }
            // Sits after the Column rather than inside it, and receives the open flag plus a
            // lambda that resets it; onSpeakerApplyClick is handed through unchanged.
            SpeakerSelectionSheet(
                null,
                speakerBottomSheetState,
                selectedVoice,
                showAllSpeakers.value,
                { showAllSpeakers.value = false },
                onSpeakerApplyClick
            )
        }

        // Creates a NavController remembered for this composition and hosts the templates see-all
        // graph on it, starting from the route the view model reports. The mode and all callbacks
        // pass to the graph unchanged, and koinViewModel supplies the view model when the caller
        // omits it.
        @Composable
        @JvmStatic
        fun templatesRoute(
            viewModel: TemplatesSeeAllViewModel = koinViewModel(),
            createTemplateProject: (Any?, Any?, Any?) -> Unit,
            templatesMode: TemplatesMode,
            onBackAction: () -> Unit,
            openSignInPage: () -> Unit
        ) {
            val navController = rememberNavController()
            TemplatesNavHost(
                navController = navController,
                startRoute = viewModel.startRoute
            ) {
                templatesSeeAllGraph(templatesMode, navController, onBackAction, createTemplateProject, openSignInPage)
            }
        }

        // Thin wrapper over Pager that is fixed to vertical orientation, with no reversed layout,
        // no pages composed beyond the viewport and no page keys; vertical alignment is pinned to
        // center. overscrollEffect has no default here, so every caller must pass one, even if it
        // is null.
        @Composable
        @JvmStatic
        fun verticalSlider(
            state: PagerState,
            modifier: Modifier,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            pageSize: PageSize = PageSize.Fill,
            pageSpacing: Dp = 0.dp,
            horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
            flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
            userScrollEnabled: Boolean = true,
            pageNestedScrollConnection: NestedScrollConnection =
                PagerDefaults.pageNestedScrollConnection(state, Orientation.Vertical),
            snapPosition: SnapPosition = SnapPosition.Start,
            overscrollEffect: OverscrollEffect?,
            pageContent: @Composable PagerScope.(page: Int) -> Unit
        ) {
            Pager(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                orientation = Orientation.Vertical,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                overscrollEffect = overscrollEffect,
                beyondViewportPageCount = 0,
                pageSpacing = pageSpacing,
                pageSize = pageSize,
                pageNestedScrollConnection = pageNestedScrollConnection,
                key = null,
                horizontalAlignment = horizontalAlignment,
                verticalAlignment = Alignment.CenterVertically,
                snapPosition = snapPosition,
                pageContent = pageContent
            )
        }

        // Horizontal counterpart of verticalSlider, except that callers can set
        // beyondViewportPageCount and a key function, and overscrollEffect defaults to
        // rememberOverscrollEffect(); horizontal alignment is pinned to center.
        @Composable
        @JvmStatic
        fun horizontalSlider(
            state: PagerState,
            modifier: Modifier = Modifier,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            pageSize: PageSize = PageSize.Fill,
            beyondViewportPageCount: Int = 0,
            pageSpacing: Dp = 0.dp,
            verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
            flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
            userScrollEnabled: Boolean = true,
            key: ((index: Int) -> Any)? = null,
            pageNestedScrollConnection: NestedScrollConnection =
                PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
            snapPosition: SnapPosition = SnapPosition.Start,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            pageContent: @Composable PagerScope.(page: Int) -> Unit
        ) {
            Pager(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = false,
                orientation = Orientation.Horizontal,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                overscrollEffect = overscrollEffect,
                beyondViewportPageCount = beyondViewportPageCount,
                pageSpacing = pageSpacing,
                pageSize = pageSize,
                pageNestedScrollConnection = pageNestedScrollConnection,
                key = key,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = verticalAlignment,
                snapPosition = snapPosition,
                pageContent = pageContent
            )
        }

        // Shows the text as both the title and the body of a bottom sheet that skips the
        // half-expanded stop; tapping the body hides the sheet.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun titleText(text: String?) {
            // Null or empty text renders nothing and returns before any state is remembered.
            if (text.isNullOrEmpty()) {
                return
            }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // hide() is a suspend call, so the click handler needs a coroutine scope tied to this
            // composition.
            val scope = rememberCoroutineScope()
            AppBottomSheet(
                sheetState = sheetState,
                title = { Text(text) },
                content = {
                    Text(
                        text = text,
                        modifier = Modifier.clickable { scope.launch { sheetState.hide() } }
                    )
                }
            )
        }

        // Compares each char code truncated to one byte, so only its low eight bits count: 'A'
        // (65) matches byte 65, and a char with code 321 (0x141) also matches 65. The lengths must
        // be equal, so an empty string matches only an empty array.
        @JvmStatic
        fun bytesMatchString(string: String, bytes: ByteArray): Boolean {
            if (bytes.size != string.length) {
                return false
            }
            for (i in bytes.indices) {
                if (string[i].code.toByte() != bytes[i]) return false
            }
            return true
        }

        // On Android 12 (API 31) and later, the value passed to y3.a_2 is computed from context;
        // on older versions 0 is passed instead.
        @JvmStatic
        fun createImageLoader(context: Context): y3.j_2 {
            return y3.j_2(
                ae.d_2(context, 4),
                y3.a_2(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) y3.s_2.a.a(context) else 0
                )
            )
        }

        // Walks from this fragment up through its parents and returns the controller of the first
        // NavHostFragment it finds, either the fragment itself or its FragmentManager's primary
        // navigation fragment. If that walk finds none, it searches from this fragment's view,
        // then from a DialogFragment's window decor view, and throws when none of these yields a
        // controller.
        @JvmStatic
        fun Fragment.findNavController(): NavController {
            var currentFragment: Fragment? = this
            while (currentFragment != null) {
                if (currentFragment is NavHostFragment) {
                    return currentFragment.navController
                }
                // parentFragmentManager throws IllegalStateException when a fragment in the chain
                // is not attached to a FragmentManager.
                val primaryNavigationFragment = currentFragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                currentFragment = currentFragment.parentFragment
            }
            val view = this.view
            if (view != null) {
                // Navigation.findNavController throws by itself if no controller is attached to
                // the view or its ancestors, so the dialog fallback is reached only when this
                // fragment has no view.
                return Navigation.findNavController(view)
            }
            // Used when the fragment has no view: the dialog's decor view is searched instead, and
            // a fragment that is not a DialogFragment skips straight to the exception.
            val fragment = (this as? DialogFragment)?.dialog
            (fragment?.window?.decorView)?.let {
                return Navigation.findNavController(it)
            }
            throw IllegalStateException("Fragment $this does not have a NavController set")
        }

        // Maps every byte to the char of its sign-extended value.
        @JvmStatic
        fun ByteArray.bytesToString(): String {
            val builder = StringBuilder()
            for (byte in this) {
                builder.append((byte.toInt() and 0xffff).toChar())
            }
            return builder.toString()
        }

        // Renders bytes as C-style escaped text: the ten listed control and quote bytes get named
        // escapes, printable ASCII from 32 to 126 passes through, and every other byte becomes a
        // three-digit octal escape of its unsigned value.
        @JvmStatic
        fun ByteString.escapeBytes(): String {
            // The size is only a starting capacity; escapes grow the builder past it.
            val builder = StringBuilder(size())
            for (i in 0 until size()) {
                val byte = byteAt(i)
                when (byte.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    39 -> builder.append("\\\'")
                    34 -> builder.append("\\\"")
                    92 -> builder.append("\\\\")
                    else -> {
                        // Byte is signed, so values 128 to 255 arrive as negatives and fall into
                        // the octal branch together with 0 to 31 and 127.
                        if (byte >= 32 && byte <= 126) {
                            builder.append(byte.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // The three digits take bits 7-6, 5-3 and 2-0; ushr works on the
                            // sign-extended Int, but the masks keep only those bits. Example: 0xC8
                            // (-56) gives the digits 3, 1 and 0, written as \310, and byte 0 gives
                            // \000.
                            builder.append('0' + (byte.toInt().ushr(6) and 3))
                            builder.append('0' + (byte.toInt().ushr(3) and 7))
                            builder.append('0' + (byte.toInt() and 7))
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun withContextCall(flow: pi0.h_2<*>, value: Any?): Any? {
            // The predicate compares each element to value with ==, so a null value matches null
            // elements.
            return pi0.o_2.w(flow) { it == value }
        }

        @JvmStatic
        fun TextToImageSocketEventDto.toTextToImageResult(): TextToImageResult {
            // Copies the five fields by position in the order imageId, filePath, error, height,
            // width, which must line up with the parameters of TextToImageResult.
            return TextToImageResult(imageId, filePath, error, height, width)
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only for content URIs whose authority equals MediaStore.AUTHORITY; file URIs,
            // URIs from other content providers and null all give false.
            return uri != null
                    && ContentResolver.SCHEME_CONTENT == uri.scheme
                    && MediaStore.AUTHORITY == uri.authority
        }

        // Unclamped linear interpolation: t = 0 gives a and t = 1 gives b; with a = 0 and b = 8, t
        // = 0.25 gives 2, and t = 1.5 extrapolates to 12.
        @JvmStatic
        fun lerpFloat(a: Float, b: Float, t: Float): Float {
            return a * (1.0f - t) + b * t
        }

        // Discards the next four bytes with single read() calls; the end of the stream is not
        // detected here, because read() simply returns -1.
        @JvmStatic
        fun InputStream.skipHeaderBytes() {
            read()
            read()
            read()
            read()
        }

        // Reads the image size from a lossless (VP8L) WebP bitstream header.
        @JvmStatic
        fun InputStream.readLosslessImageSize(): Pair<Int, Int>? {
            // The four dropped bytes are followed by a one-byte 0x2f signature check; any other
            // value returns null without reading further.
            skipHeaderBytes()
            if ((read() and 0xFF) != 0x2f) {
                return null
            }
            val byte1 = read() and 0xFF
            val byte2 = read()
            val byte3 = read() and 0xFF
            val byte4 = read()

            // Width takes 14 bits (byte1 plus the low 6 bits of byte2) and height 14 bits (the top
            // 2 bits of byte2, byte3 and the low 4 bits of byte4), each stored minus one, and the
            // top 4 bits of byte4 are ignored. Example: bytes 7F C2 77 00 give a width of 1 + 639
            // = 640 and a height of 1 + 479 = 480.
            val width = 1 + (((byte2 and 0x3F) shl 8) or byte1)
            val height = 1 + (((byte4 and 0xF) shl 10) or (byte3 shl 2) or
                    ((byte2 and 0xC0) shr 6))

            return Pair(width, height)
        }

        // Reads the image size from a lossy (VP8) WebP frame header.
        @JvmStatic
        fun InputStream.readImageSize(): Pair<Int, Int>? {
            // Seven bytes are skipped before the three-byte start code 9D 01 2A is checked; a
            // mismatch returns null.
            skip(7)
            val byte1 = read() and 0xFF
            val byte2 = read() and 0xFF
            val byte3 = read() and 0xFF
            if (byte1 != 0x9D || byte2 != 1 || byte3 != 0x2A) {
                return null
            }
            // Each dimension is a 14-bit little-endian value below a 2-bit scale field, e.g. 0x80
            // then 0x02 gives 640.
            // Operands are evaluated left to right, so the low byte is read first.
            val width = (read() and 0xFF) or ((read() and 0x3F) shl 8)
            // Height uses the same layout as width; unlike the lossless reader, no 1 is added,
            // because these values are stored as the dimensions themselves.
            val height = (read() and 0xFF) or ((read() and 0x3F) shl 8)
            return Pair(width, height)
        }

        @JvmStatic
        fun DragAndDropEvent.packDragPosition(): Long {
            val dragEvent = toAndroidDragEvent()
            return (dragEvent.x.toRawBits().toLong() shl 32) or (dragEvent.y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // Returns at once when settingsIcon is already set, so the vector is built on the first
        // call and reused afterwards. The 24 by 24 viewport matches the 24 dp default size, so one
        // path unit equals one dp.
        @JvmStatic
        fun buildSettingsIcon() {
            if (settingsIcon != null) {
                return
            }
            val builder = ImageVector.Builder(
                name = "Rounded.Settings",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color.Black)
            // Holds two subpaths: the outer outline, ended by the first close(), and then a circle
            // of radius 3.5 around (12.04, 12).
            val path = PathBuilder()
            path.moveTo(19.5f, 12.0f)
            path.curveToRelative(0.0f, -0.23f, -0.01f, -0.45f, -0.03f, -0.68f)
            path.lineToRelative(1.86f, -1.41f)
            path.curveToRelative(0.4f, -0.3f, 0.51f, -0.86f, 0.26f, -1.3f)
            path.lineToRelative(-1.87f, -3.23f)
            path.curveToRelative(-0.25f, -0.44f, -0.79f, -0.62f, -1.25f, -0.42f)
            path.lineToRelative(-2.15f, 0.91f)
            path.curveToRelative(-0.37f, -0.26f, -0.76f, -0.49f, -1.17f, -0.68f)
            path.lineToRelative(-0.29f, -2.31f)
            path.curveTo(14.8f, 2.38f, 14.37f, 2.0f, 13.87f, 2.0f)
            path.horizontalLineToRelative(-3.73f)
            path.curveTo(9.63f, 2.0f, 9.2f, 2.38f, 9.14f, 2.88f)
            path.lineTo(8.85f, 5.19f)
            path.curveToRelative(-0.41f, 0.19f, -0.8f, 0.42f, -1.17f, 0.68f)
            path.lineTo(5.53f, 4.96f)
            path.curveToRelative(-0.46f, -0.2f, -1.0f, -0.02f, -1.25f, 0.42f)
            path.lineTo(2.41f, 8.62f)
            path.curveToRelative(-0.25f, 0.44f, -0.14f, 0.99f, 0.26f, 1.3f)
            path.lineToRelative(1.86f, 1.41f)
            path.curveTo(4.51f, 11.55f, 4.5f, 11.77f, 4.5f, 12.0f)
            path.reflectiveCurveToRelative(0.01f, 0.45f, 0.03f, 0.68f)
            path.lineToRelative(-1.86f, 1.41f)
            path.curveToRelative(-0.4f, 0.3f, -0.51f, 0.86f, -0.26f, 1.3f)
            path.lineToRelative(1.87f, 3.23f)
            path.curveToRelative(0.25f, 0.44f, 0.79f, 0.62f, 1.25f, 0.42f)
            path.lineToRelative(2.15f, -0.91f)
            path.curveToRelative(0.37f, 0.26f, 0.76f, 0.49f, 1.17f, 0.68f)
            path.lineToRelative(0.29f, 2.31f)
            path.curveTo(9.2f, 21.62f, 9.63f, 22.0f, 10.13f, 22.0f)
            path.horizontalLineToRelative(3.73f)
            path.curveToRelative(0.5f, 0.0f, 0.93f, -0.38f, 0.99f, -0.88f)
            path.lineToRelative(0.29f, -2.31f)
            path.curveToRelative(0.41f, -0.19f, 0.8f, -0.42f, 1.17f, -0.68f)
            path.lineToRelative(2.15f, 0.91f)
            path.curveToRelative(0.46f, 0.2f, 1.0f, 0.02f, 1.25f, -0.42f)
            path.lineToRelative(1.87f, -3.23f)
            path.curveToRelative(0.25f, -0.44f, 0.14f, -0.99f, -0.26f, -1.3f)
            path.lineToRelative(-1.86f, -1.41f)
            path.curveTo(19.49f, 12.45f, 19.5f, 12.23f, 19.5f, 12.0f)
            path.close()
            path.moveTo(12.04f, 15.5f)
            path.curveToRelative(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f)
            path.reflectiveCurveToRelative(1.57f, -3.5f, 3.5f, -3.5f)
            path.reflectiveCurveToRelative(3.5f, 1.57f, 3.5f, 3.5f)
            path.reflectiveCurveTo(13.97f, 15.5f, 12.04f, 15.5f)
            path.close()
            // Filled with solid black at full alpha and no stroke; the stroke settings have no
            // effect because stroke is null.
            builder.addPath(
                pathData = path.nodes,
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
            // The field is assigned only after build() has returned the finished vector.
            settingsIcon = builder.build()
        }
    }

    /**
     * Left to subclasses together with createResponse; both methods take the same request type.
     */
    abstract fun resolveRequest(
        context: qh.u_2,
        request: qh.e_2
    ): qh.j_2

    abstract fun createResponse(
        source: qh.s_2,
        request: qh.e_2,
    ): yh.k
}
