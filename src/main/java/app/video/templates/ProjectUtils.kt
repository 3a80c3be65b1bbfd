/*
 * Collects top-level helpers for the template video editor. Two composer-driven UI functions draw
 * a progress placeholder for a generation and a height-capped scrolling text; each keeps its
 * values in composer slots and registers a restart block so the composer can call it again.
 * Timeline helpers turn project screens into back-to-back template items, set the original ratio
 * and build an editor session: createEditorSession creates a TimelineManager, gives it a session
 * id and passes it to setup before returning its state. The remaining helpers turn packed text
 * sizes, colors and locales into pixels or Android spans, and cover topics conversion, navigation
 * setup, header checks, a dialog, blocking channel sends and a lazily found class loader.
 */
package app.video.templates

import android.adservices.topics.GetTopicsResponse
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewLookup
import colors.ColorConversions
import com.bumptech.glide.HeaderChecks
import com.google.android.gms.internal.ads.NodeKeyHelper
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import dialogs.AlertBuilder
import draw.DrawModifiers
import drawing.DrawingAsset
import app.editor2.ProjectRepository
import solnevik.GenAIGeneratingProjectUiItem
import http.HeaderList
import app.imaging.ImageUtils
import app.size.PixelDimension
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.Sizing
import locale.LocaleKey
import app.media3.VideoQuality
import app.model.AspectRatio
import navigation.NavController2
import app.navigation4.ComposableNavigator
import navigators.DialogScreenNavigator
import app.navigation4.NavigationNavigator
import node.NodeSetters
import palette.BrandColors
import app.redwood.params.TemplateType
import platform.PlatformLocals
import runtime.NodeUpdates
import runtime.Slots
import runtime.UiComposer
import screens.ScreenDurations
import scroll.Scrolling
import scrollbar.ScrollbarPainter
import shapes.RoundedShapes
import shimmer.Placeholders
import sizing.PixelSize
import app.size.ScaleType
import strings.ResourceText
import text.RichText
import text.TextAppearance
import text.TextHelpers
import text.TextMeasureEngine
import textfield.FieldValue
import app.ui6.AppColors
import app.ui6.AppColorsKey
import theme.AppTypography
import app.ui6.AppTypographyKey
import theme.ProgressIndicators
import theme.TextViews
import app.timeline.DownloadState
import app.timeline.OriginalRatio
import app.timeline.TemplateTimelineItem
import app.timeline.TimelineManager
import timeline.TimelineState
import timeline.TrackIds
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierRoot
import ui.UiModifier
import units.ConstraintsFactory
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits

/**
 * Cached result of getDynamiteClassLoader. It stays null while no loader has been found, so later
 * calls try again.
 */
@JvmField
var dynamiteClassLoader: ClassLoader? = null

/**
 * Cached thread that getDynamiteClassLoader found or started; its context class loader is the
 * value being looked for.
 */
@JvmField
var dynamiteLoaderThread: Thread? = null

@JvmField
var firstDrawingAsset: DrawingAsset? = null

@JvmField
var secondDrawingAsset: DrawingAsset? = null

/**
 * Emits a box holding a rounded square shimmer placeholder, with a centered column on top of it
 * that shows a status line and a linear progress bar for the generation. When the composer reports
 * nothing to redo, it skips its content and only registers the restart block.
 */
internal fun ShowGeneratingScreen(
    modifier: UiModifier?,
    generation: GenAIGeneratingProjectUiItem,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartableGroup(1718777557)
    // Folds the caller's flags together with whether generation changed since the last
    // composition; the run and skip decision and the progress-lambda refresh below both read this
    // value.
    val dirty = changed or 6 or (if (composer.hasChanged(generation)) 32 else 16)
    val usedModifier: UiModifier?
    if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        // Outer box node
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
        val boxKeyHash = composer.keyHash.hashCode()
        val boxLocals = composer.currentLocals()
        val root = ModifierRoot.instance
        val boxModifier = ComposedModifiers.materialize(root, composer)
        val nodeFactory = NodeSetters.factory
        composer.beginReusableNode()
        // The first composition creates the box node; later compositions reuse the node already in
        // that slot, and the setters below then update its policy, locals, key hash and modifier.
        if (composer.isInserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        val setPolicy = NodeSetters.setPolicy
        NodeUpdates.applyValue(setPolicy, boxPolicy, composer)
        val setLocals = NodeSetters.setLocals
        NodeUpdates.applyValue(setLocals, boxLocals, composer)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdates.applyKeyHash(composer, boxKeyHash, setKeyHash)
        val nodeAction = NodeSetters.nodeAction
        NodeUpdates.applyAction(composer, nodeAction)
        val setModifier = NodeSetters.setModifier
        NodeUpdates.applyValue(setModifier, boxModifier, composer)

        val fillWidth = Sizing.fillWidth
        // Full width with a 1:1 ratio, so the placeholder is as tall as it is wide; it is clipped
        // to 8-unit rounded corners and drawn at 60% alpha.
        val square = LayoutModifiers.withAspectRatio(fillWidth, 1.0f)
        val spacing = 8f
        Placeholders.ShimmerPlaceholder(
            DrawModifiers.withAlpha(DrawModifiers.clipTo(square, RoundedShapes.rounded(spacing)), 0.6f),
            0.0f, 0.0f, 0, null, null, composer, 0, 62
        )

        // Centered column with the status text and the progress bar
        val columnModifier = LayoutModifiers.withPadding(
            BoxScopeImpl.instance.align(root, Alignments.center).chain(fillWidth),
            spacing
        )
        val columnPolicy = ColumnPolicies.measurePolicy(
            Arrangements.spacedBy(spacing), Alignments.centerHorizontally, composer, 6
        )
        val columnKeyHash = composer.keyHash.hashCode()
        val columnLocals = composer.currentLocals()
        val columnContent = ComposedModifiers.materialize(columnModifier, composer)
        composer.beginReusableNode()
        if (composer.isInserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.applyValue(setPolicy, columnPolicy, composer)
        NodeUpdates.applyValue(setLocals, columnLocals, composer)
        NodeKeyHelper.applyKeyHashAndAction(columnKeyHash, composer, setKeyHash, composer, nodeAction)
        NodeUpdates.applyValue(setModifier, columnContent, composer)

        val progress = generation.progress
        // Picks the status string from progress thresholds. For example, 45 is not below 30 but is
        // below 60, so the audio-download message is shown; 80 or more shows the rendering
        // message.
        val message = ResourceText.text(
            when {
                progress < 30 -> R.string.generating_ai_video
                progress < 60 -> R.string.downloading_audio
                progress < 80 -> R.string.patching_project_data
                else -> R.string.start_screen_rendering
            },
            composer
        )

        TextViews.Text(
            message, null, (composer.readLocal(AppColorsKey.key) as AppColors).secondary, null, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0,
            (composer.readLocal(AppTypographyKey.key) as AppTypography).bodyLarge, composer, 0, 0, 131066
        )

        val trackColor = (composer.readLocal(AppColorsKey.key) as AppColors).secondary
        val indicatorColor = (composer.readLocal(AppColorsKey.key) as AppColors).accent
        val gapSize = 0f
        // True only when the generation hasChanged check above contributed its flag to dirty.
        val generationChanged = (dirty and 0x70) == 32
        var progressProvider = composer.storedValue()
        // The progress lambda is rebuilt when the generation changes or the slot is still empty,
        // so it always reads the current item. For example, progress 45 gives 0.45f.
        if (generationChanged || progressProvider === Slots.empty) {
            progressProvider = { generation.progress / 100f }
            composer.storeValue(progressProvider)
        }
        var stopIndicator = composer.storedValue()
        // The stop-indicator callback holds no state, so it is created only once and then reused
        // from its slot.
        if (stopIndicator === Slots.empty) {
            stopIndicator = { _: Any? -> }
            composer.storeValue(stopIndicator)
        }
        @Suppress("UNCHECKED_CAST")
        ProgressIndicators.linear(
            progressProvider as () -> Float,
            fillWidth,
            indicatorColor,
            trackColor,
            0,
            gapSize,
            stopIndicator as (Any?) -> Unit,
            composer,
            1769520
        )
        // Two group closes: the first ends the column node and the second ends the box node, in
        // the reverse order from how they were opened.
        composer.finishGroup(true)
        composer.finishGroup(true)
        usedModifier = root
    } else {
        // Nothing changed, so the children are skipped and keep their previous output.
        composer.skipRemaining()
        usedModifier = modifier
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        // The restart block calls this function again with the same generation and the changed
        // flags plus 1, so the composer can redo just this group.
        scope.block = { nextComposer: UiComposer, _: Int ->
            ShowGeneratingScreen(usedModifier, generation, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows text limited to about four lines of its measured height, with vertical scrolling and a
 * drawn scrollbar. Null or empty text emits nothing but still registers a restart block.
 */
fun ScrollableText(
    modifier: UiModifier?,
    text: String?,
    style: TextAppearance?,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartableGroup(1015250657)
    val dirty = changed or 6 or (if (composer.hasChanged(text)) 32 else 16) or 0x400
    val usedStyle: TextAppearance?
    val usedModifier: UiModifier?
    if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.beginDefaults()
        val textDirty: Int
        // On a restart with valid defaults, the values passed in are kept; otherwise style falls
        // back to the theme's bodyText and the modifier to the root modifier.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipRemaining()
            usedStyle = style
            textDirty = dirty and 0x1c00.inv()
            usedModifier = modifier
        } else {
            usedStyle = (composer.readLocal(AppTypographyKey.key) as AppTypography).bodyText
            textDirty = dirty and 0x1c00.inv()
            usedModifier = ModifierRoot.instance
        }
        composer.finishDefaults()
        // Returns early after registering the restart block, so a later non-empty text can compose
        // again through the same scope.
        if (text.isNullOrEmpty()) {
            val scope = composer.finishRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: UiComposer, _: Int ->
                    ScrollableText(usedModifier, text, usedStyle, nextComposer, changed or 1)
                }
            }
            return
        }
        val measurer = TextHelpers.rememberMeasurer(composer)
        val scrollPosition = Scrolling.rememberScrollPosition(composer)

        // Height of the measured text, remembered per style
        val styleChanged = composer.hasChanged(usedStyle)
        var lineHeight = composer.storedValue()
        // The text is measured again only when the style changes or the slot is empty. The lower
        // 32 bits of the packed measured size are kept as the height in pixels.
        if (styleChanged || lineHeight === Slots.empty) {
            val constraints = ConstraintsFactory.make(0, 0, 15)
            lineHeight = (TextMeasureEngine.measure(
                measurer,
                RichText(text),
                usedStyle,
                true,
                1,
                constraints,
                measurer.layoutDirection,
                measurer.density,
                measurer.fontResolver,
                32
            ).size and 0xffffffffL).toInt()
            composer.storeValue(lineHeight)
        }
        val textHeight = (lineHeight as Number).toInt()

        // The visible area is limited to 3.9 times that height
        val heightChanged = composer.hasIntChanged(textHeight)
        var maxHeightPx = composer.storedValue()
        if (heightChanged || maxHeightPx === Slots.empty) {
            // For example, a measured height of 40 px gives a cap of 156 px. The cap is kept until
            // the height changes.
            maxHeightPx = textHeight * 3.9f
            composer.storeValue(maxHeightPx)
        }
        val maxHeight = (maxHeightPx as Number).toFloat()
        val density = composer.readLocal(PlatformLocals.density) as ScreenDensity
        // The pixel cap is turned into dp using the current density. A cap that is not finite
        // becomes NaN and is passed on as such.
        val bounded = Sizing.limitHeight(
            usedModifier,
            0.0f,
            if (Math.abs(maxHeight) <= Float.MAX_VALUE) density.pxToDp(maxHeight) else Float.NaN,
            1
        )
        val thumbColor = BrandColors.scrollbarThumb
        // The height limit is applied first, then the scrollbar drawing, then vertical scrolling,
        // all sharing one remembered scroll position so that the scrollbar follows the scroll
        // offset.
        TextViews.Text(
            text,
            Scrolling.scrollVertically(
                ComposedModifiers.drawWith(bounded, ScrollbarPainter(scrollPosition, 5, 4, 2, thumbColor)),
                scrollPosition,
                true
            ),
            (composer.readLocal(AppColorsKey.key) as AppColors).primary, null, 0L, null, null, 0L, null, null, 0L,
            0, false, 0, 0, usedStyle, composer, (textDirty shr 3) and 0xe, 0, 131064
        )
    } else {
        composer.skipRemaining()
        usedModifier = modifier
        usedStyle = style
    }
    // No restart scope means nothing needs to re-invoke this call, so it just returns.
    val scope = composer.finishRestartGroup() ?: return
    scope.block = { nextComposer: UiComposer, _: Int ->
        ScrollableText(usedModifier, text, usedStyle, nextComposer, changed or 1)
    }
}

/**
 * Copies each plain topic (taxonomy version, model version, id) and each encrypted topic (key id,
 * ciphertext, encapsulated key) into the app's own types, keeping the order of both lists.
 */
internal fun toTopicsResponse(response: GetTopicsResponse): TopicsResponse {
    val topicItems = response.topics.map { topic -> Topic2(topic.taxonomyVersion, topic.modelVersion, topic.topicId) }
    val encryptedTopicItems = response.encryptedTopics.map { topic ->
        EncryptedTopicItem(topic.keyIdentifier, topic.encryptedTopic, topic.encapsulatedKey)
    }
    return TopicsResponse(topicItems, encryptedTopicItems)
}

/**
 * Creates a NavController2 and registers three navigators on its core before returning it. The
 * navigation navigator is given the same registry it is being added to.
 */
fun createNavController(context: Context): NavController2 {
    val navController = NavController2(context)

    val navigator = navController.core

    navigator.navigators.register(NavigationNavigator(navigator.navigators))
    navigator.navigators.register(ComposableNavigator())
    navigator.navigators.register(DialogScreenNavigator())

    return navController
}

/**
 * Turns screens into timeline items placed back to back starting at 0 µs. Screens without an id
 * are skipped and do not advance the start time.
 */
private suspend fun buildTemplateItems(
    templateId: Int,
    projectId: Long,
    screens: List<Screen>,
    aspectRatio: AspectRatio,
    quality: VideoQuality
): List<TemplateTimelineItem> {
    val items = mutableListOf<TemplateTimelineItem>()
    var startUs = 0L

    screens.forEach { screen ->
        val screenId = screen.id ?: return@forEach

        // A duration that is zero or negative falls back to 5 s. For example, durations 3, 0 and 4
        // s give starts of 0, 3,000,000 and 8,000,000 µs.
        val durUs = ScreenDurations.durationSeconds(screen)
            .toDuration(DurationUnit.SECONDS)
            .inWholeMicroseconds
            .takeIf { it > 0L } ?: 5L.toDuration(DurationUnit.SECONDS).inWholeMicroseconds
        // Uses the video thumbnail when there is one, otherwise the screen's own path; this path
        // is used both for the decoded bitmap and for thumbnailPath.
        val thumbPath = screen.videoThumbnailPath ?: screen.path
        val bitmap = ImageUtils.decodeBitmapFromUri(thumbPath)

        // Each item starts in Rendering state on track index 0, gets a fresh id from the shared
        // track-id counter, and covers media from 0 to its full duration.
        items.add(
            TemplateTimelineItem(
                bitmap = bitmap,
                renderState = DownloadState.Rendering,
                templateType = TemplateType.Scene,
                projectId = projectId,
                templateId = templateId,
                itemId = screenId,
                thumbnailPath = thumbPath,
                trackIndex = 0,
                quality = quality,
                label = null,
                uri = Uri.EMPTY,
                mediaPath = null,
                trackId = TrackIds.shared.next(),
                startUs = startUs,
                width = aspectRatio.width,
                height = aspectRatio.height,
                maxDurationUs = durUs,
                mediaStartUs = 0L,
                mediaEndUs = durUs,
                overlay = null
            )
        )

        // The next screen starts where this one ends, so the items never overlap and leave no
        // gaps.
        startUs += durUs
    }

    return items
}

/**
 * Formats a duration as HH:MM:SS when it has any whole hours, otherwise as MM:SS. For example,
 * 3725 s gives "01:02:05" and 125 s gives "02:05".
 */
internal fun formatDuration(duration: Duration): String {
    return duration.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}

/**
 * Returns a single-color list for a ColorDrawable and, on API 29 and later, the drawable's own
 * list for a ColorStateListDrawable. Null and any other drawable give null.
 */
val Drawable?.colorStateList: ColorStateList? get() =
    when {
        this is ColorDrawable -> {
            ColorStateList.valueOf(color)
        }

        Build.VERSION.SDK_INT >= 29 && this is ColorStateListDrawable -> {
            // Inside this branch the receiver is smart-cast, so this name resolves to the
            // drawable's member getter and not back to this extension.
            colorStateList
        }

        else -> {
            null
        }
    }

/**
 * Shifts right, then keeps the low five bits, so the result is always 0 to 31. For example, 100
 * with a shift of 2 gives 25.
 */
fun extractBits(value: Int, shift: Int): Int {
    return (value shr shift) and 0x1F
}

/**
 * Stores one OriginalRatio object as both the current and the initial ratio, so both start out
 * equal.
 */
fun TimelineManager.setOriginalSize(width: Int, height: Int) {
    val original = OriginalRatio(
        width = width,
        height = height,
        presetName = "Original",
        iconPath = "Original"
    )
    state.apply {
        currentRatio = original
        initialRatio = original
    }
}

/**
 * Returns without adding anything when the project has no id. Otherwise it adds the built items to
 * the state in screen order.
 */
suspend fun TimelineManager.addTemplateItems(data: ProjectData, aspectRatio: AspectRatio, quality: VideoQuality) {
    val templateId = data.templateId
    val projectId = data.projectId ?: return

    val schedules = buildTemplateItems(
        templateId = templateId,
        projectId = projectId,
        screens = data.screens,
        aspectRatio = aspectRatio,
        quality = quality
    )

    schedules.forEach { item -> state.addItem(item) }
}

/**
 * Builds a header list from alternating names and values, which must come in pairs.
 */
fun headersOf(vararg inputNamesAndValues: String): HeaderList {
    if (inputNamesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }
    // Works on a copy, so the caller's array is never changed by the trimming below.
    val cleaned = inputNamesAndValues.clone()
    for (i in cleaned.indices) {
        // A Kotlin String array can still hold nulls when it comes from Java, so each element is
        // checked before it is trimmed.
        if (cleaned[i] == null) {
            throw IllegalArgumentException("Headers cannot be null")
        }
        // Only leading whitespace is removed. For example, " Accept" becomes "Accept", while
        // trailing spaces stay.
        cleaned[i] = inputNamesAndValues[i].trimStart()
    }
    // Even indexes are names and odd indexes are their values; each pair is checked after
    // trimming.
    for (i in 0..cleaned.size - 1 step 2) {
        val name = cleaned[i]
        val value = cleaned[i + 1]
        HeaderChecks.checkHeaderName(name)
        HeaderChecks.checkHeaderValue(value, name)
    }

    return HeaderList(cleaned)
}

/**
 * Creates a TimelineManager with a no-op callback and an empty list, gives its state a new session
 * id, and runs setup on it.
 */
internal suspend fun createEditorSession(
    projectRepository: ProjectRepository,
    context: Context,
    setup: suspend (TimelineManager) -> Unit
): TimelineState {
    val timelineEngine = TimelineManager(
        {},
        projectRepository,
        context,
        emptyList()
    )

    timelineEngine.state.sessionId = ProjectRepository.generateId()

    // setup is suspending, and the state is returned only after it finishes, so the caller gets
    // the fully set-up state.
    setup(timelineEngine)

    return timelineEngine.state
}

/**
 * Keeps only the last max characters of text that is too long and puts the cursor at the end. Text
 * that is already short enough is returned unchanged.
 */
fun FieldValue.truncateText(max: Int): FieldValue {
    if (content.text.length > max) {
        // Leading whitespace is trimmed after the length check. For example, "abcdef" with max 4
        // gives "cdef" with the cursor at 4.
        val sliced = content.text.trimStart().takeLast(max)
        return FieldValue.copyWithText(
            this,
            sliced,
            TextHelpers.packRange(sliced.length, sliced.length),
            4
        )
    }
    return this
}

/**
 * Turns a packed text size into pixels measured against fontSize. Types that are neither absolute
 * nor relative give NaN.
 */
internal fun convertTextSizeToPx(size: Long, fontSize: Float, density: ScreenDensity): Float {
    val type = TextUnits.type(size)
    return when {
        // absolute text size
        TextUnitTypes.same(type, 4294967296L) -> {
            // With a font scale above 1.05, an absolute size is scaled by its ratio to fontSize
            // converted to sp, instead of being converted straight from sp to pixels.
            if (density.fontScale > 1.05) {//is BIg Text Enabled
                val textSizeUnit = density.toSp(fontSize)
                val scale = TextUnits.value(size) / TextUnits.value(textSizeUnit)
                scale * fontSize
            } else {
                density.spToPx(size)
            }
        }

        // relative text size
        TextUnitTypes.same(type, 8589934592L) -> {
            // A relative size multiplies the base size. For example, 1.5 with fontSize 16 gives
            // 24.
            TextUnits.value(size) * fontSize
        }

        else -> {
            Float.NaN
        }
    }
}

/**
 * Adds a foreground color span over start to end, except when the packed color equals 16.
 */
private fun setTextColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33)
    }
}

/**
 * Absolute sizes become a pixel AbsoluteSizeSpan rounded to a whole number, and relative sizes
 * become a RelativeSizeSpan. Any other type adds no span.
 */
private fun setTextSizeSpan(spannable: Spannable, size: Long, density: ScreenDensity, start: Int, end: Int) {
    val type = TextUnits.type(size)
    if (TextUnitTypes.same(type, 4294967296L)) {
        spannable.setSpan(
            AbsoluteSizeSpan(
                density.spToPx(size).roundToInt(), false
            ),
            start,
            end,
            33
        )
    } else if (TextUnitTypes.same(type, 8589934592L)) {
        spannable.setSpan(
            RelativeSizeSpan(TextUnits.value(size)),
            start,
            end,
            33
        )
    }
}

/**
 * Sets a LocaleSpan built from every locale in the key, in order; a null key adds nothing.
 */
private fun setLocaleSpan(
    spannable: Spannable,
    locales: LocaleKey?,
    start: Int,
    end: Int
) {
    if (locales == null) {
        return
    }
    val javaLocKey = locales.items.map { it.locale }
    spannable.setSpan(LocaleSpan(LocaleList(*javaLocKey.toTypedArray())), start, end, 33)
}

/**
 * Shows a dark, borderless dialog that offers an upgrade or a later return. onDismiss runs on
 * every dismissal, and onUpgrade runs only after the positive button.
 */
internal fun Context.showHighDemandDialog(
    onDismiss: ((DialogInterface) -> Unit)?,
    onUpgrade: (() -> Unit)?
) {

    val title = resources.getString(R.string.high_demand_title)
    val subtitle = resources.getString(R.string.high_demand_subtitle)

    val view: View = LayoutInflater.from(this)
        .inflate(R.layout.dialog_generic_new, null, false)
    // Each required child is looked up by id. A missing one throws a NullPointerException that
    // names the resource, before any dialog is built.
    val container: LinearLayout =
        ViewLookup.findChildById(view, R.id.container) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.container
                    )
                }"
            )

    val ivI: ImageView? = ViewLookup.findChildById(view, R.id.dialogIcon) as ImageView?
    if (ivI == null) {
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.dialogIcon
                )
            }"
        )
    }
    val mes: TextView? = ViewLookup.findChildById(view, R.id.dialogMessage) as TextView?
    if (mes == null) {
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.dialogMessage
                )
            }"
        )
    }
    val tv: TextView? = ViewLookup.findChildById(view, R.id.dialogTitle) as TextView?
    if (tv == null) {
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.dialogTitle
                )
            }"
        )
    }
    val neutral: AppCompatTextView? = ViewLookup.findChildById(view, R.id.negativeButton) as AppCompatTextView?
    if (neutral == null) {
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.negativeButton
                )
            }"
        )
    }
    val positive: AppCompatButton? = ViewLookup.findChildById(view, R.id.positiveButton) as AppCompatButton?
    if (positive == null) {
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.positiveButton
                )
            }"
        )
    }
    val layout = view as ConstraintLayout
    neutral.visibility = View.VISIBLE
    container.backgroundTintList = resources.getColorStateList(R.color.n800_old, null)
    tv.setTextColor(getColor(R.color.white))
    positive.setBackgroundResource(R.drawable.radius_background_violet)
    val builder = AlertBuilder(this, R.style.AlertDialogDarkTheme)
    // A transparent background lets the inflated layout's own tinted container show as the
    // dialog's visible shape.
    builder.background = ColorDrawable(0)
    // Every dismissal goes through this listener, including those from the two buttons below, so
    // onDismiss is called for them as well.
    builder.params.onDismissListener = DialogInterface.OnDismissListener { onDismiss?.invoke(it) }

    val dialog: Dialog = builder.withView(layout).create()
    // The window animation is set before show, so it already applies the first time the dialog
    // appears.
    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
    dialog.apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (title != null) {
            tv.text = title
            tv.visibility = View.VISIBLE
        }
        mes.text = subtitle
        positive.setText(R.string.editor_alert_upgrade)
        neutral.setText(R.string.high_demand_come_back)
        // The dialog is dismissed before onUpgrade runs, so onDismiss fires first.
        positive.setOnClickListener {
            dismiss()
            onUpgrade?.invoke()
        }
        // The come-back button only dismisses; the caller learns about it through onDismiss.
        neutral.setOnClickListener { dismiss() }
        show()
    }
}

/**
 * A PixelSize gives its pixel value. Otherwise the scale type's position decides: the first gives
 * Int.MIN_VALUE, the second Int.MAX_VALUE, and any other throws. A null scale type here throws.
 */
internal fun resolveLimitValue(s0: PixelDimension?, g: ScaleType?): Int {
    return when (s0) {
        is PixelSize -> s0.px
        else -> when (g!!.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Sends without blocking when the channel accepts the element at once. Otherwise it blocks the
 * calling thread until the suspending send finishes or throws.
 */
internal fun <E> SendChannel<E>.sendBlocking(element: E) {
    if (trySend(element).isSuccess) {
        return
    }
    runBlocking(EmptyCoroutineContext) {
        send(element)
    }
}

/**
 * Finds or starts a thread named GmsDynamite in a thread group named dynamiteLoader under the main
 * thread's group, then caches that thread's context class loader. It is synchronized, so
 * concurrent callers never search at the same time.
 */
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (dynamiteClassLoader == null) {
        var loader: ClassLoader? = null
        // The thread search runs only while no thread is cached. If the search failed and left
        // null, a later call searches again.
        if (dynamiteLoaderThread == null) {
            val threadGroup: ThreadGroup? = Looper.getMainLooper().thread.threadGroup
            var thread: Thread? = null
            if (threadGroup != null) {
                // Locks on a class object that any code can share, so the thread-group enumeration
                // is serialized even with other users of that lock.
                synchronized(
                    Void::class.java
                ) {
                    try {
                        val activeGroupCount: Int = threadGroup.activeGroupCount()
                        val groups: Array<ThreadGroup?> =
                            arrayOfNulls(
                                activeGroupCount
                            )
                        threadGroup.enumerate(groups)
                        var foundGroup: ThreadGroup? = null
                        // Keeps the first group named dynamiteLoader. Each non-matching entry
                        // resets the variable, so it is null when no group matches, and a new
                        // group is then created.
                        for (groupIndex: Int in 0..<activeGroupCount) {
                            foundGroup = groups[groupIndex]
                            if ("dynamiteLoader" == foundGroup!!.name) {
                                break
                            }
                            foundGroup = null
                        }
                        var dynamiteLoaderThreadGroup: ThreadGroup? =
                            foundGroup
                        if (dynamiteLoaderThreadGroup == null) {
                            dynamiteLoaderThreadGroup = ThreadGroup(
                                threadGroup, "dynamiteLoader"
                            )
                        }
                        val activeCount: Int = dynamiteLoaderThreadGroup.activeCount()
                        val threads: Array<Thread?> =
                            arrayOfNulls(
                                activeCount
                            )
                        dynamiteLoaderThreadGroup.enumerate(
                            threads
                        )
                        // Same search for the thread by name, leaving thread null when no match is
                        // found.
                        for (threadIndex: Int in 0..<activeCount) {
                            thread = threads[threadIndex]
                            if ("GmsDynamite" == thread!!.name) {
                                break
                            }
                            thread = null
                        }
                        if (thread == null) {
                            val created = DynamiteLoaderThread(
                                dynamiteLoaderThreadGroup, "GmsDynamite"
                            )
                            thread = created
                            // The new thread starts with a null context class loader, so the
                            // loader read below stays null until other code sets one on it.
                            created.contextClassLoader = null
                            created.start()
                        }
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to enumerate thread/threadgroup " + e.message
                        )
                    }
                }
            }
            dynamiteLoaderThread = thread
        }
        val loaderThread = dynamiteLoaderThread
        if (loaderThread != null) {
            // The loader is read while holding the thread's own lock, and a SecurityException
            // leaves it null.
            synchronized(loaderThread) {
                try {
                    loader = dynamiteLoaderThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to get thread context classloader " + e.message
                    )
                }
            }
        }
        // A null loader is cached as null, so the next call enters this block again and rereads
        // the cached thread's loader without searching again.
        dynamiteClassLoader = loader
    }
    return dynamiteClassLoader
}
