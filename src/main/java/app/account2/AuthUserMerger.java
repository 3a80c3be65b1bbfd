/*
 * Merges two AuthUser values and avatar details into a new AuthUser. f casts its six arguments
 * into a fresh instance's fields, the sixth being the continuation, then runs invokeSuspend at
 * once, which returns the merged user and never suspends.
 */
package app.account2;

import app.util5.AppUtils2;

import com.lanrovo.core.models.AuthUser;
import com.lanrovo.core.models.Avatar;

public final class AuthUserMerger extends lj0.i_2 implements uj0.i_2 {
    public AuthUser baseUser;
    public String avatarText;
    public int avatarHeight;
    public int avatarWidth;
    public AuthUser updateUser;

    public AuthUserMerger(jj0.c_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        jj0.c_2 continuation = (jj0.c_2) obj6;
        AuthUserMerger createCommand = new AuthUserMerger(continuation);
        createCommand.baseUser = (AuthUser) obj;
        createCommand.updateUser = (AuthUser) obj2;
        createCommand.avatarWidth = ((Number) obj3).intValue();
        createCommand.avatarHeight = ((Number) obj4).intValue();
        createCommand.avatarText = (String) obj5;
        return createCommand.invokeSuspend(fj0.f0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kj0.a_2 coroutineSingletons = kj0.a_2.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        // Id, type, lastName, email and avatarUrl come from baseUser, and firstName and lastName2
        // come from updateUser, so both must be non-null.
        String userId = this.baseUser.userId;
        int userType = this.baseUser.userType;
        String lastName = this.baseUser.lastName;
        String email = this.baseUser.email;
        String avatarUrl = this.baseUser.avatarUrl;
        String firstName = this.updateUser.firstName;
        String lastName2 = this.updateUser.lastName2;
        // Neither user's avatar object is read; a new Avatar is made only from the width, height
        // and text passed to f.
        Avatar avatar = new Avatar(this.avatarWidth, this.avatarHeight, null, this.avatarText, 4, null);
        return new AuthUser(userId, userType, lastName, email, avatarUrl, 0, firstName, lastName2, avatar, false, 544, null);
    }
}
