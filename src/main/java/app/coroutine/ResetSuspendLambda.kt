/*
 * Sends input to the owner's interactionSource, if one is set: wrapped in g0.m_2 for cases 0 and
 * 1, unchanged for case 2, and wrapped in g0.o_2 for any other index.
 */
package app.coroutine

class ResetSuspendLambda(
    private val owner: PlaybackState,
    val input: g0.n_2,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspendFinally() {
        when (caseIndex) {
            0 -> {
                owner.interactionSource?.b(g0.m_2(input))
            }

            1 -> {
                owner.interactionSource?.b(g0.m_2(input))
            }

            2 -> {
                owner.interactionSource?.b(input)
            }

            else -> {
                owner.interactionSource?.b(g0.o_2(input))
            }
        }
    }
}
