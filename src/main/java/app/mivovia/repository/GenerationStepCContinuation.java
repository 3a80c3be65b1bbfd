package app.mivovia.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerationStepCContinuation extends ContinuationImpl {

    public final MivoViaRepository owner;

    public Object result;

    public int labelFlags;

    public GenerationStepCContinuation(MivoViaRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        // The sign bit marks a resume of fetchRecommendedTopics using this frame.
        return owner.fetchRecommendedTopics(null, this);
    }
}
