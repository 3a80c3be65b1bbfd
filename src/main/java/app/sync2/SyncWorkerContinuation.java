package app.sync2;

import com.lanrovo.sync.workers.SyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncWorkerContinuation extends ContinuationImpl {
    public final SyncWorker worker;
    public int label;
    public Object result;

    public SyncWorkerContinuation(SyncWorker syncWorker, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.worker = syncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation as resumed, alongside the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.worker.a(this);
    }
}
