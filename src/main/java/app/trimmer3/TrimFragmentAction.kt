/*
 * Runs one of seven fixed fragment operations chosen by actionId and returns its result or Unit.
 * Ids 0 through 5 each have their own branch, such as pausing the player or reading the timeline
 * height or the screen_id argument; every other id resets the view model.
 */
package app.trimmer3

import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.jalvomex.R

class TrimFragmentAction(
    val fragment: IntroVideoTrimmerFragment,
    val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                return fragment.m0()
            }

            1 -> {
                fragment.player.pause()
                return Unit
            }

            2 -> {
                return k7.m_2(fragment.requireContext()).a()
            }

            3 -> {
                return fragment.resources.getDimensionPixelSize(R.dimen.intro_video_trimmer_timeline_height)
            }

            4 -> {
                return fragment.requireArguments().getLong("screen_id")
            }

            5 -> {
                fragment.videoActionConsumer.action.invoke()
                return Unit
            }

            else -> {
                fragment.viewModel.reset()
                return Unit
            }
        }
    }
}
