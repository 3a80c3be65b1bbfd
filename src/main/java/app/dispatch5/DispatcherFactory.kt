/*
 * Builds coroutine launchers from executors registered in the container. The kind selects which
 * qualifier (IO, main, default or unconfined) keys the lookup, and the executor found is passed to
 * CoroutineLauncher.fromExecutor. The companion holds one shared instance per kind.
 */
package app.dispatch5

import app.ads2.ConfigHolder
import app.util.CoroutineLauncher
import components.InstanceFactory
import components.QualifiedKey
import java.util.concurrent.Executor
import to.DefaultExecutor
import to.IoExecutor
import to.MainExecutor
import to.UnconfinedExecutor

// Fetches the executor registered under the qualifier picked by kind and hands it to CoroutineLauncher.
class DispatcherFactory(val kind: Int) : InstanceFactory {
    /**
     * Each key pairs a qualifier class with Executor. The cast throws if the lookup yields null or
     * a non-Executor, and any kind other than 0–2 falls through to the unconfined executor.
     */
    override fun create(container: ConfigHolder): Any? = when (kind) {
        0 -> CoroutineLauncher.fromExecutor(container.get(QualifiedKey(IoExecutor::class.java, Executor::class.java)) as Executor)
        1 -> CoroutineLauncher.fromExecutor(container.get(QualifiedKey(MainExecutor::class.java, Executor::class.java)) as Executor)
        2 -> CoroutineLauncher.fromExecutor(container.get(QualifiedKey(DefaultExecutor::class.java, Executor::class.java)) as Executor)
        else -> CoroutineLauncher.fromExecutor(container.get(QualifiedKey(UnconfinedExecutor::class.java, Executor::class.java)) as Executor)
    }

    companion object {
        val IO: DispatcherFactory = DispatcherFactory(0)
        val MAIN: DispatcherFactory = DispatcherFactory(1)
        val DEFAULT: DispatcherFactory = DispatcherFactory(2)
        val UNCONFINED: DispatcherFactory = DispatcherFactory(3)
    }
}
