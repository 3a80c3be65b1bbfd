package app.mivovia.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerationStepAContinuation extends ContinuationImpl {

    public final MivoViaRepository owner;

    public Object result;

    public int labelFlags;

    public GenerationStepAContinuation(MivoViaRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so createProjectFromScript continues from the step
        // saved here.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.createProjectFromScript(null, null, null, false, null, null, null, null, null, this);
    }
}
