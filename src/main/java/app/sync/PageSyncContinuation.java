/*
 * Resumable frame for PageSyncer.syncPage. invokeSuspend records the result, flags labelBits and
 * calls syncPage with this frame alone.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import uk0.a_2;

public final class PageSyncContinuation extends ContinuationImpl {

    public final PageSyncer owner;

    public Object result;
    public int labelBits;
    /**
     * savedValue and cursor are not read or written in this class.
     */
    public Object savedValue;
    public a_2 cursor;

    public PageSyncContinuation(PageSyncer pageSyncer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pageSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        labelBits |= Integer.MIN_VALUE;
        return this.owner.syncPage(this);
    }
}
