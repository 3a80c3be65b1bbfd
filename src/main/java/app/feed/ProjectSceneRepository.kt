/*
 * Builds and saves a project timeline, first asking for server renders of the project's usable
 * screens when there are any. saveProject drives the flow: it refreshes projectLoader, filters the
 * screens, picks a quality, and calls projectRepo.renderScenes. Only after a successful render, or
 * when no screens remain, does it call getProjectResponseModel, which creates the timeline and
 * saves it through session. findSceneProject is separate and searches the saved projects for one
 * that uses a given scene template.
 */
package app.feed

import android.content.Context

import af0.VideoRepository

import app.timeline.MediaImporter
import app.timeline.Timeline

import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

import app.editor2.ProjectRepository
import app.editor2.TemplateItemType

import network.ThemeDefaults

import redwood.LoadResult
import redwood.LoadResultBlocked
import redwood.LoadResultEmpty
import redwood.LoadResultError
import redwood.ProjectResult

import app.video.templates.createTimeline

import app.model.AspectRatio

import kotlinx.coroutines.flow.first

import app.media3.VideoQuality

import app.render.status.RenderResult
import app.render.status.RenderViewModel

import app.network.AppSettings

import app.flow3.SubscriptionRepository

class ProjectSceneRepository(
    private val projectRepo: RenderViewModel,
    private val session: ProjectRepository,
    private val coroutineContext: SubscriptionRepository,
    private val storage: MediaImporter,
    private val cache: ThemeDefaults,
    private val projectLoader: AppSettings,
    private val context: Context,
) : VideoRepository {

    /**
     * The timeline comes from createTimeline, whose block fills it from the project data, ratio,
     * quality and storage; it is saved before being returned.
     */
    suspend fun getProjectResponseModel(data: ProjectData, ratio: AspectRatio, quality: VideoQuality): Timeline {
        val project = createTimeline(session, context) {
            saveProjectInTimeline(data, ratio, quality, storage)
        }
        session.save(project)
        return project
    }

    suspend fun saveProject(data: ProjectData, ratio: AspectRatio): ProjectResult {
        projectLoader.refresh()
        // A project without an id ends with LoadResultEmpty before any filtering or rendering
        // happens.
        val projectId = data.getProjectId() ?: return LoadResultEmpty

        // Screens with a video area that has no source are left out.
        val filteredScreens = data.getScreens().filter { screen ->
            screen.getAreas().none { area ->
                area.type == "video" && area.source.isNullOrEmpty()
            }
        }

        val quality = VideoQuality.findQuality(coroutineContext)

        // With no screens left, the timeline is built without a render call; otherwise any render
        // result other than Success returns early and no timeline is built.
        val success = if (filteredScreens.isEmpty()) {
            getProjectResponseModel(data, ratio, quality)
        } else {
            // Screens whose id is null are dropped here, so fewer ids than screens may be sent.
            val ids = filteredScreens.mapNotNull { it.getId() }
            when (projectRepo.renderScenes(projectId, ids, quality)) {
                is RenderResult.Success -> getProjectResponseModel(data, ratio, quality)
                RenderResult.Error -> return LoadResultError
                RenderResult.Blocked -> return LoadResultBlocked
                RenderResult.Empty -> return LoadResultEmpty
            }
        }

        // Success carries the render start time that the saved timeline holds.
        return LoadResult.Success(success.startedRenderingAt)
    }

    /**
     * Only the first emission of allProjects is read. The result is the first project holding a
     * SCENE item whose id equals templateId; a null project list gives null, and "== true" treats
     * a null item list as no match.
     */
    suspend fun findSceneProject(templateId: Long?): ProjectDto? =
        session.allProjects.first()
            ?.firstOrNull { project ->
                project.data.items
                    ?.any {
                        it.type == TemplateItemType.SCENE && it.id == templateId
                    } == true
            }
}
