/*
 * Resumable frame for WelraTroProjectRepository.removeAvatarClips. invokeSuspend stores the
 * result, sets the top bit of stateBits and calls removeAvatarClips with 0L, two nulls and this
 * frame.
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import uk0.a_2;

import java.util.List;
import java.util.Set;

public final class RemoteBatchContinuation extends ContinuationImpl {
    
    public final WelraTroProjectRepository owner;
    /**
     * cursor, timestamp, count, pageIndex, keys and items are not touched in this class.
     */
    public a_2 cursor;

    public Object result;
    public int stateBits;
    public long timestamp;
    public int count;
    public int pageIndex;
    public Set keys;
    public List items;

    public RemoteBatchContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.removeAvatarClips(0L, null, null, this);
    }
}
