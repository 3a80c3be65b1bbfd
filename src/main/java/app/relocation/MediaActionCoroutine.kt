/*
 * Holds an optional receiver and four captured values in one suspend lambda, and caseIndex picks
 * the block that runs on each call. Case 0 hands two task objects, both built from the same
 * picker, to a0_2.A along with the call argument. Case 1 resolves a media file, locally or by
 * download with progress reports, into a MediaItem or null. Case 2 passes a dismiss lambda to
 * a0_2.A and then calls the receiver. Any other index branches on the state passed in. Every case
 * casts its captured values to fixed types, so mismatched construction fails only when the lambda
 * is invoked.
 */
package app.relocation

import app.dispatch2.w_2
import ai.generation.AIStyleModel
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import app.dispatch10.ActionRunner
import app.layout2.DialogProperties
import app.picker.PickerCoroutine
import app.projects3.MediaItem
import app.projects3.MediaType2
import app.projects3.MusicSource
import app.tasks6.ResumableTask
import app.timeline.MediaImporter
import app.timeline.ProgressInterceptor
import dialog.ConfirmationRequest
import dialog.DialogQueue
import app.ui.screens.DismissSuspendLambda
import app.util5.AppUtils2
import app.videos.Delete
import app.videos.Editor
import app.videos.MediaActionCoroutineState
import app.videos.Size
import com.lanrovo.jalvomex.R
import j3.b1_2
import lk0.a0_2
import lk0.y_2
import zk0.b0_2
import zk0.z_2

/**
 * Suspend block shared by several callers; [caseIndex] selects which block runs.
 */
class MediaActionCoroutine(
    var receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int
) : suspend (Any?) -> Any? {

    // For the blocks that get their subject as the invocation argument.
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        caseIndex: Int
    ) : this(null, firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    /**
     * The call argument arrives as p1; only case 0 and the default case read it.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return intent(caseIndex, receiver, firstArg, secondArg, thirdArg, fourthArg, p1)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend inline fun intent(
        caseIndex: Int,
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        p1: Any?
    ): Any? = when (caseIndex) {
        0 -> {
            val callback = p1 as y_2
            val f = firstArg as EmojiPicker
            val navigationPopBehavior = secondArg as b1_2
            val state = thirdArg as d3.c_2
            // ResumableTask is handed to a0_2.A before PickerCoroutine, in two separate calls on
            // the same callback.
            a0_2.A(callback, null, null, ResumableTask(f, navigationPopBehavior, state, null, 26), 3)
            val pickerInput = fourthArg as w_2
            a0_2.A(callback, null, null, PickerCoroutine(f, pickerInput, null, 5), 3)
        }

        1 -> {
            val importer = receiver as MediaImporter
            val fileName = firstArg as String
            val mediaType = thirdArg as MediaType2

            // The callback receives the file name and a progress number; a local hit reports 100
            // once and never touches the network.
            val onProgress = secondArg as (String, Int) -> Any?

            val localFile = importer.findFileByName(fileName)

            if (localFile != null) {
                // File exists locally
                onProgress(fileName, 100)

                val uri = Uri.parse(localFile.absolutePath)
                // Non-video types keep duration 0, so an audio item is built with mediaDuration 0.
                var duration = 0
                if (mediaType == MediaType2.Video) {
                    duration = importer.getMediaDuration(uri).toInt()
                }

                MediaItem(
                    fileUri = uri,
                    mediaType = mediaType,
                    id = fourthArg as String,
                    mediaName = localFile.name,
                    mediaDuration = duration,
                    media_source = MusicSource.Local
                )
            } else {
                // The same fourthArg string passed to Q here also becomes the MediaItem id below.
                val requestBuilder = pf.b_2(21)
                requestBuilder.Q(fourthArg as String)
                val request = b0_2(requestBuilder)
                try {
                    // Client derived from the importer's one that only reports download progress.
                    val clientBuilder = importer.httpClient.b()
                    val networkInterceptors = clientBuilder.d
                    clientBuilder.l = null
                    clientBuilder.c.clear()
                    networkInterceptors.clear()
                    // The interceptor gets the caller's fileName and callback, so reports made
                    // during the download carry the requested name.
                    networkInterceptors.add(ProgressInterceptor(fileName, onProgress))

                    val response = z_2(clientBuilder).a(request).f()

                    val responseBody = response.M
                    val contentType = response.L.b("content-type")
                    val fileExtension =
                        MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentType)

                    // A file is written only when V is true and M is non-null; otherwise the
                    // response goes to al0.c_2.b and the result is null.
                    if (response.V && responseBody != null) {

                        // For fileName "clip" and content type video/mp4 this gives "clip.mp4"; an
                        // unmapped or absent type makes fileExtension null, which the template
                        // writes as "clip.null".
                        val fileNameExt = "$fileName.$fileExtension"
                        val path = importer.writeStreamToFile(responseBody.d().a1(), fileNameExt, -1L)
                        val uri = Uri.parse(path)

                        var duration = 0
                        if (mediaType == MediaType2.Video) {
                            duration = importer.getMediaDuration(uri).toInt()
                        }

                        // Return complete MediaItem
                        MediaItem(
                            fileUri = uri,
                            mediaType = mediaType,
                            id = fourthArg as String,
                            mediaName = fileNameExt,
                            mediaDuration = duration,
                            media_source = MusicSource.Local
                        )
                    } else {
                        al0.c_2.b(response)
                        null
                    }
                } catch (e: Exception) {
                    // Any exception from building the client, executing the request, writing the
                    // file or the progress callback is logged with its message and turned into
                    // null, like an unsuccessful response.
                    gn0.d_2.a.b("exception " + e.message)
                    null
                }
            }
        }

        // The receiver is called with the style model only after a0_2.A has returned.
        2 -> {
            val updateActive = secondArg as y_2
            val onClick = thirdArg as DialogProperties
            a0_2.A(updateActive, null, null, DismissSuspendLambda(onClick, fourthArg as () -> Any?, null, 7), 3)
            (receiver as (AIStyleModel) -> Any?).invoke(firstArg as AIStyleModel)
            // The lambda yields Unit regardless of what the receiver returned.
            Unit
        }

        else -> {
            // Reached for every caseIndex other than 0, 1 and 2, negatives included.
            val handler: MediaActionCoroutineState = p1 as MediaActionCoroutineState
            // A Delete state queues a confirmation, a Size state forwards its id, and any other
            // state throws.
            if (handler is Delete) {
                val queue = firstArg as DialogQueue
                val local = AppUtils2.getString(secondArg as Context, R.string.projects_delete)
                val stringId = R.string.general_delete
                val stringId1 = R.string.general_cancel
                val project: Editor = fourthArg as Editor
                // The message text is resolved through the Context, while the two button labels
                // are passed as resource ids.
                val confirmationRequest = ConfirmationRequest(
                    local,
                    true,
                    null,
                    stringId,
                    stringId1,
                    ActionRunner(project, 15, handler),
                    404
                )
                // The Editor is not modified here; it only travels inside the ActionRunner of the
                // queued request.
                queue.enqueue(confirmationRequest)
            } else if (handler is Size) {
                val onSelect = thirdArg as (Long) -> Any?
                onSelect(handler.id)
            } else throw NoWhenBranchMatchedException()
            // Both handled branches end with Unit as the lambda's result.
            Unit
        }
    }
}
