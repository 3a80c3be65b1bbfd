package app.search

import app.orientation.OrientationType

data class SearchInfo(
    val searchTerm: String, val orientationType: OrientationType,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var resultCount: Int = 0
}
