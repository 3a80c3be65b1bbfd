/*
 * Immutable state for one editor screen: the screen with its sorted areas and tabs, the duration
 * text and whether it is shown and editable, the overall duration and the minute limits; the
 * add-to-project button stays hidden unless set.
 */
package app.editor.project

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
