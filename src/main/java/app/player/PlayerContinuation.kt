/*
 * Stores a suspended call's resume point, player, reference and last result, and on resumption
 * saves the result and re-enters the call with itself.
 */
package app.player

import com.facebook.imagepipeline.nativecode.b_2
import qh0.a_2

class PlayerContinuation(completion: ph0.c_2<Any?>?) :
    rh0.c_2(completion) {
    /**
     * invokeSuspend ORs in Integer.MIN_VALUE, so label becomes negative once the continuation has
     * been resumed.
     */
    var label = 0
    var player: PlaybackController? = null
    var playerRef: kotlin.jvm.internal.e0_2? = null
    var result: kotlin.Any? = null
    override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspending call
        label = label or Integer.MIN_VALUE
        return b_2.t(null, null, this)
    }
}
