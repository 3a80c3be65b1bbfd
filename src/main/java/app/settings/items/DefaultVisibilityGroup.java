/*
 * Settings group holding only the default-visibility item; all instances are equal and share one
 * fixed hash code.
 */
package app.settings.items;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultVisibilityGroup extends SettingGroup {

    public static final DefaultVisibilityGroup INSTANCE = new DefaultVisibilityGroup();

    public static final List<DefaultVisibilitySetting> items =
            CollectionsKt.listOf(DefaultVisibilitySetting.INSTANCE);

    @Override
    @NonNull
    public List<SettingItem> getItems() {
        // The double cast lets the List<DefaultVisibilitySetting> be returned as
        // List<SettingItem>; reading works because each element is a SettingItem.
        return (List<SettingItem>) (Object) items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultVisibilityGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -286686728;
    }

    @Override
    public String toString() {
        return "DefaultVisibility";
    }
}
