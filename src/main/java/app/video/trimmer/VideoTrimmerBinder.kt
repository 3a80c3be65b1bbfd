/*
 * Builds a FragmentVideoTrimmerBinding from an inflated root view by looking up each required
 * child by resource ID, one after another, in a fixed order. Each lookup is nested inside the
 * previous one's null check, so the first missing view stops the search and control drops to a
 * single throw at the end. A shared variable tracks the ID currently being looked up, which lets
 * that throw name the missing view. When every lookup succeeds, the found views are handed
 * positionally to the binding constructor.
 */
package app.video.trimmer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.PlayerView

import app.views.findViewByIdRecursive
import com.google.android.material.card.MaterialCardView
import com.lanrovo.videoeditor.ui.databinding.FragmentVideoTrimmerBinding
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import com.lanrovo.jalvomex.R

class VideoTrimmerBinder : (@JvmSuppressWildcards View) -> FragmentVideoTrimmerBinding {
    override fun invoke(rootView: View): FragmentVideoTrimmerBinding {
        // Reassigned before each lookup so that, when a lookup fails, the throw at the end still
        // holds the ID of the first missing view; it needs no initializer because the first
        // assignment comes on the next line.
        var id: Int
        id = R.id.bottomArea
        // bottomArea, leftArea, rightArea and topArea are kept as plain View with no cast, so any
        // view class under those IDs is accepted.
        val bottomArea = rootView.findViewByIdRecursive(id)
        if (bottomArea != null) {
            id = R.id.buttonBar
            // Each typed lookup uses a nullable cast: a missing view yields null and falls through
            // to the throw, but a view of a different class under the ID throws ClassCastException
            // here instead.
            val buttonBar = rootView.findViewByIdRecursive(id) as LinearLayout?
            if (buttonBar != null) {
                id = R.id.cancelButton
                val cancelButton = rootView.findViewByIdRecursive(id) as TextView?
                if (cancelButton != null) {
                    id = R.id.canvasView
                    val canvasView = rootView.findViewByIdRecursive(id) as FrameLayout?
                    if (canvasView != null) {
                        id = R.id.canvasViewWrapper
                        val canvasViewWrapper = rootView.findViewByIdRecursive(id) as ConstraintLayout?
                        if (canvasViewWrapper != null) {
                            id = R.id.doneButton
                            val doneButton = rootView.findViewByIdRecursive(id) as TextView?
                            if (doneButton != null) {
                                id = R.id.fillButton
                                val fillButton = rootView.findViewByIdRecursive(id) as TextView?
                                if (fillButton != null) {
                                    id = R.id.fitButton
                                    val fitButton = rootView.findViewByIdRecursive(id) as TextView?
                                    if (fitButton != null) {
                                        id = R.id.leftArea
                                        val leftArea = rootView.findViewByIdRecursive(id)
                                        if (leftArea != null) {
                                            id = R.id.loaderView
                                            val loaderView = rootView.findViewByIdRecursive(id) as FrameLayout?
                                            if (loaderView != null) {
                                                id = R.id.pauseButton
                                                val pauseButton = rootView.findViewByIdRecursive(id) as ImageView?
                                                if (pauseButton != null) {
                                                    id = R.id.playButton
                                                    val playButton = rootView.findViewByIdRecursive(id) as ImageView?
                                                    if (playButton != null) {
                                                        id = R.id.playerView
                                                        val playerView = rootView.findViewByIdRecursive(id) as PlayerView?
                                                        if (playerView != null) {
                                                            id = R.id.rightArea
                                                            val rightArea = rootView.findViewByIdRecursive(id)
                                                            if (rightArea != null) {
                                                                id = R.id.rotateButton
                                                                val rotateButton = rootView.findViewByIdRecursive(id) as TextView?
                                                                if (rotateButton != null) {
                                                                    id = R.id.thirdGuideline
                                                                    val guideline = rootView.findViewByIdRecursive(id) as Guideline?
                                                                    if (guideline != null) {
                                                                        id = R.id.topArea
                                                                        val topArea = rootView.findViewByIdRecursive(id)
                                                                        if (topArea != null) {
                                                                            id = R.id.trimArea
                                                                            val trimArea = rootView.findViewByIdRecursive(id) as TrimAreaView?
                                                                            if (trimArea != null) {
                                                                                id = R.id.videoCard
                                                                                val videoCard = rootView.findViewByIdRecursive(id) as MaterialCardView?
                                                                                if (videoCard != null) {
                                                                                    id = R.id.volumeButton
                                                                                    val volumeButton = rootView.findViewByIdRecursive(id) as TextView?
                                                                                    if (volumeButton != null) {
                                                                                        // Reached only when every lookup returned a view;
                                                                                        // the arguments are positional, so their order must
                                                                                        // match the binding constructor's parameters, and
                                                                                        // the root itself must be a ConstraintLayout or this
                                                                                        // cast throws.
                                                                                        return FragmentVideoTrimmerBinding(
                                                                                            rootView as ConstraintLayout, bottomArea,
                                                                                            cancelButton, canvasView, canvasViewWrapper,
                                                                                            doneButton, fillButton, fitButton,
                                                                                            leftArea, loaderView, pauseButton,
                                                                                            playButton, playerView, rightArea,
                                                                                            rotateButton, topArea,
                                                                                            trimArea, videoCard, volumeButton,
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here; getResourceName turns the numeric ID into its
        // package:type/entry name, so the message ends with id/ and the missing view's entry name
        // rather than a bare integer, and the caller gets an exception instead of a null binding.
        throw NullPointerException("Missing required view with ID: ".let { it + rootView.resources.getResourceName(id) })
    }

    /**
     * Holds one shared instance; the binder has no fields, so a single instance can serve every
     * inflation.
     */
    companion object{
        val binder = VideoTrimmerBinder()
    }
}
