package app.avatar.generator

import android.net.Uri
import app.welratro.model.UserAvatarImage
import app.saveable.DispatchFunction

data class UploadSuccess(
    val uri: Uri,
    val uploadedAssetId: Long,
    val networkPath: String
) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.userAvatarImage?.takeIf {
            // Results for another uri leave state unchanged.
            it.uri == uri
        }?.let {
            // Throws ClassCastException unless the result is a UserAvatarImage.
            previousState.copy(userAvatarImage = DispatchFunction(23, this).invoke(it) as UserAvatarImage)
        } ?: previousState,
        null
    )
}
