/*
 * Holds the export screen's state for one project and turns UI calls into actions, view events or
 * coroutines. The loading and event streams are each exposed under two names that point to the
 * same object. exportState, templates and projectDataFlow are flows built in viewModelScope, the
 * last from the projectFlow and uiState streams. The other methods hand an action to
 * dispatchAction, post a ViewEvent on mutableEvents, or launch work. The duration is computed on
 * demand from the current project and range.
 */
package app.editor

import android.content.Context
import android.net.Uri
import androidx.lifecycle.e1_2
import androidx.lifecycle.p0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import app.account2.UserSessionManager
import app.account2.ViewEvent
import app.cache.store.FlowAdapter
import cache.CachedSceneSource
import app.dispatch.CoroutineBlock
import app.dispatch.ValueComparator
import app.dispatch8.UserProfileLoader
import app.editor.actions.CancelAction
import app.editor.actions.PreviewAction
import app.editor.actions.RenderAction
import app.editor.combine.CombineBlock
import app.editor.project.DialogActions
import app.editor.project.MediaType2
import app.editor.project.ProjectEditorViewModel
import app.editor.project.ProjectLoader
import app.editor.project.ProjectMetaData
import app.editor.project.UndoRedoViewModel
import app.editor.screens.AddAreaAction
import app.editor.screens.DownloadLocalAction
import app.editor.screens.OpenUrlAction
import app.launch.CoroutineLauncher
import app.stock.CombinedFlow
import app.stock.FlowOps
import app.stock.ShareMode
import app.view.compat.ViewUtilsBase
import app.window.ImageCropCallback
import java.lang.ref.WeakReference

class ExportViewModel(
    val projectRepository: UserSessionManager?,
    val projectLoader: ProjectLoader?,
    cachedSceneSource: CachedSceneSource?,
    val projectId: Long,
    val projectManager: ProjectEditorViewModel
) : UndoRedoViewModel(projectManager) {

    val mutableLoading = p0_2<Any>()
    /**
     * Refers to the same object as mutableLoading; no separate read-only view is made. events
     * below does the same for mutableEvents.
     */
    val loading = mutableLoading
    val mutableEvents = p0_2<ViewEvent>()
    val events = mutableEvents
    val requests = n1_2.d(0, 7, null)
    val exportState = e1_2.a(FlowOps.asReadOnly(requests), null, 3)
    /**
     * The CoroutineBlock upstream goes to FlowOps.share with viewModelScope, which ties it to this
     * view model's lifetime.
     */
    val templates = e1_2.a(
        FlowOps.share(
            FlowAdapter(CoroutineBlock(this, null, 4)),
            viewModelScope,
            ShareMode.DEFAULT,
            1
        ),
        null,
        3
    )

    init {
        // Initializers and init blocks run in declaration order. A negative projectId therefore
        // throws IllegalArgumentException only after the flows above exist, and before
        // projectDataFlow and the handler pairs are built.
        require(projectId >= 0)
    }

    /**
     * Merges projectFlow and uiState through CombineBlock, then passes the result through
     * EditorFlowOperator and FlowOps.skipRepeats with a ValueComparator before sharing it.
     */
    val projectDataFlow = e1_2.a(
        FlowOps.share(
            FlowOps.skipRepeats(
                EditorFlowOperator(
                    FlowWrapper(CombinedFlow(projectFlow, uiState, CombineBlock(this, null, 1)), 0),
                    2,
                    this
                ),
                ValueComparator(4, 0.toByte())
            ), viewModelScope, ShareMode.DEFAULT, 1
        ), null, 3
    )

    /**
     * progressPair and statusPair differ only in the tag, 0 or 1, given to their ErrorHandler and
     * ResultHandler.
     */
    val progressPair = DialogActions(errorBlock = ErrorHandler(this, 0), actionBlock = ResultHandler(this, 0))

    val statusPair = DialogActions(errorBlock = ErrorHandler(this, 1), actionBlock = ResultHandler(this, 1))

    /**
     * Takes the first value of uiState and of projectFlow. If either value has another type, its
     * cast throws ClassCastException.
     */
    suspend fun calculateDuration(): Double {
        val metaData = FlowOps.first(uiState) as ProjectMetaData
        val projectData = FlowOps.first(projectFlow) as ProjectData
        return ViewUtilsBase.equalizerAdjusted(
            projectData,
            metaData.rangeStart,
            metaData.rangeEnd
        )
    }

    /**
     * The context is held through a WeakReference, so the queued action does not keep it
     * reachable; a null context is accepted.
     */
    fun openUrl(context: Context?, url: String, format: Int) {
        dispatchAction(
            OpenUrlAction(WeakReference(context), url, projectId, format, null, null, false)
        )
    }

    fun emitPreview(
        url: String,
        progress: Int,
        totalSize: Int,
        currentSize: Int,
        enumerateForSocialTypes: Boolean = false,
        actionSize: Long? = null
    ) {
        mutableEvents.i(
            ViewEvent(
                PreviewAction(
                    url, progress, totalSize, currentSize, enumerateForSocialTypes, actionSize
                )
            )
        )
    }

    fun emitRender(
        mediaTypeEdited: MediaType2,
        toolType: UserProfileLoader? = null,
        imageCropCallback: ImageCropCallback? = null,
    ) {
        mutableEvents.i(ViewEvent(RenderAction(mediaTypeEdited, toolType, imageCropCallback)))
    }

    fun downloadLocal(format: Int, context: Context?, localUri: Uri) {
        dispatchAction(
            DownloadLocalAction(WeakReference(context), localUri, projectId, format)
        )
    }

    /**
     * Unlike downloadLocal, runs UriTaskBlock in a coroutine on viewModelScope instead of
     * dispatching an action.
     */
    fun downloadFromUri(format: Int, context: Context?, uri: Uri) {
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            UriTaskBlock(uri, this, format, context, null, 0),
            3
        )
    }

    fun startExport(format: Int) {
        dispatchAction(
            AddAreaAction(projectId, format, 3)
        )
    }

    /**
     * Posts CancelAction through mutableEvents.l rather than the i call used by the emit methods.
     */
    fun reset() {
        val event = ViewEvent(CancelAction)
        mutableEvents.l(event)
    }
}
