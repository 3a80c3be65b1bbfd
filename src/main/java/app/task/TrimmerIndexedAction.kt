/*
 * Runs one of several no-argument actions on an IntroVideoTrimmerFragment, picked by the kind
 * fixed when the callback is built. Each invoke runs only that branch and returns its value, or
 * Unit when the call yields nothing.
 */
package app.task

import app.editor.callbacks2.EditorViewModel3
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.jalvomex.R
import functions.ActionCallback

class TrimmerIndexedAction(
    @JvmField val owner: IntroVideoTrimmerFragment,
    @JvmField val kind: Int,
) : ActionCallback {

    override operator fun invoke(): Any {
        val fragment = owner
        return when (kind) {
            0 -> {
                fragment.m0()
            }
            1 -> {
                fragment.getPlayer().pause()
                // Unit is returned here so that every branch of the when produces a value for the
                // Any result.
                Unit
            }
            2 -> {
                k7.m_2(fragment.l0()).a()
            }
            3 -> {
                // Returns the trimmer timeline height resource converted to pixels.
                fragment.E().getDimensionPixelSize(R.dimen.intro_video_trimmer_timeline_height)
            }
            4 -> {
                fragment.k0().getLong("screen_id")
            }
            5 -> {
                val result = fragment.videoActionConsumer.action
                (result as ActionCallback).invoke()
                Unit
            }
            else -> {
                // Any kind outside 0..5 lands here, and the cast throws ClassCastException if the
                // view model is not an EditorViewModel3.
                val vm = fragment.projectViewModel.value as EditorViewModel3
                vm.resetState()
                Unit
            }
        }
    }
}
