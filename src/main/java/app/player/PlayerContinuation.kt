@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.player

import com.facebook.imagepipeline.nativecode.b_2
import kotlin.Any
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation for one suspending call; label, player and playerRef keep its state across
 * suspension and resumption.
 */
class PlayerContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var label = 0
    var player: PlaybackController? = null
    var playerRef: Ref.ObjectRef<Any?>? = null
    var result: kotlin.Any? = null
    override fun invokeSuspend(result: kotlin.Any?): kotlin.Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspending call
        label = label or Integer.MIN_VALUE
        b_2.t(null, null, this)
        return COROUTINE_SUSPENDED
    }
}
