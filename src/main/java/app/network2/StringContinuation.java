/*
 * ContinuationImpl for SessionManager.saveTokens. On resume it records the value in result, sets
 * the sign bit of label and calls saveTokens(null, null, this), returning that call's result.
 */
package app.network2;

public final class StringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public String token;

    public final SessionManager owner;

    public StringContinuation(
            SessionManager owner,
            kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveTokens(null, null, this);
    }
}
