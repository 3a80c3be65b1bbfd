/*
 * Suspending loader that returns one kind of style data for a project, chosen by a numeric task
 * id, so callers can load each kind separately.
 */
package app.editor3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.styleListLoader(
    templateViewModel: TemplateEditorViewModel,
    projectId: Long,
    loadTaskId: Int,
): Any? = with(templateViewModel) {

    // Ids 0, 1 and 3 read one color flow each, 2 loads the font pair, and any other id loads style
    // data.
    return@with when (loadTaskId) {
        0 -> {
            val colorSource = store.colorSource
            // The project id is assigned before the flow is collected, so the read that follows
            // uses this project.
            colorSource.projectId = projectId
            // Only the first emission is taken, and a null result becomes an empty list.
            colorSource.colorPresets.first().orEmpty()
        }
        1 -> {
            val colorSource = store.colorSource
            colorSource.projectId = projectId
            colorSource.customColors.first().orEmpty()
        }
        2 -> store.fontPairLoader.loadFontPair(projectId)
        3 -> {
            val colorSource = store.colorSource
            colorSource.projectId = projectId
            colorSource.myColors.first().orEmpty()
        }
        else -> store.styleDataLoader.loadStyleData(projectId)
    }
}
