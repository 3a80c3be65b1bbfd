package app.media3;

import com.lanrovo.lanrovo.auth.model.AuthUser;

public abstract class UserIdentity {
    public UserIdentity() {
        super();
    }

    /**
     * Returns null for any identity that is not an AuthUser. Example: subUserId 42 gives 42; -1
     * with userId 7 gives 7.
     */
    public final Integer getUserId() {
        if (this instanceof AuthUser) {
            AuthUser user = (AuthUser) this;

            // -1 means there is no sub-user, so the main user id is used.
            int subUserId = user.getSubUserId();
            int noSubUser = -1;
            if (subUserId == noSubUser) {
                return Integer.valueOf(user.getUserId());
            }
            return Integer.valueOf(subUserId);
        }

        return null;
    }

    /**
     * A signed-in user (AuthUser), not the anonymous one.
     */
    public final boolean isSigned() {
        return this instanceof AuthUser;
    }
}
