/*
 * Builds the list of LUT filter groups from the app's assets once, at construction. Each subfolder
 * of lut_filter becomes a FilterGroup, and each file in it becomes a Filter whose thumbnail is
 * looked up under lut_filter_thumbnails. The result is published on filterSections, and this class
 * does not change it afterwards.
 */
package app.voice

import android.content.Context
import com.lanrovo.jalvomex.R
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class LutFilterRepository(context: Context) {

    private val mutableFilterSections = MutableStateFlow(listOf<FilterGroup>())
    val filterSections = mutableFilterSections.asStateFlow()
    private val thumbnailBaseUrl = "file:///android_asset/lut_filter_thumbnails"

    init {
        val filters = mutableListOf<FilterGroup>()
        with(context.assets) {

            // Groups follow the order in which AssetManager.list returns the folders; a null
            // top-level listing leaves the list empty.
            list("lut_filter")?.forEach { folderName ->

                val path = "lut_filter${File.separator}$folderName"

                // A folder whose listing is null is skipped and gets no group.
                list(path)?.let { filterFileNames ->

                    val lutFilters = filterFileNames.map { filterFileName ->

                        val filterPath = "$path${File.separator}$filterFileName"
                        val filterDisplayName = filterFileName.removeSuffix(".jpg")
                        val thumbnail = "$thumbnailBaseUrl${File.separator}$folderName${File.separator}${
                            filterFileName.replace(".jpg", ".webp")
                        }"

                        Timber.d("thumbnailPath: $thumbnail")

                        Filter(
                            filePath = filterPath,
                            displayName = filterDisplayName,
                            groupName = folderName,
                            thumbnail = thumbnail
                        )
                    }

                    // Folder names outside these seven get 0 instead of a string resource, with
                    // the folder name still stored beside it.
                    val sectionResource = when (folderName) {
                        "Black and White" -> R.string.filter_section_blackAndWhite
                        "Natural" -> R.string.filter_section_natural
                        "Warm" -> R.string.filter_section_warm
                        "Cold" -> R.string.filter_section_cold
                        "Vibrant" -> R.string.filter_section_vibrant
                        "Essential" -> R.string.filter_section_essential
                        "Retro" -> R.string.filter_section_retro
                        else -> 0
                    }

                    filters.add(
                        FilterGroup(
                            sectionResource,
                            folderName,
                            ArrayList(lutFilters)
                        )
                    )
                }
            }

        }

        // Assigned once after the whole scan, so collectors never see a partly built list.
        mutableFilterSections.value = filters
    }
}
