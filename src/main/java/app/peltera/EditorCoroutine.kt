/*
 * Starts an AI generation on the timeline. applyPendingData either adds a black placeholder image
 * item or marks an existing item as generating. It then moves all undo history aside into
 * history.extra and calls startGeneration; AiGenerationStore.onGenerationFinished later merges
 * that history back. pausePlayer stops both players while generation progress is shown.
 */
package app.peltera

import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.media3.exoplayer.ExoPlayer
import app.texttoimage2.ProjectInfo
import app.timeline.AiContext
import app.timeline.GeneratingState
import app.video.player.VideoPlayer
import java.io.File
import java.io.FileOutputStream

fun AiGenerationViewState.pausePlayer(player: ExoPlayer, videoPlayer: VideoPlayer?) {
    if (generatingProgressState != null) {
        player.pause()
        videoPlayer?.pause()
    }
}

internal fun applyPendingData(
    firstArg: Int?,
    store: AiGenerationStore,
    pendingData: ProjectInfo
) {
    // A null firstArg means there is no existing item: the bundled asset is copied into the cache
    // directory, overwriting any earlier copy, and a 1x1 bitmap serves as both image and
    // thumbnail.
    if (firstArg == null) {
        // Initial placeholder output
        val file = File(store.context.cacheDir, "black_image.webp").apply {
            store.context.assets.open("black_image.webp").use { inputStream ->
                FileOutputStream(this).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
        val uri = file.toUri()
        val bitmap = createBitmap(1, 1)
        store.project.apply {
            addImageItem(
                bitmap = bitmap,
                thumbnail = bitmap,
                uri = uri,
                transitionEnter = timeline.defaultTransition.enter(),
                transitionExit = timeline.defaultTransition.exit(),
                duration = store.getDurationLimit(pendingData),
                topic = AiContext(projectId = pendingData.projectId, status = GeneratingState(pendingData)),
            )
        }
    } else {
        // Attach generating state to an existing store item
        val item = store.items.find { it.id == firstArg }
        if (item != null) {
            // Only items that already have a topic are updated, and they keep their own project id
            // rather than the one from pendingData.
            item.topic = item.topic?.let {
                AiContext(projectId = it.projectId, status = GeneratingState(pendingData))
            }
        }
    }

    // Undo entries are appended after anything already in history.extra, and count -1 marks an
    // empty undo position until the result restores them.
    store.project.apply {
        val listRedo = history.extra
        val listUndo = history.value
        listRedo.addAll(listUndo)
        listUndo.clear()
        history.count = -1
        saveHistory()
        notifyListeners()
    }

    store.startGeneration(pendingData)
}
