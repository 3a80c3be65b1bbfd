package com.caltetix.feature.redwoodtemplatestyle.model

import app.media3.VideoQuality

/**
 * A render quality the style editor offers for the template item: its quality, whether it needs a
 * plan in force (premium), and whether it is the one chosen.
 */
data class QualityItem(val quality: VideoQuality, val isPremium: Boolean, val isSelected: Boolean)

/** The render quality menu: its items (null: closed). */
data class QualityMenuState(val items: List<QualityItem>)
