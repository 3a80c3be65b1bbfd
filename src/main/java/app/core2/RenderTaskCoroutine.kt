package app.core2

import app.launch.CoroutineLauncher

/**
 * Runs a [TransitionCollector] built from the given values through [CoroutineLauncher]
 * and suspends until it returns.
 */
suspend fun RenderTaskCoroutine(firstArg: Any?, secondArg: Any?, config: TransitionConfig, sourceState: SourceState, threshold: Float) {
    // The five arguments pass to the collector unchanged, and its sixth argument is always null.
    val collector = TransitionCollector(firstArg, secondArg, config, sourceState, threshold, null)
    CoroutineLauncher.runScoped(collector)
}
