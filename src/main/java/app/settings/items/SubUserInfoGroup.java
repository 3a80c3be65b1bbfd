/*
 * Settings group showing only the email row, a subset of the user-info group's rows; all instances
 * are equal and share one fixed hash code.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubUserInfoGroup extends SettingGroup {

    public static final SubUserInfoGroup INSTANCE = new SubUserInfoGroup();

    public static final List<EmailSetting> items =
            CollectionsKt.listOf(EmailSetting.INSTANCE);

    @Override
    @NonNull
    public List<SettingItem> getItems() {
        // The double cast returns the List<EmailSetting> as List<SettingItem>; its element is a
        // SettingItem, so reading works.
        return (List<SettingItem>) (Object) items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubUserInfoGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 372647273;
    }

    @Override
    public String toString() {
        return "SubUserUserInfo";
    }
}
