/*
 * Handles a click on an export option by pausing the fragment's video provider and then passing
 * the stored export option to the fragment's handleExportOption, in that order, whatever the mode.
 */
package app.export

import android.view.View
import billing.ProjectExportOption
import com.lanrovo.videoeditor.ui.export.ExportFragment

class ExportClickListener(
    private val fragment: ExportFragment,
    private val target: ProjectExportOption,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.videoProvider.pause()
                fragment.handleExportOption(target)
            }
            else -> {
                fragment.videoProvider.pause()
                fragment.handleExportOption(target)
            }
        }
    }
}
