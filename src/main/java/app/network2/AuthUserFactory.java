/*
 * Six-argument suspending function that builds an AuthUser from an email, an int account type, a
 * display name, an avatar URL and a locale. Each call to e makes a new instance bound to the given
 * continuation, copies the five values into that instance's fields and runs its invokeSuspend at
 * once. The receiver's own fields are left as they are.
 */
package app.network2;

import com.lanrovo.core.models.AuthUser;

public final class AuthUserFactory extends rh0.i_2 implements ai0.i_2 {
    public AuthUserFactory(ph0.c_2 $completion) {
        super(6, $completion);
    }

    public String email;

    public int accountType;

    public String displayName;

    public String avatarUrl;

    public String locale;

    @Override
    public final Object e(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        String p1_ = (String) p1;
        // Any Number is accepted and narrowed with intValue, so 3L gives 3; a null here throws
        // NullPointerException.
        int p2_ = ((Number) p2).intValue();
        String p3_ = (String) p3;
        String p4_ = (String) p4;
        String p5_ = (String) p5;
        ph0.c_2 p6_ = (ph0.c_2) p6;
        AuthUserFactory inst = new AuthUserFactory(p6_);
        inst.email = p1_;
        inst.accountType = p2_;
        inst.displayName = p3_;
        inst.avatarUrl = p4_;
        inst.locale = p5_;
        return inst.invokeSuspend(lh0.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final String email = this.email;
        final int accountType = this.accountType;
        final String displayName = this.displayName;
        final String avatarUrl = this.avatarUrl;
        final String locale = this.locale;
        qh0.a_2 COROUTINE_SUSPENDED = qh0.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z($result);
        return new AuthUser(
                email,
                accountType,
                displayName,
                avatarUrl,
                locale,
                0,
                null,
                null,
                null,
                false,
                992,
                null
        );
    }
}
