/*
 * Holds one captured target and, when b() is called, runs the teardown action that its kind
 * selects. Kinds 0 to 14 cast target to their own type, and any other kind closes the value held
 * by a z0.c_2. A kind that does not match its target fails with ClassCastException.
 */
package app.backhandler

import androidx.lifecycle.d1_2
import k3.o1_2
import l4.a0_2
import l4.y_2
import app.lazylist.anim.p0_2
import app.lazylist.anim.t0_2
import app.ui6.ab_2
import app.ui6.n2_2
import app.media.player.ScopedPlayer
import playerpool.PlayerPool
import app.editor.store.StateStore
import app.runtime.e0_2

/** Releases the resource [target] of the given [kind] when the effect is disposed. */
class DisposableReleaser(val kind: Int, val target: Any?) : e0_2 {

    override fun b() {
        when (kind) {
            0 -> {
                // Kind 0 throws IllegalStateException if the launcher was never set.
                val launcher = (target as LauncherHolder).launcher
                    ?: throw IllegalStateException("Launcher has not been initialized")
                launcher.b()
            }

            1 -> {
                val players = (target as PlayerPool).players
                for (player in players.values) {
                    // Each player is stopped and released in its own try, so one failure only
                    // prints a trace and the rest still run; the map is emptied afterwards.
                    try {
                        player.stop()
                        player.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                players.clear()
            }

            2 -> (target as StateStore).close()
            3 -> (target as ScopedPlayer).release()
            4 -> (target as o1_2).r.invoke()
            5 -> {
                val dialog = target as y_2
                dialog.dismiss()
                dialog.N.d()
            }

            6 -> {
                val popup = target as a0_2
                popup.d()
                d1_2.l(popup, null)
                popup.U.removeViewImmediate(popup)
            }

            7 -> {
                (target as m0.e0_2).d = null
            }

            8 -> {
                val holder = target as t0_2
                // Sets r to false on the held object before dropping the reference, so the
                // detached object is left in that state.
                holder.c?.r = false
                holder.c = null
            }

            9 -> {
                (target as p0_2).f = true
            }

            10 -> {
                val sheet = target as n2_2
                sheet.dismiss()
                sheet.O.d()
            }

            11 -> {
                val owner = target as d1.y_2
                val node = owner.e.a
                // i(null) is called and a0 cleared only when both node and its a0 are set; j is
                // cleared in every case.
                if (node != null) {
                    val job = node.a0
                    if (job != null) {
                        job.i(null)
                        node.a0 = null
                    }
                }
                owner.j = null
            }

            12 -> (target as g1.y0_2).o()
            13 -> (target as ab_2).d?.q(null)
            14 -> {
                val manager = target as x0.f_2
                val e = manager.e
                e.h?.b()
                e.a()
                // finish runs only if h is set, and clearing h afterwards makes a repeated dispose
                // skip it.
                manager.h?.finish()
                manager.h = null
            }

            else -> (target as z0.c_2).c.value?.close()
        }
    }
}
