/*
 * On a failed voice clone upload, the clone is removed only when its uri matches; an effect is
 * always returned.
 */
package app.avatar.generator

import android.net.Uri
import app.text.ResourceText
import com.lanrovo.jalvomex.R

data class VoiceCloneUploadFail(val uri: Uri, val status: Int?, val type: String?) :
    GeneratorAction() {
    /**
     * Only status 403 together with LimitExceedsError yields AudioSampler; every other case shows
     * the general error message.
     */
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.voiceClone?.takeIf {
            it.uri == uri
        }?.let {
            previousState.copy(voiceClone = null)
        } ?: previousState,
        DragCallback(message = ResourceText(R.string.general_somethingWrong))
            .takeIf { status != 403 || type != "LimitExceedsError" }
            ?: AudioSampler
    )
}
