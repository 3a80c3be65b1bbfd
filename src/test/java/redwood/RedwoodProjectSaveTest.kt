/*
 * Saves a Redwood project through the backend repository and loads it back, with a local backend
 * started for each test instance and stopped, along with Koin, after it. A signed-in user is put
 * in the login preferences first, and the media files are written into the app's files directory.
 * A project that has just been created and never saved is expected to load with an empty name and
 * no items. Then a timeline built by RedwoodTimelineManager is saved, and the load must give back
 * the same name, the same item spans, the video's media range and speed, and the text.
 */
package redwood

import android.graphics.Bitmap
import android.net.Uri
import app.timeline.Timeline
import app.timeline.VideoTimelineItem
import backend.LocalBackend
import backend.Placeholders
import kotlinx.coroutines.runBlocking
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import start.AppRunner
import java.io.File

/**
 * A Redwood project as the backend keeps it (RedwoodProjectRepository: video-projects,
 * video-projects-data): a trimmed, sped-up video, a picture and a text come back as they were
 * saved; a project that was never saved opens empty.
 */
@RunWith(AppRunner::class)
class RedwoodProjectSaveTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aSavedProjectLoadsAsItWasSaved() = runBlocking {
        // Puts a session token and a user id in the login preferences before the repository is
        // fetched from Koin, so its calls go out as a signed-in user.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        val clip = File(context.filesDir, "clip.mp4").apply { writeBytes(Placeholders.mp4(320, 180, 4.0, "#3366ff")) }
        val photo = File(context.filesDir, "photo.png").apply { writeBytes(Placeholders.png(40, 30, "#ff8800")) }
        val repository = GlobalContext.get().get<RedwoodProjectRepository>()

        // Two projects are created, and only the second one's id is used for the rest of the test.
        val id = assertNotNull(repository.createProject("Trip")).let { repository.createProject("Trip 2")!! }
        // A freshly created project that has not been saved yet is expected to load as an empty
        // name with no items.
        assertEquals("" to emptyList<Any>(), repository.load(id)!!.let { (name, t) -> name to t.allItems })

        val manager = RedwoodTimelineManager()
        manager.load(Timeline(1_700_000_000_000))
        val video = manager.addVideo(Uri.fromFile(clip), 4_000_000, 320, 180)
        // The picture gets 3 s on the timeline after the 4 s video.
        manager.addImage(Uri.fromFile(photo), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 40, 30, 3_000_000)
        // The video keeps 0..3 s of its media, and the speed change below then acts on that
        // trimmed range.
        manager.trim(video.id, 0, 3_000_000)
        manager.setSpeed(video.id, 1.5f)
        manager.addText("Hello", 500_000, 1_000_000)
        val saved = manager.timeline
        assertEquals(true, repository.save(id, "Trip 2", saved.origin, saved))

        val (name, loaded) = repository.load(id)!!
        assertEquals("Trip 2", name)
        // Each item is reduced to its class name and its start and end, and the list is sorted by
        // its text form, so the saved and loaded timelines compare equal whatever order allItems
        // returns.
        val times = { t: Timeline -> t.allItems.map { it.javaClass.simpleName to (it.start to it.end) }.sortedBy { it.toString() } }
        assertEquals(times(saved), times(loaded))
        val back = loaded.videoItems.single()
        // The loaded video must still carry the trim (0 to 3,000,000 µs of media) and the 1.5x
        // speed, and not only the resulting span on the timeline.
        assertEquals(Triple(0L, 3_000_000L, 1.5f), Triple(back.mediaStartUs, back.mediaEndUs, back.speed))
        assertEquals(listOf("Hello"), loaded.textItems.map { it.text })
    }
}
