/*
 * Settings group holding only the delete-account item; every instance equals every other and has
 * one fixed hash code.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DeleteAccountGroup extends SettingGroup {

    public static final DeleteAccountGroup INSTANCE = new DeleteAccountGroup();

    public static final List<DeleteAccountSetting> items =
            CollectionsKt.listOf(DeleteAccountSetting.INSTANCE);

    @Override
    @NonNull
    public List<SettingItem> getItems() {
        // Returns the static list as List<SettingItem> through a double cast; its one element is a
        // SettingItem, so reading works.
        return (List<SettingItem>) (Object) items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteAccountGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1139004857;
    }

    @Override
    public String toString() {
        return "DeleteAccount";
    }
}
