package app.rewardedads

/**
 * Load state of the rewarded ad of one AdType.
 */
enum class LoadState {
    UNLOADED,
    LOADING,
    LOADED,
}
