package quaverio

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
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
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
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
 * Image or text to video clip: the home screen's image-to-video item opens its screen, which
 * offers the AI video models with their lengths, qualities and ratios; Generate sends the prompt with
 * those picked to the AI video generator and shows the finished clip, which plays in the preview
 * player; a user whose credits don't cover the clip is asked to refill, which opens the paywall.
 */
@RunWith(AppRunner::class)
class QuaveRioTest {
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

    /** Opens the image-to-video screen from the home screen and signs the demo user in, with [credits] AI video credits. */
    private fun openImageToVideo(credits: Int) {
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
        screen.until { "Image to video" in screen.texts() }
        screen.click("Image to video")
        screen.until { "AI video generator" in screen.texts() }
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
    }

    private fun generate(prompt: String) {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(prompt))
        ComposeNodes.idle()
        screen.click("Generate")
    }

    /** Runs the main looper, its clock going on (the view model waits between its looks at the clip), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }

    private fun shownClip(description: String): SemanticsNode? =
        screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeScreensImageToVideoMakesAClipOfTheChosenModelLengthQualityAndRatioThatPlays() {
        openImageToVideo(credits = 16)
        // The generator's models, the default's lengths and qualities, and the ratios are offered.
        screen.until { listOf("Motion", "Motion Pro", "5s", "10s", "480p", "720p", "16:9").all { it in screen.texts() } }
        screen.click("Motion Pro")
        screen.until { "8s" in screen.texts() && "1080p" in screen.texts() }
        screen.click("8s")
        screen.click("720p")
        screen.click("9:16")
        generate("Waves on a beach")
        waitFor { shownClip("Waves on a beach") != null }
        // The clip is of the model, length, quality and ratio picked, and took the quality's two credits a second.
        val clip = backend.store.list("videos").single() as Map<*, *>
        assertEquals(listOf("Waves on a beach", "motion-pro", 8.0, 720, "9:16", 720.0, 1280.0),
            listOf(clip["prompt"], clip["videoModel"], clip["videoDurationSeconds"], clip["quality"], clip["aspectRatio"], clip["width"], clip["height"]))
        assertEquals(0.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)

        shownClip("Waves on a beach")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var player: Intent? = null
        waitFor { if (player == null) player = shadowOf(main).nextStartedActivity; player != null }
        assertEquals(MyVideosPreviewActivity::class.java.name, player!!.component!!.className)
        assertTrue(player!!.getStringExtra("my_videos_video_url_key")!!.contains("media/video/generated-${clip["id"]}.mp4"))
        ComposeNodes.settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun withoutCreditsGenerateAsksForARefillThatOpensThePaywall() {
        openImageToVideo(credits = 4)
        generate("Waves on a beach")
        waitFor { "Get credits" in screen.texts() }
        assertTrue(backend.store.list("videos").isEmpty())
        screen.click("Get credits")
        val paywall: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals(
            PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.IMAGE_TO_VIDEO, PaywallReason.REFILL),
            paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA"),
        )
        ComposeNodes.settle()
    }

    /**
     * The editor's image-to-video panel (QuaveRioFragment, as RedwoodFragment shows it): the host's
     * done is called when the finished clip is tapped, and its close on Back.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun thePanelsFinishedClipAndBackReachItsHost() {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to 16)
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = QuaveRioFragment()
        fragment.arguments = bundleOf("fragment_mode_key" to QuaveRioRoute(QuaveRioMode.defaultMode))
        var done = 0
        var closed = 0
        fragment.onDone = { done++ }
        fragment.onClose = { closed++ }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        screen = ComposeNodes { listOf(host.window.decorView) }
        screen.until { listOf("Motion", "5s", "480p").all { it in screen.texts() } }
        generate("Waves on a beach")
        waitFor { shownClip("Waves on a beach") != null }
        shownClip("Waves on a beach")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
        assertEquals(1, done)
        host.onBackPressedDispatcher.onBackPressed()
        ComposeNodes.idle()
        assertEquals(listOf(1, 1), listOf(done, closed))
        ComposeNodes.settle()
    }

    /** The prompt is cut to the length the chosen model takes: Motion takes no more than 1000 characters. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun thePromptIsCutToTheLengthTheModelTakes() {
        openImageToVideo(credits = 16)
        screen.until { listOf("Motion", "5s", "10s").all { it in screen.texts() } }
        screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a".repeat(1500)))
        ComposeNodes.idle()
        val kept = screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsProperties.EditableText].text
        assertTrue("kept ${kept.length}", kept.isNotEmpty() && kept.length <= 1000)
        ComposeNodes.settle()
    }
}
