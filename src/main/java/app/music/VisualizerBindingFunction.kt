/*
 * Builds a FragmentVisualizerBinding from an inflated root view by looking up each required child
 * by its id. The first missing child stops the build with an exception that names its resource. A
 * shared instance is exposed for reuse as a binding factory.
 */
package app.music

import android.view.View
import android.widget.LinearLayout
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.jalvomex.R
import com.lanrovo.design.databinding.FragmentVisualizerBinding
import com.wang.avi.AVLoadingIndicatorView

class VisualizerBindingFunction : (View) -> FragmentVisualizerBinding {
    companion object {
        val BINDING_FACTORY = VisualizerBindingFunction()
    }
    override fun invoke(view: View): FragmentVisualizerBinding {
        // The lookups run in declaration order, so when several ids are absent, the first one is
        // the one reported.
        val emptyState: LinearLayout = ViewBindings.findChildViewById(view, R.id.emptyState) ?: missingView(view, R.id.emptyState)
        val loader: AVLoadingIndicatorView = ViewBindings.findChildViewById(view, R.id.loader) ?: missingView(view, R.id.loader)
        val loaderView: FrameLayout = ViewBindings.findChildViewById(view, R.id.loaderView) ?: missingView(view, R.id.loaderView)
        val musicList: RecyclerView = ViewBindings.findChildViewById(view, R.id.musicList) ?: missingView(view, R.id.musicList)
        val playerControlView: PlayerControlView = ViewBindings.findChildViewById(view, R.id.playerControlView) ?: missingView(view, R.id.playerControlView)
        val uploadMusicBtn: LinearLayout = ViewBindings.findChildViewById(view, R.id.uploadMusicBtn) ?: missingView(view, R.id.uploadMusicBtn)
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentVisualizerBinding(view as ConstraintLayout, emptyState, loaderView, musicList, playerControlView, uploadMusicBtn)
    }

    /**
     * Its return type is Nothing, so it can sit on the right of ?: and each lookup stays typed as
     * non-null.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
