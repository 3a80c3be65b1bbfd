/*
 * Copies sign-in and paid status into the generator state, emitting no effect.
 */
package app.avatar.generator

data class UpdateAccount(val isSignedIn: Boolean, val isPaidUser: Boolean) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            isSignedIn = isSignedIn,
            isPaidUser = isPaidUser
        ),
        null
    )
}
