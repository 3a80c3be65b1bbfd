/*
 * Settings option whose items default to one ToggleItem(false); withItems rebuilds it, and
 * toString prints PushNotification.
 */
package settings.option

import com.lanrovo.jalvomex.R

data class PushNotificationGroup(override val items: List<Any?> = listOf(ToggleItem(false))) : MediaSource() {
    override val titleRes: Int = R.string.enable_notification_from_settings

    override fun withItems(items: ArrayList<Any>): MediaSource {
        return PushNotificationGroup(items)
    }

    override fun toString(): String = "PushNotification(items=$items)"
}
