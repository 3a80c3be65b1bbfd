package app.music

import android.view.View
import app.dialogs.DialogFactory
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.jalvomex.R

class VisualizerClickListener(
    val fragment: VisualizerFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 prompts sign-in before an upload. Kind 1 and every other kind open the audio picker.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                DialogFactory.showSignInDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.editor_alert_uploadMusic),
                    VisualizerActionProvider(fragment, 0)
                )
            }
            // The picker is limited to the audio MIME types.
            1 -> fragment.audioPickerLauncher.launch(arrayOf("audio/*"))
            else -> fragment.audioPickerLauncher.launch(arrayOf("audio/*"))
        }
    }
}
