/*
 * Keeps a ReactiveFlowHandler, plus public slots for a project value, a RenderStatusDto, a
 * SocketMessageData, an index, the result and the label.
 */
package app.render;

import com.lanrovo.core.models.RenderStatusDto;

import app.editor.ReactiveFlowHandler;

import app.projects3.SocketMessageData;

public final class RenderStatusContinuation extends lj0.c_2 {
    public ok0.j_2 project;
    public RenderStatusDto renderStatus;
    public SocketMessageData status;
    public int index;
    public Object result;
    public int label;

    public final ReactiveFlowHandler repository;

    public RenderStatusContinuation(ReactiveFlowHandler reactiveFlowHandler, jj0.c_2 continuation) {
        super(continuation);
        this.repository = reactiveFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then calls repository.e with a null first argument and this
        // object, returning that call's result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.e(null, this);
    }
}
