/*
 * Suspended-call state for Api.load; on resume it records the result, sets label's top bit and
 * calls Api.load again with itself.
 */
package app.projects3;

public final class ProjectContinuation extends lj0.c_2 {

    public Object result;

    public int label;

    public final Api api;

    public ProjectContinuation(Api api, lj0.c_2 completion) {
        this.api = api;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Api.load(this.api, this);
    }
}
