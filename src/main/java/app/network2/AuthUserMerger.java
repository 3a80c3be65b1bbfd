/*
 * Six-argument suspending function that merges two AuthUser objects and avatar details into a new
 * AuthUser. As in e, a fresh instance per call takes the arguments into fields, and invokeSuspend
 * builds the result right away. Identity and locale fields come from the first user, the names
 * come from the second, and a new Avatar is made from the width, height and path.
 */
package app.network2;

import com.lanrovo.core.models.AuthUser;
import com.lanrovo.core.models.Avatar;

public final class AuthUserMerger extends rh0.i_2 implements ai0.i_2 {
    public AuthUserMerger(ph0.c_2 $completion) {
        super(6, $completion);
    }

    public AuthUser currentUser;

    public AuthUser otherUser;

    public int avatarWidth;

    public int avatarHeight;

    public String avatarPath;

    @Override
    public final Object e(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        AuthUser p1_ = (AuthUser) p1;
        AuthUser p2_ = (AuthUser) p2;
        // Width and height may arrive as any Number and are narrowed with intValue.
        int p3_ = ((Number) p3).intValue();
        int p4_ = ((Number) p4).intValue();
        String p5_ = (String) p5;
        ph0.c_2 p6_ = (ph0.c_2) p6;
        AuthUserMerger inst = new AuthUserMerger(p6_);
        inst.currentUser = p1_;
        inst.otherUser = p2_;
        inst.avatarWidth = p3_;
        inst.avatarHeight = p4_;
        inst.avatarPath = p5_;
        return inst.invokeSuspend(lh0.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final AuthUser currentUser = this.currentUser;
        final AuthUser otherUser = this.otherUser;
        final int avatarWidth = this.avatarWidth;
        final int avatarHeight = this.avatarHeight;
        final String avatarPath = this.avatarPath;
        qh0.a_2 COROUTINE_SUSPENDED = qh0.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z($result);
        // Both users must be non-null, or these field reads throw NullPointerException. For
        // example, width 200, height 100 and path "a/b.png" give Avatar(200, 100, null, "a/b.png",
        // 4, null). Email through locale come from currentUser and firstName/lastName from
        // otherUser, while 0, false, 544 and null are fixed.
        return new AuthUser(
                currentUser.email,
                currentUser.accountType,
                currentUser.displayName,
                currentUser.avatarUrl,
                currentUser.locale,
                0,
                otherUser.firstName,
                otherUser.lastName,
                new Avatar(avatarWidth, avatarHeight, null, avatarPath, 4, null),
                false,
                544,
                null
        );
    }
}
