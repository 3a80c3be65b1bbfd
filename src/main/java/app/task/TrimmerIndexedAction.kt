package app.task

import app.editor.callbacks2.EditorViewModel3
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.jalvomex.R
import kotlin.Function0

/**
 * Runs one no-argument fragment callback chosen by kind. Any kind other than 0 to 5 resets the
 * editor view model.
 */
class TrimmerIndexedAction(
    @JvmField val owner: IntroVideoTrimmerFragment,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any {
        val fragment = owner
        return when (kind) {
            0 -> {
                fragment.m0()
            }
            1 -> {
                fragment.player.pause()
                Unit
            }
            2 -> {
                androidx.media3.exoplayer.ExoPlayer.Builder(fragment.l0()).build()
            }
            3 -> {
                fragment.E().getDimensionPixelSize(R.dimen.intro_video_trimmer_timeline_height)
            }
            4 -> {
                fragment.k0().getLong("screen_id")
            }
            5 -> {
                // The stored action is cast to ActionCallback before it runs; any other type
                // throws ClassCastException.
                val result = fragment.videoActionConsumer.action
                (result as Function0<Any?>).invoke()
                Unit
            }
            else -> {
                val vm = fragment.projectViewModel.value as EditorViewModel3
                vm.resetState()
                Unit
            }
        }
    }
}
