/*
 * Resumes DestinationHandler.handle: invokeSuspend stores the result and sets the top bit of
 * label, e.g. 1 becomes -2147483647. It then calls handle(null, this) again and passes back what
 * it returns.
 */
package app.account2;

import app.navigation3.DestinationHandler;

public final class ServiceSuspendContinuation extends lj0.c_2 {
    public Object result;
    public int label;
    public final DestinationHandler service;

    public ServiceSuspendContinuation(DestinationHandler handler, jj0.c_2 continuation) {
        super(continuation);
        this.service = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.handle(null, this);
    }
}
