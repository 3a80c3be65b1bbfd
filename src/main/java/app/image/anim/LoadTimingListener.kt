/*
 * Stores in target.s the milliseconds between an e call and the next b call, then calls
 * target.invalidateSelf.
 */
package app.image.anim

import android.graphics.drawable.Animatable
import qf.f_2
import rf.a_2

class LoadTimingListener(val target: a_2) : f_2() {

    /**
     * Stays -1 until e runs; a b call before that stores the current time plus one.
     */
    var startTime: Long = -1L

    override fun b(id: String, extra: Any?, animatable: Animatable?) {
        val duration = System.currentTimeMillis() - startTime
        target.s = (duration)
        target.invalidateSelf()
    }

    override fun e(id: String) {
        startTime = System.currentTimeMillis()
    }
}
