package app.dispatch

/**
 * Coroutine body that runs one of the suspending updates of [DirectionalLayoutNode].
 */
class ScopeLaunchTask(
    private val owner: DirectionalLayoutNode,
    private val state: Int,
) {
    suspend operator fun invoke() {
        // Any state other than 0 runs updateLayout, so no value fails to dispatch.
        when (state) {
            0 -> owner.updateContent()
            else -> owner.updateLayout()
        }
    }
}
