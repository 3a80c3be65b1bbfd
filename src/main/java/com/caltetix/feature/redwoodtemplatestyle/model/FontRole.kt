package com.caltetix.feature.redwoodtemplatestyle.model

/** The font a template's font choice is for: the primary (titles) or the secondary (other texts). */
enum class FontRole {
    PRIMARY_FONT,
    SECONDARY_FONT,
}
