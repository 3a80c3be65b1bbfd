/*
 * A Runnable that performs one of several deferred UI actions, chosen by kind and applied to
 * target with position as its argument. The first constructor takes kind directly from its third
 * argument, and the second always produces kind 5. Kind 0 scrolls the style list once and then
 * schedules a follow-up task. Kind 4 refreshes the progress bar of a music card from the player
 * and then posts the fragment's seek-bar runnable again. Kinds 1, 2, 3 and 7 forward position to a
 * selection listener, a font list, a recording countdown or a side sheet. Any kind not listed is
 * turned into an HCaptchaException.
 */
package app.ui.dialog

import android.os.Looper
import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.hcaptcha.sdk.HCaptchaException
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import app.export.handler.a0_2
import app.export.handler.b_2
import app.export.handler.x_2
import app.nativeload.a_2
import iq.u_2
import k7.f0_2
import k7.r_2
import k7.w_2
import app.music2.CardViewHolder
import selection.SelectionListener
import tasks.DispatchTask
import yq.i_2

class PostedAction : Runnable {

    /**
     * Chooses the branch in run(); target must be of the type that branch casts to, or run()
     * throws ClassCastException.
     */
    val kind: Int
    val target: Any
    /**
     * Serves as a list index, a countdown base, a selection index or an exception argument,
     * depending on kind.
     */
    val position: Int

    /**
     * The third argument becomes kind, so callers choose the behaviour explicitly, for example 3
     * for the recording countdown.
     */
    constructor(target: Any, position: Int, from: Int) {
        kind = from
        this.target = target
        this.position = position
    }

    constructor(player: f0_2, position: Int, flag: Boolean) {
        kind = 5
        target = player
        this.position = position
    }

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as StyleChildFragment;
                // isAttached works as a one-shot guard: it is cleared here, so later runs skip the
                // scroll until something sets it to true again.
                if (fragment.isAttached) {
                    fragment.isAttached = false;
                    fragment.binding.styleRecyclerView.j0(position)
                    // The follow-up DispatchTask is posted on the list's own handler 100 ms after
                    // the scroll request.
                    fragment.binding.styleRecyclerView.postDelayed(
                        DispatchTask(1, fragment),
                        100
                    )
                }
            }

            4 -> {
                val fragment = target as MusicLibraryFragment
                val holder = fragment.binding.recyclerView.I(position)
                // The holder may be absent or of another type, so each progress-bar update is
                // guarded by this type check.
                if (holder is CardViewHolder) {
                    // The player reports duration and position as Long milliseconds; they are
                    // truncated to Int for the progress bar, and 90000 ms sets max to 90000.
                    holder.binding?.progressBar?.max = fragment.exoPlayer.duration.toInt()
                }

                if (holder is CardViewHolder) {
                    holder.binding?.progressBar?.progress = fragment.exoPlayer.currentPosition.toInt()
                }

                // The fragment's runnable is posted again 300 ms later; the !! throws if
                // seekBarRunnable has been set to null.
                fragment.seekBarHandler.postDelayed(fragment.seekBarRunnable!!, 300)
            }
            2 -> (target as FontFragment).binding.recyclerView.j0(position)
            // The countdown starts one below position, so a position of 4 shows 3.
            3 -> (target as RecordFragment).showCountdown(position - 1)
            1  -> (target as SelectionListener).onSelected(position)
            5 -> {
                val player = target as f0_2

                val collector = player.c0
                (player.g[position].e as k7.e_2).r

                collector.q(collector.p(), 1033, u_2(20))
            }
             6 -> {
                 val component = (target as a_2).y_3 as w_2
                 a0_2.a
                 val listeners = component.g.k0
                 val event = r_2(position, 2)
                 b_2.m(Looper.myLooper() == (listeners.y as x_2).a.looper)
                 listeners.g++
                 listeners.t(ac.d_2(listeners, 12, event))
                 listeners.K as Int?
                 listeners.A(position)
            }
            7 -> {
                val behavior = target as SideSheetBehavior<*>
                // The value read from behavior.p may be null; in that case no call is made.
                val view = behavior.p.get() as View?
                if (view != null) {
                    behavior.y(
                        view,
                        position,
                        false
                    )
                }
            }
            else -> (target as i_2).y.n(
                HCaptchaException(position)
            )
        }
    }
}
