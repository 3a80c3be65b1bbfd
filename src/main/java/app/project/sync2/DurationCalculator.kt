/*
 * Computes screen and project lengths in seconds from screen settings and video trim pairs.
 * totalDuration sums screenDuration over the screens that are not hidden.
 */
package app.project.sync2

import timber.log.Timber
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

object DurationCalculator {
    fun totalDuration(screens: List<Screen>): Double = screens.sumOf { screen ->
        if (screen.hidden) return@sumOf 0.0

        screenDuration(screen)
    }

    fun screenDuration(screen: Screen): Double {
        val selectedDuration = screen.selectedDuration
        // A nonzero selected duration on a character-based screen overrides every other source.
        if (screen.characterBasedDuration == true &&
            selectedDuration != null &&
            selectedDuration != 0
        ) {
            return selectedDuration.toDouble()
        }

        val extraDuration = screen.extraVideoSecond?.takeIf { it != 0 }?.toDouble() ?: 0.0

        // A screen with a video area adds no base duration here, because its length comes from the
        // trims instead.
        val videoDuration = screen.areas
            .find { it.type == "video" }
            ?.let { 0.0 }
            ?: screen.duration?.toDouble()
            ?: 0.0

        // Trims are stored as start/end pairs.
        val trimmedSum = screen.areas
            .find { it.type == "video" }
            ?.videoCropParams
            ?.let { params ->
                params.trims.chunked(2).sumOf { segment ->
                    segment[1] - segment[0]
                }
            } ?: 0.0

        Timber.d("Sum: $trimmedSum")

        // For trims [1, 4, 6, 8], extra 2 and a video area, the result is (4-1)+(8-6)+2+0 = 7. An
        // odd trim count makes segment[1] throw.
        return trimmedSum + extraDuration + videoDuration
    }

    /**
     * Sums the trimmed lengths of video areas whose crop params have a duration. Other areas are
     * dropped, and a null list throws.
     */
    fun videoDuration(areas: List<Area>?): Double = areas!!.mapNotNull { area ->
        when (area.type) {
            "video" -> {
                if (area.videoCropParams?.duration != null) {
                    area.videoCropParams.trims.chunked(2).sumOf { segment ->
                        segment[1] - segment[0]
                    }
                } else null
            }

            else -> null
        }
    }.sum()
}
