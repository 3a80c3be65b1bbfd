package socket

import app.media3.ProjectSource
import backend.LocalBackend
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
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

    @Test
    fun aSignedInSessionGetsItsEventsAndThePastOnes() = runBlocking {
        val client = GlobalContext.get().get<ProjectSource>()
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        withTimeout(20_000) { while (backend.socket.connected == 0) delay(20) }

        val images = async { client.textToImageEvents().take(3).map { (it.data as TextToImageSocketEventDto).imageId to it.isPastSocket }.toList() }
        delay(300)
        backend.socket.emit(1, mapOf("imageId" to 11, "filePath" to "a.png", "error" to null, "width" to 8.0, "height" to 8.0))
        // Another user's event does not reach this session.
        backend.socket.emit(2, mapOf("imageId" to 99, "filePath" to "b.png", "error" to null, "width" to 8.0, "height" to 8.0))
        backend.socket.emit(1, mapOf("pastSocketsEventsData" to listOf(
            mapOf("imageId" to 12, "filePath" to "c.png", "error" to null, "width" to 8.0, "height" to 8.0),
            mapOf("imageId" to 13, "filePath" to "d.png", "error" to null, "width" to 8.0, "height" to 8.0),
        )))
        assertEquals(listOf(11L to false, 12L to true, 13L to true), withTimeout(20_000) { images.await() })
    }
}
