/*
 * Records the value it is resumed with, then calls MivoViaRepository.createProjectFromScript again
 * with this continuation, passing null or false for every other argument.
 */
package app.mivovia.repository;

import rh0.c_2;

public final class GenerationStepAContinuation extends c_2 {

    public final MivoViaRepository owner;

    public Object result;

    public int labelFlags;

    public GenerationStepAContinuation(MivoViaRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of labelFlags and keeps the lower bits unchanged.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.createProjectFromScript(null, null, null, false, null, null, null, null, null, this);
    }
}
