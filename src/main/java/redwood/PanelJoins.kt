package redwood

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.editor2.AudioType
import app.editor2.FadeType
import app.generation.target.GeneratedTTSResult
import app.musiclibrary.MusicLibraryItem
import app.redwood.params.AspectRatio
import app.redwood.params.Template
import app.redwood.params.TemplateType
import app.timeline.AudioTimelineItem
import app.timeline.LoadState
import app.timeline.TTSAudioData
import app.timeline.TemplateTimelineItem
import app.timeline.TimeItemFactory
import app.timeline.Timeline
import com.lanrovo.redwood.toolbox.viewmodel.RecordTarget
import player.RedwoodPlayerManager
import template.IntroTemplateCompose
import kotlin.math.roundToLong

/*
 * The Redwood editor's panels joined to its project: what a panel hands back becomes
 * a layer of the timeline, the way the tree's merged callers add it (MusicSelectionResultHandler,
 * TimelineCallback, SuspendedUiAction's REDWOOD_INFLATE_PROJECT, ScreenUpdateContinuation).
 */

/** Editing a spoken text opens the text-to-speech panel again with what it was made from (TimelineCallback's case 17). */
data class EditSpeech(val itemId: Int, val data: TTSAudioData) : RedwoodNavigationEvent()

/** The intro and outro templates, for the input given (REDWOOD_INFLATE_PROJECT: RedwoodTemplateActivity, request 105). */
data class InflateProject(val input: IntroTemplateCompose) : RedwoodNavigationEvent()

/** The open tool panel closes (the tool sheet hides). */
data object CloseTool : RedwoodNavigationEvent()

/** The request the intro and outro templates are opened with; their result comes back under it. */
const val REDWOOD_INFLATE_PROJECT_REQUEST = 105

/** The music library's pick ("music_selection": a library track or an own sound). */
fun musicOf(bundle: Bundle): MusicLibraryItem? =
    BundleCompat.getParcelable(bundle, "music_selection", MusicLibraryItem::class.java)

/** The text-to-speech panel's speech ("TTSFragmentResponseKey"). */
fun speechOf(bundle: Bundle): GeneratedTTSResult? =
    BundleCompat.getParcelable(bundle, "TTSFragmentResponseKey", GeneratedTTSResult::class.java)

/** Adds the speech made in the text-to-speech panel from [atUs], with what it was made from (for editing it again). */
fun RedwoodTimelineManager.addSpeech(result: GeneratedTTSResult, atUs: Long): AudioTimelineItem {
    val durationUs = (result.duration * 1_000_000).roundToLong()
    val item = AudioTimelineItem(
        Uri.parse(result.url), atUs, 0L, durationUs, durationUs, TimeItemFactory.nextId(), 1f, -1, null, null,
        durationUs, FadeType.NoFade, AudioType.TTS, result.text,
        TTSAudioData(result.speakerId, result.text, result.speed, result.toneInstruction ?: ""),
    )
    timeline.addAudio(item)
    // Laid out again, which cuts a sound where it would pass the project's end.
    update(timeline)
    return item
}

/** The frame of the project, as the templates take it. */
fun Timeline.aspectRatio(): AspectRatio = AspectRatio.of(ratioInfo.priority, ratioInfo.count)

/** Whether an intro can go before the main track (none there yet) or an outro after it. */
fun Timeline.canAddIntro(): Boolean = mainItems().isNotEmpty() && mainItems().none { (it as? TemplateTimelineItem)?.templateType == TemplateType.Intro }

fun Timeline.canAddOutro(): Boolean = mainItems().isNotEmpty() && mainItems().none { (it as? TemplateTimelineItem)?.templateType == TemplateType.Outro }

/**
 * Adds the template the intro and outro templates gave back (ScreenUpdateContinuation: a Template
 * takes priority and is applied alone): an intro before the main track, an outro after it, as a
 * template item of the template's project, length, frame, picture and quality. Its render is the
 * template render's, which the backend stand-in does not serve, so it stays Rendering.
 */
fun RedwoodTimelineManager.addTemplate(template: Template): TemplateTimelineItem {
    val startUs = if (template.templateType == TemplateType.Intro) -1L else timeline.maxEnd()
    val item = TemplateTimelineItem(
        bitmap = null,
        renderingState = LoadState.Rendering,
        templateType = template.templateType,
        templateProjectId = template.templateProjectId,
        templateId = template.templateId ?: -1,
        thumbnailUrl = template.thumbnailUrl,
        renderingProgress = 0,
        quality = template.quality,
        uri = Uri.EMPTY,
        id = TimeItemFactory.nextId(),
        startUs = startUs,
        width = template.width,
        height = template.height,
        mediaStartUs = 0L,
        mediaEndUs = template.durationUs,
        maxDurationUs = template.durationUs,
    )
    timeline.addItem(item)
    update(timeline)
    return item
}

/**
 * The editor a voice-over is recorded for (RecordFragment's RecordViewModel): the open project's
 * timeline, where the editor's player stands, the take added as a voice-over layer, and the tool
 * sheet closed through the session's events.
 */
class SessionRecordTarget(
    private val session: RedwoodSession,
    private val player: RedwoodPlayerManager,
) : RecordTarget {
    override val timeline: Timeline get() = session.timelineManager.timeline

    override val positionUs: Long get() = player.position.inWholeMicroseconds

    override fun addVoiceover(uri: Uri, name: String, durationUs: Long, atUs: Long) {
        session.timelineManager.addAudio(uri, name, durationUs, atUs, AudioType.VOICEOVER)
        session.timelineManager.notifyChanged()
    }

    override fun closeTool() {
        session.events.value = CloseTool
    }
}
