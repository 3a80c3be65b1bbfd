/*
 * Tracks a player's frame size and whether its surface stays shown, in two state holders.
 * computeSize derives the size from values read off player.G(). loadAndUpdate writes that size
 * into sizeState, then runs updateVisibility. Given a player, it re-derives the size inside the
 * block passed to d_2.I and writes sizeState only when the new result differs from lastResult.
 * updateVisibility only ever writes true into visibleState.
 */
package app.imagesize

import app.playback.events.x0_2
import com.bumptech.glide.d_2
import app.util2.b_2
import o2.e_2
import app.coroutine2.d1_2
import app.coroutine2.p_2

// Holds the player's display size and whether its surface is to be covered
class SizeController {

    @JvmField
    val sizeState: d1_2 = p_2.y(null)
    @JvmField
    val visibleState: d1_2 = p_2.y(true)
    @JvmField
    var lastResult: Any? = null

    companion object {
        // Video size of the player, corrected by its pixel ratio; null while unknown
        @JvmStatic
        fun computeSize(player: x0_2?): e_2? {
            if (player != null) {
                val size: Long = b_2.b(player.G().a, player.G().b)
                // If either component is zero, no ratio is applied and the method falls through to
                // return null.
                if (e_2.e(size) != 0f && e_2.c(size) != 0f) {
                    val dpFrameRate = player.G().c
                    // A ratio below 1 scales the first component, for example 1920 at 0.5 becomes
                    // 960.
                    if (dpFrameRate.toDouble() < 1.0) {
                        return e_2(e_2.a(size,
                            e_2.e(size) * dpFrameRate,
                            0f,
                            2
                        ))
                    } else if (dpFrameRate.toDouble() > 1.0) {
                        // A ratio above 1 divides the second component, for example 1080 at 2.0
                        // becomes 540.
                        return e_2(e_2.a(size,
                            0f,
                            e_2.c(size) / dpFrameRate,
                            1
                        ))
                    } else {
                        // A ratio of exactly 1 keeps the size unchanged.
                        return e_2(size)
                    }
                }
            }
            return null
        }
    }

    fun updateVisibility(player: x0_2?) {
        if (player == null) {
            visibleState.value = true
            return
        }
        // True only when v0(30) holds and the list from j0() has entries.
        val tracks = player.v0(30) && player.j0().a.isNotEmpty()

        if (!tracks) {
            visibleState.value = true
        }

        if (tracks) {
            val videoTracksSupported = player.v0(30) && player.j0().a(2)
            if (!videoTracksSupported) {
                visibleState.value = true
            }
        }
    }

    // With a player given this keeps listening to its events and does not return
    suspend fun loadAndUpdate(player: x0_2?) {
        val size = computeSize(player)
        // This write leaves lastResult untouched, so the first reload still writes once even if
        // its value is unchanged.
        sizeState.value = size
        updateVisibility(player)

        if (player != null) {
            d_2.I(player) {
                val reloadedSize = computeSize(player)
                // lastResult starts null, so a reload that yields null before any non-null result
                // writes nothing.
                if (lastResult == reloadedSize) return@I
                lastResult = reloadedSize
                sizeState.value = reloadedSize
            }
        }
    }
}
