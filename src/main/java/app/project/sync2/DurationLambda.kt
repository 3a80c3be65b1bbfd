/*
 * Emits to a collector the list the repository maps the flow's first duration to, computed on the
 * repository's dispatcher, or an empty list otherwise.
 */
package app.project.sync2

import app.network2.FatalError
import com.lanrovo.videoeditor.data.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class DurationLambda(
    private val durationFlow: Flow<Duration?>,
    private val repository: SoundRepository
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {

        val duration = durationFlow.firstOrNull()?.value ?: 0.0

        // An empty flow or a null duration counts as 0.0, which skips the repository call.
        if (duration == 0.0) {
            collector.emit(emptyList<Any>())
            return
        }

        val result = withContext(repository.dispatchers.dispatcher) {
            repository.mapDurations(duration)
        }
        // Any result other than FatalError yields an empty list.
        if (result is FatalError) {
            collector.emit(result.value!!)
        } else {
            collector.emit(emptyList<Any>())
        }
    }
}
