/*
 * Builds the filter catalogue once, at construction, by scanning the lut_filter asset folder. Each
 * subfolder becomes a FilterSection and each file inside it becomes a Filter. The finished list is
 * published through filterSections.
 */
package app.launcher

import android.content.Context
import com.lanrovo.jalvomex.R
import hl0.d_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

class LutFilterRepository(
    context: Context
) {
    private val _filterSections: MutableStateFlow<List<FilterSection>> =
        MutableStateFlow(emptyList())

    val filterSections: StateFlow<List<FilterSection>> = _filterSections.asStateFlow()

    /**
     * Asset URL prefix for thumbnails, which mirror lut_filter's group folders but use .webp in
     * place of .jpg.
     */
    private val thumbnailBaseUrl: String =
        "file:///android_asset/lut_filter_thumbnails"

    init {
        val filterSections: MutableList<FilterSection> = mutableListOf()
        val lutFilterFolderName = "lut_filter"
        val assets = context.assets

        assets.list(lutFilterFolderName)?.forEach {
            val groupName = it // name = Cold, Warm, Retro...
            val groupPath = lutFilterFolderName + File.separator + groupName
            val items = assets.list(groupPath)

            // Known folder names get a localized title resource, and any other folder still
            // becomes a section with titleRes 0.
            when (groupName) {
                "Natural" -> R.string.filter_section_natural
                "Cold" -> R.string.filter_section_cold
                "Warm" -> R.string.filter_section_warm
                "Retro" -> R.string.filter_section_retro
                "Essential" -> R.string.filter_section_essential
                "Black and White" -> R.string.filter_section_blackAndWhite
                "Vibrant" -> R.string.filter_section_vibrant
                else -> 0
            }.let { titleRes ->
                if (items != null) {
                    // Built only when the group listing is non-null, and an empty folder still
                    // yields a section with no filters.
                    val section = FilterSection(
                        titleRes = titleRes,
                        name = groupName,
                        filters = items.map { item ->
                            val filePath = groupPath + File.separator + item
                            val filterName = item.removeSuffix(".jpg")
                            val thumbnailPath = thumbnailBaseUrl + File.separator +
                                    groupName + File.separator +
                                    item.replace(".jpg", ".webp")
                            d_2.a.b("thumbnailPath: $thumbnailPath")
                            Filter(
                                thumbnail = thumbnailPath,
                                filePath = filePath,
                                displayName = filterName,
                                groupName = groupName
                            )
                        }
                    )
                    filterSections.add(section)
                }
            }
        }

        // Assigned once after the scan, so collectors see either the empty initial list or the
        // full catalogue.
        _filterSections.value = filterSections
    }
}
