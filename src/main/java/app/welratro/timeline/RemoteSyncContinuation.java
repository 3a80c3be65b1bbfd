/*
 * Resumable frame for WelraTroProjectRepository.addAvatarClip. invokeSuspend stores the result,
 * sets the top bit of stateBits and calls addAvatarClip with 0L, 0L, three nulls, 0 and this
 * frame.
 */
package app.welratro.timeline;

import app.welratro.model.AvatarSize;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import uk0.a_2;

public final class RemoteSyncContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;

    /**
     * The fields from cursor through entity, apart from result and stateBits, are not used inside
     * this class.
     */
    public a_2 cursor;
    public Object result;
    public int stateBits;
    public long startTime;
    public long endTime;
    public int retries;
    public String name;
    public String token;
    public int pageCount;
    public int pageIndex;
    public AvatarSize entity;

    public RemoteSyncContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.addAvatarClip(0L, 0L, null, null, null, 0, this);
    }
}
