/*
 * Resume record for SyncWorker.a: invokeSuspend stores the incoming value in result, sets label's
 * sign bit, and calls worker.a again with this same object.
 */
package app.sync2;

import com.lanrovo.sync.workers.SyncWorker;

import lj0.c_2;

public final class SyncWorkerContinuation extends c_2 {
    public final SyncWorker worker;
    public int label;
    public Object result;

    public SyncWorkerContinuation(SyncWorker syncWorker, c_2 continuationImpl) {
        super(continuationImpl);
        this.worker = syncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.a(this);
    }
}
