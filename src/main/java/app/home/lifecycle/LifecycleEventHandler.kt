/*
 * Forwards Android lifecycle events to one untyped target, choosing by an integer selector both
 * the type the target is cast to and which events it reacts to. The selector is fixed at
 * construction, and each branch casts the target on its own. A target whose type does not match
 * the selector throws ClassCastException once an event reaches that cast. Events a branch does not
 * name are ignored. Any selector outside 0–8 falls back to treating the target as a LifecycleOwner
 * and logging its current state name.
 */
package app.home.lifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.player2.ObservableExoPlayer
import app.playlist.PlaylistViewModel
import app.speaker.SpeakerViewModel
import gn0.d_2
import k3.Disposable
import o6.b0_2
import o9.k
import oa.VisibilityTracker
import player.ExoPlayerWrapper
import s9.g_2
import t9.e_2

/**
 * Forwards lifecycle events to the target selected by [eventType].
 */
@Suppress("UNCHECKED_CAST")
class LifecycleEventHandler(
    @JvmField val eventType: Int,
    @JvmField val target: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Branches 0, 3, 5, 7 and 8 cast the target on every event. Branches 1, 2 and 4 cast it
        // only when their matching event arrives, so a wrong target there goes unnoticed until
        // then.
        when (eventType) {
            0 -> {
                val viewModel = target as PlaylistViewModel
                // Only ON_STOP reaches the view model; ON_PAUSE and every other event leave it
                // running.
                if (event == Lifecycle.Event.ON_STOP) {
                    viewModel.stop()
                }
            }

            1 ->
                when (event) {
                    Lifecycle.Event.ON_STOP ->
                        (target as SpeakerViewModel).pausePlayback()

                    else -> Unit
                }

            2 ->
                when (event) {
                    // The Disposable is released only once the owner is destroyed, and nothing
                    // here resets it for reuse.
                    Lifecycle.Event.ON_DESTROY ->
                        (target as Disposable).dispose()

                    else -> Unit
                }

            3 -> {
                val player = target as ObservableExoPlayer
                // ON_RESUME and ON_PAUSE pair up, so the player runs only while the owner is
                // resumed.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> player.resume()
                    Lifecycle.Event.ON_PAUSE -> player.pause()
                    else -> Unit
                }
            }

            4 ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    (target as ExoPlayerWrapper).pause()
                }

            5 -> {
                val tracker = target as VisibilityTracker
                // Visibility follows the started state: ON_START sets it true and ON_STOP sets it
                // false. ON_RESUME and ON_PAUSE do not change it.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.isVisible = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.isVisible = false
                }
            }

            // The function target receives the owner and event unchanged, with no filtering by
            // event.
            6 -> (target as (LifecycleOwner, Lifecycle.Event) -> Unit).invoke(owner, event)

            7 -> {
                val navigator = target as g_2
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val fragment = owner as b0_2
                    // The last back stack entry whose id matches the fragment's.
                    val entryToPop =
                        (navigator.b().f.g.value as Iterable<*>)
                            .lastOrNull { (it as k).L == fragment.h0 } as k?
                    if (entryToPop != null) {
                        // The log line is written only when g_2.n() returns true; the call below
                        // runs either way.
                        if (g_2.n()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry $entryToPop due to fragment $owner" +
                                    " lifecycle reaching DESTROYED",
                            )
                        }
                        // This is reached only when an entry with a matching L was found; with
                        // none, nothing is called.
                        navigator.b().c(entryToPop)
                    }
                }
            }

            8 -> {
                val controller = target as e_2
                // The new target state is stored even when c is null; entries are only updated
                // when c is non-null.
                controller.q = event.targetState
                if (controller.c != null) {
                    // The loop walks a copy of f, so changes made to f during state.b() do not
                    // disturb the iteration.
                    for (entry in controller.f.toMutableList()) {
                        val state = entry.N
                        // Both fields get the target state before b() runs, so b() sees them
                        // already updated.
                        state.a.J = event.targetState
                        state.d = event.targetState
                        state.b()
                    }
                }
            }

            else -> {
                // This fallback runs for every unknown selector, including negative ones, and the
                // target must be a LifecycleOwner.
                val lifecycleOwner = target as LifecycleOwner
                val tree = d_2.a
                tree.p("HomeItemLifecycle")
                tree.i(lifecycleOwner.lifecycle.currentState.name)
            }
        }
    }
}
