/*
 * Each constant chooses its own class token and pairs it with Executor to form an n_2 key. The
 * container resolves that key, and the resulting Executor is passed to a0_2.q.
 */
package app.util2

import java.util.concurrent.Executor

import lk0.a0_2

import uo.n_2

import yk.o_2

enum class ExecutorProvider : uo.d_2<Any> {
    BLOCKING,
    LITE,
    BACKGROUND,
    LIGHTWEIGHT;

    override fun e(container: o_2): Any {
        val n = container.e(
            n_2(
                when (this) {
                    BLOCKING -> to.a_2::class.java
                    LITE     -> to.c_2::class.java
                    BACKGROUND -> to.b_2::class.java
                    LIGHTWEIGHT -> to.d_2::class.java
                },
                Executor::class.java
            )
        )
        // A resolved value that is not an Executor fails this cast with ClassCastException.
        return a0_2.q(n as Executor)
    }
}
