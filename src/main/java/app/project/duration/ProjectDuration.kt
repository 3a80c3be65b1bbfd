/*
 * Picks a project's length by the first flag that is set: equalizer sums its sounds, isLego or
 * extendableScreens sum only unhidden screens, and otherwise the stored duration is returned.
 */
package app.project.duration

import app.project.sync2.DurationCalculator
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

fun ProjectData.calculateProjectDuration(): Double {
    return if (equalizer) {
        sounds.map { it.duration }.sum()
    } else if (isLego) {
        screens
            .filter { !it.hidden }
            .sumOf { DurationCalculator.screenDuration(it) }
    } else if (extendableScreens) {
        screens
            .filter { !it.hidden }
            .sumOf {
                it.duration!! + it.extraVideoSecond!!
            }
    } else {
        duration
    }
}
