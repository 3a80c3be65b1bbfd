/*
 * Settings option for allowing videos, holding items under one string title; withItems rebuilds
 * it.
 */
package settings.option

import com.lanrovo.jalvomex.R

data class AllowVideos(override val items: List<Any?>) : MediaSource() {
    override val titleRes: Int
        get() = R.string.settings_allowFeaturing_subtitle

    override fun withItems(items: ArrayList<Any>): MediaSource = AllowVideos(items)
}
