/*
 * Stores the resumed result, then calls MivoViaRepository.preprocessPrompt again, passing null or
 * false for each argument and this object as the continuation.
 */
package app.mivovia.repository;

import rh0.c_2;

public final class GenerationStepDContinuation extends c_2 {

    public final MivoViaRepository owner;

    public Object result;

    public int labelFlags;

    public GenerationStepDContinuation(MivoViaRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of labelFlags and leaves the lower bits untouched.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.preprocessPrompt(null, false, null, null, null, null, this);
    }
}
