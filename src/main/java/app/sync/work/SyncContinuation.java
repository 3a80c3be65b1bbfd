/*
 * Suspension frame for SyncWorker.doWork. It stores the value it is resumed with and its label,
 * then calls doWork again with itself.
 */
package app.sync.work;

import com.lanrovo.sync.workers.SyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncContinuation(SyncWorker syncWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = syncWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, leaving the low bits, before doWork is called with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
