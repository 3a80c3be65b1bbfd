/*
 * Writes a downloaded template video into a per-project folder and reports scene download progress
 * to an AiGenerationStore. writeProjectFile builds the target path from the render manager's
 * download service, replaces any existing file, then has the video repository fill it, returning
 * either the file or the exception as a Result.
 */
package app.timeline

import app.peltera.AiGenerationStore
import app.peltera.SceneDownloadEvent
import app.redwood.params.TemplateType
import loading.LoadingProgressState
import java.io.File

class ProjectFileSaver {

    suspend fun emitSceneDownloadEvent(
        store: AiGenerationStore,
        screenId: Long,
        state: LoadingProgressState
    ) {
        val emittedState = state.progress
        store.updateState {
            dispatch(SceneDownloadEvent(emittedState, screenId))
        }
    }

    suspend fun writeProjectFile(
        sceneRenderManager: SceneRenderManager,
        projectId: Long,
        screenId: Long,
        type: TemplateType,
        argument: String
    ): Result<File> {


        val downloadService = sceneRenderManager.downloadService
        val extension = downloadService.videoExtension

        val context = downloadService.context
        val projectsDir = context.filesDir
        val projectsDir2 = File(projectsDir, "projects")
        val projectFile = File(projectsDir2, projectId.toString())

        if (!projectFile.exists()) {
            projectFile.mkdirs()
        }

        // Example: project 12, screen 5 and INTRO give
        // files/projects/12/<introPrefix>5<extension>; only the prefix depends on the template
        // type.
        val relativePath = screenId
        val prefix = when (type) {
            TemplateType.INTRO -> downloadService.introPrefix + relativePath + extension
            TemplateType.OUTRO -> downloadService.outroPrefix + relativePath + extension
            TemplateType.TRANSITION -> downloadService.scenePrefix + relativePath + extension
        }

        val file = File(projectFile, prefix)
        val obj = sceneRenderManager.videoRepository
        // An earlier file is deleted and an empty one created, so no old content survives under
        // this name; createNewFile sits outside the try, so an IOException from it is thrown
        // rather than wrapped.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        return try {
            obj.downloadFileForTemplate(file, argument)

            Result.success(file)
        } catch (exception: Exception) {
            // A failed download removes the partial file before the exception is returned as a
            // failure.
            file.deleteRecursively()
            Result.failure(exception)
        }
    }

}
