package aiavatarnav

/**
 * What the avatar generator opens beside its own screen (its events handler asks): the credits
 * screen to refill, the notice that the credits don't cover a video, and the device's picker for
 * the voice's file (whose file goes to the view model's onVoiceFilePicked).
 */
interface AvatarNavigator {
    fun openRefill()

    fun showLowCredits()

    fun pickVoiceFile()
}
