package mivovia

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import java.time.Duration
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes

/**
 * Script to video: the AI video generator's "from a script" opens the script input; a script
 * sent is read into scenes (preprocess-prompt) while the screen thinks, then its video is asked for
 * (script-to-project) and followed on the generator until it is among the user's projects.
 */
@RunWith(AppRunner::class)
class ScriptToVideoTest {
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
            Thread.sleep(10)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }

    /** From the app's start to the script input, with [script] typed; the Send button. */
    private fun typeAScript(script: String): SemanticsNode {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to 30)
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        ComposeNodes.settle()
        screen.until { "AI video" in screen.texts() }
        screen.click("AI video")
        waitFor { "From a script" in screen.texts() }
        screen.click("From a script")
        waitFor { "Enhance script" in screen.texts() }

        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(script))
        ComposeNodes.idle()
        return screen.nodes().first {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aScriptSentBecomesAVideoAmongTheUsersProjects() {
        val send = typeAScript("The tide comes in. The boats go out.")
        send.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "Thinking" in screen.texts() }
        waitFor { "Go to my projects" in screen.texts() }
        // Two sentences, two scenes of five seconds: ten credits.
        val project = backend.store.list("projects").map { it as Map<*, *> }.single { it["product"] == "ai-video" }
        assertEquals("The tide comes in. The boats go out.", project["title"])
        assertEquals(20.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)
        ComposeNodes.settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aScriptReadAfterTheThinkingIsTypedStillBecomesAVideo() {
        val send = typeAScript("The tide comes in. The boats go out.")
        // The backend answers under its store's lock: held, the script is read only once every
        // thinking step has been typed, one after another.
        synchronized(backend.store) {
            send.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor { "Preparing preview" in screen.texts() }
            assertTrue("shown: ${screen.texts()}", "Shaping concept" in screen.texts())
        }
        waitFor { "Go to my projects" in screen.texts() }
        ComposeNodes.settle()
    }
}
