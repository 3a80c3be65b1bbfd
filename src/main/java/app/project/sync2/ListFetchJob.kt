/*
 * Fetches user sounds and locale-based TTS voices, returning FatalError with body data on success
 * or an ErrorFactory error otherwise; loadSounds publishes user sounds to soundsState.
 */
package app.project.sync2

import app.network2.ErrorFactory
import app.network2.FatalError
import kotlinx.coroutines.withContext
import logging.AppLog
import app.auth.LocaleUtils

class ListFetchJob(
  private val source: SoundRepository
) {
  suspend fun fetchUserSounds() = try {
    source.mediaLibrary.getUserSounds().run {
      if (raw().isSuccessful) {
        FatalError(body()?.data!!)
      } else {
        ErrorFactory.createError("")
      }
    }
  } catch (e: Exception) {
    AppLog.log(e)
    ErrorFactory.createError(e = e)
  }

  suspend fun fetchTtsVoices() = try {
    // Voices are requested for the language code of the context's locale.
    source.soundsSource.getTtsVoices(LocaleUtils.languageCode(LocaleUtils.locale(source.context))).run {
      if (raw().isSuccessful) {
        FatalError(body()?.data!!)
      } else {
        ErrorFactory.createError("")
      }
    }
  } catch (e: Exception) {
    ErrorFactory.createError(e = e)
  }

  suspend fun loadSounds() {
    withContext(source.resourcesSource.defaultContext) {
      fetchUserSounds()
    }.run {
      if (this is FatalError) {
        source.soundsState.emit(value ?: emptyList())
      } else {
        source.soundsState.emit(emptyList())
      }
    }
  }
}
