/*
 * Maps a local editor project id to its remote project id. It first asks the repository to load
 * projects, then waits for a non-empty project list. It then picks the entry whose
 * vEditorProjectId matches.
 */
package app.project.sync

import android.content.Context
import app.editor2.ProjectRepository
import app.media.convert.ResultMapper
import app.raltetro.network.RemoteDataSource
import callback.ProjectCallback
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import network.ThemeDefaults

class ProjectIdResolver(
    private val database: ProjectRepository,
    private val projectApi: ResultMapper,
    private val projectStore: RemoteDataSource,
    private val sessionProvider: ThemeDefaults,
    private val context: Context,
) : ProjectCallback {

    suspend fun awaitProjectId(projectId: Long): Long? {
        // The load result is ignored. The timeout only stops a slow load from blocking the wait
        // below.
        withTimeoutOrNull(5000L) {
            database.loadProjects()
        }

        // Waits up to 5 seconds for a non-empty list to be emitted.
        val projects = withTimeoutOrNull(5000L) {
            database.projectsFlow.filter { it.isNotEmpty() }.first()
        } ?: return null

        // Returns null when no loaded project carries this editor id.
        val remoteProjectId = projects
            .find { it.vEditorProjectId == projectId }
            ?.id

        return remoteProjectId
    }


}
