/*
 * Routes Android lifecycle events to one of several reactions, chosen by the integer kind fixed at
 * construction. Each reaction casts the single target to the type it needs. Most kinds react only
 * to certain events and ignore the rest. Kind 3 forwards every event to a stored function, and any
 * kind outside 0 to 7 drives navigation controller state. The cast runs on every event, so a
 * target of the wrong type fails on the first event that arrives, even one the branch would
 * otherwise ignore.
 */
package app.music.reference

import android.util.Log
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavControllerImpl
import audioplayer.AudioPlayerController
import previewplayer.PreviewPlayer
import starttracking.StartTracker
import timber.log.Timber
import videoplayer.VideoPlayerController

/**
 * Lifecycle observer whose reaction to events is selected by [kind];
 * [target] is the object the selected reaction works on.
 */
class LifecycleObserverAdapter(val kind: Int, val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val player = target as PreviewPlayer
                if (event === Lifecycle.Event.ON_PAUSE) {
                    player.pause()
                }
            }
            1 -> {
                val container = target as AbstractComposeView
                if (event === Lifecycle.Event.ON_DESTROY) {
                    container.disposeComposition()
                }
            }
            2 -> {
                val player = target as AudioPlayerController
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        // Records in released whether playback was running at stop, so ON_START
                        // resumes only what this stop paused. If the player is playing at stop,
                        // released becomes true, and ON_START then plays and clears the flag. A
                        // player already paused at stop stays paused. The cast requires the flow
                        // to hold a Boolean.
                        val playing = player.playingFlow.value as Boolean
                        player.released = playing
                        player.pause()
                    }
                    Lifecycle.Event.ON_START -> {
                        if (player.released) {
                            player.released = false
                            player.play()
                        }
                    }
                    else -> Unit
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as (LifecycleOwner, Lifecycle.Event) -> Unit
                // Every event is passed on together with its source, with no filtering.
                block.invoke(source, event)
            }
            4 -> {
                val owner = target as LifecycleOwner
                Timber.tag("HomeItemLifecycle")
                // Logs the current state of the target owner, not of the source. The event itself
                // is not used, so this runs for every event.
                Timber.i(owner.lifecycle.currentState.name)
            }
            5 -> {
                val rec = target as StartTracker
                if (event === Lifecycle.Event.ON_START) {
                    // Other events leave isStarted unchanged, so it is true only between ON_START
                    // and the next ON_STOP.
                    rec.isStarted = true
                } else if (event === Lifecycle.Event.ON_STOP) {
                    rec.isStarted = false
                }
            }
            6 -> {
                val player = target as VideoPlayerController
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Only ON_RESUME and ON_PAUSE reach the player. Every other event is
                        // ignored.
                        player.resume()
                    }
                    Lifecycle.Event.ON_PAUSE -> player.pause()
                    else -> Unit
                }
            }
            7 -> {
                val nav = target as FragmentNavigator
                if (event === Lifecycle.Event.ON_DESTROY) {
                    // This cast requires the observer to be registered on a Fragment's lifecycle.
                    val fragment = source as Fragment
                    // The last in-progress entry belonging to this fragment wins.
                    var match: NavBackStackEntry? = null
                    for (entry in nav.state.transitionsInProgress.value) {
                        // Entries are matched by comparing each back stack entry id with the
                        // fragment tag.
                        if (entry.id == fragment.tag) {
                            match = entry
                        }
                    }
                    val entity = match
                    // When no in-progress entry matches, nothing is marked and nothing is logged.
                    if (entity != null) {
                        if (FragmentNavigator.isLoggingEnabled(Log.VERBOSE)) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry " + entity + " due to fragment " + source + " lifecycle reaching DESTROYED")
                        }
                        nav.state.markTransitionComplete(entity)
                    }
                }
            }
            else -> {
                val host = target as NavControllerImpl
                // The host state is recorded even when no graph is set. Only the forwarding to
                // entries depends on the graph.
                host.hostLifecycleState = event.targetState
                if (host._graph != null) {
                    // Iterating over a copy keeps the loop stable if handling the event changes
                    // backQueue.
                    for (entity in host.backQueue.toMutableList()) {
                        entity.handleLifecycleEvent(event)
                    }
                }
            }
        }
    }
}
