/*
 * Handles a failed media upload by removing the item whose id equals mediaId and choosing an error
 * effect. Reference images are checked first, then the start frame, then the end frame, and only
 * the first match is cleared. If nothing matches, the state comes back unchanged with no effect,
 * so a failure for media that was already removed shows no error.
 */
package app.editor.references

import com.lanrovo.jalvomex.R
import uitext.ResourceText

data class UploadFail(
    val status: Int?,
    val type: String?,
    val mediaId: String
) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val referenceImages = previousState.referenceImages
        val newState: EditState
        when {
            referenceImages.isNotEmpty() && referenceImages.any { it.id == mediaId } -> {
                val list = referenceImages.filter { it.id != mediaId }
                newState = previousState.copy(referenceImages = list)
            }
            // A null start frame never matches, because null never equals the String mediaId.
            previousState.startFrame?.id == mediaId -> {
                newState = previousState.copy(startFrame = null)
            }
            previousState.endFrame?.id == mediaId -> {
                newState = previousState.copy(endFrame = null)
            }
            else -> {
                return Pair(previousState, null)
            }
        }
        // An exceeded upload limit has its own effect instead of the generic error
        val effect: SideEffect = when {
            // Both values must match. For example, status 403 with a null type falls through to
            // the generic error.
            status == 403 && type == "LimitExceedsError" -> ShowLimitExceeded
            else -> ShowError(ResourceText(R.string.general_somethingWrong))
        }
        return Pair(newState, effect)
    }

}
