package app.cache

import android.content.Context
import java.io.File

/**
 * Where the Redwood editor's local renders are written before they go to the gallery (the export
 * view models' cache): one file a project, replaced by each new render.
 */
class RenderCache(private val context: Context) {

    fun outputFile(projectId: Long): File =
        File(File(context.cacheDir, "redwood_export").apply { mkdirs() }, "project_$projectId.mp4")
}
