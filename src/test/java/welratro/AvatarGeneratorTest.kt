package welratro

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.paywall.ui.PremiumActivity
import java.time.Duration
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes

/**
 * Job 34, AI avatars: the home screen's AI avatar item opens the avatar generator; an avatar picked
 * from the public avatars, a speaker of the language and a speech make a video of the speech's
 * length, which the generator puts in a new video project, listed among the user's projects. A
 * video the credits don't cover ends at the low-credits notice, whose refill opens the paywall for
 * a user without a plan.
 */
@RunWith(AppRunner::class)
class AvatarGeneratorTest {
    private val backend = LocalBackend.start()
    private lateinit var main: ComponentActivity
    private lateinit var screen: ComposeNodes

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun openGenerator(credits: Int) {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to credits)
        main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        screen.until { "AI avatar video" in screen.texts() }
        screen.click("AI avatar video")
        // Signed in on the generator (the home screen signed in is another test's).
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        screen.until { "$credits credits" in screen.texts() && "Public avatars" in screen.texts() && "Emma" in screen.texts() && "720p" in screen.texts() }
    }

    /** Picks the first public avatar, and says [speech]. */
    private fun prepare(speech: String) {
        screen.click("Public avatars")
        screen.until { screen.nodes().any { it.isAvatarTile() } }
        screen.nodes().first { it.isAvatarTile() }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { "Public avatars" !in screen.texts() }
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(speech))
        ComposeNodes.idle()
    }

    /** A tile of the avatars' sheet: clickable, without a text or description, and taller than wide (a portrait). */
    private fun SemanticsNode.isAvatarTile() =
        SemanticsActions.OnClick in config && config.getOrNull(SemanticsProperties.Text) == null &&
            config.getOrNull(SemanticsProperties.Role) == null && config.getOrNull(SemanticsProperties.ContentDescription) == null &&
            size.height > size.width

    private fun clickGenerate() {
        val button = screen.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Generate" }
        // Not idled here: the loader's frames, each a frame on, would run the clock to the generator's timeout.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        // The main looper's clock goes about as fast as the real one: the generator gives up after its timeout
        // on that clock, while the backend's answers take real time. Robolectric moves the clock a frame on for
        // each frame asked for, and the loader's animation asks for one after each, so frames wait for idleFor.
        ShadowChoreographer.setPaused(true)
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the frame asked for while paused
        assertTrue("shown: ${screen.texts()} calls: ${backend.requests.distinct()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeScreensAiAvatarMakesAVideoOfTheSpeechInANewProject() {
        openGenerator(credits = 20)
        // 36 letters: the speech takes 36 / 12 + 1 = 4 seconds; at 720p, 2 credits a second.
        val speech = "Welcome to our new spring collection"
        prepare(speech)
        assertTrue("Generate ~8" in screen.texts())
        clickGenerate()
        // Made, the video's project is listed among the user's projects (the My videos tab).
        waitFor { "My videos tab" in screen.texts() && speech in screen.texts() }

        val avatarProject = backend.store.list("avatarProjects").single() as Map<*, *>
        assertEquals(speech, avatarProject["text"])
        assertEquals(1L, (avatarProject["speakerId"] as Number).toLong())
        assertEquals(12.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)
        // The video is in the new video project, after its (no) clips, and the project is listed.
        val project = backend.store.find("projects", "id", avatarProject["sourceProjectId"])!!
        val clip = ((project["data"] as Map<*, *>)["mediaItems"] as List<*>).single() as Map<*, *>
        assertEquals("welraTro", clip["type"])
        assertEquals(4L, (clip["duration"] as Number).toLong())
        assertTrue(((clip["meta"] as Map<*, *>)["path"] as String).contains("avatar-1.mp4?w=720&h=1280&seconds=4"))
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aVideoTheCreditsDontCoverEndsAtTheLowCreditsNoticeAndThePaywall() {
        openGenerator(credits = 3)
        prepare("Welcome to our new spring collection")
        clickGenerate()
        screen.until { "Not enough AI credits" in screen.texts() }
        assertTrue(backend.store.list("avatarProjects").isEmpty())
        screen.click("Get credits")
        val paywall: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals(
            PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.GEN_AI, PaywallReason.REFILL),
            paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA"),
        )
        ComposeNodes.settle()
    }
}
