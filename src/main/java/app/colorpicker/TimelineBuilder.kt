/*
 * Turns saved project data into screen states for the color picker and the music editor.
 * buildColorState adds a leading # to each project color where it is missing and pairs it with the
 * custom color name and suggestions at the same index. buildMusicState first lays out a music row
 * and a voiceover row of timeline items, then walks both rows in order to build matching sources,
 * and wraps them with the timeline and the project's audio settings into one MusicViewState. The
 * two methods share no state.
 */
package app.colorpicker

import app.playback.events.j0_2

import android.net.Uri

import app.music.AudioComposition
import app.music.MusicViewModel
import app.music.MusicViewState
import app.music.ScreenSoundsState
import app.project.ProjectMeta
import app.project.getDuration
import app.screen.collectAreas
import app.timeline.AudioMedia
import app.timeline.AudioTimelineItem
import app.timeline.AudioTrack
import app.timeline.SilenceTimelineItem
import app.timeline.SilenceTrack
import app.timeline.Timeline
import app.timeline.TimelineItem
import app.timeline.findMediaByPath

import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.color.CustomColorsData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData

import gn0.d_2

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

import r7.i1
import r7.r_2

object TimelineBuilder {

    fun buildColorState(
        projectData: ProjectData,
        presets: List<List<String>>,
        customColors  : List<List<CustomColorsData>>,
        myColors: List<String>,
        styleData: StyleData
    ): ColorViewState {
        // With no saved project colors the first preset row is used, so presets must then be
        // non-empty or the call throws.
        val projectColors = projectData.projectColors ?: presets[0]
        val rvList = arrayListOf<ColorItem>()
        projectColors.forEachIndexed { index, color ->
            var correctColor = color
            // A color stored as ff0000 becomes #ff0000, and one already starting with # is kept as
            // is.
            if (!correctColor.startsWith("#"))
                correctColor = "#$correctColor"
            // Custom colors are matched by position: the row at the same index gives its first
            // entry's name and all its colors as suggestions, and a missing row gives an empty
            // name and no suggestions.
            val selectedItem = ColorItem(
                hex = correctColor,
                name = customColors.getOrNull(index)?.getOrNull(0)?.name ?: "",
                suggestions = customColors.getOrNull(index)?.map { it.color } ?: emptyList()
            )

            rvList.add(selectedItem)
        }
        val url = styleData.svg?.url?:""

        return ColorViewState(
                presets = presets,
                custom = customColors,
                selectedColors = rvList,
                url = url,
                myColors = myColors
             )
    }


    suspend fun buildMusicState(viewModel: MusicViewModel ,projectData: ProjectData, mediaList: List<AudioMedia>,
        extraMediaList: List<AudioMedia> ,projectMeta: ProjectMeta): MusicViewState {
        val allMedia = mediaList + extraMediaList

        // Sounds are laid one after another until the project duration is used up
        var remainingDuration = projectData.getDuration()
        val musicItems = ArrayList<TimelineItem>()
        val soundCount = projectData.sounds.size
        // remainingDuration drops by the full sound length while each track is capped at what was
        // left, so with a 30 s project and sounds of 20 s and 15 s the tracks are 20 s and 10 s,
        // the remainder ends at -5, and any later sounds are skipped.
        for (i in 0 until soundCount) {
            if (remainingDuration <= 0.0) continue
            val sound = projectData.sounds[i]
            val soundDuration = sound.duration
            val path = sound.path
            val trackDuration = min(soundDuration, remainingDuration)
            val uri = Uri.parse(path)
            // A sound whose path matches none of the loaded media gets an AudioMedia built from
            // the sound itself, so every music track has media.
            val media = findMediaByPath(path, allMedia) ?: AudioMedia(sound)
            val range = 0.0..min(soundDuration, remainingDuration)
            val track = AudioTrack(i.toLong(), trackDuration, uri, media, 0.0, range)
            remainingDuration -= soundDuration
            musicItems.add(AudioTimelineItem(track))
        }
        // Music shorter than the project gets one trailing silence whose id is the next position;
        // its third flag is true only for gaps over one second, so a 0.5 s gap gets false.
        if (remainingDuration > 0.0) {
            val silence = SilenceTrack(musicItems.size.toLong(), remainingDuration, remainingDuration > 1.0, false)
            musicItems.add(SilenceTimelineItem(silence))
        }

        val voiceoverItems = ArrayList<TimelineItem>()
        if (projectData.isLego() && projectData.editingMode != EditingMode.Simple) {
            // Screens with no positive duration are dropped, and the previous-screen lookup below
            // indexes only the kept screens.
            val activeScreens = projectData.screens.filter { it.calculatedDuration > 0.0 }
            for ((index, screen) in activeScreens.withIndex()) {
                val voiceOver = screen.voiceOver
                if (voiceOver != null) {
                    val order = screen.order!!.toLong()
                    val calculatedDuration = screen.calculatedDuration
                    val uri = Uri.parse(voiceOver.mediaPath)
                    val media = findMediaByPath(voiceOver.mediaPath, allMedia)
                    // The clip covers mediaDuration seconds from mediaStart inside the file, e.g.
                    // 2.0..5.0 for a start of 2 and a duration of 3.
                    val range = voiceOver.mediaStart..(voiceOver.mediaDuration + voiceOver.mediaStart)
                    val track = AudioTrack(order, calculatedDuration, uri, media, voiceOver.screenStart, range)
                    voiceoverItems.add(AudioTimelineItem(track))
                } else {
                    // A shorter voiceover of the previous screen that runs up to that screen's end continues into this one
                    val previousScreen = activeScreens.getOrNull(index - 1)
                    val continuesPrevious = if (previousScreen?.voiceOver != null) {
                        val previousMedia = findMediaByPath(previousScreen.voiceOver?.mediaPath ?: "", allMedia)
                        if (previousMedia != null) {
                            // For a previous screen of 5.0 s whose voiceover starts at 1.0 and
                            // plays 3.95 s of a 10 s file, 1.0 + 3.95 - 5.0 is -0.05, within 0.1,
                            // so the flag is true; it is false when the previous voiceover plays
                            // its whole file or its media is not found.
                            if (previousScreen.voiceOver!!.mediaDuration < previousMedia.duration) {
                                abs(previousScreen.voiceOver!!.screenStart + previousScreen.voiceOver!!.mediaDuration
                                        - previousScreen.calculatedDuration) < 0.1
                            } else false
                        } else false
                    } else false
                    val order = screen.order!!.toLong()
                    val calculatedDuration = screen.calculatedDuration
                    val areas = collectAreas(screen)
                    // The silence's third flag is true only when no area of the screen has a null
                    // value.
                    val hasEmptyArea = areas.any { it.value == null }
                    val silence = SilenceTrack(order, calculatedDuration, !hasEmptyArea, continuesPrevious)
                    voiceoverItems.add(SilenceTimelineItem(silence))
                }
            }
        } else {
            val voiceOver = projectData.voiceOver
            // A single voiceover needs both an id and a path; otherwise the row is one silence of
            // the whole project length with id 0.
            if (voiceOver.id != null && voiceOver.path != null) {
                val path = projectData.voiceOver.path!!
                val media = findMediaByPath(path, allMedia)
                if (media != null) {
                    // The clip is cut to the shorter of file and project, e.g. 0.0..20.0 for a 20
                    // s file in a 30 s project, while the track still spans the full 30 s.
                    val trackDuration = min(media.duration, projectData.getDuration())
                    val id = projectData.voiceOver.id!!
                    val duration = projectData.getDuration()
                    val uri = Uri.parse(projectData.voiceOver.path)
                    val track = AudioTrack(id, duration, uri, media, 0.0, 0.0..trackDuration)
                    voiceoverItems.add(AudioTimelineItem(track))
                } else {
                    // Without matching media the track has null media and a range over the whole
                    // project.
                    val id = projectData.voiceOver.id!!
                    val duration = projectData.getDuration()
                    val uri = Uri.parse(projectData.voiceOver.path)
                    val range = 0.0..projectData.getDuration()
                    val track = AudioTrack(id, duration, uri, null, 0.0, range)
                    voiceoverItems.add(AudioTimelineItem(track))
                }
            } else {
                val silence = SilenceTrack(0L, projectData.getDuration(), true, false)
                voiceoverItems.add(SilenceTimelineItem(silence))
            }
        }
        val trackList = Timeline(musicItems, voiceoverItems)

        val mediaFactory = viewModel.mediaFactory
        // Durations are in seconds, silence lengths in microseconds and clip bounds in milliseconds
        val musicSources = r_2()
        // Items are added in timeline order: each audio item as a source created from its uri,
        // each silence as its length scaled to microseconds, so 2.5 s becomes 2500000.
        for (item in musicItems) {
            when (item) {
                is AudioTimelineItem -> musicSources.x(mediaFactory.createMediaSource(j0_2.b(item.track.uri)))
                is SilenceTimelineItem -> musicSources.x(i1((item.duration * 1000000).roundToLong()))
            }
        }

        val voiceoverSources = r_2()
        for (item in trackList.voiceovers) {
            when (item) {
                is AudioTimelineItem -> {
                    val track = item.track
                    val screenStart = track.screenStart
                    // A voiceover starting later in its screen first adds a gap of screenStart, so
                    // in voiceoverSources the gap comes before the clip.
                    if (screenStart > 0.0) voiceoverSources.x(i1((1000000 * screenStart).roundToLong()))
                    val uri = track.uri
                    val range = track.range
                    val trackDuration = track.duration
                    val assetDuration = track.assetDuration
                    val builder = j0_2.b(uri).a()
                    // The range bounds are scaled by 1000, so a range of 1.25..4.0 gives 1250 and
                    // 4000.
                    builder.d.e((range.start * 1000.0).roundToLong())
                    builder.d.d((range.endInclusive * 1000.0).roundToLong())
                    voiceoverSources.x(mediaFactory.createMediaSource(builder.a()))
                    // When the clip ends before its track does, a gap fills the rest: a 6 s track
                    // with screenStart 1 and assetDuration 3 leaves 2 s, added as 2000000.
                    if (screenStart + assetDuration < trackDuration) {
                        val log = d_2.a
                        log.b("AssetStart: $screenStart")
                        log.b("AssetDuration: $assetDuration")
                        log.b("TrackDuration: $trackDuration")
                        val durationLeft = trackDuration - (screenStart + assetDuration)
                        log.b("Duration Left: $durationLeft")
                        val durationLeftUs = durationLeft * 1000000
                        log.b("Duration Left Long: ${durationLeftUs.roundToLong()}")
                        voiceoverSources.x(i1(durationLeftUs.roundToLong()))
                    }
                }
                is SilenceTimelineItem -> {
                    voiceoverSources.x(i1((item.silence.duration * 1000000).roundToLong()))
                }
            }
        }
        val composition = AudioComposition(voiceoverSources, musicSources)

        // Uses the same condition as the voiceover branch and keeps only screens with positive
        // duration; for other projects it is null.
        val stateSoundsScreen = if (projectData.isLego() && projectData.editingMode != EditingMode.Simple) {
            val duration = projectData.getDuration()
            val screens = ArrayList<Screen>()
            projectData.screens.forEach { screen ->
                if (screen.calculatedDuration > 0)
                    screens.add(screen)
            }
            ScreenSoundsState(duration, screens)
        } else null

        // Missing settings fall back to Volume(100, 10) and false for both sfx flags, and the
        // project id falls back to the session's fallbackId when its id is null.
        return MusicViewState(
            composition = composition,
            selectedSounds = stateSoundsScreen,
            trackList = trackList,
            volume = projectData.volume ?: Volume(100, 10),
            hasSfx = projectData.hasSfx ?: false,
            muteSfx = projectData.muteSfx ?: false,
            equalizer = projectData.equalizer,
            canChangeSong = projectMeta.canChangeSong,
            isSingleVoiceover = projectData.isSingleVoiceover,
            sfxIsEnabled = projectMeta.sfxEnabled,
            projectId = viewModel.session.id ?: viewModel.session.fallbackId
        )
    }

}
