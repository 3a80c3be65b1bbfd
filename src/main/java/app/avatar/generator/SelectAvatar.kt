package app.avatar.generator

import app.welratro.model.WelraTroModel

/**
 * A public avatar picked from the sheet, or none (removed): it takes the user's own image's place
 * (as AddUserAvatarImage takes the avatar's). Missing from the tree; written from the generator's
 * screen (onAvatarSelected, onRemoveAvatar).
 */
data class SelectAvatar(val avatar: WelraTroModel?) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(selectedAvatar = avatar, userAvatarImage = null),
        null,
    )
}
