/*
 * Drives a simulated loading bar for a Deferred job and emits a LoadingProgressState into the flow
 * collector about every 200 ms. run first turns the stage segments into timed phases. On each tick
 * it either interpolates within the current phase, creeps toward 99.99 once 99 is reached, or,
 * after the job succeeds, hands off to ProgressStages.animateProgress to reach 100. Each emitted
 * message comes from ProgressStages.messageAt.
 */
package loading

import kotlin.math.roundToLong
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ProgressCoroutine(
    private val stages: ProgressStages,
    private val totalDuration: Long,
    private val job: Deferred<*>
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run(scope: FlowCollector<LoadingProgressState>) {
        // Phases are laid end to end: with totalDuration 10000 and the shown fractions they last
        // 1200, 2000, 2800 and 4000 ms, starting at 0, 1200, 3200 and 6000.
        val phases = buildList<LoadingPhase> {
            var currentStartTime = 0L

            for (config in stages.segments) {
                val phaseDuration = (totalDuration * config.durationPercent).roundToLong()
                val phaseRange = LoadingPhase(
                    duration = phaseDuration,
                    startTime = currentStartTime,
                    range = config.range
                ).also { currentStartTime += phaseDuration }
                add(phaseRange)
            }
        }

        val startTime = System.currentTimeMillis()
        var progress = 0f
        // Progress added per 200 ms tick while waiting above 99%
        val progressStep = 200f / totalDuration
        while (progress < 100f && !job.isCancelled) {
            val elapsedTime = System.currentTimeMillis() - startTime

            // A successful job is animated up to 100 before returning, while a failed job returns
            // with no further emission.
            if (job.isCompleted) {
                if (job.getCompletionExceptionOrNull() == null) {
                    stages.animateProgress(progress) { value ->
                        progress = value
                        scope.emit(
                            LoadingProgressState(
                                progress = value,
                                message = stages.messageAt(value)
                            )
                        )
                    }
                }
                return
            }

            // Once the time budget is spent, the value sits at 99 and then grows by progressStep
            // per tick, never passing 99.99 while the job runs.
            if (progress >= 99f && !job.isCancelled && !job.isCompleted) {
                progress += progressStep
                progress = progress.coerceAtMost(99.99f)
            } else {
                if (totalDuration <= elapsedTime) {
                    // The job may have changed state since the earlier check, so breaking leaves
                    // the outcome to job.await below.
                    if (job.isCancelled || job.isCompleted) {
                        break
                    } else {
                        progress = 99f
                    }
                } else {
                    // Elapsed times past every phase fall back to the last phase, and with no
                    // segments run returns without emitting.
                    val currentPhase = phases.firstOrNull { phase ->
                        elapsedTime >= phase.startTime && elapsedTime < phase.startTime + phase.duration
                    } ?: phases.lastOrNull() ?: return

                    val phaseElapsed = (elapsedTime - currentPhase.startTime).toFloat()

                    val progressRange = currentPhase.range

                    // Progress is recomputed from the phase start on each tick. For example, 2200
                    // ms into the 10000 ms example falls 1000 of 2000 ms into the second phase,
                    // giving 15 + 29 × 0.5 = 29.5.
                    progress = progressRange.start
                    val progressEnd = progressRange.endInclusive

                    // A zero-length phase skips the division and reports its range start.
                    if (currentPhase.duration > 0) {
                        // Linear interpolation across the phase's progress range
                        progress = (progressEnd - progress) *
                            (phaseElapsed / currentPhase.duration).coerceIn(
                                0f,
                                1f
                            ) + progress
                    }
                }
            }

            scope.emit(
                LoadingProgressState(
                    progress = progress.coerceIn(0f, 100f),
                    message = stages.messageAt(progress.coerceIn(0f, 100f))
                )
            )
            delay(200)
        }

        // Reached after the break above or once the job is cancelled. await on a cancelled
        // Deferred throws CancellationException, so 100 is emitted only after a normal return.
        job.await()

        scope.emit(
            LoadingProgressState(
                progress = 100f,
                message = stages.messageAt(100f)
            )
        )
    }
}
