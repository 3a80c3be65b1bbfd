/*
 * Pairs a style tab with its AppUtils controller as one value.
 */
package app.style.fonts

import com.facebook.imagepipeline.nativecode.AppUtils

data class StyleTabItem(
    val tab: StyleTab,
    val controller: AppUtils,
)
