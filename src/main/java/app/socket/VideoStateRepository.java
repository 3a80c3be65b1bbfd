/*
 * Builds one flow at construction from api.flow. The source is wrapped in an a1_2, passed through
 * ServiceCallFlowAdapter2 kind 0, run by a CoroutineBlock together with api, adapted by
 * FlowAdapter and ServiceCallFlowAdapter kind 0, and handed with the scope to o_2.F.
 */
package app.socket;

import app.cache.store.FlowAdapter;

import app.dispatch.CoroutineBlock;

import app.projects3.Api;

import lk0.y_2;

import app.stock.a1_2;
import app.stock.f1_2;
import app.stock.i1;
import app.stock.o_2;

public final class VideoStateRepository implements ItemSelector {
    public final a1_2 flow;

    public VideoStateRepository(Api api, y_2 coroutineScope) {
        f1_2 mutableSharedFlow = api.flow;
        // Built once per repository, so every reader of flow gets this same object.
        this.flow = o_2.F(new ServiceCallFlowAdapter(new FlowAdapter(new CoroutineBlock(new ServiceCallFlowAdapter2(new a1_2(mutableSharedFlow), 0), null, api, 6)), 0), coroutineScope, i1.b, 1);
    }
}
