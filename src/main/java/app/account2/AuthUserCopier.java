package app.account2;


import com.lanrovo.lanrovo.auth.model.AuthUser;

/**
 * Suspend function of five arguments that builds an AuthUser from separate values. The last
 * argument of f is the continuation.
 */
public final class AuthUserCopier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    public String avatarUrl;
    public String email;
    public String lastName;
    public String userId;
    public int userType;
    public AuthUserCopier(kotlin.coroutines.Continuation completion) {
        super(6, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // A fresh instance per call keeps arguments from concurrent invocations apart.
        AuthUserCopier createCommand = new AuthUserCopier((kotlin.coroutines.Continuation) obj6);
        createCommand.userId = (String)obj;
        // The second argument must be a Number. It is narrowed to int.
        createCommand.userType = ((Number) obj2).intValue();
        createCommand.lastName = (String) obj3;
        createCommand.email = (String) obj4;
        createCommand.avatarUrl = (String) obj5;
        return createCommand.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the first five fields are supplied; 992 is the defaults mask for the rest.
        return new AuthUser(this.userId, this.userType, this.lastName, this.email, this.avatarUrl, 0, null, null, null, false, 992, null);
    }
}
