// Stand-in for GPHContent of the Giphy SDK (com.giphy.sdk), which no registry here serves: what a
// grid is asked to show (trending, recents or a search) and of which media type.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType

class GPHContent private constructor(val mediaType: MediaType, val query: String?) {
    companion object {
        @JvmStatic
        val trendingGifs = GPHContent(MediaType.gif, null)

        @JvmStatic
        val trendingStickers = GPHContent(MediaType.sticker, null)

        @JvmStatic
        val recents = GPHContent(MediaType.gif, null)

        @JvmStatic
        @JvmOverloads
        fun searchQuery(search: String, mediaType: MediaType = MediaType.gif): GPHContent =
            GPHContent(mediaType, search)
    }
}
