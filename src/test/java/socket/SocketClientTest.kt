package socket

import app.media3.ProjectSource
import backend.LocalBackend
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The app's socket client: signed in, it connects to the events' socket with the session's token
 * and hands each event of a kind to its listeners; a batch of the events missed while away
 * (`pastSocketsEventsData`) comes out as its events, each marked as a past one.
 */
@RunWith(AppRunner::class)
class SocketClientTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper (the session's preferences tell their changes there) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("calls: ${backend.requests.filter { "socket" in it }} ", done())
    }

    @Test
    fun aSignedInSessionGetsItsEventsAndThePastOnes() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val client = GlobalContext.get().get<ProjectSource>()
        waitFor { backend.socket.connected > 0 }

        val listening = client.events.subscriptionCount.value
        val images = CopyOnWriteArrayList<Pair<Long?, Boolean>>()
        val collecting = CoroutineScope(Dispatchers.Default).launch {
            client.textToImageEvents().collect { images.add((it.data as TextToImageSocketEventDto).imageId to it.isPastSocket) }
        }
        // The events go only to the listeners there: wait until the collector listens.
        waitFor { client.events.subscriptionCount.value > listening }
        backend.socket.emit(1, mapOf("imageId" to 11, "filePath" to "a.png", "error" to null, "width" to 8.0, "height" to 8.0))
        // Another user's event does not reach this session.
        backend.socket.emit(2, mapOf("imageId" to 99, "filePath" to "b.png", "error" to null, "width" to 8.0, "height" to 8.0))
        backend.socket.emit(1, mapOf("pastSocketsEventsData" to listOf(
            mapOf("imageId" to 12, "filePath" to "c.png", "error" to null, "width" to 8.0, "height" to 8.0),
            mapOf("imageId" to 13, "filePath" to "d.png", "error" to null, "width" to 8.0, "height" to 8.0),
        )))
        waitFor { images.size >= 3 }
        collecting.cancel()
        assertEquals(listOf(11L to false, 12L to true, 13L to true), images.toList())
    }
}
