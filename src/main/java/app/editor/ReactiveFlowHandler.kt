/*
 * Runs each value collected from a flow through one FlowCollector whose emit picks a behaviour by
 * caseIndex: filtering or mapping values to a downstream collector, tracking interaction state on
 * UI nodes, driving Animatable offsets, and building editor, export and subscription state.
 * delegate and target are untyped, and each branch casts them to the types it needs, so a handler
 * built with a caseIndex and the wrong objects fails with ClassCastException on its first value.
 * Branches 16 to 27 hand off to private helpers; the subscription-count helper is also public for
 * direct calls. Several branches keep state in the objects passed in (Ref counters, lists, maps),
 * so one instance carries that state across the values of a single collection. The suppression at
 * the top gives access to the internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.editor

import android.text.Editable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.core.view.isVisible
import app.mivovia.MivoViaViewModel
import app.common.ResponseState
import app.common.VideoQuality
import app.export.ExportOptionsState
import app.export.ExportProgressViewModel
import app.export.ExportViewModel
import quaverio.QuaveRioViewModel
import app.music.MusicTrack
import app.navigation.NavigationEntry
import app.picker.ResultSelector
import app.playback.PlaybackEvent
import app.playback.PlaybackListener
import app.player.PlayerController
import app.preview.PreviewTracker
import app.quality.QualityOption
import app.redwood.RenderProgress
import app.redwood.TimelineState
import app.render.RenderFinishedEvent
import app.render.RenderItem
import app.render.RenderStatusViewModel
import app.renderer.RedwoodViewModel
import app.results.ResultGroup
import app.screens.DurationLimits
import app.screens.FieldItem
import app.screens.ImageFieldAction
import app.screens.LowerThirdsAction
import app.screens.ScreenDurations
import app.screens.ScreenOptions
import app.screens.ScreenSettingsState
import app.screens.SelectedQuality
import app.screens.TextFieldAction
import app.screens.TextPosition
import app.screens.TextPositionAction
import app.screens.VideoFieldAction
import app.selection.SelectedItemSource
import app.sort.IndexedComparator
import app.subscription.SubscriptionStorage
import app.tracking.TimelineSource
import app.util.isOneOf
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.models.RenderingStatus
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Flow collector shared by several flows. The `caseIndex` selects how a value is handled.
 */
class ReactiveFlowHandler(
    /** downstream collector, or the state the handler updates */
    val delegate: Any?,
    val caseIndex: Int,
    /** caller context (`this` of the lambda) */
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Takes the caller context first and reorders the arguments into the primary constructor, so
     * (target, delegate, caseIndex) and (delegate, caseIndex, target) build the same handler.
     */
    constructor(target: Serializable, delegate: FlowCollector<*>, caseIndex: Int) :
        this(delegate, caseIndex, target)

    /**
     * Runs the suspend transform held in target on each value and emits its result downstream,
     * like a map operator; the transform may suspend before anything is emitted.
     */
    private suspend fun emitMapped(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val transform = target as suspend (Any?) -> Any?
        collector.emit(transform(value))
    }

    /**
     * Runs the action in target first and emits the original value only after it returns, so an
     * exception from the action stops the value from reaching the collector.
     */
    private suspend fun emitAfterAction(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        (target as suspend (Any?) -> Any?).invoke(value)
        collector.emit(value)
    }

    /**
     * delegate is the list of currently active Focus interactions, and an Unfocus removes the
     * Focus it refers to. The node is touched only when the focused flag actually changes, so
     * repeated focus events do not trigger node.k1 again.
     */
    private suspend fun updateFocused(value: Any?) {
        val interaction = value as Interaction
        val focuses = delegate as ArrayList<Any?>
        if (interaction is FocusInteraction.Focus) {
            focuses.add(interaction)
        } else if (interaction is FocusInteraction.Unfocus) {
            focuses.remove(interaction.focus)
        }
        // Focus, Focus, Unfocus of the first leaves one entry, so the node stays focused until the
        // second is also unfocused.
        val focused = !focuses.isEmpty()
        val node = target as p1.p1_2
        if (focused != node.a0) {
            node.a0 = focused
            node.k1()
        }
    }

    /**
     * Press increments the shared counter and both Release and Cancel decrement it, so overlapping
     * presses are counted: Press, Press, Release leaves 1 and the node still reads as pressed.
     */
    private suspend fun updatePressed(value: Any?) {
        val interaction = value as Interaction
        val presses = delegate as Ref.IntRef
        if (interaction is PressInteraction.Press) {
            presses.element++
        } else if (interaction is PressInteraction.Release) {
            presses.element--
        } else if (interaction is PressInteraction.Cancel) {
            presses.element--
        }
        val pressed = presses.element > 0
        val node = target as p1.ja_2
        // node.X is written and j3.l.l(node) called only on a change between pressed and not
        // pressed, not on every event.
        if (node.X != pressed) {
            node.X = pressed
            j3.l.l(node)
        }
    }

    /**
     * Emits the first non-null entry of the group; a group with no entries or only null entries
     * emits nothing for that value.
     */
    private suspend fun emitFirstEntry(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val group = value as ResultGroup
        target as ResultSelector
        val entry = group.entries.firstOrNull { it != null }
        if (entry != null) {
            collector.emit(entry)
        }
    }

    /**
     * Turns a render progress update into a pair of id and percent, keyed by project or by screen
     * depending on the matching project.
     */
    private suspend fun emitRenderProgress(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val progress = value as RenderProgress
        val renderingStatus = progress.renderingStatus
        val screenId = progress.screenId
        val projectId = progress.projectId
        // A finished render is reported as 100 whatever percent it carries; otherwise the percent
        // is rounded, so 42.6 becomes 43 and a missing percent stays null.
        val percent: Int? = if (renderingStatus == RenderingStatus.Rended) {
            100
        } else {
            progress.percent?.roundToInt()
        }
        Timber.d("Template In Redwood Renderer - projectId: $projectId, screenId: $screenId, percent: $percent")
        // A null projectId makes the predicate false for every project, so no project is found and
        // nothing is emitted.
        val project = (target as RedwoodViewModel).uiState().editorState.projects.firstOrNull {
            projectId != null && it.projectId == projectId
        }
        var result: Pair<Long, Double?>? = null
        if (project != null) {
            // A whole-project render is keyed by projectId and any other by screenId; if the
            // needed id is null the update is dropped.
            if (project.isWholeProject()) {
                if (projectId != null) {
                    result = Pair(projectId, percent?.toDouble())
                }
            } else if (screenId != null) {
                result = Pair(screenId, percent?.toDouble())
            }
        }
        if (result != null) {
            collector.emit(result)
        }
    }

    /**
     * Keeps a collection of active interactions in delegate and reduces it to a bit set passed to
     * state.b.o: focus is 1, hover 2, press 4.
     */
    private suspend fun updateInteractionFlags(value: Any?) {
        val interaction = value as Interaction
        val state = target as s0.b1_2
        val interactions = delegate as v.g0_2
        // Start events (hover enter, focus, press) go to interactions.a; each end event passes the
        // start interaction it closes to interactions.j, and any other interaction type changes
        // nothing in the collection.
        if (interaction !is HoverInteraction.Enter && interaction !is FocusInteraction.Focus &&
            interaction !is PressInteraction.Press
        ) {
            if (interaction is HoverInteraction.Exit) {
                interactions.j(interaction.enter)
            } else if (interaction is FocusInteraction.Unfocus) {
                interactions.j(interaction.focus)
            } else if (interaction is PressInteraction.Release) {
                interactions.j(interaction.press)
            } else if (interaction is PressInteraction.Cancel) {
                interactions.j(interaction.press)
            }
        } else {
            interactions.a(interaction)
        }
        // Flags are rebuilt from the first interactions.b items each time rather than updated by
        // the event alone, so an active hover plus an active press gives 2 or 4 = 6.
        val content = interactions.a
        val size = interactions.b
        var flags = 0
        for (index in 0 until size) {
            when (content[index] as Interaction) {
                is HoverInteraction.Enter -> flags = flags or 2
                is FocusInteraction.Focus -> flags = flags or 1
                is PressInteraction.Press -> flags = flags or 4
            }
        }
        state.b.o(flags)
    }

    /**
     * Re-emits interactions with press positions shifted by mapper.a, and remembers each shifted
     * press so later Release and Cancel events point to the press that was actually emitted.
     */
    private suspend fun emitOffsetInteraction(value: Any?) {
        val mapper = target as s1.d0_2
        val presses = mapper.b as MutableMap<Any?, Any?>
        val collector = delegate as FlowCollector<Any?>
        val re = value as Interaction

        val event = when (re) {
            is PressInteraction.Press -> {
                // A press at (30, 40) with mapper.a at (10, 10) is emitted at (20, 30) and stored
                // in the map under the original press.
                PressInteraction.Press(re.pressPosition - mapper.a).also {
                    presses[re] = it
                }
            }

            is PressInteraction.Cancel -> {
                // Removing the entry matches the end event to its shifted press and drops the
                // mapping; an end event with no recorded press passes through unchanged.
                val press = presses.remove(re.press) as PressInteraction.Press?
                if (press != null) PressInteraction.Cancel(press) else re
            }

            is PressInteraction.Release -> {
                val press = presses.remove(re.press) as PressInteraction.Press?
                if (press != null) PressInteraction.Release(press) else re
            }

            else -> re
        }
        collector.emit(event)
    }

    /**
     * Shows the clear button only while the field has text, then emits the text as the query; a
     * null Editable changes no visibility and emits nothing.
     */
    private suspend fun emitSearchQuery(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val widget = value as Editable?
        if (widget != null) {
            (target as StocksFragment).binding.clearButton.isVisible = widget.length > 0
        }
        val query = widget?.toString()
        if (query != null) {
            collector.emit(query)
        }
    }

    /**
     * Passes on only render items whose id equals one of the tracker's two project ids; the ids
     * are read again for each value, so changes to them apply to later items.
     */
    private suspend fun emitIfTrackedProject(value: Any?) {
        val collector = delegate as FlowCollector<Any?>
        val projectIds = (target as PreviewTracker).projectIds
        if ((value as RenderItem).id.isOneOf(projectIds.primaryId, projectIds.secondaryId)) {
            collector.emit(value)
        }
    }

    /**
     * Forwards each playback event to the listener together with the controller from target;
     * nothing is emitted downstream.
     */
    private suspend fun dispatchPlaybackEvent(value: Any?) {
        val audioPlayerState = value as PlaybackEvent
        (delegate as PlaybackListener).onEvent(target as PlayerController, audioPlayerState)
    }

    /**
     * Emits START the first time the subscriber count is positive and ignores every later count,
     * zero included, so sharing starts once and no STOP is ever sent from here.
     */
    suspend fun onSubscriptionCount(count: Int) {
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Branches 0 to 15 are written inline; 16 to 27 call the private helpers above; any other
        // index, negative ones included, takes the timeline branch at the end.
        when (caseIndex) {
            0 -> {
                // Picks the screen whose id equals ref.delayMillis and, in it, the area whose
                // areaId equals ref.slot; if either is missing the project value is skipped.
                val ref = target as ScreenAreaRef
                val collector = delegate as FlowCollector<Any?>
                val screen = (value as ProjectData).screens.firstOrNull { it.id == ref.delayMillis }
                val area = screen?.areas?.firstOrNull { it.areaId == ref.slot }
                if (area != null) {
                    collector.emit(area)
                }
            }

            1 -> {
                val collector = delegate as FlowCollector<Any?>
                // Same id filter as the preview tracker branch, but the two ids come from a
                // RenderTracker.
                val projectIds = (target as RenderTracker).projectIds
                if ((value as RenderItem).id.isOneOf(projectIds.primaryId, projectIds.secondaryId)) {
                    collector.emit(value)
                }
            }

            // Combines a screen and its options into the settings state: one field entry per area,
            // optional lower-thirds and text-position entries, a formatted duration, duration
            // limits and the time left in the project.
            2 -> {
                val source = target as ScreenSettingsSource
                val projectFlow = source.projectFlow
                val screenId = source.screenId
                val collector = delegate as FlowCollector<Any?>
                val pair = value as Pair<*, *>
                val screen = pair.first as Screen
                val options = pair.second as ScreenOptions
                // Numbers are shown only for a type with more than one area; for areas ordered
                // text, image, text the fields read text 1, image without a number, text 2.
                val hasMultipleTexts = screen.areas.count { it.type == "text" } > 1
                val hasMultipleImages = screen.areas.count { it.type == "image" } > 1
                val hasMultipleVideos = screen.areas.count { it.type == "video" } > 1
                // Fields follow the sorted area order, not the screen's list order, and the
                // counters advance in that order.
                val sortedAreas = screen.areas.sortedWith(IndexedComparator(1))
                var textIndex = 0
                var imageIndex = 0
                var videoIndex = 0
                // An area type other than text, image or video throws, which ends the collection
                // of this flow with that exception.
                val fields = sortedAreas.map { area ->
                    when (area.type) {
                        "text" -> {
                            val action = TextFieldAction(screenId, area.areaId)
                            FieldItem(R.string.editor_textField, if (hasMultipleTexts) ++textIndex else null, action)
                        }

                        "image" -> {
                            val action = ImageFieldAction(screenId, area.areaId)
                            FieldItem(R.string.editor_imageField, if (hasMultipleImages) ++imageIndex else null, action)
                        }

                        "video" -> {
                            val action = VideoFieldAction(screenId, area.areaId)
                            FieldItem(R.string.editor_videoField, if (hasMultipleVideos) ++videoIndex else null, action)
                        }

                        else -> throw IllegalArgumentException("Area type not supported")
                    }
                }.toMutableList()
                // Only a true value adds the entry; null and false both leave it out.
                if (screen.lowerThirdAdjustable == true) {
                    fields.add(FieldItem(R.string.editor_settings_lts, null, LowerThirdsAction(screenId)))
                }
                // Null and 0 add no text-position entry; 1 or 2 map to Horizontal, 3 to 5 to
                // HorizontalCenter, and any other value still adds the entry with None.
                if (screen.iconAdjustable != null && screen.iconAdjustable != 0) {
                    val position = if (screen.iconAdjustable.isOneOf(1, 2)) {
                        TextPosition.Horizontal
                    } else if (screen.iconAdjustable.isOneOf(3, 4, 5)) {
                        TextPosition.HorizontalCenter
                    } else {
                        TextPosition.None
                    }
                    fields.add(
                        FieldItem(R.string.editor_settings_textPosition, null, TextPositionAction(screenId, position))
                    )
                }
                val duration = ScreenDurations.screenDuration(screen)
                val characterBased = screen.characterBasedDuration
                // The duration in seconds becomes milliseconds since the epoch, and formatting in
                // GMT keeps the time zone from shifting it: 5.5 seconds gives 5500 ms and the text
                // 00:05.500.
                val date = Date((1000 * duration).toLong())
                val format: DateFormat = SimpleDateFormat("mm:ss.S")
                format.timeZone = TimeZone.getTimeZone("GMT")
                var formattedDuration = format.format(date)
                val head = dk0.n_2.t0(formattedDuration, ".", formattedDuration)
                val tail = dk0.n_2.w0(formattedDuration, ".")
                if (head == "0") {
                    formattedDuration = tail
                }
                // Limits are built only when duration, max and selected duration are all present,
                // with the base duration rounded to whole units.
                val durationLimits =
                    if (screen.duration != null && screen.maxDuration != null && screen.selectedDuration != null) {
                        DurationLimits(
                            screen.duration!!.roundToInt(),
                            screen.maxDuration!!,
                            screen.selectedDuration!!,
                        )
                    } else {
                        null
                    }
                val areasDuration = ScreenDurations.areasDuration(screen.areas)
                // Each first() call collects projectFlow again and suspends until it yields a
                // value; remaining is the whole project's duration minus the duration of this
                // screen's areas.
                val remaining = ScreenDurations.projectDuration(projectFlow.first().screens) - areasDuration
                val equalizer = projectFlow.first().equalizer
                collector.emit(
                    ScreenSettingsState(
                        screen,
                        sortedAreas,
                        fields,
                        formattedDuration,
                        true,
                        characterBased,
                        durationLimits,
                        options.active,
                        remaining,
                        equalizer,
                        options.primaryValue,
                        options.secondaryValue,
                    )
                )
            }

            3 -> {
                // Animates the node's offset toward the new target in the given scope when both
                // offsets are specified and their y differs; otherwise it snaps, which also covers
                // unspecified offsets and a change only in x.
                val targetOffset = value as Offset
                val node = delegate as d1.i_2
                val animatable = node.b0
                if (animatable.value.isSpecified && targetOffset.isSpecified &&
                    animatable.value.y != targetOffset.y
                ) {
                    (target as CoroutineScope).launch { node.b0.animateTo(targetOffset) }
                } else {
                    animatable.snapTo(targetOffset)
                }
            }

            4 -> {
                // Puts null under the image-to-video music result key, then selects the track in
                // the view model's own scope so the selection does not suspend this collector.
                val music = value as MusicTrack
                (delegate as NavigationEntry).results().put(null, "image_to_video_music_selection_result")
                val viewModel = target as QuaveRioViewModel
                viewModel.scope().launch { viewModel.selectMusic(music) }
            }

            5 -> {
                // Same animate-or-snap rule as branch 3, applied to an Animatable passed directly
                // as delegate.
                val targetOffset = value as Offset
                val animatable = delegate as Animatable<Offset, *>
                if (animatable.value.isSpecified && targetOffset.isSpecified &&
                    animatable.value.y != targetOffset.y
                ) {
                    (target as CoroutineScope).launch { animatable.animateTo(targetOffset) }
                } else {
                    animatable.snapTo(targetOffset)
                }
            }

            // Fires a render-finished event only for a whole-project render, where both screen ids
            // are null, and then passes on failures, finished renders and renders with an effects
            // error; other successful updates are dropped.
            6 -> {
                val collector = delegate as FlowCollector<Any?>
                val result = value as ResponseState
                val dto = result.data as RenderStatusDto
                if (dto.state == RenderingStatus.Rended && dto.screenId == null && dto.queueScreenId == null) {
                    val renderFinished = (target as RenderStatusViewModel).renderFinished
                    renderFinished.emit(RenderFinishedEvent(dto.projectId!!, dto.queueId))
                }
                if (!result.isSuccess) {
                    collector.emit(result)
                } else if (dto.state == RenderingStatus.Rended || dto.hasAfterEffectsError) {
                    collector.emit(result)
                }
            }

            // Builds the export options state for the selected quality and works out which upgrade
            // qualities are offered.
            7 -> {
                val viewModel = target as ExportViewModel
                val collector = delegate as FlowCollector<Any?>
                val pair = value as Pair<*, *>
                val videosData = pair.first as MyVideosData
                val options = pair.second as List<QualityOption>
                val selected = viewModel.projectManager.exportState.current.value as? SelectedQuality
                val qualities = ArrayList<QualityOption>()
                // A null selection also takes this branch, because null is neither fast preview
                // nor watermarked 720p; with no HD720 selection the list ends up empty.
                if (selected?.quality != VideoQuality.FastPreview &&
                    selected?.quality != VideoQuality.HD720Watermark
                ) {
                    // With upgrade enabled and HD720 selected, only the HD1080 options are
                    // offered.
                    if (viewModel.upgradeEnabled && selected?.quality == VideoQuality.HD720) {
                        val filtered = options.filter { it.quality == VideoQuality.HD1080 }
                        qualities.clear()
                        qualities.addAll(filtered)
                    } else {
                        qualities.clear()
                    }
                } else {
                    // Keeps the 720p, 1080p and 2160p options in list order and removes 720p from
                    // what is kept once a 2160p option appears: HD720, HD1080, HD2160 gives
                    // HD1080, HD2160, while HD2160, HD720 keeps both.
                    for (option in options) {
                        val quality = option.quality
                        if (quality == VideoQuality.HD720 || quality == VideoQuality.HD1080 ||
                            quality == VideoQuality.HD2160
                        ) {
                            qualities.add(option)
                        }
                        if (option.quality == VideoQuality.HD2160) {
                            val filtered = qualities.filter { it.quality != VideoQuality.HD720 }
                            qualities.clear()
                            qualities.addAll(filtered)
                        }
                    }
                }
                // With no selection the cached state is reused with the computed list; if nothing
                // is cached a null state is emitted.
                val state = if (selected == null) {
                    (viewModel.stateCache.get(viewModel.stateKey) as ExportOptionsState?)?.also {
                        it.availableQualities = qualities
                    }
                } else {
                    ExportOptionsState(
                        selected.quality,
                        videosData,
                        viewModel.optionEnabled,
                        viewModel.upgradeEnabled,
                    ).also {
                        it.availableQualities = qualities
                    }
                }
                collector.emit(state)
            }

            // Passes on a render status only when its projectId equals the id returned by
            // currentProjectId() at the moment that status arrives.
            8 -> {
                val collector = delegate as FlowCollector<Any?>
                val projectId = (value as RenderStatusDto).projectId
                val projectIds = (target as ExportProgressViewModel).projectIds
                if (projectId == projectIds.currentProjectId()) {
                    collector.emit(value)
                }
            }

            9 -> {
                val collector = delegate as FlowCollector<Any?>
                val item = (value as ResponseState).data as QuaveRioItemDto
                // Tries the four hash fields in this order and uses the first non-null one; if all
                // are null the item never matches the target hash.
                val hash = item.mivoViaGenerationHash
                    ?: item.genMivoViaHash
                    ?: item.mivoViaGenerationHashSnakeCase
                    ?: item.genMivoViaHashSnakeCase
                if (hash == target as String) {
                    collector.emit(value)
                }
            }

            10 -> {
                // Same as branch 4, but puts null under the AI video music result key and selects
                // through the MivoVia view model.
                val music = value as MusicTrack
                (delegate as NavigationEntry).results().put(null, "ai_video_music_selection_result")
                val viewModel = target as MivoViaViewModel
                viewModel.scope().launch { viewModel.selectMusic(music) }
            }

            11 -> {
                // Emits the timeline item whose id equals the source's item id, read again for
                // each state; states without that item emit nothing.
                val collector = delegate as FlowCollector<Any?>
                val item = (value as TimelineState).items.firstOrNull {
                    it.id == (target as SelectedItemSource).itemId
                }
                if (item != null) {
                    collector.emit(item)
                }
            }

            // An empty string or JSON that parses to null both emit an empty list; malformed JSON
            // makes the Moshi adapter throw, which ends the collection.
            12 -> {
                val collector = delegate as FlowCollector<Any?>
                val json = value as String
                var subscriptions: List<SubscriptionData> = emptyList()
                if (json.length != 0) {
                    val moshi = (target as SubscriptionStorage).moshi
                    val parsed = moshi.adapter<List<SubscriptionData>>().fromJson(json)
                    if (parsed != null) {
                        subscriptions = parsed
                    }
                }
                collector.emit(subscriptions)
            }

            // Press interactions go to node.g1 or node.d0.a depending on node.c0; hover, focus and
            // drag interactions drive an alpha layer that is created on first use and stored in
            // node.Z.
            13 -> {
                val interaction = value as Interaction
                val node = delegate as o1.a_2
                if (interaction is PressInteraction) {
                    if (node.c0) {
                        node.g1(interaction)
                    } else {
                        node.d0.a(interaction)
                    }
                } else {
                    val scope = target as CoroutineScope
                    val stateLayer = node.Z ?: dg.a_2().also { layer ->
                        layer.a = node.V
                        layer.b = node.Y
                        layer.c = Animatable(0f)
                        layer.d = ArrayList<Interaction>()
                        j3.l.k(node)
                        node.Z = layer
                    }
                    // The layer keeps a stack of active interactions; an end event removes the
                    // start it closes, and any other interaction type returns without changing
                    // anything.
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The most recent active interaction decides the target alpha; the animation
                    // runs only when it differs from the one recorded in stateLayer.e, and that
                    // field is updated afterwards.
                    val newInteraction = interactions.lastOrNull()
                    if (stateLayer.e as Interaction? != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = (stateLayer.b as () -> Any?).invoke() as o1.b_2
                            // Hover, focus and drag each take their own value from rippleAlpha,
                            // read fresh for each change.
                            val targetAlpha = when (newInteraction) {
                                is HoverInteraction.Enter -> rippleAlpha.c
                                is FocusInteraction.Focus -> rippleAlpha.b
                                is DragInteraction.Start -> rippleAlpha.a
                                else -> 0f
                            }
                            // Focus and drag fade in faster than the default spec
                            val spec = when (newInteraction) {
                                is HoverInteraction.Enter -> o1.f_2.a
                                is FocusInteraction.Focus -> y.v1_2(45, y.x_2.c, 2)
                                is DragInteraction.Start -> y.v1_2(45, y.x_2.c, 2)
                                else -> o1.f_2.a
                            }
                            scope.launch {
                                (stateLayer.c as Animatable<Float, *>).animateTo(targetAlpha, spec)
                            }
                        } else {
                            // When the stack empties, the layer fades back to 0; the longer spec
                            // is used only when the interaction just ended was a drag start.
                            val previous = stateLayer.e as Interaction?
                            val spec = if (previous !is HoverInteraction.Enter &&
                                previous !is FocusInteraction.Focus && previous is DragInteraction.Start
                            ) {
                                y.v1_2(150, y.x_2.c, 2)
                            } else {
                                o1.f_2.a
                            }
                            scope.launch {
                                (stateLayer.c as Animatable<Float, *>).animateTo(0f, spec)
                            }
                        }
                        stateLayer.e = newInteraction
                    }
                }
            }

            14 -> {
                // Drops values while the counter is below 1 and raises it by one for each dropped
                // value; starting at 0, values a, b, c emit only b and c.
                val skipped = target as Ref.IntRef
                if (skipped.element >= 1) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element++
                }
            }

            15 -> {
                // Emits values while the predicate in target is true; the first false throws
                // AbortFlowException carrying this handler, which ends the collection without
                // emitting that value.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            16 -> emitMapped(value)
            17 -> emitAfterAction(value)
            // The count arrives as any Number and is converted to Int before the start check.
            18 -> onSubscriptionCount((value as Number).toInt())
            19 -> updateFocused(value)
            20 -> updatePressed(value)
            21 -> emitFirstEntry(value)
            22 -> emitRenderProgress(value)
            23 -> updateInteractionFlags(value)
            24 -> emitOffsetInteraction(value)
            25 -> emitSearchQuery(value)
            26 -> emitIfTrackedProject(value)
            27 -> dispatchPlaybackEvent(value)

            else -> {
                // Gives a timeline state an id when it has none and always emits a snapshot of the
                // state rather than the state itself.
                val source = target as TimelineSource
                val collector = delegate as FlowCollector<Any?>
                val state = value as TimelineState
                // A state without an id gets a fresh one, which is also stored
                if (state.id == -1L) {
                    // The id is set on the state right away, but saving it is launched in the
                    // store's scope without waiting, so the snapshot can be emitted before the
                    // save finishes.
                    val newId = TimelineSource.generateId()
                    val store = source.idStore
                    store.scope.launch { store.save(newId) }
                    state.id = newId
                }
                collector.emit(state.snapshot())
            }
        }
    }
}
