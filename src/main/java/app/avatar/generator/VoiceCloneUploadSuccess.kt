package app.avatar.generator

import android.net.Uri
import app.welratro.model.UserVoiceClone

data class VoiceCloneUploadSuccess(
    val uri: Uri,
    val uploadedAssetId: Long,
    val networkPath: String
) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.voiceClone?.takeIf {
            // Results for another uri leave state unchanged.
            it.uri == uri
        }?.let {
            // The clone keeps its uri and name, takes the asset's id and address, and is no longer processing.
            previousState.copy(voiceClone = it.copy(uploadedAssetId = uploadedAssetId, networkPath = networkPath, isProcessing = false))
        } ?: previousState,
        null
    )
}
