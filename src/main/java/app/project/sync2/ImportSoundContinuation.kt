/*
 * Validates a sound uri, then uploads it while a placeholder sits at the front of the shared
 * sounds state. Non-local sources are first probed for duration. Every source is then checked for
 * a supported type, a size cap and remaining storage, and each failed check throws
 * ProjectUpdateException with its own reason. After the checks pass, a placeholder is inserted and
 * the file is sent as a multipart part. The placeholder is then replaced by the first returned
 * sound or removed by its id.
 */
package app.project.sync2

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.google.android.gms.internal.measurement.b5_2
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.UserStorage
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.SoundsResponse
import app.util.MiscUtils
import hl0.AppLogger
import kotlinx.coroutines.flow.first
import app.render.status.ContentUriSource
import app.util2.AppHelpers
import wo.ErrorReporter
import app.network2.MediaMetadataReader
import app.network2.NetworkResult

suspend fun SoundRepository.importSound(
  IsLocal: Boolean,
  uri: Uri,
  MaxSizeInBytes: Long,
  PrepareSound: Boolean,
): NetworkResult<ApiResponse<SoundsResponse>> {
  val source = contentResolverRef

  // A source the retriever cannot open is reported but not rejected, because isTooShort stays
  // false.
  if (!IsLocal) {
    val retriever = MediaMetadataReader()

    var isTooShort = false
    val isDataSourceSet =
      try {
        retriever.setDataSource(context, uri)
        true
      } catch (e: Exception) {
        e.printStackTrace()
        ErrorReporter.getInstance().handleException(e)
        false
      }
    if (isDataSourceSet) {
      // Duration in milliseconds
      val duration =
        retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION,
          )
          ?.toInt() ?: 0
      // A missing duration reads as 0, so both 999 ms and no value at all count as too short.
      isTooShort = duration < 1000
    }
    if (isTooShort) {
      throw ProjectUpdateException(SoundTooShortError())
    }
  }

  val indicator = AppHelpers.fromSingleUri(context, uri)
  val userStorage: UserStorage = resources.storageState.first()
  val usedStorage = userStorage.usage.bytes
  val storageLimit = userStorage.limit.bytes
  val fileSize = indicator?.length()!!
  val mimeType = source.get()?.getType(uri)
  val isSourceInvalid =
    try {
      // A null mime type makes the !! throw inside the try, so it is treated as unsupported.
      !soundTypeDao.isSupported(mimeType!!)
    } catch (e: Exception) {
      AppLogger.e(e)
      true
    }

  when {
    // The branches are tried in order: an unsupported type is reported before size, and size
    // before quota.
    isSourceInvalid -> throw ProjectUpdateException(ListStateFlow())
    // Caps below 32212254720 bytes give an Upgrade reason, larger caps give Fixed.
    fileSize > MaxSizeInBytes ->
        throw ProjectUpdateException(
          ProjectRestriction(
            MaxSizeInBytes,
            // 30 GiB
            if (MaxSizeInBytes < 32212254720L) UpdateReason.Upgrade else UpdateReason.Fixed,
          ),
        )
    // For example, with 900 bytes used, a limit of 1000 and a 150-byte file, the total of 1050
    // exceeds the limit and the import is refused.
    usedStorage + fileSize > storageLimit ->
        throw ProjectUpdateException(FileLimitRestriction(reason = UpdateReason.Upgrade))
  }
  val requestBody =
    ContentUriSource(
      fileSize,
      source.get()!!,
      uri,
    ) {}

  // The placeholder is only added after every check passes, so a rejected import never shows in
  // the list.
  val backupsAllSounds = soundsState.first().toMutableList()

  val tempSound: Sound =
    Sound(
      System.currentTimeMillis(),
      0.0,
      "",
      indicator!!.getName() ?: "unknown",
      0,
      0,
      IsLocal,
      null,
      null,
      isShowingWaves = true,
    )
  backupsAllSounds.add(0, tempSound)
  soundsState.emit(backupsAllSounds)

  val filePart = MiscUtils.createFormDataPart("files", indicator.getName() ?: "unknown", requestBody)

  try {
    val result =
      soundsSource.uploadSound(
        filePart,
        PrepareSound,
        IsLocal,
        b5_2.A(),
      )

    if (result.isSuccessful) {
      // Replace the placeholder with the sound returned by the server
      val adjustedSounds: MutableList<Sound> = soundsState.first().toMutableList()
      val index: Int = adjustedSounds.indexOfFirst { it.id == tempSound.id }
      // Only the first sound in the response takes the placeholder's slot, which keeps its
      // position at the front.
      adjustedSounds[index] = result.body()!!.data.sounds[0]
      soundsState.emit(adjustedSounds)

      resources.refreshUser()
      return NetworkResult.Success(result.body()!!, null, null)
    } else {
      val tempSoundId = tempSound.id
      // A failed response drops the placeholder so the list returns to its earlier contents.
      removeSoundById(tempSoundId)
      return NetworkResult.Error(message = "")
    }
  } catch (e: Exception) {
    removeSoundById(tempSound.id)
    return NetworkResult.Error(exception = e)
  }
}
