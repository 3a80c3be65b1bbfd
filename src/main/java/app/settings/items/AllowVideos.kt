package app.settings.items

import com.lanrovo.jalvomex.R

data class AllowVideos(override val items: List<PushNotificationSetting>) : SettingGroup() {


    /**
     * Returns a copy of this group holding only the given settings.
     */
    override fun restrictTo(list: ArrayList<PushNotificationSetting>) = AllowVideos(list)

    override val titleRes = R.string.settings_allowFeaturing_subtitle

}
