package musicui

import app.api.EditorApi
import backend.LocalBackend
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ScreenVoiceover
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.AppRunner
import tracks.EmptyTrackItem
import tracks.TrackItem

/**
 * The Music tab's rows from a project (Clean corporate, 30 seconds of five scenes): its sounds laid one
 * after another until the project's length runs out, then an empty slot; one voice-over over the whole
 * project, or one slot a scene for a per-scene (lego) project.
 */
@RunWith(AppRunner::class)
class MusicStateTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private val api: EditorApi
        get() = Retrofit.Builder().baseUrl(ServiceUrls.videoApi()).client(GlobalContext.get().get<OkHttpClient>())
            .addConverterFactory(MoshiConverterFactory.create(GlobalContext.get().get<Moshi>())).build().create(EditorApi::class.java)

    @Test
    fun rowsFollowTheProjectsLength() = runBlocking {
        val project = api.getTrialProject(101, null).body()!!.data.data
        val library = api.getSoundGenres(null).body()!!.data.flatMap { it.sounds }
        val long = library.first().copy(duration = 20.0)
        val short = library.first().copy(id = 9, duration = 15.0)

        // 20 + 15 seconds over 30: the second cut to 10, no empty slot.
        val both = MusicState.of(project.copy(sounds = listOf(long, short)), true, null).tracks.music
        assertEquals(listOf(20.0, 10.0), both.map { it.duration })
        assertEquals(listOf(false, false), both.map { it.isEmpty })
        // 15 over 30: an empty slot of the 15 left.
        val one = MusicState.of(project.copy(sounds = listOf(short)), true, null)
        assertEquals(EmptyTrackItem(1, 15.0), one.tracks.music.last())
        assertEquals(true, one.showAdd)

        // One voice-over over the whole project, in the first slot (shown "1").
        val voiced = MusicState.of(project.copy(voiceOver = Voiceover(7, "https://host/voice.m4a")), true, null).tracks.voiceovers
        assertEquals(listOf(0L to 30.0), voiced.map { it.id to it.duration })

        // Scene by scene: the second scene's voice-over begins a second into it.
        val screens = project.screens.mapIndexed { i, s -> if (i == 1) s.copy(voiceOver = ScreenVoiceover("https://host/v.m4a", 1.0, 0.5, 2.0)) else s }
        val perScene = MusicState.of(project.copy(isLego = true, screens = screens), true, null)
        assertEquals(false, perScene.showAdd)
        assertEquals(project.screens.count { !it.hidden }, perScene.tracks.voiceovers.size)
        val second = perScene.tracks.voiceovers[1] as TrackItem
        assertEquals(1.0, second.file.offset, 0.0)
        assertEquals(2.0, second.file.duration, 0.0)
        assertEquals(true, perScene.tracks.voiceovers[0].isEmpty)
    }
}
