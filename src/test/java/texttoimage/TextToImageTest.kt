package texttoimage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.text.input.TextFieldValue
import app.ai.AIImageModel
import app.imagegen.state.SetDefaultsForCreateMode
import app.imagegen.state.TextToImageGeneratorState
import app.imagegen.state.UpdateSelectedModel
import app.imaging.MainNavigation
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import app.navigation.NavHolder
import app.network2.SessionManager
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.paywall.ui.PremiumActivity
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes
import start.DeviceMediaProvider

/**
 * Text to image: the home screen's AI image item opens the text-to-image screen, whose
 * Generate sends the prompt to the AI image generator and shows the image it makes; a user whose
 * credits don't cover an image is asked to refill, which opens the paywall.
 */
@RunWith(AppRunner::class)
class TextToImageTest {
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

    /** Opens the text-to-image screen from the home screen and signs the demo user in, with [credits] AI image credits. */
    private fun openAiImage(credits: Int) {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-image" to credits)
        main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        ComposeNodes.settle()
        screen.until { "AI image" in screen.texts() }
        screen.click("AI image")
        screen.until { "Text to image" in screen.texts() }
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
    }

    private fun type(prompt: String) {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(prompt))
        ComposeNodes.idle()
    }

    private fun generate(prompt: String) {
        type(prompt)
        screen.click("Generate")
    }

    /** Runs the main looper, its clock going on (the view model waits between its looks at the project), until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }

    private fun shownImage(description: String) =
        screen.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeScreensAiImageMakesAnImageOfThePrompt() {
        openAiImage(credits = 2)
        generate("A lighthouse at dawn")
        waitFor { shownImage("A lighthouse at dawn") }
        // The generator made one image for the prompt and took one credit for it.
        val project = backend.store.list("imageProjects").single() as Map<*, *>
        assertEquals("A lighthouse at dawn", project["prompt"])
        assertEquals("completed", project["status"])
        assertEquals(1.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-image"] as Number).toDouble(), 0.0)
    }

    /**
     * The generator's choices go into the request: the default model's portrait ratio, a style, and a
     * reference image picked on the device (uploaded to the media service) make an image of that ratio.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theRatioStyleAndReferenceImagePickedGoIntoTheImage() {
        DeviceMediaProvider.install(RuntimeEnvironment.getApplication(), listOf(File("src/test/resources/start/photo.jpg")))
        openAiImage(credits = 1)
        screen.until { "9:16" in screen.texts() && "Comic" in screen.texts() }
        screen.click("9:16")
        screen.click("Comic")
        screen.click("Reference image")
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        type("A lighthouse at dawn")
        // Generate waits for the reference image's upload.
        waitFor { screen.nodes().any { SemanticsProperties.Disabled !in it.config && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Generate") } }
        screen.click("Generate")
        waitFor { shownImage("A lighthouse at dawn") }
        val project = backend.store.list("imageProjects").single() as Map<*, *>
        assertEquals(listOf("standard-image", "9:16", 2L), listOf(project["model"], project["aspectRatio"], (project["styleId"] as Number).toLong()))
        assertEquals(listOf(backend.url + "files/" + (backend.store.list("userImages").single() as Map<*, *>)["filePath"]), project["refImages"])
        // The placeholder is a portrait of the asked ratio.
        assertEquals(9.0 / 16, (project["width"] as Double) / (project["height"] as Double), 0.01)
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun withoutCreditsGenerateAsksForARefillThatOpensThePaywall() {
        openAiImage(credits = 0)
        generate("A lighthouse at dawn")
        waitFor { "Get credits" in screen.texts() }
        assertTrue(backend.store.list("imageProjects").isEmpty())
        screen.click("Get credits")
        val paywall: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals(
            PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.TEXT_TO_IMAGE, PaywallReason.REFILL),
            paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA"),
        )
        ComposeNodes.settle()
    }

    /** A model that lists an empty set of ratios is taken, without a ratio. */
    @Test
    fun aModelWithNoRatiosIsTakenWithoutARatio() {
        val model = AIImageModel(1, AIModelCodeValue("plain"), "Plain", null, emptyList(), true, true, 1, 0, null)
        val state = TextToImageGeneratorState(null, emptyList(), false, null, null, TextFieldValue(), false, false, null, emptyList(), emptyList(), emptyList())
        assertNull(UpdateSelectedModel(model).reduce(state).first.selectedAspectRatio)
        assertNull(SetDefaultsForCreateMode(model, 1080f, 1920f).defaultAspectRatio)
    }
}
