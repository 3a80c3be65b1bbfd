/*
 * Turns one View click into a call on one of many action objects. An integer kind picks both the
 * type the target is expected to have and what is done with it. Each listener is fixed to one kind
 * and one target when it is built, so the caller must pair them correctly. Most kinds cast the
 * target and invoke it. Kind 3 instead gathers trim state from a video trimmer fragment and hands
 * a built action to that fragment's consumer.
 */
package app.redwood.ui

import android.view.View
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.VolumeX
import app.editor.screens.VideoTrimAction
import app.editor.state.PreviewActions
import app.dispatch10.ActionRunner
import app.dispatch6.SwitchInvoker
import app.trimmer3.TrimFragmentAction
import app.projects.FontSizeAction
import app.binding2.ChangeFontScaleAction
import app.binding2.CropEditArgsProvider
import app.binding2.ActionDispatcher
import template.filters.listeners.FilterApplyAction
import app.redwood.ui.BrandingHideDrawListener
import app.tools.ToolClickAction
import app.tools.ToolHeaderClickAction
import app.tools.ToolItemClickAction

// Forwards a click to the action selected by kind.
class DispatchClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    /**
     * Casting target to the type its kind expects throws ClassCastException if the two were paired
     * wrongly. Kinds above 22, and negative kinds, all fall to the ActionDispatcher branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { (target as AppSession).invoke() }
            1 -> { (target as PreviewActions).invoke() }
            2 -> { (target as AppSession).invoke() }
            3 -> {
            val fragment = target as IntroVideoTrimmerFragment
            val items = listOf(fragment.binding.trimmer.start, fragment.binding.trimmer.end)
            // The non-null assertion throws a NullPointerException when the area has no crop
            // parameters, before anything reaches the consumer.
            val cropParams = fragment.area.videoCropParams!!
            val consumer = fragment.videoActionConsumer
            val areaId = fragment.area.id
            val volume = VolumeX(fragment.pendingWidth, fragment.pendingHeight)
            // The action goes to onAccept before onDismiss is called on the same consumer, so the
            // trim result is delivered ahead of the dismiss signal.
            consumer.onAccept(VideoTrimAction(fragment.volumeLazy.value.toLong(), areaId, items, cropParams, volume))
            fragment.videoActionConsumer.onDismiss()
        }
            4 -> { (target as TrimFragmentAction).invoke() }
            5 -> { (target as SwitchInvoker).invoke() }
            6 -> { (target as ToolClickAction).invoke() }
            7 -> { (target as ToolItemClickAction).invoke() }
            8 -> { (target as ToolHeaderClickAction).invoke() }
            9 -> { (target as FilterApplyAction).invoke() }
            10 -> { (target as FilterApplyAction).invoke() }
            11 -> { (target as ActionRunner).invoke() }
            12 -> { (target as ChangeFontScaleAction).invoke() }
            13 -> { (target as ChangeFontScaleAction).invoke() }
            14 -> { (target as ChangeFontScaleAction).invoke() }
            15 -> { (target as CropEditArgsProvider).invoke() }
            16 -> { (target as SwitchInvoker).invoke() }
            17 -> { (target as FontSizeAction).invoke() }
            18 -> { (target as ActionDispatcher).invoke() }
            19 -> { (target as ActionDispatcher).invoke() }
            20 -> { (target as BrandingHideDrawListener).invoke() }
            21 -> { (target as BrandingHideDrawListener).invoke() }
            22 -> { (target as BrandingHideDrawListener).invoke() }
            else -> { (target as ActionDispatcher).invoke() }
        }
    }
}
