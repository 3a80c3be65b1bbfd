/*
 * Holds a screen row's screen, display index and which edit buttons show.
 */
package app.coroutines5

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

data class ScreenView(
    val screen: Screen,
    val index: Int,
    val canRemove: Boolean,
    val canDuplicate: Boolean,
) : ScreenListItem()
