/*
 * Runs one cleanup action on target, chosen by the type code when release2 is called; each branch
 * casts target to the class that code expects, so a mismatched pair throws ClassCastException.
 * Codes 0 to 16 are listed, and any other code treats target as a TrimmerState. Several branches
 * both dispose a resource and null the field that held it.
 */
package app.player

import androidx.lifecycle.setViewTreeLifecycleOwner
import app.concurrent.TaskExecutor
import app.coroutine2.Releasable
import app.layout.FlowRowScope
import app.layout2.PopupDialog
import app.layout2.SelectionCallback
import app.playlist.PlaylistViewModel
import app.session2.SessionStateHolder
import app.magnifier.TextFieldState
import app.trimmer.TrimmerState
import app.ui.action.ActionHolder
import app.ui.actionmode.ActionModeHolder
import app.ui.back.BackHolder
import app.ui.slot.FlagHolder
import app.ui.slot.ResourceSlot
import app.ui.slot.SlotHolder
import app.ui.window.OverlayView
import app.ui.window.SheetDialog
import player.ExoPlayerWrapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class ReleaseTask(val type: Int, val target: Any?) : Releasable {

    override fun release2() {
        when (type) {
            // ExoPlayerPool
            0 -> {
                val exoPlayerPool = target as ExoPlayerPool
                // Stop and release all players in the pool
                for (player in exoPlayerPool.players.values) {
                    // Each player is stopped and released inside its own try, so one failing
                    // player does not keep the rest from being released.
                    try {
                        player.stop()
                        player.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Clearing the map means a later getPlayer call builds fresh players instead of
                // returning released ones.
                exoPlayerPool.players.clear()
            }

            // BackHolder
            1 -> {
                // An unset launcher throws IllegalStateException instead of being skipped.
                val backHolder = target as BackHolder
                (backHolder.launcher
                    ?: throw IllegalStateException("Launcher has not been initialized")).unregister()
            }

            // ExoPlayerWrapper
            2 -> (target as ExoPlayerWrapper).release()

            // PlaylistViewModel
            3 -> (target as PlaylistViewModel).clearPlaylist()

            // ActionHolder
            4 -> (target as ActionHolder).action()

            // TaskExecutor
            5 -> {
                val executor = target as TaskExecutor
                // An AutoCloseable executor is simply closed; otherwise it must be an
                // ExecutorService, or IllegalArgumentException is thrown.
                if (executor is AutoCloseable) {
                    executor.close()
                } else {
                    if ((executor as Any) !is ExecutorService) throw IllegalArgumentException()
                    val service = (executor as Any) as ExecutorService
                    // The shared common pool is never shut down, and a service that has already
                    // terminated is left alone.
                    if (service !== ForkJoinPool.commonPool()) {
                        var terminated = service.isTerminated
                        if (!terminated) {
                            // Shut down and wait for termination, then restore the interrupt status
                            service.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    // Waits in one-day slices until the service reports
                                    // termination.
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    // The first interrupt escalates to shutdownNow, but waiting
                                    // still continues, and any later interrupts only repeat the
                                    // loop.
                                    if (!interrupted) {
                                        service.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            // The swallowed interrupt is re-asserted on the current thread once
                            // termination is reached.
                            if (interrupted) Thread.currentThread().interrupt()
                        }
                    }
                }
            }

            // SheetDialog
            6 -> {
                val dialog = target as SheetDialog
                dialog.dismiss()
                dialog.dialogLayout.dispose()
            }

            // OverlayView
            7 -> {
                val overlayView = target as OverlayView
                // Disposes the content, detaches the lifecycle owner, then removes the view
                // synchronously from its window manager.
                overlayView.dispose()
                overlayView.setViewTreeLifecycleOwner(null)
                overlayView.windowManager.removeViewImmediate(overlayView)
            }

            // SlotHolder
            8 -> (target as SlotHolder<*>).current = null
            // ResourceSlot
            9 -> {
                val slot = target as ResourceSlot<*>
                val entry = slot.entry
                if (entry != null) {
                    // The entry is marked inactive before the slot drops it, so code still holding
                    // the entry sees active as false.
                    entry.active = false
                }
                slot.entry = null
            }
            // FlagHolder
            10 -> (target as FlagHolder).disposed = true
            // PopupDialog
            11 -> {
                (target as PopupDialog).dismiss()
                target.dialogLayout.dispose()
            }

            // TextFieldState
            12 -> {
                val textFieldState = target as TextFieldState
                val node = textFieldState.modifierState.node
                if (node != null) {
                    // A running job on the modifier node is cancelled and cleared, and pending is
                    // reset even when no node exists.
                    val job = node.job
                    if (job != null) {
                        job.cancel(null)
                        node.job = null
                    }
                }
                textFieldState.pending = null
            }

            // FlowRowScope
            13 -> (target as FlowRowScope).dispose()

            // SelectionCallback
            14 -> (target as SelectionCallback).continuation?.cancel(null)

            // ActionModeHolder
            15 -> {
                val actionModeHolder = target as ActionModeHolder
                val selectionManager = actionModeHolder.selectionManager
                // Closes any session before clearing the selection manager, then finishes the
                // action mode and nulls it; each nullable step is skipped when absent.
                selectionManager.session?.close()
                selectionManager.clear()
                actionModeHolder.actionMode?.finish()
                actionModeHolder.actionMode = null
            }

            // SessionStateHolder
            16 -> (target as SessionStateHolder).session.value?.close()

            // TrimmerState
            else -> (target as TrimmerState).dispose()
        }
    }
}
