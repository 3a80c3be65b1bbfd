package app.settings.items;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public abstract class SettingGroup {

    /**
     * Groups appear in list order. AllowVideos starts with its only item unchecked.
     * Each group is a new instance (equal to its INSTANCE): a group class loaded first builds these
     * lists while its own INSTANCE is still null.
     */
    public static final List<SettingGroup> primaryGroups = CollectionsKt.listOf(new SettingGroup[]{
            new UserInfoGroup(),
            new PushNotification(),
            new DefaultVisibilityGroup(),
            new AllowVideos(CollectionsKt.listOf(new AllowVideosSetting(false))),
            new DeleteAccountGroup()
    });

    /**
     * A shorter set holding the email-only info group and a push notification group.
     */
    public static final List<SettingGroup> secondaryGroups = CollectionsKt.listOf(new SettingGroup[]{
            new SubUserInfoGroup(),
            new PushNotification()
    });

    @StringRes
    public Integer getTitleRes() {
        return null;
    }

    @NonNull
    public abstract List<SettingItem> getItems();

    /**
     * The base implementation ignores the restrictions and returns the same group.
     */
    public SettingGroup restrictTo(ArrayList restrictions) {
        return this;
    }
}
