// Stand-in for GPHGridCallback of the Giphy SDK (com.giphy.sdk), which no registry here serves.
package com.giphy.sdk.ui.views

import com.giphy.sdk.core.models.Media

interface GPHGridCallback {
    fun contentDidUpdate(resultCount: Int)

    fun didSelectMedia(media: Media)
}
