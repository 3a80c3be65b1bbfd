/*
 * Prepares picked media items before they are added to a project, and publishes the outcome as
 * observable state. publish launches cacheMediaFiles in viewModelScope. Each item is checked by
 * the validator on the validator's dispatcher, and items reported invalid are passed to the
 * transformer, which produces a new local file. Results go out through mediaFlow, which mediaState
 * exposes as LiveData: Processing while converting, then AddToProject with the prepared list,
 * whose ack callback sets the state back to Idle.
 */
package app.flow2

import android.net.Uri
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.logging.AppLog
import app.media.selection.InvalidResult
import app.media.selection.MediaValidator
import app.media.selection.Transformer
import app.media3.MediaItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class MediaFileProcessor(
    private val resolver: MediaValidator,
    private val transformer: Transformer
) : BaseViewModel() {

    private val mediaFlow = MutableStateFlow<MediaProcessState>(Idle)

    val mediaState = mediaFlow.asLiveData()

    private var job: Job? = null

    /**
     * Items whose conversion fails are dropped, so the returned list can be shorter than the
     * input. Valid items pass through unchanged, and input order is kept.
     */
    suspend fun cacheMediaFiles(
        list: List<MediaItem>,
        deleteExisting: Boolean,
        includeVideo: Boolean
    ): List<MediaItem> {
        val finalList = mutableListOf<MediaItem>()
        list.forEach { item ->
            var preppedItem: MediaItem? = item
            val validation =
                withContext(resolver.dispatcher) {
                    resolver.loadMedia(includeVideo, item, deleteExisting)
                }
            if (validation is InvalidResult) {
                AppLog.d("Media is invalid: $validation")
                mediaFlow.emit(Processing)
                // Unsupported media is converted into a new local file
                val result = try {
                    transformer.transform(
                        uri = item.uri,
                        validationResult = validation
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.e(e)
                    null
                }
                preppedItem = result?.let { destination ->
                    if (deleteExisting) {
                        // The original file is deleted only after a successful conversion, and the
                        // uri must carry a path.
                        File(item.uri.path!!).delete()
                    }
                    MediaItem(
                        uploadedAssetId = item.uploadedAssetId,
                        uri = Uri.fromFile(destination),
                        source = item.source,
                        mediaType = item.mediaType,
                        durationMillis = item.durationMillis,
                        path = item.path,
                        name = item.name
                    )
                }
            }
            preppedItem?.let { finalList.add(it) }
        }
        return finalList
    }

    fun publish(
        list: List<MediaItem>,
        deleteExisting: Boolean,
        includeVideo: Boolean
    ) {
        job = viewModelScope.launch {
            val processed = cacheMediaFiles(list, deleteExisting, includeVideo)
            // If the job is no longer active after processing, no AddToProject state is published.
            if (isActive) {
                mediaFlow.value = AddToProject(processed) {
                    mediaFlow.value = Idle
                }
            } else {
                AppLog.d("Job is not active")
            }
        }
    }
}
