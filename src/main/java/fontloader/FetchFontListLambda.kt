package fontloader

import app.account2.ApiResult
import app.account2.ApiResults
import app.account2.Success
import com.lanrovo.core.ApiResponse

/**
 * Requests the list selected by [kind] and wraps it in an [ApiResult];
 * failures are logged and returned as an error result.
 */
internal suspend fun fetchFontListLambda(kind: Int, config: FontConfig): ApiResult =
    try {
        // Any kind other than 0 or 1, including negative values, requests the user list, which
        // takes no id.
        val response = when (kind) {
            0 -> config.api.getColorPresets(config.id)
            1 -> config.api.getRecommendedColors(config.id)
            else -> config.api.getUserColors()
        }
        if (response.isSuccessful) {
            // A null body or null data throws at the !! below, and the catch turns that into a
            // failure result.
            val list = (response.body() as ApiResponse<*>?)?.data as List<*>?
            Success(list!!, null, null)
        } else ApiResults.failure("", null, 6)
    } catch (e: Exception) {
        gn0.d_2.a.c(e)
        ApiResults.failure(null, e, 3)
    }
