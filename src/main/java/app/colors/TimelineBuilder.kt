/*
 * Works as a five-argument suspend function whose job depends on the constructor. The no-argument
 * form builds a ColorViewState from project colors, and the MusicViewModel form builds a
 * MusicState for the audio timeline. The audio path lays the project's sounds end to end, pads the
 * rest with silence and builds a voiceover track per screen or for the whole project. It then
 * turns both tracks into media source lists of clips and silences, with durations in seconds
 * converted to microseconds or milliseconds.
 */
package app.colors

import android.net.Uri
import app.compose.filterVideoAreas
import app.logging.AppLog
import app.music2.MediaSourcePair
import app.music2.MusicState
import app.music2.MusicViewModel
import app.music2.SoundsScreenState
import app.project.sync2.AudioTimelineActions
import app.project.sync2.ProjectMetaData
import app.ui4.UiHelpers
import app.videoeditor.model.Asset
import app.videoeditor.model.AssetSegment
import app.videoeditor.model.AssetTrackSegment
import app.videoeditor.model.EmptySegment
import app.videoeditor.model.EmptyTrackSegment
import app.videoeditor.model.SoundItem
import app.videoeditor.model.SoundsPlayerState
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.color.CustomColorsData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import kotlin.math.abs
import kotlin.math.roundToLong
import player.media.MediaEntry
import player.source.MediaSourceList
import player.source.SilenceSource

/**
 * Combines project state into the custom colors screen state (mode 0)
 * or into the audio timeline state of the music screen (mode 1).
 */
@Suppress("UNCHECKED_CAST")
class TimelineBuilder private constructor(
    val mode: Int,
    private val musicViewModel: MusicViewModel?
) : suspend (ProjectData, List<*>, List<*>, Any?, Any?) -> Any {

    constructor() : this(0, null)

    constructor(musicViewModel: MusicViewModel) : this(1, musicViewModel)

    /**
     * The untyped arguments are cast to each mode's types, so a wrong argument shape fails with
     * ClassCastException here.
     */
    override suspend fun invoke(p1: ProjectData, p2: List<*>, p3: List<*>, p4: Any?, p5: Any?): Any {
        when (mode) {
            0 -> {
                return colors(
                    p1,
                    p2 as List<List<String>>,
                    p3 as List<List<CustomColorsData>>,
                    p4 as List<Track>,
                    p5 as StyleData
                )
            }
            else -> {
                return audioTimeline(
                    p1,
                    p2,
                    p3,
                    p4 as ProjectMetaData,
                    p5 as AudioTimelineActions
                )
            }
        }
    }

    fun audioTimeline(projectData: ProjectData, defaultColors: List<*>, customColors: List<*>, projectMetaData: ProjectMetaData, timelineActions: AudioTimelineActions): MusicState {
        // musicViewModel is only set by the MusicViewModel constructor, so calling this on a mode
        // 0 instance throws NullPointerException.
        val viewModel = musicViewModel!!
        val allColors = defaultColors + customColors
        val duration = UiHelpers.calculateProjectDuration(projectData)
        var remainingDuration = duration
        val soundsList = ArrayList<SoundItem>()
        val soundCount = projectData.sounds.size
        // Example with a 10 s project and sounds of 6 s and 7 s: the first segment takes 0..6 and
        // leaves 4, the second is cut to 0..4 and leaves -3, and any later sounds are skipped.
        for (i in 0 until soundCount) {
            if (remainingDuration <= 0.0) {
                continue
            }
            val sound = projectData.sounds[i]
            val soundDuration = sound.duration
            val soundPath = sound.path
            val assetEnd = minOf(soundDuration, remainingDuration)
            val uri = Uri.parse(soundPath)
            // When n1_2.y returns null, an Asset is built from the sound itself.
            val asset = n1_2.y(soundPath, allColors) ?: Asset(sound)
            val assetSegment = AssetTrackSegment(i.toLong(), assetEnd, uri, asset, 0.0, 0.0..minOf(soundDuration, remainingDuration))
            // The full sound duration is subtracted even when the segment was cut, so
            // remainingDuration can go negative, and then no silence padding is added.
            remainingDuration -= soundDuration
            soundsList.add(AssetSegment(assetSegment))
        }
        // Pad the rest of the project with silence
        if (remainingDuration > 0.0) {
            // The segment id is the next list index, and the flag is true only when more than 1.0
            // s remains, for example false for 0.5 s.
            val emptySegment = EmptySegment(EmptyTrackSegment(soundsList.size.toLong(), remainingDuration, remainingDuration > 1.0, false))
            soundsList.add(emptySegment)
        }
        val voiceoverList = ArrayList<SoundItem>()
        // Per-screen voiceovers are used only for lego projects outside Simple mode, and the same
        // test picks the screen state further down.
        if (projectData.isLego && projectData.editingMode != EditingMode.Simple) {
            // Zero-length screens are dropped first, so screenIndex and the previous screen both
            // refer to the filtered list.
            val screens = projectData.screens.filter { it.calculatedDuration > 0.0 }
            for ((screenIndex, screen) in screens.withIndex()) {
                val voiceOver = screen.voiceOver
                if (voiceOver != null) {
                    // order!! throws if a screen that has a voiceover has no order.
                    val order = screen.order!!.toLong()
                    val calculatedDuration = screen.calculatedDuration
                    val uri = Uri.parse(voiceOver.mediaPath)
                    val asset = n1_2.y(voiceOver.mediaPath, allColors)
                    val screenStart = voiceOver.screenStart
                    val mediaStart = voiceOver.mediaStart
                    val mediaEnd = voiceOver.mediaStart + voiceOver.mediaDuration
                    // The segment sits at screenStart within the screen and clips the media from
                    // mediaStart to mediaStart + mediaDuration, for example 2.0..5.0 for a start
                    // of 2 and a duration of 3.
                    val segment = AssetTrackSegment(order, calculatedDuration, uri, asset, screenStart, mediaStart..mediaEnd)
                    voiceoverList.add(AssetSegment(segment))
                } else {
                    val prevScreen = screens.getOrNull(screenIndex - 1)
                    // True when the previous screen's voiceover was cut short at the end of that screen
                    val isExtended = if (prevScreen?.voiceOver != null) {
                        val asset = n1_2.y(prevScreen.voiceOver?.mediaPath ?: "", allColors)
                        if (asset != null) {
                            // The result is true only if the asset is longer than the part used
                            // and that part ends within 0.1 s of the previous screen's end; for
                            // example, a start of 1.0, a duration of 3.95 and a screen of 5.0 give
                            // 0.05, which is true.
                            if (prevScreen.voiceOver!!.mediaDuration < asset.duration) {
                                val screenStart = prevScreen.voiceOver!!.screenStart
                                abs(screenStart + prevScreen.voiceOver!!.mediaDuration - prevScreen.calculatedDuration) < 0.1
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    val order = screen.order!!.toLong()
                    val calculatedDuration = screen.calculatedDuration
                    // The flag is true only when every video area of the screen resolves to a uri.
                    val hasAreaWithoutUri = filterVideoAreas(screen).any { it.resolveUri() == null }
                    val emptySegment = EmptySegment(EmptyTrackSegment(order, calculatedDuration, !hasAreaWithoutUri, isExtended))
                    voiceoverList.add(emptySegment)
                }
            }
        } else {
            val fixedVoiceover = projectData.voiceOver
            // A project-wide voiceover needs both id and path; otherwise one empty segment spans
            // the whole project duration.
            if (fixedVoiceover.id != null && fixedVoiceover.path != null) {
                val path = projectData.voiceOver.path!!
                val asset = n1_2.y(path, allColors)
                if (asset != null) {
                    // The track always spans the project duration, and the clip end is capped at
                    // the shorter of the asset and the project.
                    val assetEnd = minOf(asset.duration, UiHelpers.calculateProjectDuration(projectData))
                    val id = projectData.voiceOver.id!!
                    val trackDuration = UiHelpers.calculateProjectDuration(projectData)
                    val uri = Uri.parse(projectData.voiceOver.path)
                    voiceoverList.add(AssetSegment(AssetTrackSegment(id, trackDuration, uri, asset, 0.0, 0.0..assetEnd)))
                } else {
                    val id = projectData.voiceOver.id!!
                    val trackDuration = UiHelpers.calculateProjectDuration(projectData)
                    val uri = Uri.parse(projectData.voiceOver.path)
                    val assetEnd = UiHelpers.calculateProjectDuration(projectData)
                    // With no asset found, the clip range covers the whole project and the segment
                    // carries a null asset.
                    voiceoverList.add(AssetSegment(AssetTrackSegment(id, trackDuration, uri, null, 0.0, 0.0..assetEnd)))
                }
            } else {
                val emptySegment = EmptySegment(EmptyTrackSegment(0L, UiHelpers.calculateProjectDuration(projectData), true, false))
                voiceoverList.add(emptySegment)
            }
        }
        val soundsItems = SoundsPlayerState(soundsList, voiceoverList)
        val mediaCache = viewModel.mediaFactory
        val soundsMediaSources = MediaSourceList()
        for (item in soundsList) {
            when (item) {
                is AssetSegment -> {
                    // Sound sources are built from the uri alone, so no clipping range is set for
                    // them here.
                    soundsMediaSources.add(mediaCache.getMediaSourceFrom(MediaEntry.fromUri(item.assetTrackSegment.assetUrl)))
                }
                is EmptySegment -> {
                    // Seconds become microseconds, for example 2.5 s gives SilenceSource(2500000).
                    soundsMediaSources.add(SilenceSource((item.duration * 1000000).roundToLong()))
                }
            }
        }
        val voiceoverMediaSources = MediaSourceList()
        for (item in soundsItems.voiceovers) {
            when (item) {
                is AssetSegment -> {
                    val assetTrackSegment = item.assetTrackSegment
                    val assetStart = assetTrackSegment.assetStart
                    // Leading silence shifts the clip to its place in the screen, for example 1.5
                    // s gives 1500000 µs.
                    if (assetStart > 0.0) {
                        voiceoverMediaSources.add(SilenceSource((1000000 * assetStart).roundToLong()))
                    }
                    val assetUrl = assetTrackSegment.assetUrl
                    val assetRange = assetTrackSegment.assetRange
                    val trackDuration = assetTrackSegment.duration
                    val assetDuration = assetTrackSegment.assetDuration
                    val builder = MediaEntry.fromUri(assetUrl).buildUpon()
                    // The clip range is converted to milliseconds, so 2.0..5.0 becomes 2000..5000.
                    val clipStartMs = (assetRange.start * 1000).roundToLong()
                    builder.clipping.setStartMs(clipStartMs)
                    val clipEndMs = (assetRange.endInclusive * 1000).roundToLong()
                    builder.clipping.setEndMs(clipEndMs)
                    voiceoverMediaSources.add(mediaCache.getMediaSourceFrom(builder.build()))
                    val nextStartPoint = assetStart + assetDuration
                    // Fill the gap between the end of the voiceover and the end of its track
                    if (nextStartPoint < trackDuration) {
                        val logger = AppLog.logger
                        logger.debug("AssetStart: $assetStart")
                        logger.debug("AssetDuration: $assetDuration")
                        logger.debug("TrackDuration: $trackDuration")
                        // Example: a track of 6.0 with a start of 1.5 and an asset duration of 3.0
                        // leaves 1.5 s, which is added as 1500000 µs of silence.
                        val durationLeft = trackDuration - nextStartPoint
                        logger.debug("Duration Left: $durationLeft")
                        val durationLeftUs = durationLeft * 1000000
                        logger.debug("Duration Left Long: ${durationLeftUs.roundToLong()}")
                        voiceoverMediaSources.add(SilenceSource(durationLeftUs.roundToLong()))
                    }
                }
                is EmptySegment -> {
                    voiceoverMediaSources.add(SilenceSource((item.emptyTrackSegment.duration * 1000000).roundToLong()))
                }
            }
        }
        // The voiceover list goes first in the pair and the sounds list second.
        val mediaSourcePair = MediaSourcePair(voiceoverMediaSources, soundsMediaSources)
        val soundsScreenState = if (projectData.isLego && projectData.editingMode != EditingMode.Simple) {
            SoundsScreenState(UiHelpers.calculateProjectDuration(projectData), projectData.screens.filter { it.calculatedDuration > 0.0 })
        } else {
            null
        }
        // Missing values default to Volume(100, 10), with sfx off and not muted.
        val audioVolume = projectData.volume ?: Volume(100, 10)
        val sfxEnabled = projectData.hasSfx ?: false
        val mutedSfx = projectData.muteSfx ?: false
        val equalizer = projectData.equalizer
        val userSoundsAvailable = projectMetaData.userSoundsAvailable
        val singleVoiceover = projectData.isSingleVoiceover
        val hasSubscription = projectMetaData.hasSubscription
        val baseModel = viewModel.baseModel
        // The view model's defaultProjectId is used when no projectId is set.
        val projectId = baseModel.projectId ?: baseModel.defaultProjectId
        return MusicState(mediaSourcePair, soundsScreenState, soundsItems, audioVolume, sfxEnabled, mutedSfx, equalizer, userSoundsAvailable, singleVoiceover, hasSubscription, projectId)
    }

    fun colors(projectData: ProjectData, defaultColors: List<List<String>>, customColors: List<List<CustomColorsData>>, tracks: List<Track>, backgroundSvg: StyleData): ColorViewState {
        // When the project has no colors, the first default palette is used, and an empty
        // defaultColors throws IndexOutOfBoundsException.
        val projectColors2 = projectData.projectColors ?: defaultColors[0]
        // Each color gets a leading '#' if it lacks one, so "ff0000" becomes "#ff0000" and
        // "#00ff00" stays as it is. Its description comes from the first custom entry at the same
        // index, or "" if there is none, and hexCodes lists every entry there.
        val colorItems = projectColors2.mapIndexed { i, hexColor ->
            val hex = if (!hexColor.startsWith("#")) {
                "#" + hexColor
            } else {
                hexColor
            }
            val description = customColors.getOrNull(i)?.firstOrNull()?.description ?: ""
            val hexCodes = customColors.getOrNull(i)?.map { it.hexCode } ?: emptyList()
            ColorItem(hex, description, hexCodes)
        }
        // The background path is the style's svg pathname, or an empty string when there is no
        // svg.
        return ColorViewState(defaultColors, customColors, backgroundSvg.svg?.pathname ?: "", colorItems, tracks)
    }
}
