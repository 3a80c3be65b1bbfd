package welratro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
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
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.paywall.ui.PremiumActivity
import java.io.File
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
import start.DeviceAudio

/**
 * AI avatars: the home screen's AI avatar item opens the avatar generator; an avatar picked
 * from the public avatars, a speaker of the language and a speech make a video of the speech's
 * length, which the generator puts in a new video project, opened in the video editor; so do
 * the user's own picture and recording, picked on the device and uploaded. A video the credits
 * don't cover ends at the low-credits notice, whose refill opens the paywall for a user without a plan.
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
        say(speech)
    }

    private fun say(speech: String) {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(speech))
        ComposeNodes.idle()
    }

    /** The system's picker the generator opened (of [action]) answers [file]. */
    private fun pick(action: String, file: File) {
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun deviceFile(name: String, resource: String) =
        File("src/test/resources/start/$resource").copyTo(File(main.cacheDir, name), overwrite = true)

    /** An upload in progress (its spinner shown). */
    private fun processing() = screen.nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

    /** The buttons without text on the line of [text], from its start (the voice's row: play, remove). */
    private fun buttonsBeside(text: String): List<SemanticsNode> {
        val line = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }.boundsInWindow.center.y
        return screen.nodes().filter {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null && line in it.boundsInWindow.top..it.boundsInWindow.bottom
        }.sortedBy { it.boundsInWindow.left }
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

    /** The activity the made video's project opened: the video editor. */
    private fun editorOpened(): Intent {
        var editor: Intent? = null
        waitFor { editor = editor ?: shadowOf(main).nextStartedActivity; editor != null }
        assertEquals(RedwoodActivity::class.java.name, editor!!.component!!.className)
        return editor!!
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
        // Made, the video's project opens in the video editor.
        val editor = editorOpened()

        val avatarProject = backend.store.list("avatarProjects").single() as Map<*, *>
        assertEquals((avatarProject["sourceProjectId"] as Number).toLong(), editor.getLongExtra("EXTRA_PROJECT_ID", -1))
        assertEquals(speech, avatarProject["text"])
        assertEquals(1L, (avatarProject["speakerId"] as Number).toLong())
        assertEquals(12.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)
        // The video is in the new video project, after its (no) clips.
        val project = backend.store.find("projects", "id", avatarProject["sourceProjectId"])!!
        val clip = ((project["data"] as Map<*, *>)["mediaItems"] as List<*>).single() as Map<*, *>
        assertEquals("welraTro", clip["type"])
        assertEquals(4L, (clip["duration"] as Number).toLong())
        assertTrue(((clip["meta"] as Map<*, *>)["path"] as String).contains("avatar-1.mp4?w=720&h=1280&seconds=4"))
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theUsersOwnPictureAndRecordingMakeTheVideo() {
        DeviceAudio.install()
        openGenerator(credits = 20)
        // The add tile asks where the picture comes from: a photo of the device's pictures, uploaded.
        screen.click("Add avatar")
        screen.click("Gallery")
        pick(MediaStore.ACTION_PICK_IMAGES, deviceFile("me.jpg", "photo.jpg"))
        waitFor { "Add avatar" !in screen.texts() && !processing() }
        // The voice: the user's recording, a WAV picked on the device, uploaded, played, removed and picked again.
        screen.click("Voice clone")
        screen.click("Add voice file")
        val recording = deviceFile("My voice.wav", "voice.wav")
        pick(Intent.ACTION_GET_CONTENT, recording)
        waitFor { "My voice.wav" in screen.texts() && !processing() }
        buttonsBeside("My voice.wav").first().config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
        // It plays the uploaded file.
        assertTrue(backend.requests.toString(), backend.requests.any { "media/uploads/sound-" in it && it.startsWith("GET") })
        buttonsBeside("My voice.wav").last().config[SemanticsActions.OnClick].action!!.invoke()
        screen.until { "Add voice file" in screen.texts() }
        screen.click("Add voice file")
        pick(Intent.ACTION_GET_CONTENT, recording)
        waitFor { "My voice.wav" in screen.texts() && !processing() }

        val speech = "Welcome to our new spring collection"
        say(speech)
        shadowOf(main).clearNextStartedActivities() // the pickers
        clickGenerate()
        val editor = editorOpened()
        val avatarProject = backend.store.list("avatarProjects").single() as Map<*, *>
        assertEquals((avatarProject["sourceProjectId"] as Number).toLong(), editor.getLongExtra("EXTRA_PROJECT_ID", -1))
        assertTrue(avatarProject["imageUrl"].toString(), avatarProject["imageUrl"].toString().endsWith("media/uploads/image-1-me.jpg"))
        assertTrue(avatarProject["refAudio"].toString(), avatarProject["refAudio"].toString().matches(Regex(".*media/uploads/sound-\\d+-My_voice.wav")))
        assertEquals(null, avatarProject["speakerId"])
        assertEquals(12.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)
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
