/*
 * Sets only the awaiting-gift flag in the generator state; no effect.
 */
package app.avatar.generator

data class UpdateAwaitingGift(val isAwaitingGift: Boolean) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            isAwaitingGift = isAwaitingGift
        ),
        null
    )
}
