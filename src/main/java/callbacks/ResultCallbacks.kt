package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.lanrovo.videoeditor.ui.music.VisualizerFragment

/**
 * What comes back to a screen's launcher (kind: the screen asking): the share sheet's (21), nothing
 * to do once shared; the Visualizer tab's audio picker (22), the sound picked goes to its view model.
 */
class ResultCallbacks<O>(val kind: Int, val fragment: Fragment) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (kind == 22) (result as Uri?)?.let { (fragment as VisualizerFragment).viewModel.onAudioPicked(it) }
    }
}
