package app.welratro.model

/**
 * The free avatar video the backend offers (v1/gen-ai/avatar/giftChecker): whether it can be had,
 * and for how many seconds of speech.
 */
data class WelraTroGiftModel(val isAccessible: Boolean, val accessibleDuration: Int)
