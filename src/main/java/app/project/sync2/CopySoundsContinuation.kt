/*
 * Puts a placeholder sound at the front of the shared sounds state, then calls the copy-sounds
 * endpoint. On success the placeholder is replaced in place by the first returned sound and the
 * user is refreshed. On an unsuccessful response or an exception it is removed by id and an error
 * result is returned.
 */
package app.project.sync2

import com.google.android.gms.internal.measurement.b5_2
import com.lanrovo.videoeditor.data.TTSDoneRequest
import com.lanrovo.videoeditor.data.api.TTSUploadRequestWrapper
import com.lanrovo.videoeditor.data.models.Sound
import kotlinx.coroutines.flow.first
import app.network2.NetworkResult

suspend fun SoundRepository.copySounds(request: TTSDoneRequest): NetworkResult<List<Sound>> {
  val backupsAllSounds = soundsState.first().toMutableList()
  // The current time in milliseconds becomes the placeholder's id, which the later lookup and
  // removal match on.
  val tempSound: Sound =
    Sound(System.currentTimeMillis(), 0.0, "", request.name, 0, 0, true, null, null, isShowingWaves = true)
  backupsAllSounds.add(0, tempSound)
  soundsState.emit(backupsAllSounds)

  try {
    val response =
      soundsSource.copySounds(TTSUploadRequestWrapper(listOf(request)), b5_2.A() + "/copy-sounds")
    if (response.isSuccessful) {
      val responseData = response.body()?.data!!

      // Replace the placeholder with the sound returned by the server
      val adjustedSounds = soundsState.first().toMutableList()
      val index = adjustedSounds.indexOfFirst { it.id == tempSound.id }
      adjustedSounds[index] = response.body()!!.data[0]
      soundsState.emit(adjustedSounds)

      resources.refreshUser()

      return NetworkResult.Success(responseData, null, null)
    } else {
      removeSoundById(tempSound.id)
      return NetworkResult.Error(message = response.message())
    }
  } catch (e: Exception) {
    removeSoundById(tempSound.id)
    return NetworkResult.Error(exception = e)
  }
}
