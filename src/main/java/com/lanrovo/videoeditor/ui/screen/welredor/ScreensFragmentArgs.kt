package com.lanrovo.videoeditor.ui.screen.welredor

import android.os.Bundle

/**
 * The arguments of the screens destination of nav_graph_welredor: the category whose screens it
 * lists.
 */
data class ScreensFragmentArgs(val categoryId: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreensFragmentArgs {
            bundle.classLoader = ScreensFragmentArgs::class.java.classLoader
            require(bundle.containsKey("categoryId")) { "Required argument \"categoryId\" is missing" }
            return ScreensFragmentArgs(bundle.getInt("categoryId"))
        }
    }
}
