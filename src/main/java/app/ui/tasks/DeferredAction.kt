/*
 * Runnable that uses kind to pick one of nine small actions on target, which it casts to the type
 * that kind expects; position is the one integer argument each action uses. Kind 0 passes position
 * to an ExoPlayerState, and kinds 1 and 4 pass it to a fragment's recycler view. Kind 5 starts a
 * RecordFragment countdown, kind 6 refreshes a music item's seek bar and posts the fragment's
 * seekBarRunnable again, and kind 7 moves a side sheet. Any other kind reports an
 * HCaptchaException built from position. The secondary constructor always picks kind 2.
 */
package app.ui.tasks

import android.os.Looper
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import app.dispatch.DispatchRunnable
import app.musiclist.SoundCardViewHolder

import app.dispatch.d_2

import com.google.android.material.sidesheet.SideSheetBehavior
import com.hcaptcha.sdk.HCaptchaException
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment

import media.common.a0_2
import media.common.b_2
import media.common.x_2

import app.session.model.n_2

import dispatch.e_2
import dispatch.f0_2
import dispatch.r_2

import m7.f_2

import yq.i_2

/**
 * Runs one of several small deferred actions on [target], selected by [kind].
 */
class DeferredAction(
    val target: Any,
    val position: Int,
    val kind: Int,
) : Runnable {

    /**
     * Kind 2 is fixed here, so run treats player as the target and rendererIndex as the index into
     * player.g.
     */
    constructor(player: f0_2, rendererIndex: Int, ready: Boolean) : this(player, rendererIndex, 2)

    override fun run() {
        // Every branch casts target without a check, so a target whose type does not match its
        // kind throws ClassCastException when run.
        when (kind) {
            0 -> (target as ExoPlayerState).applyPosition(position)
            1 -> {
                val fragment = target as StyleChildFragment
                // isFirstBind is cleared first, so only the first run on a given fragment acts and
                // later runs do nothing; the follow-up DispatchRunnable is posted 100 ms later on
                // the same recycler view.
                if (fragment.isFirstBind) {
                    fragment.isFirstBind = false
                    fragment.binding.recyclerView.j0(position)
                    fragment.binding.recyclerView.postDelayed(DispatchRunnable(23, fragment), 100L)
                }
            }
            2 -> {
                val player = target as f0_2
                val analytics = player.c0
                val trackType = (player.g[position].e as e_2).r
                analytics.q(analytics.p(), 1033, n_2(21))
            }
            3 -> {
                val session = (target as f_2).b
                val sdkInt = a0_2.a
                val listeners = session.g.k0
                val event = r_2(position, 2)
                // Must be called on the thread that owns the listener handler.
                b_2.m(Looper.myLooper() == (listeners.y as x_2).a.looper)
                listeners.g++
                listeners.t(d_2(listeners, 12, event))
                val previous = listeners.K as Int?
                listeners.A(position)
            }
            4 -> ((target as FontFragment).binding.recyclerView as RecyclerView).j0(position)
            // The countdown gets position minus one, so a position of 4 shows 3.
            5 -> (target as RecordFragment).showCountdown(position - 1)
            6 -> {
                val fragment = target as MusicLibraryFragment
                // If the result is not a SoundCardViewHolder, the as? cast yields null and both
                // seek bar updates are skipped.
                val holder = fragment.binding.recyclerView.I(position) as? SoundCardViewHolder
                // max is set from duration before progress is set from currentPosition, and both
                // Long values are cut to Int by toInt.
                holder?.binding?.let {
                    (it.musicLibItemSeekBar as ProgressBar).max = fragment.player.duration.toInt()
                }
                holder?.binding?.let {
                    (it.musicLibItemSeekBar as ProgressBar).progress = fragment.player.currentPosition.toInt()
                }
                // This post happens even when no holder was found, so the updates keep repeating
                // every 300 ms. seekBarRunnable must be non-null here, or !! throws.
                fragment.seekBarHandler.postDelayed(fragment.seekBarRunnable!!, 300L)
            }
            7 -> {
                val behavior = target as SideSheetBehavior<*>
                // When behavior.p gives no view, nothing else happens.
                val view = behavior.p.get() as View?
                if (view != null) {
                    behavior.y(view, position, false)
                }
            }
            else -> (target as i_2).y.n(HCaptchaException(position))
        }
    }
}
