package app.avatar.generator

import android.net.Uri
import app.welratro.model.UserVoiceClone
import app.saveable.DispatchFunction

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
            // Throws ClassCastException unless the result is a UserVoiceClone.
            previousState.copy(voiceClone = DispatchFunction(24, this).invoke(it) as UserVoiceClone)
        } ?: previousState,
        null
    )
}
