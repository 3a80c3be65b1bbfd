/*
 * Resumption record for a suspending function on FlowStepAdapter. On each resume it saves the
 * delivered value in result, sets label's top bit, and re-enters the adapter, passing itself as
 * the continuation.
 */
package app.render.status;

import com.lanrovo.core.models.RenderStatusDto;

import app.adapter.FlowStepAdapter;
import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.di10.FlowCollector;
import app.media3.SocketMessageData;

public final class RenderStatusUpdateContinuation extends ContinuationImpl {
    /**
     * The fields collector, status, step and flow start as null or zero, and this class never
     * writes them. They are public slots left for the re-entered function.
     */
    public SocketMessageData collector;
    public RenderStatusDto status;
    public int step;
    public Object result;
    public int label;
    public FlowCollector flow;
    public final FlowStepAdapter viewModel;

    public RenderStatusUpdateContinuation(FlowStepAdapter viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // Flag the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;

        return this.viewModel.invokeSuspend(null, this);
    }
}
