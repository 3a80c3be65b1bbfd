/*
 * Handles clicks on VisualizerFragment views according to got: 0 asks the user to sign in, and any
 * other value opens the fragment's activityLauncher.
 */
package app.music2

import android.view.View
import app.dialogs.Dialogs
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.jalvomex.R

internal class VisualizerClickListener(
    private val fragment: VisualizerFragment,
    private val got: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (got) {
            0 -> {
                // The dialog gets the upload-music string and a VisualizerFunction with mode 0 as
                // its callback.
                Dialogs.showSignInDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.editor_alert_uploadMusic),
                    VisualizerFunction(fragment, 0)
                )
            }

            1 -> {
                fragment.activityLauncher.launch(arrayOf("audio/*"))
            }

            else -> {
                fragment.activityLauncher.launch(arrayOf("audio/*"))
            }
        }
    }
}
