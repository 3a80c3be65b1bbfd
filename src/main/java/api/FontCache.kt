package api

import app.api.EditorApi
import com.lanrovo.core.ApiResponse
import com.lanrovo.redwood.toolbox.model.FontResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * The font lists FontRepository asks for, over the app's font calls (EditorApi): the library's
 * fonts (`v1/fonts`, those tied to no template: the timeline editor has none) and the user's
 * uploaded ones (`v1/fonts/user-fonts`), as the page's fonts.
 */
class FontCache(private val api: EditorApi) {

    suspend fun getLibraryFonts(): Response<ApiResponse<List<FontResponse>>> =
        map(api.getFonts(0)) { FontResponse(it.id, it.name, it.thumbnail, "") }

    suspend fun getUploadedFonts(): Response<ApiResponse<List<FontResponse>>> =
        map(api.getUserFonts()) { FontResponse(it.id, it.name, it.thumbnail, it.path) }

    private fun <T> map(response: Response<ApiResponse<List<T>>>, font: (T) -> FontResponse): Response<ApiResponse<List<FontResponse>>> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Response.success(ApiResponse(body.data.map(font), body.message, body.status), response.raw())
        } else {
            Response.error(response.errorBody() ?: "".toResponseBody(null), response.raw())
        }
    }
}
