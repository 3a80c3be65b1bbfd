/*
 * Composable screens for the project list, a vertical lazy list and a resource painter, plus small
 * helpers for streams, byte escaping, instant-app detection, uri checks, a dialog and history
 * previews. ProjectsContent reads state and events from the Editor view model and passes that
 * state to ProjectsList, which picks between the grid and the empty state. isInstantApp keeps its
 * answer in the top-level cachedContext and cachedIsInstantApp pair, and it always updates that
 * pair as a unit. readFileBytes uses copyStream to drain a file into memory.
 */
package ui.projects

import app.dispatch.r0_2
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.g_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.feature.about.navigation.AboutItemsRoute
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.DialogGenericNewBinding
import dialogs.EditNameDialog
import dialogs.LocalDialogQueue
import emptystate.EmptyState
import history.HistoryItem
import history.HistoryPreview
import history.ImageHistoryPreview
import history.PlainVideoHistoryPreview
import ai.generation.TextToImageHistoryItem
import history.TextToVideoHistoryItem
import history.VideoHistoryPreview
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import kotlin.math.ceil
import navigation.AppNavHost
import navigation.aboutItemsDestinations
import app.options.OptionActionBottomSheet
import org.koin.androidx.compose.koinViewModel
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import projectgrid.ProjectGrid
import app.videos.Editor
import app.videos.VideoScreenViewState

/**
 * Holds the application context whose answer sits in cachedIsInstantApp. isInstantApp compares it
 * by identity and always replaces it together with that answer.
 */
var cachedContext: Context? = null

/**
 * Null means no answer is cached. isInstantApp clears it before each fresh lookup.
 */
var cachedIsInstantApp: Boolean? = null

var primaryIconCache: w2.e_2? = null

var secondaryIconCache: w2.e_2? = null

/**
 * The graph starts at AboutItemsRoute. The destinations builder receives the same controller and
 * screen state, so each destination can navigate and read that state.
 */
@Composable
fun AboutItemsNavHost(navController: o9.a0_2, screenState: r0_2) {
    AppNavHost(
        navController = navController,
        startDestination = AboutItemsRoute,
        builder = { aboutItemsDestinations(navController, screenState) },
    )
}

fun unitScale(): h4.d_2 = h4.d_2(1.0f, 1.0f)

/**
 * Vertical lazy list; reverse layout is always off and the orientation always vertical.
 */
@Composable
fun VerticalLazyList(
    modifier: Modifier,
    state: l0.w_2,
    measureConfig: l0.e_2,
    contentPadding: i0.w1_2,
    flingBehavior: e0.q1_2,
    userScrollEnabled: Boolean,
    overscrollEffect: a0.r_2,
    verticalArrangement: i0.k,
    horizontalAlignment: i2.i_2,
    content: (Any?) -> Unit,
) {
    // rememberUpdatedState lets the derived states below read the newest content lambda without
    // rebuilding the remembered provider on every recomposition.
    val latestContent = rememberUpdatedState(content)
    // Keyed only on state, so the provider lambda stays the same object across recompositions. A
    // new state object builds a new one.
    val itemProviderLambda = remember(state) {
        val intervalContentState = derivedStateOf(u1.e_2.K) { latestContent.value }
        val itemProviderState = derivedStateOf(u1.e_2.K) { state to intervalContentState.value }
        // Returns the value getter, not a snapshot, so each call reads the current derived pair.
        itemProviderState::value
    }
    val semanticState = remember(state, false) { l0.a0_2(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = k3.j1.g.current
    val scrollCaptureState = if (!k3.j1.v.current) m0.l1.a else null
    // The constant keys false and true never trigger a rebuild. The policy is rebuilt only when
    // state, measure config, padding, alignment, arrangement or graphics context changes.
    val measurePolicy = remember(
        state,
        measureConfig,
        contentPadding,
        false,
        true,
        horizontalAlignment,
        verticalArrangement,
        graphicsContext,
    ) {
        l0.l(
            state,
            contentPadding,
            itemProviderLambda,
            measureConfig,
            verticalArrangement,
            horizontalAlignment,
            coroutineScope,
            graphicsContext,
            scrollCaptureState,
        )
    }
    // With scrolling disabled, no beyond-bounds modifier is added. Plain Modifier leaves the chain
    // unchanged.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state) { l0.f_2(state) }
        m0.n_2.n(beyondBoundsState, state.n, e0.k2_2.Vertical)
    } else {
        Modifier
    }
    // Order of the chain: the caller's modifier, then state.k and state.l, the semantics layer,
    // the beyond-bounds modifier, state.m.k, and last the scroll wrapper, which gets the fling
    // behavior and overscroll effect. Layout then runs through measurePolicy.
    m0.n_2.a(
        itemProviderLambda,
        a0.x_2.t(
            m0.n_2.o(
                modifier.then(state.k).then(state.l),
                itemProviderLambda,
                semanticState,
                e0.k2_2.Vertical,
                userScrollEnabled,
            ).then(beyondBoundsModifier).then(state.m.k),
            state,
            e0.k2_2.Vertical,
            overscrollEffect,
            userScrollEnabled,
            flingBehavior,
            state.f,
            null,
        ),
        state.o,
        measurePolicy,
    )
}

/**
 * A screen for displaying the list of projects. Lists videos and templates.
 */
@Suppress("TooManyFunctions")
@Composable
fun ProjectsContent(
    onVideoLinkClick: () -> Unit,
    onLocalProjectItemClick: (Long) -> Unit,
    onDuplicateClick: (Long) -> Unit,
) {
    val editor = koinViewModel<Editor>()
    val dialogQueue = LocalDialogQueue.current
    val context = LocalContext.current
    // Keyed on the events flow, so collection starts once and restarts only if a different flow
    // instance appears. Each event goes to handleEvent with the dialog queue, context and
    // duplicate callback.
    LaunchedEffect(editor.events) {
        editor.events.collect { event ->
            editor.handleEvent(event, dialogQueue, context, onDuplicateClick)
        }
    }

    // Lifecycle-aware collection pauses while the owner is below the started state. Each new state
    // recomposes the sheet, the rename dialog and the list.
    val state by editor.projects.collectAsStateWithLifecycle()

    // The click lambda is rebuilt whenever state changes, so onOptionSelected always receives the
    // snapshot that was current when the sheet was composed. Delete is a no-op here.
    OptionActionBottomSheet(
        null,
        viewState = state.optionActionSheet,
        onDismiss = editor::onDismissOptionDialog,
        onClick = remember(editor, state) { { editor.onOptionSelected(it, state) } },
        onDelete = {},
    )

    val renameDialog = state.renameDialog
    // The dialog is composed only while isVisible is true. Dismissal is routed to the editor's
    // onDismissRenameDialog.
    if (renameDialog.isVisible) {
        val placeholder = renameDialog.placeholder
        val hintName = renameDialog.hintName
        EditNameDialog(
            title = R.string.projects_rename_title,
            hint = R.string.projects_rename,
            placeholder = placeholder,
            hintName = hintName,
            onEditNameConfirm = remember(editor, state) {
                { editor.onRenameConfirm(it, state) }
            },
            onDismiss = remember(editor) { { editor::onDismissRenameDialog.invoke() } }
        )
    }

    ProjectsList(
        viewState = state,
        onVideoLinkClick = onVideoLinkClick,
        onLocalProjectItemClick = onLocalProjectItemClick,
        onOptionClick = editor::onOptionClick
    )
}

@Composable
fun ProjectsList(
    viewState: VideoScreenViewState,
    onVideoLinkClick: () -> Unit,
    onLocalProjectItemClick: (Long) -> Unit,
    onOptionClick: (Long) -> Unit,
) {
    Box {
        Column(modifier = Modifier.fillMaxSize()) {
            val hasProjects = viewState.projectItems.isNotEmpty()
            val hasTemplates = viewState.templateItems.isNotEmpty()

            // The grid is shown when either list has items. For example, zero projects and one
            // template still shows the grid. EmptyState with its create prompts appears only when
            // both lists are empty.
            when {
                (hasProjects || hasTemplates) -> {
                    ProjectGrid(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        projects = viewState.projectItems,
                        templates = viewState.templateItems,
                        restoreState = {},
                        onLocalProjectItemClick = onLocalProjectItemClick,
                        onOptionClick = onOptionClick,
                        null
                    )
                }
                else -> {
                    EmptyState(
                        onVideoLinkClick = onVideoLinkClick,
                        iconAsset = R.drawable.my_videos_no_video,
                        titleAsset = R.string.projects_noProjects,
                        chooseType = R.string.projects_choose_to_create,
                        addAsset1 = R.string.projects_video,
                        addAsset2 = R.string.projects_project,
                    )
                }
            }
        }
    }
}

@Throws(IOException::class)
fun copyStream(input: InputStream, output: OutputStream): Long {
    val buffer = ByteArray(8192)
    var read = input.read(buffer)
    var total = 0L
    while (read >= 0) {
        output.write(buffer, 0, read)
        total += read.toLong()
        read = input.read(buffer)
    }
    return total
}

/**
 * Escapes the bytes as a C-style string literal body; unprintable bytes become three-digit octal escapes.
 */
fun escapeBytes(input: g_2): String {
    // The input size is the minimum output length, because every byte adds at least one character.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val value = input.b(i).toInt()
        // The double quote, apostrophe and backslash, and the control codes 7 to 13, get
        // two-character backslash escapes instead of octal.
        when (value) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Printable ASCII from 32 to 126 is appended unchanged.
                if (value in 32..126) {
                    builder.append(value.toChar())
                } else {
                    // Any other value becomes a backslash plus three octal digits built from bits
                    // 7-6, 5-3 and 2-0, each offset by 48 to reach its digit character. For
                    // example, 200 gives \310 and 0 gives \000. The masks keep the digits in range
                    // even for a sign-extended value, so -1 gives \377.
                    builder.append('\\')
                    builder.append(((value ushr 6 and 3) + 48).toChar())
                    builder.append(((value ushr 3 and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Throws instead of returning null, so call it only after im0.a_2.b has been set.
 */
fun globalKoin(): gm0.a_2 =
    im0.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")

/**
 * Returns the first screen that has a video area without a source uri.
 */
fun List<Screen>.firstScreenWithEmptyVideoArea(): Screen? =
    firstOrNull { screen ->
        screen.areas.any { area ->
            area.type == "video" && area.uri()?.toString().isNullOrEmpty()
        }
    }

/**
 * Caches the answer per application context.
 */
@Synchronized
fun isInstantApp(context: Context): Boolean {
    // @Synchronized on a top-level function locks the file's class, so concurrent callers cannot
    // pair one context with another context's answer. Comparing application contexts lets every
    // activity of the same app share the cached result.
    val applicationContext = context.applicationContext
    val previousContext = cachedContext
    if (previousContext != null) {
        val cached = cachedIsInstantApp
        // Identity comparison: a different application context falls through and replaces both
        // cached values.
        if (cached != null && previousContext === applicationContext) {
            return cached
        }
    }
    cachedIsInstantApp = null
    val result = applicationContext.packageManager.isInstantApp
    cachedIsInstantApp = result
    cachedContext = applicationContext
    return result
}

/**
 * Case-sensitive exact match. A uri with scheme content and authority media passes; a file scheme,
 * another authority or null fails.
 */
fun isMediaStoreUri(uri: Uri?): Boolean =
    uri != null && "content" == uri.scheme && "media" == uri.authority

fun isPositionInLayoutBounds(manager: g1.u0_2, isStartHandle: Boolean): Boolean {
    // Returns false when no layout state or coordinates are available yet. Otherwise it tests the
    // handle position for isStartHandle against bounds derived from those coordinates.
    val layoutState = manager.d ?: return false
    val coordinates = layoutState.c() ?: return false
    val bounds = n1_2.t(coordinates)
    return n1_2.l(manager.l(isStartHandle), bounds)
}

/**
 * Loads a vector drawable from xml resources or a rasterized image from any other resource.
 */
@Composable
fun resourcePainter(id: Int): u2.b_2 {
    val context = LocalContext.current
    val resources = k3.l0_2.c.current
    val resourceIdCache = k3.l0_2.e.current
    // Lookup and insert run under the cache's lock, so each id is resolved once and the TypedValue
    // is shared. Passing true follows resource references to the final value.
    val value = synchronized(resourceIdCache) {
        var cached = resourceIdCache.a.b(id) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            resources.getValue(id, cached, true)
            val map = resourceIdCache.a
            // One slot index is written to both parallel arrays: the id into b and the TypedValue
            // into c.
            val index = map.d(id)
            map.b[index] = id
            map.c[index] = cached
        }
        cached
    }
    val path = value.string
    // Only a value string ending in .xml takes the vector path. Every other resource is decoded as
    // a bitmap below.
    if (path != null && path.endsWith(".xml")) {
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val imageVectorCache = k3.l0_2.d.current
        // Keyed by theme and id, so the same xml under another theme gets its own entry. Entries
        // are weak references, so a collected entry is simply parsed again.
        val key = p3.b_2(theme, id)
        var entry = imageVectorCache.a[key]?.get()
        if (entry == null) {
            val parser = resources.getXml(id)
            var type = parser.next()
            // Skips leading events to the first start tag. A document with none throws
            // XmlPullParserException.
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                type = parser.next()
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // A root tag other than vector is rejected, for example a shape or selector drawable.
            if (parser.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            entry = fm.e_2.l(theme, resources, parser, changingConfigurations)
            imageVectorCache.a[key] = WeakReference(entry)
        }
        return w2.a_2.d(entry.a)
    }
    val theme = context.theme
    // Remembered per path, id and theme. A drawable that is not a BitmapDrawable fails the cast,
    // and that failure is rethrown as ResourceResolutionException naming the path.
    val imageBitmap = remember(path, id, theme) {
        try {
            val drawable = resources.getDrawable(id, null)
            val bitmap = (drawable as BitmapDrawable).bitmap
            p2.f_2(bitmap)
        } catch (e: Exception) {
            throw ResourceResolutionException("Error attempting to load resource: $path", e)
        }
    }
    // Width and height packed into one long
    return u2.a_2(
        imageBitmap,
        (imageBitmap.a.width.toLong() shl 32) or (imageBitmap.a.height.toLong() and 0xffffffffL),
    )
}

@Throws(IOException::class)
fun readFileBytes(stream: FileInputStream): ByteArray {
    // The initial capacity is 8192 or the available() estimate, whichever is larger. The buffer
    // still grows if more bytes arrive. The stream is not closed here.
    val output = ByteArrayOutputStream(maxOf(8192, stream.available()))
    copyStream(stream, output)
    return output.toByteArray()
}

/**
 * Upgrade calls onUpgrade and then dismisses. Come back only dismisses. onDismiss runs through the
 * dismiss listener on every dismissal, including after either button.
 */
fun Context.showHighDemandDialog(onDismiss: (DialogInterface) -> Unit, onUpgrade: () -> Unit) {
    val title: String? = resources.getString(R.string.high_demand_title)
    val message = resources.getString(R.string.high_demand_subtitle)
    val onComeBack: () -> Unit = {}
    val onPositive: () -> Unit = { onUpgrade() }
    val binding = DialogGenericNewBinding.inflate(LayoutInflater.from(this))
    binding.negativeButton.visibility = View.VISIBLE
    binding.container.backgroundTintList = resources.getColorStateList(R.color.n800_old, null)
    binding.dialogTitle.setTextColor(getColor(R.color.white))
    binding.positiveButton.setBackgroundResource(R.drawable.radius_background_violet)
    val builder = `in`.b_2(this, R.style.AlertDialogDarkTheme)
    builder.c = ColorDrawable(0)
    builder.a.n = DialogInterface.OnDismissListener { onDismiss(it) }
    val dialog = builder.a(binding.root).create()
    // The window attributes are set on the created dialog, before show, so the animation applies
    // to its first appearance.
    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    if (title != null) {
        binding.dialogTitle.text = title
        binding.dialogTitle.visibility = View.VISIBLE
    }
    binding.dialogMessage.text = message
    binding.positiveButton.setText(R.string.editor_alert_upgrade)
    binding.negativeButton.setText(R.string.high_demand_come_back)
    binding.positiveButton.setOnClickListener {
        onPositive()
        dialog.dismiss()
    }
    binding.negativeButton.setOnClickListener {
        onComeBack()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * An image item uses its first image's url, or null if there are no images or that url is null. A
 * video item needs a url. With a preview, the duration is rounded up (4.2 gives 5); without one,
 * it is truncated (4.2 gives 4). Any other item type yields null.
 */
fun HistoryItem.toHistoryPreview(): HistoryPreview? = when (this) {
    is TextToImageHistoryItem -> {
        val url = images?.firstOrNull()?.url
        if (url != null) ImageHistoryPreview(id, url, width, height) else null
    }
    is TextToVideoHistoryItem -> {
        val duration = duration
        val url = url
        if (url != null) {
            if (preview != null) {
                VideoHistoryPreview(id, url, width, height, duration?.let { ceil(it).toInt() })
            } else {
                PlainVideoHistoryPreview(id, url, width, height, duration?.toInt())
            }
        } else {
            null
        }
    }
    else -> null
}

/**
 * Matching uses ==, so the elements' equals decides, and a null value matches a null element.
 */
suspend fun awaitValue(flow: ok0.i_2, value: Any?): Any? = ok0.o_2.x(flow) { it == value }

/**
 * Declares only abstract members and holds no state, so subclasses supply all four operations.
 */
abstract class ViewEdgeDelegate {

    abstract fun resolve(name: String, candidates: List<*>): List<*>

    abstract fun viewSize(view: View, params: ViewGroup.MarginLayoutParams): Int

    abstract fun edge(): Int

    abstract fun translationAnimator(view: View, offset: Int): ViewPropertyAnimator
}
