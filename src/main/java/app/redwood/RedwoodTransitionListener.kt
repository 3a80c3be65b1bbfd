/*
 * Reacts to a transition's start and end, with kind choosing the role and the type that owner is
 * cast to. For kind 0 the owner is a RedwoodFragment: playback is paused and the placeholder
 * hidden while the transition runs. At the end, the editor's selection, timeline scroll and
 * preview layout are refreshed from current state. Any other kind treats owner as a Transition and
 * starts its animators when the observed transition ends.
 */
package app.redwood

import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.lanrovo.lanrovo.RedwoodFragment
import app.timeline.TemplateTimelineItem

/**
 * Kind 0 shows the preview overlay and pauses playback while a [RedwoodFragment] transition runs;
 * any other kind starts the owner transition once the observed one ends.
 */
class RedwoodTransitionListener(
    val kind: Int,
    val owner: Any,
) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        if (kind == 0) {
            val frag = owner as RedwoodFragment
            frag.binding.previewOverlay.setVisibility(View.VISIBLE)
            frag.playerManager.playbackWorker.paused = true
            frag.binding.placeholder.setVisibility(View.GONE)
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        if (kind == 0) {
            val frag = owner as RedwoodFragment
            frag.binding.previewOverlay.setVisibility(View.INVISIBLE)
            val playerManager = frag.playerManager
            playerManager.playbackWorker.paused = false
            playerManager.dispatchTimelineIfIdle()
            frag.binding.canvasView.setSelectedItem(
                frag.controlsHidden,
                frag.currentTemplate?.id,
                (frag.currentTemplate as? TemplateTimelineItem)?.isRendering() ?: false,
            )
            frag.binding.timelineView.scrollController.updateScroll(
                frag.binding.timelineView.scrollPositionX,
                frag.binding.timelineView.scrollPositionY,
            )
            frag.layoutPreviewForSize(
                frag.binding.canvasView.getWidth(),
                frag.binding.canvasView.getHeight(),
            )
            frag.binding.placeholder.setVisibility(View.VISIBLE)
        } else {
            (owner as Transition).runAnimators()
            // Removing itself after the first end keeps the owner's animators from running again
            // on later ends of the same transition.
            transition.removeListener(this)
        }
    }
}
