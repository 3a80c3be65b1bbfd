package redwood

/**
 * The project open in the Redwood editor (one for the editor's activity, its Koin "redwoodScope", with
 * the extras the activity was started with: the picked media or the project's id):
 * the project (its backend id, -1 until it has one, its name and when it was made) and its timeline
 * with the edits' history. The editor's view model edits it; its player plays it.
 */
class RedwoodSession(val launchExtras: Map<String, Any?> = emptyMap()) {
    var project: RedwoodProject = RedwoodProject(-1L, "", System.currentTimeMillis())

    val timelineManager = RedwoodTimelineManager()

    /** The tool whose panel is open (the tool panels' VideoModelClient), or null. */
    val openTool = androidx.lifecycle.MutableLiveData<app.toolbox.ToolItem?>(null)

    /** The timeline as it was when the open panel opened (its reset goes back to it). */
    var timelineAtToolOpen: app.timeline.Timeline? = null

    /** The watermark was taken off with a rewarded ad (the export options' ad reward). */
    val sessionFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The export asked for by the export settings (RedwoodActivity opens its screen). */
    val exportScreenState = androidx.lifecycle.MutableLiveData(app.redwood.ExportScreenState(null) {})

    /** What the editor's screen is asked from outside its view model (the export settings' close). */
    val events = androidx.lifecycle.MutableLiveData<RedwoodNavigationEvent>()

    /** The export settings asked for an export at [fps] in [quality]. */
    fun requestExport(fps: Float, quality: app.media3.VideoQuality) {
        val request = app.exportsettings.ExportRequest(fps, quality)
        currentExport = request
        exportScreenState.value = app.redwood.ExportScreenState(request) {
            exportScreenState.value = app.redwood.ExportScreenState(null) {}
        }
    }

    /** The export being made (the export screen's): its frame rate and quality. */
    var currentExport: app.exportsettings.ExportRequest? = null

    /** A tool's panel opens: it is marked open and the timeline kept for its reset. */
    fun openToolPanel(tool: app.toolbox.ToolItem) {
        val current = timelineManager.timeline
        timelineAtToolOpen = current.copy().also { it.projectId = current.projectId; it.name = current.name }
        openTool.value = tool
    }
}

/** A Redwood project: its id on the backend (-1: none yet), its name, when it was made (ms). */
data class RedwoodProject(val id: Long, val name: String, val createdAt: Long)
