/*
 * Resumable frame for WelraTroProjectRepository.patchTimeline. invokeSuspend records the result,
 * ORs Integer.MIN_VALUE into stateBits and calls patchTimeline with 0L, null, 0, 0 and this frame.
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import uk0.a_2;

import java.util.List;

public final class RemotePagedContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;

    /**
     * cursor and the fields below it, apart from result and stateBits, are not touched in this
     * class.
     */
    public a_2 cursor;
    public Object result;
    public int stateBits;
    public long timestamp;
    public int pageIndex;
    public int pageSize;
    public int count;
    public List items;

    public RemotePagedContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so a stateBits of 2 becomes 0x80000002.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.patchTimeline(0L, null, 0, 0, this);
    }
}
