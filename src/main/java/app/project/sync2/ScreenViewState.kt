/*
 * Immutable snapshot of what the screen editor shows: the screen, its ordered areas and tabs,
 * duration text and edit flags, and the limits used for checks. The add-to-project button stays
 * hidden unless it is set.
 */
package app.project.sync2

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

data class ScreenViewState(
    val screen: Screen,
    val sortedAreas: List<Area>,
    val tabs: List<AreaTab>,
    val durationStr: String,
    val showDuration: Boolean,
    val canEditDuration: Boolean,
    val duration: Duration?,
    val mediaLibraryAvailable: Boolean,
    val generalDur: Double,
    val isVisualizer: Boolean,
    val minuteLimit: Double,
    val visualizerMinuteLimit: Double,
    val shouldShowAddToProjectButton: Boolean = false,
)
