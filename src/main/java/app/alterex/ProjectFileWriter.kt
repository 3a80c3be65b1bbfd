/*
 * Holds two helpers for the generator. emitProgress pushes a progress update into the controller's
 * outputQueue while holding its mutex. writeProjectFile creates a fresh file under the app files
 * directory and loads the JSON into it on the repository's dispatcher. It reports the file or the
 * error as a Result.
 */
package app.alterex

import ai.videoloading.LoadingProgressState
import app.account2.AccountStore
import app.pipeline.ProjectRepository
import app.template.TemplateType
import app.timeline.RenderEngine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

class ProjectFileWriter {
    suspend fun emitProgress(controller: AbstractProjectGenerator, loadingProgressState: LoadingProgressState, aiProjectId: Long) {
        controller.requestChannel.withLock {
            // tryEmit does not suspend, so a full buffer drops the update instead of blocking
            // while the lock is held.
            controller.outputQueue.tryEmit(
                AiProgressUpdate(
                    progress = loadingProgressState.progress,
                    projectId = aiProjectId
                )
            )
        }
    }

    suspend fun writeProjectFile(renderEngine: RenderEngine, id: Long, fileId: Long, type: TemplateType, jsonContent: String): kotlin.Result<File> {
        val manager = renderEngine.projectManager
        val extension = manager.videoExtension

        val baseDir = File(manager.context.filesDir, "projects")
        val dir = File(baseDir, id.toString())
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val prefix = when (type) {
            TemplateType.Intro -> manager.introPrefix
            TemplateType.Outro -> manager.outroPrefix
            TemplateType.Scene -> manager.scenePrefix
        }

        // For id 12 and fileId 5, this is filesDir/projects/12/ followed by the scene prefix, 5
        // and the video extension.
        val file = File(dir, "$prefix$fileId$extension")

        // An existing file is deleted first, so the JSON is always loaded into a new empty file.
        if (file.exists()) {
            file.delete()
        }

        file.createNewFile()

        return try {
            // The casts sit inside try, so a mismatched repository or dispatcher type also returns
            // a failure.
            val repository = renderEngine.repository as ProjectRepository
            withContext((repository.dispatchers as AccountStore).dispatcher) {
                repository.loadProjectFromJson(jsonContent, file)
            }
            kotlin.Result.success(file)
        } catch (e: Exception) {
            // Only the file is removed on failure; the project directory stays.
            file.deleteRecursively()
            kotlin.Result.failure(e)
        }
    }
}
