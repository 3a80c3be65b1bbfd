/*
 * Loads the font catalogue and the uploaded fonts through FontFetcher, tags each with its
 * FontStyle and links any font file already saved on the device. loadFonts moves loadStateFlow
 * through Loading to Success or Failure and publishes the merged list on fontsFlow. saveFontFile
 * writes the files that loadFonts later finds, and both use the name filesDir/fonts/font_<id>.ttf.
 */
package app.voice

import android.content.Context
import app.account2.ExamSource
import app.account2.LoadState
import app.font.FontFetcher
import app.log.Logger
import app.toolbox.FontStyle
import com.lanrovo.redwood.toolbox.model.FontResponse
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lk0.y_2
import zk0.z_2

class FontRepository(
    private val fontApi: y_2,
    private val fontStorage: ExamSource,
    private val context: Context,
    private val fontFetcher: FontFetcher
) {

    private val fontLock = z_2()

    private val loadState = MutableStateFlow(LoadState.Unknown)
    private val fontsState = MutableStateFlow(emptyList<FontResponse>())

    val loadStateFlow = loadState.asStateFlow()
    val fontsFlow = fontsState.asStateFlow()

    suspend fun loadFonts() {

        // Atomically switch the load state to Loading
        do {
            // Retrying until compareAndSet succeeds sets Loading whatever the previous state was;
            // it does not prevent two loads running together.
            val value = loadState.value
        } while (!loadState.compareAndSet(value, LoadState.Loading))

        try {

            val videoResponse = fontFetcher.fetchFonts()
            // Uploaded-font errors never reach the catch below, because getUploadedFonts returns
            // an empty list instead.
            val uploadedFonts = getUploadedFonts()

            // When a.V is false, the state becomes Failure and fontsFlow keeps its previous list.
            if (!videoResponse.a.V) {
                loadState.emit(LoadState.Failure)
                return
            }

            loadState.emit(LoadState.Success)

            val fonts = videoResponse.b?.data ?: emptyList()

            // Ids are deduplicated within each list only, so an id in both the library and the
            // uploaded fonts appears twice.
            val libraryFonts = fonts
                .distinctBy { it.id }
                .map {
                    it.copy(fontStyle = FontStyle.FontLibrary)
                }

            val allFonts = (libraryFonts + uploadedFonts)
                .map { font ->
                    val path = context.filesDir.path + "/fonts"
                    // Example: id 7 gets <filesDir>/fonts/font_7.ttf if that file exists,
                    // otherwise an empty filePath.
                    font.copy(
                        filePath = File("$path/font_${font.id}.ttf")
                            .takeIf { it.exists() }
                            ?.path
                            .orEmpty()
                    )
                }

            fontsState.emit(allFonts)

        } catch (e: Exception) {
            Logger.error(e)
            loadState.emit(LoadState.Failure)
        }

    }

    suspend fun getUploadedFonts(): List<FontResponse> {
        return try {
            val fontResponse = fontFetcher.fetchUploadedFonts()

            if (!fontResponse.a.V) {
                return emptyList()
            }

            (fontResponse.b?.data ?: emptyList())
                .distinctBy { it.id }
                .map { it.copy(fontStyle = FontStyle.Uploaded) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Copies the stream in 4096-byte chunks, overwriting any earlier file, and returns its path,
     * or an empty string if writing fails; the stream is closed in every case.
     */
    fun saveFontFile(stream: InputStream, fontId: Int): String {
        val fontsDir = File(context.filesDir.path + "/fonts")
        if (!fontsDir.exists()) {
            fontsDir.mkdir()
        }

        val filePath = context.filesDir.path + "/fonts" + "/font_$fontId.ttf"
        try {
            return try {
                FileOutputStream(filePath).use { fos ->
                    val buffer = ByteArray(4096)
                    var bytesRead: Int

                    while (stream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }

                    fos.flush()
                }

                filePath
            } catch (e: Exception) {
                Logger.error(e)
                return ""
            }
        } finally {
            stream.close()
        }
    }
}
