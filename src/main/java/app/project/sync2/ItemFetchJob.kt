/*
 * Fetches sound genres from the media library, wrapping success data in FatalError and any failure
 * in ErrorFactory.createError, and requests a template rating that relaunches the template loader
 * on error.
 */
package app.project.sync2

import app.network2.ErrorFactory
import app.network2.FatalError
import kotlinx.coroutines.launch
import logging.AppLog
import ui.TemplatesDetailScreenPageViewModel

class ItemFetchJob(
  private val amount: Double,
  private val source: SoundRepository
) {
  suspend fun fetchSound() = try {
    // -1.0 is passed on as no value
    source.mediaLibrary.getSoundGenres(if (amount == -1.0) {
      null
    } else amount).run {
      if (raw().isSuccessful) {
        // A null body or data throws here and is caught below, becoming an error result.
        FatalError(body()?.data!!)
      } else {
        ErrorFactory.createError("")
      }
    }
  } catch (e: Exception) {
    AppLog.log(e)
    ErrorFactory.createError(e = e)
  }

  suspend fun fetchTemplateRating(viewModel: TemplatesDetailScreenPageViewModel) {
    viewModel.run {
      fetcher.getTemplateRating(templateDetail.id, amount).run {
        if (hasError) {
          scope().launch {
            templateLoader()
          }
        }
      }
    }
  }
}
