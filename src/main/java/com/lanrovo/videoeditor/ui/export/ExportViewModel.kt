package com.lanrovo.videoeditor.ui.export

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.editor.EditorRender
import app.editor.EditorRenderState
import app.media3.VideoQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/** The rendered video as the export screen shares it: its project's id and privacy. */
class ExportVideo(val id: Long, var privacy: String)

/** A share of the rendered video: in its quality. */
class ExportViewState(val quality: VideoQuality, val video: ExportVideo)

/**
 * The view model of the export screen (ExportFragment): the finished render (to play), a share of its
 * link when asked, its download, and a render of another quality.
 */
class ExportViewModel(private val render: EditorRender) : ViewModel() {

    val scope: CoroutineScope get() = viewModelScope

    /** The finished render. */
    val rendered: LiveData<EditorRenderState.Done> = render.state.filterIsInstance<EditorRenderState.Done>().asLiveData()

    private val shares = MutableLiveData<ExportViewState>()
    /** A share asked for. */
    val viewState: LiveData<ExportViewState> = shares

    fun videoId(): Long? = rendered.value?.projectId

    fun share() {
        val done = rendered.value ?: return
        shares.value = ExportViewState(done.quality, ExportVideo(done.projectId, "PUBLIC"))
    }

    /** The render goes to the device's downloads. */
    fun download(context: Context) {
        val done = rendered.value ?: return
        val request = DownloadManager.Request(Uri.parse(done.url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "video-${done.projectId}-${done.quality.height}.mp4")
        context.getSystemService(DownloadManager::class.java).enqueue(request)
    }

    fun startRender(quality: VideoQuality) = render.start(quality)

    /** The finished render is left: the Preview tab shows the project again. */
    fun backToEditing() = render.reset()
}
