/*
 * Runs one of three coroutine bodies chosen by depName. Value 0 calls z_2.g with the index one
 * below n(), value 1 calls it with the index one above, and any other value calls entity.a with
 * Default and d1_2(2, 3, null).
 */
package app.koin.definitions

import app.coroutine.d2_2
import app.datastore.d1_2
import kotlinx.coroutines.CoroutineScope
import app.koin.definitions.z_2
import app.runtime.a1_2

/**
 * Coroutine body selected by [depName]: page back, page forward, or a scroll with default priority.
 */
class SuspendLambda(
    @JvmField val depName: Int,
    @JvmField val entity: z_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (depName) {
            0 -> {
                // When n() is 0 the target is -1, so nothing is called.
                if ((entity.d.y as a1_2).n() - 1 >= 0) {
                    z_2.g(entity, (entity.d.y as a1_2).n() - 1)
                }
            }

            1 -> {
                // With m() at 5 and n() at 4 the target is 5, which fails the check, so nothing
                // moves.
                if ((entity.d.y as a1_2).n() + 1 < entity.m()) {
                    z_2.g(entity, (entity.d.y as a1_2).n() + 1)
                }
            }

            else -> entity.a(d2_2.Default, d1_2(2, 3, null))
        }
    }
}
