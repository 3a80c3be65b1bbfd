package app.projects3;

import com.lanrovo.core.models.AuthUser;

public abstract class UserInfo {

    /**
     * Non-AuthUser values give null. For example, id 5 gives 5, and id -1 with remoteId 42 gives
     * 42.
     */
    public final Integer getUserId() {
        if (this instanceof AuthUser) {
            AuthUser user = (AuthUser) this;
            int id = user.id;
            // -1 means no local id; fall back to the remote one
            return id == -1 ? user.remoteId : Integer.valueOf(id);
        }
        return null;
    }
}
