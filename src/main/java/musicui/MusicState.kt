package musicui

import android.net.Uri
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import kotlin.math.min
import tracks.EmptyTrackItem
import tracks.TrackFile
import tracks.TrackItem
import tracks.TrackListItem
import tracks.TrackMeta
import tracks.Tracks

/** The scenes a voice-over each (a per-scene voice-over project's), and the project's length. */
data class ScreensInfo(val duration: Double, val screens: List<Screen>)

/**
 * The Music tab's state: its rows, whether "remove all" shows (the project has music), whether a single
 * voice-over is added over the whole project ([showAdd]) rather than one a scene, the scenes of a
 * per-scene voice-over, the volumes, whether the user may upload sounds (a signed-in user's limits
 * give user sounds), whether the project is an equalizer (music visualizer) one, and the project's id.
 */
data class MusicState(
    val tracks: Tracks,
    val showRemoveAll: Boolean,
    val showAdd: Boolean,
    val screensInfo: ScreensInfo?,
    val volume: Volume,
    val isSignedIn: Boolean,
    val projectId: Long?,
    val isEqualizer: Boolean,
) {
    companion object {
        fun of(project: ProjectData, isSignedIn: Boolean, projectId: Long?): MusicState {
            val perScreen = project.isLego && project.editingMode != EditingMode.Simple
            val duration = project.screens.filterNot { it.hidden }.sumOf { it.calculatedDuration }
            val shown = project.screens.filter { !it.hidden && it.calculatedDuration > 0.0 }
            return MusicState(
                tracks = Tracks(musicTracks(project, duration), voiceoverTracks(project, duration, perScreen, shown)),
                showRemoveAll = project.sounds.isNotEmpty(),
                showAdd = !perScreen,
                screensInfo = if (perScreen) ScreensInfo(duration, shown) else null,
                volume = project.volume ?: Volume(100, 10),
                isSignedIn = isSignedIn,
                projectId = projectId,
                isEqualizer = project.equalizer,
            )
        }

        /**
         * The project's sounds laid one after another until its length is used up (the last one cut to
         * what is left, the rest not played), then an empty slot for what no sound covers.
         */
        fun musicTracks(project: ProjectData, duration: Double): List<TrackListItem> {
            val items = ArrayList<TrackListItem>()
            var remaining = duration
            for ((index, sound) in project.sounds.withIndex()) {
                if (remaining <= 0.0) break
                val length = min(sound.duration, remaining)
                val file = TrackFile(Uri.parse(sound.path), TrackMeta(sound.title, sound.duration), 0.0, 0.0..length)
                items.add(TrackItem(index.toLong(), length, file))
                remaining -= sound.duration
            }
            if (remaining > 0.0) items.add(EmptyTrackItem(items.size.toLong(), remaining))
            return items
        }

        /**
         * A voice-over a scene (each shown scene a slot, its recording begun screenStart seconds into
         * it), or the project's one voice-over over its whole length; an empty slot where there is none.
         */
        fun voiceoverTracks(project: ProjectData, duration: Double, perScreen: Boolean, shown: List<Screen>): List<TrackListItem> {
            if (perScreen) {
                return shown.mapIndexed { index, screen ->
                    val length = screen.calculatedDuration
                    val voiceOver = screen.voiceOver
                    if (voiceOver == null) {
                        EmptyTrackItem(index.toLong(), length)
                    } else {
                        val range = voiceOver.mediaStart..(voiceOver.mediaStart + voiceOver.mediaDuration)
                        TrackItem(index.toLong(), length, TrackFile(Uri.parse(voiceOver.mediaPath), null, voiceOver.screenStart, range))
                    }
                }
            }
            val voiceOver = project.voiceOver
            val path = voiceOver.path
            if (voiceOver.id == null || path == null) return listOf(EmptyTrackItem(0L, duration))
            return listOf(TrackItem(0L, duration, TrackFile(Uri.parse(path), null, 0.0, 0.0..duration)))
        }
    }
}

/** What the tab's two players play: one source a slot of each row. */
data class PlayerState(val tracks: Tracks)
