/*
 * Continuation for ProjectRepository.isNameTaken whose saved fields keep a repository, an int, a
 * long and two strings across a suspension. Resuming stores the result, sets the top bit of
 * resultFlags and re-enters isNameTaken with 0L, null and itself.
 */
package app.pipeline;

import lj0.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public ProjectRepository savedRepository;
    public int savedInt;
    public int resultFlags;
    public Object result;
    public long savedLong;
    public String savedString;
    public String savedOtherString;
    public final ProjectRepository owner;

    public FetchContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.isNameTaken(0L, null, this);
    }
}
