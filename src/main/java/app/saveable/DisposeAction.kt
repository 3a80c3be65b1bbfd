/*
 * Runs one cleanup when an effect is disposed, choosing it by opcode and casting the three stored
 * values to what that cleanup needs. The branches unregister lifecycle observers, pause or release
 * players, finish navigation entries, drop cached items, or move a registry's saved values into
 * its store. Every opcode other than 0 to 4 runs the last branch.
 */
package app.saveable

import activityresult.ResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import composenav.ComposableRouteNavigator
import lazylayout.ItemCache
import nav.BackStackEntry
import nav.RouteNavigator
import playerstate.PlayerHolder
import playerstate.PlayerObserver
import recorder.RecorderObserver
import runtime.DisposableResult
import snapshot.StateList
import videoscreen.ScreenObserver
import kotlin.jvm.internal.Ref

/**
 * Cleanup run when an effect is disposed; [opcode] selects the action.
 */
class DisposeAction(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val opcode: Int
) : DisposableResult {
    override fun dispose() {
        when (opcode) {
            0 -> {
                val store = first as SaveableStateStore
                val registries = store.registries
                val key = second
                // The key is removed from registries whatever it maps to, but saved state is
                // touched only when the removed registry is this one. For example, a registry
                // whose save returns an empty map drops the key from savedStates.
                val removed = registries.remove(key)
                val registry = third as EntryRegistry

                // Keep what the removed registry holds, or drop the key when nothing is left
                if (removed === registry) {
                    val savedStates = store.savedStates
                    val saved = registry.save()
                    if (saved.isEmpty()) {
                        savedStates.remove(key)
                    } else {
                        savedStates.put(
                                key,
                                saved
                        )
                    }
                }
                return
            }
            1 -> {
                val player = first as ExoPlayer
                val lifecycle = second as Lifecycle
                val observer = third as PlayerObserver

                // The player is paused before its observer is removed from the lifecycle.
                player.pause()
                lifecycle.removeObserver(observer)
                return
            }
            2 -> {
                val owner = first as LifecycleOwner
                val observer = second as ScreenObserver
                val holder = third as PlayerHolder

                owner.lifecycle.removeObserver(observer)
                // The observer is removed first, then the holder is released.
                holder.release()

                return
            }
            3 -> {
                val navigator: RouteNavigator = first as ComposableRouteNavigator
                val entry = second as BackStackEntry

                // The entry is completed in the navigator's state, then dropped from the list of
                // entries.
                navigator.state().complete(entry)
                (third as StateList).remove(entry)

                return
            }
            4 -> {
                val owner = first as LifecycleOwner
                val observer = second as RecorderObserver
                val launcherRef = third as Ref.ObjectRef<*>

                owner.lifecycle.removeObserver(observer)
                // The launcher may never have been set; a null element skips unregistering.
                val launcher = launcherRef.element as ResultLauncher?
                launcher?.unregister()

                return
            }
            else -> {
                // The key is removed from both the list and the cache's entries, so neither keeps
                // it after disposal.
                val list = first as StateList
                val key = second
                list.remove(key)
                (third as ItemCache).entries.remove(key)
                return
            }
        }
    }
}
