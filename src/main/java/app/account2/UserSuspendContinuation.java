/*
 * Resumes DragCallback.loadUser: invokeSuspend stores the value in suspendResult and sets the sign
 * bit of suspendState, so 3 becomes -2147483645. It then calls loadUser(null, this) again;
 * retryCount, request and user are not touched here.
 */
package app.account2;

import com.lanrovo.core.models.AuthUser;

import request.user.UserRequest;

public final class UserSuspendContinuation extends lj0.c_2 {
    public int retryCount;
    public final DragCallback service;
    public int suspendState;
    public Object suspendResult;

    public UserSuspendContinuation(DragCallback dragCallback, jj0.c_2 continuation) {
        super(continuation);
        this.service = dragCallback;
    }

    public UserRequest request;
    public AuthUser user;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.service.loadUser(null, this);
    }
}
