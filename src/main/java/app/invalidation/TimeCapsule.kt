package app.invalidation

/**
 * Keeps the states a screen went through, so that one of them can be put back.
 */
interface TimeCapsule {
    fun restore(index: Int)
}
