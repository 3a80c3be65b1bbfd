package aiavatarnav

/**
 * What the avatar generator opens beside its own screen (its events handler asks): the credits
 * screen to refill, and the notice that the credits don't cover a video.
 */
interface AvatarNavigator {
    fun openRefill()

    fun showLowCredits()
}
