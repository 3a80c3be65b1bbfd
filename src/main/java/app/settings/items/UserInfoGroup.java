/*
 * Settings group listing the user name, email and password rows in that order; all instances are
 * equal and share one fixed hash code.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserInfoGroup extends SettingGroup {

    public static final UserInfoGroup INSTANCE = new UserInfoGroup();

    /**
     * Declared as List<SettingItem>, so getItems returns it without a cast, and the items keep
     * this order.
     */
    public static final List<SettingItem> items = CollectionsKt.listOf(new SettingItem[]{
            UserNameSetting.INSTANCE,
            EmailSetting.INSTANCE,
            PasswordSetting.INSTANCE
    });

    @NonNull
    @Override
    public List<SettingItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfoGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1317231540;
    }

    @Override
    public String toString() {
        return "UserInfo";
    }
}
