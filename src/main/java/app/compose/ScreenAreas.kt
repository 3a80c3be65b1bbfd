/*
 * Splits a screen's areas by their type string into lists of image, text or video areas, keeping
 * the order of `areas`; an area of any other type lands in none of them.
 */
package app.compose

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

internal fun Screen.filterImageAreas(): ArrayList<Area> {
    val filteredList = ArrayList<Area>()
    for (element in this.areas) {
        // Type matching is exact and case-sensitive. Each call returns a new list.
        if (element.type == "image") {
            filteredList.add(element)
        }
    }

    return filteredList
}

/**
 * Same scan as filterImageAreas, so a screen with no areas gives an empty list, not null.
 */
internal fun Screen.filterTextAreas(): ArrayList<Area> {
    val filteredList = ArrayList<Area>()
    for (element in this.areas) {
        if (element.type == "text") {
            filteredList.add(element)
        }
    }

    return filteredList
}

internal fun Screen.filterVideoAreas(): ArrayList<Area> {
    val filteredList = ArrayList<Area>()
    for (element in this.areas) {
        if (element.type == "video") {
            filteredList.add(element)
        }
    }

    return filteredList
}
