package duplicates

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

/**
 * A copy of a screen to insert as a new scene: no id yet (AddScreenAction numbers it), its own
 * list of areas, not selected.
 */
fun Screen.prepareDuplicate(): Screen = copy(id = null, areas = areas.toMutableList(), isSelected = false)
