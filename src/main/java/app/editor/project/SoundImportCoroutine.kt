/*
 * Imports an audio file into the sound list: it checks duration (unless recorded), mime type, file
 * size and storage quota, then uploads the file. Validation failures throw ProjectUpdateException;
 * the upload outcome is returned as a SuccessResult or ErrorResult. Before the upload, a loading
 * placeholder keyed by the current time is pushed to channel. On success it is swapped for the
 * uploaded sound; on failure removeSound drops it.
 */
package app.editor.project

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.common.ErrorResult
import app.common.MetadataRetriever
import app.common.SuccessResult
import app.crash.CrashReporter
import app.database.DatabaseQueries
import app.http.MultipartParts
import app.log.Logger
import app.upload.UriRequestBody
import app.util.RequestTag
import com.lanrovo.core.UserStorage
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.Sound
import kotlinx.coroutines.flow.first

/**
 * Declared on SoundsRepository so it can use channel, resolverRef, uploader and removeSound
 * directly. It returns Any because the result is a SuccessResult or an ErrorResult.
 */
internal suspend fun SoundsRepository.importSound(
    recorded: Boolean,
    uri: Uri,
    availableStorageBytes: Long,
    isPremiumUser: Boolean,
): Any {
    val context = this.context

    // Validate audio duration unless the sound was recorded
    if (!recorded) {
        val retriever: MediaMetadataRetriever = MetadataRetriever()
        var tooShort = false
        // If the data source cannot be set, the error is reported and the duration check is
        // skipped, so the import continues.
        val sourceSet = try {
            retriever.setDataSource(context, uri)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
            false
        }
        try {
            if (sourceSet) {
                // A missing value becomes 0 and counts as too short; for example 800 sets
                // tooShort, while 1000 passes.
                val durationMs = retriever.extractMetadata(9)?.toInt() ?: 0
                tooShort = durationMs < 1000
            }
        } finally {
            // The retriever is freed even when parsing the value throws.
            retriever.release()
        }
        if (tooShort) {
            throw ProjectUpdateException(AudioTooShortError())
        }
    }

    val document = DocumentFile.fromSingleUri(context, uri)
    val userStorage: UserStorage = resultFactory.userStorage.first()
    val storageLimitBytes = userStorage.used.bytes
    val storageQuotaBytes = userStorage.total.bytes
    val fileSizeBytes = document?.length()
    // Fails with IllegalStateException when the Uri yields no DocumentFile, before any placeholder
    // exists.
    var currentUserStorage = checkNotNull(fileSizeBytes)

    // Validate mime type
    val mimeType = resolverRef.get()?.getType(uri)
    // A null mime type makes the !! throw; that is caught and treated as unsupported audio.
    val isValidAudio = try {
        val repo = preferences
        val type = mimeType!!
        DatabaseQueries.perform(repo.database, true, false) { connection ->
            connection.isSupportedMimeType(type)
        }
    } catch (e: Exception) {
        Logger.instance.error(e)
        false
    }

    if (!isValidAudio) {
        throw ProjectUpdateException(UnsupportedAudioError())
    }

    if (currentUserStorage > availableStorageBytes) {
        // The cutoff is 30 GiB (32212254720 bytes): below it the error suggests upgrading,
        // otherwise the limit is reported as fixed.
        throw ProjectUpdateException(
            FileTooLargeError(
                availableStorageBytes,
                if (availableStorageBytes < 30 * 1024 * 1024 * 1024L) ErrorAction.Upgrade else ErrorAction.Fixed,
            )
        )
    }

    if (currentUserStorage + storageLimitBytes > storageQuotaBytes) {
        throw ProjectUpdateException(StorageLimitError(ErrorAction.Upgrade))
    }

    val resolver = resolverRef.get()!!
    val inputStream = UriRequestBody(currentUserStorage, resolver, uri) { }

    // Add loading placeholder
    val currentSoundsList = channel.first().toMutableList()
    // The timestamp doubles as the placeholder's id, later used to find it and then replace or
    // remove it.
    val currentTime = System.currentTimeMillis()
    currentSoundsList.add(0, Sound(currentTime, 0.0, "", document?.name ?: "unknown", 0, 0, recorded, null, null, isLoading = true))
    channel.emit(currentSoundsList)

    // Upload audio
    val audioPart = MultipartParts.create("files", document?.name ?: "unknown", inputStream)

    return try {
        val uploadResponse = uploader.uploadSound(audioPart, if (isPremiumUser) 1 else 0, if (recorded) 1 else 0, RequestTag.create())
        if (uploadResponse.raw.isSuccessful) {
            // Replace loading placeholder with the uploaded sound
            val newSoundsList = channel.first().toMutableList()
            val index = newSoundsList.indexOfFirst { it.id == currentTime }
            newSoundsList.removeAt(index)
            // Only the first sound in the response replaces the placeholder, keeping its position
            // in the list.
            newSoundsList.add(index, uploadResponse.body!!.data.sounds[0])
            channel.emit(newSoundsList)
            resultFactory.refreshStorage()
            SuccessResult(uploadResponse.body!!, null, null)
        } else {
            // A non-successful response removes the placeholder and returns an ErrorResult with an
            // empty message.
            removeSound(currentTime)
            ErrorResult("", null)
        }
    } catch (e: Exception) {
        removeSound(currentTime)
        ErrorResult(null, e)
    }
}
