/*
 * Builds a FragmentIntroVideoTrimmerBinding from an inflated trimmer layout by looking up each
 * required child view by id in a fixed order. missingId is set to each id just before its lookup,
 * so the first null result drops straight to the end, where the exception names that id. If every
 * lookup succeeds, the binding is returned from inside the innermost check. The companion object
 * holds one shared instance, which works because the adapter keeps no state.
 */
package app.trimmer3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.lanrovo.redwood.templates.databinding.FragmentIntroVideoTrimmerBinding
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.jalvomex.R

class FragmentBindingAdapter : (View) -> FragmentIntroVideoTrimmerBinding {

    /**
     * p1 must be the layout's root and a ConstraintLayout; any other root type fails with
     * ClassCastException at the cast below, once all views have been found.
     */
    override fun invoke(p1: View): FragmentIntroVideoTrimmerBinding {
        // Binds the fragment views, remembering the id of the first missing one
        var missingId = R.id.buttonBarRecycler
        // Starting with buttonBarRecycler means a null first lookup reports that id.
        val buttonBarRecycler: RecyclerView? = xj.f_2.j(p1, R.id.buttonBarRecycler)
        if (buttonBarRecycler != null) {
            missingId = R.id.cancelButton
            val cancelButton: ImageButton? = xj.f_2.j(p1, R.id.cancelButton)
            if (cancelButton != null) {
                missingId = R.id.canvasView
                val canvasView: FrameLayout? = xj.f_2.j(p1, R.id.canvasView)
                if (canvasView != null) {
                    missingId = R.id.canvasViewWrapper
                    val canvasViewWrapper: ConstraintLayout? = xj.f_2.j(p1, R.id.canvasViewWrapper)
                    if (canvasViewWrapper != null) {
                        missingId = R.id.confirmButtonsContainer
                        // confirmButtonsContainer is only checked for presence; the binding
                        // constructor takes no argument for it.
                        if (xj.f_2.j<RelativeLayout>(p1, R.id.confirmButtonsContainer) != null) {
                            missingId = R.id.doneButton
                            val doneButton: ImageButton? = xj.f_2.j(p1, R.id.doneButton)
                            if (doneButton != null) {
                                missingId = R.id.loaderView
                                val loaderView: FrameLayout? = xj.f_2.j(p1, R.id.loaderView)
                                if (loaderView != null) {
                                    missingId = R.id.pauseButton
                                    val pauseButton: ImageView? = xj.f_2.j(p1, R.id.pauseButton)
                                    if (pauseButton != null) {
                                        missingId = R.id.playButton
                                        val playButton: ImageView? = xj.f_2.j(p1, R.id.playButton)
                                        if (playButton != null) {
                                            missingId = R.id.playerView
                                            val playerView: PlayerView? = xj.f_2.j(p1, R.id.playerView)
                                            if (playerView != null) {
                                                missingId = R.id.trimArea
                                                val trimArea: IntroTrimAreaView? = xj.f_2.j(p1, R.id.trimArea)
                                                if (trimArea != null) {
                                                    missingId = R.id.videoCard
                                                    val videoCard: MaterialCardView? =
                                                        xj.f_2.j(p1, R.id.videoCard)
                                                    if (videoCard != null) {
                                                        // Arguments follow the lookup order, with the root
                                                        // first and confirmButtonsContainer left out; a new
                                                        // view needs both a lookup above and a matching
                                                        // place in this list.
                                                        return FragmentIntroVideoTrimmerBinding(
                                                            p1 as ConstraintLayout, buttonBarRecycler,
                                                            cancelButton, canvasView, canvasViewWrapper,
                                                            doneButton, loaderView, pauseButton, playButton,
                                                            playerView, trimArea, videoCard
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so the message identifies the
        // exact view; this is reached only when some lookup returned null.
        val resourceName = p1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A single reusable instance, typed as a (View) -> FragmentIntroVideoTrimmerBinding
         * function.
         */
        val BIND_FUNCTION = FragmentBindingAdapter()
    }
}
