/*
 * Stores the resumed result, then calls MivoViaRepository.createProjectFromPrompt again with 0L,
 * nulls and this continuation.
 */
package app.mivovia.repository;

import rh0.c_2;

public final class GenerationStepBContinuation extends c_2 {

    public final MivoViaRepository owner;

    public Object result;

    public int labelFlags;

    public GenerationStepBContinuation(MivoViaRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of labelFlags and keeps the lower bits as they were.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.createProjectFromPrompt(0L, null, null, null, this);
    }
}
