/*
 * Fetches a project by id, then its rendered links for the project's quality, and emits both as
 * one pair. A null id, failed result or null project ends without emitting.
 */
package app.export

import app.account2.Success
import com.lanrovo.core.models.MyVideosData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ExportViewModel.loadExportState(
    collector: FlowCollector<Pair<MyVideosData, List<*>>>,
    projectId: Long?
) {
    if (projectId == null) return

    val projectResult = repository.fetchProject(projectId)
    if (projectResult !is Success) return
    val myVideoData = projectResult.data as MyVideosData? ?: return

    val renderedLinksResult =
        renderingStore.getRenderedLinks(myVideoData.projectId, myVideoData.quality)
    if (renderedLinksResult !is Success) return
    // Only a null link list is tolerated, as an empty list.
    val renderedLinks = renderedLinksResult.data as List<*>? ?: emptyList<Any>()

    collector.emit(Pair(myVideoData, renderedLinks))
}
