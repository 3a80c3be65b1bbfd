/*
 * Turns a fixed array of flows into a stream of ProjectState values. Each collection creates its
 * own IntroStateBuilder. combine waits until every flow has emitted, then hands each snapshot of
 * latest values, in array order, to that builder.
 */
package app.actions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class CombinedStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: IntroEditorViewModel,
    private val introMode: Boolean,
    private val introEnabled: Ref.BooleanRef,
    private val outroEnabled: Ref.BooleanRef,
) : Flow<ProjectState?> {
    override suspend fun collect(collector: FlowCollector<ProjectState?>) {
        val builder = IntroStateBuilder(viewModel, introMode, introEnabled, outroEnabled)
        collector.emitAll(combine(*flows) { values -> builder.build(values) })
    }
}
