package app.quaverio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the progress of QuaveRioRepository.fetchVideoItem between suspensions in result, state
 * and key.
 */
public final class CallbackContinuation extends ContinuationImpl {
    public final QuaveRioRepository owner;

    public Object result;
    public int state;
    public Long key;

    public CallbackContinuation(QuaveRioRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption.
        this.state |= 0x80000000;
        // Passes null as the first argument; the resumed call reads its saved state from this
        // object.
        return this.owner.fetchVideoItem(null, this);
    }
}
