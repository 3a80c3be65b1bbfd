/*
 * Resumes VoiceRepository.loadVoices after a suspension: invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label, and calls loadVoices again with null and this object.
 */
package app.coroutine.step;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public final VoiceRepository source;
    public int label;

    public FirstStepContinuation(VoiceRepository repository, ContinuationImpl delegate) {
        this.source = repository;
        super(delegate);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.source.loadVoices(null, this);
    }
}
