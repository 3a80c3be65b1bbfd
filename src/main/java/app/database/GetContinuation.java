/*
 * Saves the Session2 and TemplateRef of PlayerImpl.get across a suspension. On resume it stores
 * the result, sets the sign bit of label and calls get again with a null argument and this object.
 */
package app.database;

import continuations.ContinuationImpl;

import room.TemplateRef;

public final class GetContinuation extends ContinuationImpl {
    public Session2 L$0;
    public TemplateRef templateRef;
    public int label;
    public Object result;
    public final PlayerImpl this$0;

    public GetContinuation(PlayerImpl playerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerImpl;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.get(null, this);
    }
}
