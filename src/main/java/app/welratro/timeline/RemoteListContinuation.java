/*
 * Resumable frame for WelraTroProjectRepository.appendClips. invokeSuspend stores the result, sets
 * the top bit of stateBits and calls appendClips with 0L, null and this frame.
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import uk0.a_2;

public final class RemoteListContinuation extends ContinuationImpl {
    
    public final WelraTroProjectRepository owner;

    public Object result;
    public int stateBits;
    /**
     * timestamp, pageIndex, count, items and cursor are not read or written in this class.
     */
    public long timestamp;
    public int pageIndex;
    public int count;
    public List items;
    public a_2 cursor;

    public RemoteListContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.appendClips(0L, null, this);
    }
}
