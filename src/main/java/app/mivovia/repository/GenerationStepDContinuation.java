package app.mivovia.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerationStepDContinuation extends ContinuationImpl {

    public final MivoViaRepository owner;

    public Object result;

    public int labelFlags;

    public GenerationStepDContinuation(MivoViaRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        // The sign bit marks a resume, so preprocessPrompt continues with this frame.
        return owner.preprocessPrompt(null, false, null, null, null, null, this);
    }
}
