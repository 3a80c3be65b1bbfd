package mivovia

import android.content.Intent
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
 * The AI video from a topic: the home screen's AI video item opens the AI video generator in
 * its template-based mode; a recommended topic sent opens the topic's screens (the video type, then
 * the customize screen), whose Generate asks the generator for the video (script to project); the
 * generator then shows the video being made and, once made, leads to the user's projects, where it
 * is listed. A user whose credits don't cover the video gets the insufficient-credits dialog, which
 * opens the paywall.
 */
@RunWith(AppRunner::class)
class AiVideoFromTopicTest {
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

    /** Signs the demo user in with [credits] AI video credits (and [imageCredits] AI image ones) and opens the topic's customize screen for the first recommended topic in the video [type]. */
    private fun customizeTopic(credits: Int, type: String = "Type cartoonish", imageCredits: Int = 0) {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to credits, "ai-image" to imageCredits)
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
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
        waitFor { "How bees make honey" in screen.texts() }
        screen.click("How bees make honey")
        ComposeNodes.idle()
        screen.click("Create AI video")
        waitFor { type in screen.texts() }
        screen.click(type)
        waitFor { "Generate" in screen.texts() }
    }

    /** Runs the main looper, its clock going on, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // As Compose's global snapshot manager does on a device: the state written outside a
            // composition is applied, so the screen recomposes with it.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()} socket: ${backend.socket.connected} calls: ${backend.requests.takeLast(8)}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeScreensAiVideoMakesAVideoOfATopicThatIsAmongTheUsersProjects() {
        customizeTopic(credits = 20)
        screen.click("Generate")
        waitFor { "Go to my projects" in screen.texts() }
        // The generator made the topic's video (one scene, five seconds) and took a credit a second.
        val project = backend.store.list("projects").map { it as Map<*, *> }.single { it["product"] == "ai-video" }
        assertEquals("How bees make honey", project["title"])
        assertEquals(15.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)

        screen.click("Go to my projects")
        waitFor { "How bees make honey" in screen.texts() && "Go to my projects" !in screen.texts() }
        ComposeNodes.settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun withoutCreditsGenerateAsksForCreditsThatOpenThePaywall() {
        customizeTopic(credits = 0)
        screen.click("Generate")
        waitFor { "Get credits" in screen.texts() }
        assertTrue(backend.store.list("projects").none { (it as Map<*, *>)["product"] == "ai-video" })
        screen.click("Get credits")
        val paywall: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals(
            PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.AI_TEMPLATES, PaywallReason.REFILL),
            paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA"),
        )
        ComposeNodes.settle()
    }

    /** A video of AI images: its prompt is read into scenes, then the AI image model and style are chosen; the generator takes the model's cost an image. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aVideoOfAiImagesIsMadeWithTheModelAndStyleChosen() {
        customizeTopic(credits = 20, type = "Style AI generated images", imageCredits = 4)
        screen.click("Generate")
        waitFor { "1 AI images" in screen.texts() && "Standard" in screen.texts() && "Comic" in screen.texts() }
        screen.click("Comic")
        ComposeNodes.idle()
        screen.click("Generate")
        waitFor { "Go to my projects" in screen.texts() }
        val credits = backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>
        assertEquals(3.0, (credits["ai-image"] as Number).toDouble(), 0.0)
        assertEquals(15.0, (credits["ai-video"] as Number).toDouble(), 0.0)
        ComposeNodes.settle()
    }
}
