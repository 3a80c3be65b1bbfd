/*
 * Computes screen and project durations from screen settings and video crop segments.
 * sumScreenDurations adds screenDuration for each screen that is not hidden. screenDuration takes
 * a nonzero selected duration when character-based timing is on. Otherwise it adds the crop
 * length, the extra video seconds and, only on screens with no video area, the screen's own
 * duration. videoCropDuration sums the crop lengths over all video areas in a list.
 */
package app.editor.project

import app.logging.Logger
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

internal object DurationCalculator {
    fun sumScreenDurations(screens: List<Screen>): Double {
        return screens.sumOf { screen ->
            if (screen.hidden) 0.0 else screenDuration(screen)
        }
    }

    fun screenDuration(screen: Screen): Double {
        val selectedDuration = screen.selectedDuration
        return if (selectedDuration != null && screen.characterBasedDuration &&
            selectedDuration != 0
        ) {
            selectedDuration.toDouble()
        } else {
            val extraSec = if (screen.extraVideoSecond != null && screen.extraVideoSecond != 0) {
                screen.extraVideoSecond.toDouble()
            } else 0.0

            val videoArea = screen.areas.firstOrNull { it.type == "video" }
            // Only the first video area counts; a screen that has one takes its length from the
            // crop instead of its duration field, so with no video area and a duration of 5 this
            // gives 5.0.
            val defaultDur = if (videoArea != null) 0.0 else screen.duration?.toDouble() ?: 0.0

            // Crop segments are stored as start/end pairs
            val videoCropDur = videoArea?.videoCropParams?.let { video ->
                (video.segments.indices
                    step 2).sumOf { i -> video.segments[i + 1].toDouble() - video.segments[i] }
            } ?: 0.0
            Logger.log("Sum: $videoCropDur")

            // For example a crop of 5, extra 2 and a video area present gives 5 + 2 + 0 = 7.0.
            videoCropDur + extraSec + defaultDur
        }
    }

    fun videoCropDuration(areas: List<Area>?): Double {
        var totalDuration = 0.0
        // The list is force-unwrapped, so a null argument throws instead of returning 0.
        areas!!.indices.forEach { i ->
            if (areas[i].type == "video") {
                val video = areas[i].videoCropParams
                // Same pairwise sum as screenDuration: segments [2, 5, 10, 12] give (5 - 2) + (12
                // - 10) = 5; an even segment count is required, since index i + 1 is read for each
                // even i.
                val videoDur = video?.let {
                    (video.segments.indices
                        step 2).sumOf { i -> video.segments[i + 1].toDouble() - video.segments[i] }
                } ?: 0.0

                totalDuration += videoDur
            }
        }
        return totalDuration
    }
}
