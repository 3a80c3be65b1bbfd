/*
 * Adds a video chosen from the library to the current project by dispatching an
 * AddVideoFromLibraryAction to EditorViewModel3. The project id and current project duration are
 * read at invoke time, and the constructor values are passed through in order.
 */
package app.editor.callbacks2

import app.editor4.AddVideoFromLibraryAction
import kotlinx.coroutines.CoroutineScope

class ProcessingCoroutine(
    val url: String,
    val owner: EditorViewModel3,
    val count: Int,
    val title: String,
    val rate: Double,
    val name: String,
    val flag: Boolean,
    val timestamp: Long?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val projectId = owner.projectId
        val doubleValue =
            EditorViewModel3
                .loadProjectDuration(owner)
                .toDouble()
        owner.dispatch(
            AddVideoFromLibraryAction(
                url,
                projectId,
                count,
                title,
                rate,
                name,
                doubleValue,
                flag,
                timestamp,
            ),
        )
    }
}
