package callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * What comes back to a screen's launcher (kind: the screen asking): the share sheet's (21), nothing
 * to do once shared. The Visualizer tab's audio picker (22) is launched by nothing here (its upload
 * is out, see README).
 */
class ResultCallbacks<O>(val kind: Int, val fragment: Fragment) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) = Unit
}
