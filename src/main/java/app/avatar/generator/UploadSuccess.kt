package app.avatar.generator

import android.net.Uri
import app.welratro.model.UserAvatarImage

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
            // The image keeps its uri and name, takes the asset's id and address, and is no longer processing.
            previousState.copy(userAvatarImage = it.copy(uploadedAssetId = uploadedAssetId, networkPath = networkPath, isProcessing = false))
        } ?: previousState,
        null
    )
}
