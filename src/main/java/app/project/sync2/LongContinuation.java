/*
 * Continuation frame for SoundRepository.removeSoundById that also keeps a long timestamp across a
 * suspension. On resume it stores the result, sets the sign bit of label and re-enters with 0L and
 * itself.
 */
package app.project.sync2;

import coroutines.Continuation;

public final class LongContinuation extends Continuation {

    public final SoundRepository repository;
    public Object result;
    public long timestamp;
    public int label;

    public LongContinuation(SoundRepository soundRepository, Continuation continuation) {
        this.repository = soundRepository;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SoundRepository.removeSoundById(this.repository, 0L, this);
    }
}
