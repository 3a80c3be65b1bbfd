/*
 * Groups allow-videos settings as a setting group whose items are the stored list; restrictTo
 * wraps a given list in a new group.
 */
package app.settings.items

import com.lanrovo.jalvomex.R

data class AllowVideos(val settings: List<AllowVideosSetting>) : SettingGroup() {

    override fun getItems(): List<SettingItem> = settings

    @Suppress("UNCHECKED_CAST")
    override fun restrictTo(list: ArrayList<*>?) = AllowVideos(list as List<AllowVideosSetting>)

    override fun getTitleRes(): Int = R.string.settings_allowFeaturing_subtitle

}
