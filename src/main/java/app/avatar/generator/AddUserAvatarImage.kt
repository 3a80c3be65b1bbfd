/*
 * Sets the user's own avatar image and clears any selected library avatar, emitting no effect.
 */
package app.avatar.generator

import app.welratro.model.UserAvatarImage

data class AddUserAvatarImage(val userAvatarImage: UserAvatarImage) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            selectedAvatar = null,
            userAvatarImage = userAvatarImage
        ),
        null
    )
}
