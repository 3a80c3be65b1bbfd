package musiclibrary

import android.content.Context
import app.api.EditorApi
import com.lanrovo.musiclibrary.library.MusicType
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.SoundGenre
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The music library's tracks, held for all its pages: the genres with their tracks (loaded once),
 * the user's own sounds of a page's kind, and the tracks picked, downloaded into the app's files
 * (a library or uploaded track is used from the device once picked).
 */
class MusicLibraryRepository(
    private val context: Context,
    private val api: EditorApi,
    private val client: OkHttpClient,
) {
    private val genresState = MutableStateFlow<List<SoundGenre>?>(null)

    private val ownSoundsChanges = MutableStateFlow(0)

    /** Counts the user's own sounds added here (an upload): the pages of own sounds load theirs again. */
    val ownSoundsVersion: StateFlow<Int> get() = ownSoundsChanges

    /** Tells the pages that the user's own sounds changed. */
    fun onOwnSoundsChanged() {
        ownSoundsChanges.value++
    }
    private val genresLock = Mutex()

    /** The genres with their tracks, null until loaded. */
    val genres: StateFlow<List<SoundGenre>?> get() = genresState

    /** Loads the genres (once; again after a failure). */
    suspend fun loadGenres(): List<SoundGenre> = genresLock.withLock {
        genresState.value ?: api.getSoundGenres(null).body()?.data?.also { genresState.value = it }.orEmpty()
    }

    /** The user's own sounds for a page: uploaded music, voice-overs or voice samples, newest first. */
    suspend fun userSounds(type: MusicType): List<Sound> = when (type) {
        MusicType.Library -> emptyList()
        MusicType.Uploaded -> api.getUserSounds("desc", "id", false, null).body()?.data.orEmpty()
        MusicType.Voiceover -> api.getUserSounds("desc", "id", true, null).body()?.data.orEmpty()
        MusicType.VoiceSample -> api.getUserSounds("desc", "id", null, true).body()?.data.orEmpty()
    }

    /** The library's tracks whose title or genre hold each word of [query]. */
    fun search(query: String): List<Sound> {
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return genresState.value.orEmpty().flatMap { it.sounds }.distinctBy { it.id }.filter { sound ->
            words.all { word -> sound.title.lowercase().contains(word) || sound.genre.orEmpty().lowercase().contains(word) }
        }
    }

    /** [sound]'s file on the device, downloaded the first time; [onProgress] hears the percent done. */
    suspend fun download(sound: Sound, onProgress: (Int) -> Unit): File = withContext(Dispatchers.IO) {
        val folder = File(context.filesDir, "music").apply { mkdirs() }
        val extension = sound.path.substringBefore('?').substringAfterLast('.', "mp3")
        val file = File(folder, "sound-${sound.id}.$extension")
        if (!file.exists()) {
            val part = File(folder, file.name + ".part")
            client.newCall(Request.Builder().url(sound.path).build()).execute().use { response ->
                check(response.isSuccessful) { "download of ${sound.path}: ${response.code}" }
                val body = response.body!!
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) onProgress((done * 100 / total).toInt())
                        }
                    }
                }
            }
            part.renameTo(file)
        }
        onProgress(100)
        file
    }
}
