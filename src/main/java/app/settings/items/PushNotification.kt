/*
 * Groups push notification settings as a setting group titled by a fixed string resource.
 */
package app.settings.items

import com.lanrovo.jalvomex.R

data class PushNotification(val settings: List<PushNotificationSetting>) : SettingGroup() {

    val title = R.string.enable_notification_from_settings

    /**
     * Starts the group with a single setting constructed with false.
     */
    constructor() : this(listOf(PushNotificationSetting(false)))

    override fun getItems(): List<SettingItem> = settings

    @Suppress("UNCHECKED_CAST")
    override fun restrictTo(list: ArrayList<*>?) = PushNotification(list as List<PushNotificationSetting>)

    override fun getTitleRes(): Int = title
}
