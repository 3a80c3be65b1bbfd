package app.socket;

import app.cache.store.FlowAdapter;

import app.dispatch.CoroutineBlock;

import app.projects3.Api;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.stock.i1;

public final class VideoStateRepository implements ItemSelector {
    public final SharedFlow flow;

    public VideoStateRepository(Api api, CoroutineScope coroutineScope) {
        MutableSharedFlow mutableSharedFlow = api.flow;
        // The whole pipeline is built once, here. api.flow goes through ServiceCallFlowAdapter2
        // with kind 0, then CoroutineBlock, FlowAdapter and ServiceCallFlowAdapter with kind 0,
        // and the result goes to o_2.F with coroutineScope.
        this.flow = kotlinx.coroutines.flow.FlowKt.stateIn(new ServiceCallFlowAdapter(new FlowAdapter(new CoroutineBlock(new ServiceCallFlowAdapter2(new kotlinx.coroutines.flow.FlowKt.asSharedFlow(mutableSharedFlow), 0), null, api, 6)), 0), coroutineScope, i1.b, 1);
    }
}
