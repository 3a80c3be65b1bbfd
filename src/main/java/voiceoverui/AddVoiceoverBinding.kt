/*
 * Holds the voice-over sheet's views as fields passed in by the caller. The binding looks up no
 * views itself, and its root is the ConstraintLayout given as rootView.
 */
package voiceoverui

import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.wang.avi.AVLoadingIndicatorView

/** The voice-over sheet's views (fragment_add_voiceover), as AddVoiceoverFragment binds them. */
class AddVoiceoverBinding(
    val rootView: ConstraintLayout,
    val addVoiceoverBtn: LinearLayout,
    val closeAddVoiceoverDialog: TextView,
    val dividerTop: View,
    val noVoiceover: LinearLayout,
    val voiceoverListProgressBar: AVLoadingIndicatorView,
    val voiceoverListRecycler: RecyclerView,
) : ViewBinding {
    /**
     * Returns rootView unchanged.
     */
    override fun getRoot() = rootView
}
