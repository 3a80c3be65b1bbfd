/*
 * Builds an AuthUser from five separate values. f copies its first five arguments into a fresh
 * instance, takes the sixth as the continuation, and runs invokeSuspend at once.
 */
package app.account2;

import app.util5.AppUtils2;

import com.lanrovo.core.models.AuthUser;

public final class AuthUserCopier extends lj0.i_2 implements uj0.i_2 {
    public String avatarUrl;
    public String email;
    public String lastName;
    public String userId;
    public int userType;
    public AuthUserCopier(jj0.c_2 completion) {
        super(6, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        AuthUserCopier createCommand = new AuthUserCopier((jj0.c_2) obj6);
        createCommand.userId = (String)obj;
        // The second argument may be any Number; intValue narrows it, so a Long 7 becomes 7.
        createCommand.userType = ((Number) obj2).intValue();
        createCommand.lastName = (String) obj3;
        createCommand.email = (String) obj4;
        createCommand.avatarUrl = (String) obj5;
        // invokeSuspend never returns the COROUTINE_SUSPENDED value it loads, so f yields the
        // AuthUser or throws.
        return createCommand.invokeSuspend(fj0.f0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kj0.a_2 suspended = kj0.a_2.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        return new AuthUser(this.userId, this.userType, this.lastName, this.email, this.avatarUrl, 0, null, null, null, false, 992, null);
    }
}
