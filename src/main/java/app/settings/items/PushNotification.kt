package app.settings.items

import app.util.CollectionUtils
import com.lanrovo.jalvomex.R

data class PushNotification(override val items: List<PushNotificationSetting>) : SettingGroup() {

    val title = R.string.enable_notification_from_settings

    /**
     * The no-argument form starts with a single setting built with false.
     */
    constructor() : this(CollectionUtils.listOf(PushNotificationSetting(false)))

    override fun restrictTo(list: ArrayList<PushNotificationSetting>) = PushNotification(list)

    override val titleRes = title
}
