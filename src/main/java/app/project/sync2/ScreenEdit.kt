/*
 * Pairs a Screen with its list position and an optional item view.
 */
package app.project.sync2

import android.view.View
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

data class ScreenEdit(
    val screen: Screen,
    val position: Int,
    val itemView: View?
) : ScreenProvider
