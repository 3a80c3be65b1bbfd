/*
 * Three fetchers wrap fonts API color calls in one ErrorResult. A successful HTTP response returns
 * a FatalError carrying the body's data. A non-successful response returns a created error with
 * code 6. Any thrown exception is logged and returned as a created error with code 3, so callers
 * never see an exception.
 */
package app.fonts

import app.logging.AppLog
import app.network2.ErrorFactory
import app.network2.ErrorResult
import app.network2.FatalError
import com.lanrovo.core.ApiResponse

suspend fun FetchContext.fetchColorPresets(): ErrorResult{
  try {
    val response = fontsApi.getColorPresets(id)
    if (response.raw.isSuccessful){
      // A null body or null data throws here, and the catch below turns that into the code 3
      // error.
      val colorTypes = (response.body as ApiResponse?)?.data!!
      return FatalError(colorTypes, null, null)
    }else{
      // No exception exists on this path, so only an empty message is passed.
      return ErrorFactory.createError("", null, 6)
    }
  } catch (e: Exception) {
    AppLog.error(e)
    return ErrorFactory.createError(null, e, 3)
  }
}

suspend fun FetchContext.fetchRecommendedColors(): ErrorResult{
  try {
    // Same flow as fetchColorPresets, calling the recommended custom colors endpoint with the
    // context id.
    val response = fontsApi.getRecommendedCustomColors(id)
    if (response.raw.isSuccessful){
      val colorTypes = (response.body as ApiResponse?)?.data!!
      return FatalError(colorTypes, null, null)
    }else{
      return ErrorFactory.createError("", null, 6)
    }
  } catch (e: Exception) {
    AppLog.error(e)
    return ErrorFactory.createError(null, e, 3)
  }
}

suspend fun FetchContext.fetchUserColors(): ErrorResult{
  try {
    // Unlike the other two, this call takes no id.
    val response = fontsApi.getUserColors()
    if (response.raw.isSuccessful){
      val colorTypes = (response.body as ApiResponse?)?.data!!
      return FatalError(colorTypes, null, null)
    }else{
      return ErrorFactory.createError("", null, 6)
    }
  } catch (e: Exception) {
    AppLog.error(e)
    return ErrorFactory.createError(null, e, 3)
  }
}
