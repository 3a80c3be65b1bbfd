/*
 * Supplies random numbers from the current thread's ThreadLocalRandom.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    /**
     * Returns 0 until bound minus 1; a bound of 0 or less throws IllegalArgumentException.
     */
    override fun nextBounded(bound: Int) = java.util.concurrent.ThreadLocalRandom
        .current().nextInt(0, bound)

    override fun getRandom(): Random = java.util.concurrent.ThreadLocalRandom.current()
}
