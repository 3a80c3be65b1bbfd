/*
 * Copies only isLoading into the previous state and returns null as the pair's second value.
 */
package app.melnovex

data class ChangeLoadingState(

    val isLoading: Boolean
) : MelnoVexAction() {
    override fun reduce(previousState: MelnoVexListScreenState) = Pair(
        first = previousState.copy(isLoading = isLoading),
        second = null,
    )
}
