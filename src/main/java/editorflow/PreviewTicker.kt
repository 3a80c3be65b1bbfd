package editorflow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/** A tick every [periodMs] (the Preview tab's music progress). */
fun tickerFlow(periodMs: Long): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(periodMs)
    }
}

/** The ticks, each handed to [onTick] (its [bufferSize] kept as the tree's bridge names it). */
class FlowBridge(source: Flow<Unit>, val bufferSize: Int, onTick: suspend (Unit) -> Unit) : Flow<Unit> by source.onEach(onTick)
