package genai

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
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
import com.lanrovo.myvideos.view.MyVideosPreviewActivity
import com.lanrovo.paywall.ui.PremiumActivity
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
 * Job 31, AI story video: the home screen's long AI video item opens the AI video generator in its
 * GenAi mode, whose Generate sends the prompt to the story generator; the finished video is among
 * the user's projects, which "go to my projects" shows on the My videos tab, where it plays in the
 * preview player. A user whose credits don't cover the video gets the insufficient-credits dialog,
 * which opens the paywall.
 */
@RunWith(AppRunner::class)
class GenAiStoryTest {
    private lateinit var backend: LocalBackend
    private lateinit var main: ComponentActivity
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

    /** Opens the AI video generator from the home screen's long AI video item and signs the demo user in, with [credits] AI video credits. */
    private fun openLongAiVideo(credits: Int) {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to credits)
        main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        ComposeNodes.settle()
        screen.until { "Long AI video" in screen.texts() }
        screen.click("Long AI video")
        screen.until { "Generate" in screen.texts() }
        assertEquals("Long AI video", screen.texts().first())
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
    }

    private fun generate(prompt: String) {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(prompt))
        ComposeNodes.idle()
        screen.click("Generate")
    }

    /** Runs the main looper, its clock going on (the view model waits between its looks at the story), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeScreensLongAiVideoMakesAVideoThatPlaysFromMyVideos() {
        openLongAiVideo(credits = 30)
        generate("A day at the harbour")
        waitFor { "Go to my projects" in screen.texts() }
        // The generator made the story's project and took a credit for each of its 30 seconds.
        val project = backend.store.list("projects").map { it as Map<*, *> }.single { it["product"] == "genai" }
        assertEquals("A day at the harbour", project["title"])
        assertEquals(0.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)

        screen.click("Go to my projects")
        waitFor { "A day at the harbour" in screen.texts() }
        screen.click("A day at the harbour")
        var player: Intent? = null
        waitFor { if (player == null) player = shadowOf(main).nextStartedActivity; player != null }
        assertEquals(MyVideosPreviewActivity::class.java.name, player!!.component!!.className)
        assertTrue(player!!.getStringExtra("my_videos_video_url_key")!!.contains("media/video/story-"))
        ComposeNodes.settle()
    }

    /** A music video is made to its song; with no song chosen (no song picker is in the build) it can't be generated. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun anAiMusicVideoIsNotGeneratedWithoutItsSong() {
        main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        screen.until { "AI music video" in screen.texts() }
        screen.click("AI music video")
        screen.until { "Generate" in screen.texts() }
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A song about the sea"))
        ComposeNodes.idle()
        val generate = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Generate" }
        assertTrue(SemanticsProperties.Disabled in generate.config || generate.parent?.config?.contains(SemanticsProperties.Disabled) == true)
        ComposeNodes.settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun withoutCreditsGenerateShowsTheInsufficientCreditsDialogThatOpensThePaywall() {
        openLongAiVideo(credits = 29)
        generate("A day at the harbour")
        waitFor { "Get credits" in screen.texts() }
        assertTrue(backend.store.list("stories").isEmpty())
        screen.click("Get credits")
        val paywall: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals(
            PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.GEN_AI, PaywallReason.GEN_AI_INSUFFICIENT_CREDITS_DIALOG),
            paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA"),
        )
        ComposeNodes.settle()
    }
}
