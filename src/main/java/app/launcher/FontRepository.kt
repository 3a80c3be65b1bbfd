/*
 * Loads library and uploaded fonts through the font cache, merges them, and publishes the list and
 * a load status as state flows. It also writes font bytes into the app's fonts folder. fetchFonts
 * moves status to Loading, then Success or Failure. Each listed font gets a local path only when a
 * file named font_<id>.ttf already exists, which is the name saveFontStream writes for the same
 * key.
 */
package app.launcher

import kotlinx.coroutines.sync.Mutex
import android.content.Context
import api.FontCache
import app.network2.ProjectStatus
import app.network2.SharedAccess
import com.lanrovo.redwood.toolbox.model.FontResponse
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import fonts.FontType as FontSource
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FontRepository(
    private val scope: CoroutineScope,

    private val authStore: SharedAccess,
    private val context: Context,
    private val fontCache: FontCache,
) {
    private val mutex = Mutex()

    private val _status = MutableStateFlow(ProjectStatus.Unknown)
    private val _fonts = MutableStateFlow<List<FontResponse>>(emptyList())

    val status: StateFlow<ProjectStatus> = _status.asStateFlow()
    val fonts: StateFlow<List<FontResponse>> = _fonts.asStateFlow()

    /**
     * Copies the stream to filesDir/fonts/font_<key>.ttf and returns that path, for example key 42
     * gives .../fonts/font_42.ttf. It returns an empty string when writing throws, and the outer
     * finally closes the stream in every case.
     */
    fun saveFontStream(fontStream: InputStream, key: Int): String {
        val customFontFolder = File(context.filesDir.path + "/fonts")
        if (!customFontFolder.exists()) {
            customFontFolder.mkdir()
        }

        val filePath = context.filesDir.path + "/fonts" + "/font_$key" + ".ttf"

        try {
            try {
                FileOutputStream(filePath).use { outStream ->
                    fontStream.copyTo(outStream, 4096)
                    outStream.flush()
                }
            } catch (e: Exception) {
                Timber.e(e)
                return ""
            }

            return filePath

        } finally {
            fontStream.close()
        }
    }

    suspend fun fetchFonts() {
        _status.update { ProjectStatus.Loading }
        try {
            val result = fontCache.getLibraryFonts()

            // Uploaded fonts are fetched before the library result is checked, and a failed
            // uploaded request yields an empty list rather than failing the whole load.
            val uploadedFonts = fetchUploadedFonts()

            if (!result.isSuccessful) {
                _status.emit(ProjectStatus.Failure)
                return
            }

            // Success is emitted before the new list, so collectors can briefly see Success while
            // fonts still holds the previous list.
            _status.emit(ProjectStatus.Success)

            val responseData: List<FontResponse> =
                result.body()?.data ?: emptyList()

            // Duplicates are dropped by id only within the library list, and uploaded fonts are
            // appended after that, so an id present in both lists appears twice.
            val library = responseData
                .distinctBy { it.id }
                .map {
                    it.copy(loading = false, fontType = FontSource.FontLibrary)
                }
                .let { it + uploadedFonts }

            _fonts.emit(library.map { font ->
                val path = context.filesDir.path + "/fonts" + "/font_${font.id}" + ".ttf"
                font.copy(
                    loading = false,
                    filePath = if (File(path).exists()) path else ""
                )
            })
        } catch (e: Exception) {
            // Any exception, including one from the network calls, sets Failure and leaves fonts
            // unchanged.
            Timber.e(e)
            _status.emit(ProjectStatus.Failure)
        }
    }

    /**
     * Returns the uploaded fonts, or an empty list when the request fails
     */
    suspend fun fetchUploadedFonts(): List<FontResponse> {
        // Exceptions are swallowed as well, so callers cannot tell a failed request from an empty
        // result.
        return try {
            val result = fontCache.getUploadedFonts()

            if (!result.isSuccessful) {
                return emptyList()
            }

            val responseData: List<FontResponse> =
                result.body()?.data ?: emptyList()

            responseData
                .distinctBy { it.id }
                .map {
                    it.copy(loading = false, fontType = FontSource.Uploaded)
                }
        }catch (e: Exception) {
            return emptyList()
        }
    }

}
