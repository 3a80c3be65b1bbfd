package com.lanrovo.feature.tts.model

/**
 * What the text-to-speech screen offers when the user's minutes run low: a plan upgrade (the
 * paywall), or, for a user on the top plan, to contact support.
 */
enum class UpgradeOption {
    UPGRADE,
    CONTACT_US,
}
