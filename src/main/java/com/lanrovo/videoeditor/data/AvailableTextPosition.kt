package com.lanrovo.videoeditor.data

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

/**
 * The text places a scene offers on its text position tab (TextPositionFragment), by its
 * iconAdjustable: 1 or 2 a choice of two (top 2, middle 1), 3 to 5 all three (top 3, middle 4,
 * bottom 5), as the first commit's scene settings mapper sorts them (Horizontal, HorizontalCenter,
 * None).
 */
enum class AvailableTextPosition {
    LEFT_RIGHT,
    RIGHT,
    ALL;

    companion object {
        /** The places [screen] offers; null for a scene without a text position tab (iconAdjustable null or 0). */
        fun of(screen: Screen): AvailableTextPosition? = when (screen.iconAdjustable) {
            null, 0 -> null
            1, 2 -> LEFT_RIGHT
            3, 4, 5 -> ALL
            else -> RIGHT
        }
    }
}
