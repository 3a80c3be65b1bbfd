/*
 * Pairs an area with its measured width, height and owning screen's hash code.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

class AreaSize(
    val width: Int,
    val height: Int,
    val area: Area,
    val oldHashCode: Long
)
