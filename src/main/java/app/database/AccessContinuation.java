/*
 * Saves the block, key and label of DatabaseImpl.query across a suspension, so that resuming can
 * re-enter query with null arguments and this object.
 */
package app.database;

import continuations.ContinuationImpl;

import functions.ValueCallback;

public final class AccessContinuation extends ContinuationImpl {
    public ValueCallback block;
    public String key;
    public int label;
    public Object result;
    public final DatabaseImpl this$0;

    public AccessContinuation(DatabaseImpl databaseImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = databaseImpl;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing with Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes 0x80000001 and
        // the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.query((String) null, (ValueCallback) null, this);
    }
}
