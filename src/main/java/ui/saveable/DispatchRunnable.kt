/*
 * Implements a dispose handle that releases one of several groups of resources, chosen by kind,
 * with each kind giving the three constructor arguments fixed roles. The branches store a child
 * registry's saved values, complete back-stack entries, pause a player and drop its listener,
 * remove lifecycle observers before releasing media or cancelling pending work, and drop tracked
 * keys. Any kind above 4 takes the last branch. The casts are unchecked, so each kind must be
 * built with matching argument types.
 */
package ui.saveable

import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import dispose.CancelHandle
import kotlin.jvm.internal.Ref
import lambdas.LifecycleHook
import app.player.PlayerListener
import media.MediaResource
import navigation.BackStackEntry
import navigation.DestinationNavigator
import player.PlayerEvents
import runtime.DisposeHandle
import screens.ScreenNavigator
import snapshot.ObservableList
import tracking.TrackedState
import watchers.LifecycleWatcher

// Cleanup action shared by several effects; [kind] selects what gets released.
class DispatchRunnable(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val kind: Int
) : DisposeHandle {
    override fun dispose() {
        when (kind) {
            0 -> {
                val snapshots = firstArg as StateHolder
                val restorers = snapshots.registries
                val removed = restorers.remove(secondArg)
                val registry = thirdArg as ChildRegistry
                // Only save if the registry being disposed is still the one tracked for this key.
                if (removed === registry) {
                    val snapshotMap = snapshots.savedStates
                    // Values are saved only after the registry has been removed. An empty save
                    // result removes the key from savedStates, so a registry holding nothing
                    // leaves no entry behind.
                    val updatedValues = registry.save()
                    if (updatedValues.isEmpty()) {
                        snapshotMap.remove(secondArg)
                    } else {
                        snapshotMap.put(secondArg, updatedValues)
                    }
                }
                return
            }
            1 -> {
                val navigator: DestinationNavigator = firstArg as ScreenNavigator
                val entry = secondArg as BackStackEntry
                // The entry is marked complete on the navigator state before it is removed from
                // the pending list.
                navigator.state().markComplete(entry)
                @Suppress("UNCHECKED_CAST")
                val pending = thirdArg as ObservableList<Any?>
                pending.remove(entry)
                return
            }
            2 -> {
                val player = firstArg as ExoPlayer
                // Playback is paused before the listener is detached.
                player.pause()
                val playback = secondArg as PlayerEvents
                playback.unsubscribe(thirdArg as PlayerListener)
                return
            }
            3 -> {
                val owner = firstArg as LifecycleOwner
                val lifecycle = owner.lifecycle
                // The observer is removed before the media resource is released.
                lifecycle.removeObserver(secondArg as LifecycleHook)
                val resource = thirdArg as MediaResource
                resource.release()
                return
            }
            4 -> {
                val lifecycleOwner = firstArg as LifecycleOwner
                val lifecycle = lifecycleOwner.lifecycle
                lifecycle.removeObserver(secondArg as LifecycleWatcher)
                // The handle is read from the shared reference at dispose time, so whatever was
                // stored there last is cancelled; a null element skips cancelling.
                val dispatcher = (thirdArg as Ref.ObjectRef<*>).element as CancelHandle?
                dispatcher?.cancel()
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val restorers = firstArg as ObservableList<Any?>
                // The key is removed both from the list and from the tracked state's entries.
                restorers.remove(secondArg)
                val obj = thirdArg as TrackedState
                val valueMap = obj.entries
                valueMap.remove(secondArg)
                return
            }
        }
    }
}
