package mivovia

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import generator.GeneratorService
import java.time.Duration
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes

/**
 * The AI video generator's progress and result: a video being made is shown with what the
 * generator's socket events say of it (MivoViaHashDto: preparing, then rendering), and once its
 * project is made the generator leads to the user's projects.
 */
@RunWith(AppRunner::class)
class AiVideoProgressTest {
    private lateinit var backend: LocalBackend
    private lateinit var screen: ComposeNodes

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // As Compose's global snapshot manager does on a device: the state written outside a
            // composition is applied, so the screen recomposes with it.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aVideoBeingMadeShowsItsProgressThenLeadsToTheProjects() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        screen.until { "AI video" in screen.texts() }
        screen.click("AI video")
        waitFor { "Create AI video" in screen.texts() && backend.socket.connected > 0 }

        // A video the generator took (its hash), followed as the socket tells of it.
        GlobalContext.get().get<GeneratorService>().track("hash-1", "A walk in the woods")
        backend.socket.emit(1, mapOf("ai_video_hash" to "hash-1", "state" to "preparing", "projectId" to null))
        waitFor { "Generating AI video" in screen.texts() }
        backend.socket.emit(1, mapOf("ai_video_hash" to "hash-1", "state" to "rending", "projectId" to null))
        waitFor { "Start screen rendering" in screen.texts() }
        backend.socket.emit(1, mapOf("ai_video_hash" to "hash-1", "state" to "rended", "projectId" to 7))
        waitFor { "Go to my projects" in screen.texts() && "Start screen rendering" !in screen.texts() }
        screen.click("Go to my projects")
        waitFor { "Go to my projects" !in screen.texts() && "Create AI video" !in screen.texts() }
        ComposeNodes.settle()
    }
}
