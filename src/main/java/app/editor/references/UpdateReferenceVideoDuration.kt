/*
 * Records a reference video's measured duration in the editor state, filling it in only for the
 * matching media id.
 */
package app.editor.references

import kotlin.time.Duration

data class UpdateReferenceVideoDuration(
    val mediaId: String, val duration: Duration
) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val updatedVideos = previousState.referenceVideos.map { video ->
            if (video.id == mediaId && video.duration == null) {
                video.copy(duration = duration)
            } else {
                video // No need to create a copy if no change was made
            }
        }

        return Pair(
            previousState.copy(
                referenceVideos = updatedVideos
            ),
            null
        )
    }
}
