/*
 * ContinuationImpl for UserSessionManager.registerPushToken. On resume it stores the value, sets
 * the sign bit of label and calls registerPushToken(false, this), returning its result.
 */
package app.network2;

public final class FlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public boolean flag;

    public int label;

    public Object value;

    public final UserSessionManager owner;

    public FlagContinuation(
            UserSessionManager owner,
            kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerPushToken(false, this);
    }
}
