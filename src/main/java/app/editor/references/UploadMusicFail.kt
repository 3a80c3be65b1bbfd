/*
 * Removes the music entry whose id equals mediaId after a failed upload and reports an error
 * effect. A 403 status with type LimitExceedsError yields ShowLimitExceeded, and any other case
 * yields the generic something-wrong text. When the list is empty or holds no such id, the state
 * comes back unchanged with no effect.
 */
package app.editor.references

import com.lanrovo.jalvomex.R
import uitext.ResourceText

data class UploadMusicFail(
    val status: Int?,
    val type: String?,
    val mediaId: String
) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val referenceMusic = previousState.referenceMusic
        if (referenceMusic.isNotEmpty()) {
            if (referenceMusic.any { it.id == mediaId }) {
                val list = referenceMusic.filter { it.id != mediaId }
                val newState = previousState.copy(referenceMusic = list)
                val effect: SideEffect = if (status == 403 && type == "LimitExceedsError") {
                    ShowLimitExceeded
                } else {
                    ShowError(ResourceText(R.string.general_somethingWrong))
                }
                return Pair(newState, effect)
            }
        }
        return Pair(previousState, null)
    }

}
