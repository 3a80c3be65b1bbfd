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
 * Lip sync: the AI story video generator's voice-over type (the first commit's
 * VoiceOverTypeSelector) offers talking characters (GenAiVoiceOverType.LIP_SYNC), whose speaker is
 * picked from the voices of its language; the story goes to the generator with the voice type
 * "zenreVel", the speaker and the language, and is made: its progress as the socket's story events
 * tell of it, then the way to the user's projects. Without a speaker it can't be sent.
 */
@RunWith(AppRunner::class)
class GenAiLipSyncTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aStoryOfTalkingCharactersGoesWithItsSpeaker() {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to 30)
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        val screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        ComposeNodes.settle()
        screen.until { "Long AI video" in screen.texts() }
        screen.click("Long AI video")
        screen.until { screen.texts().any { it.startsWith("Talking characters") } }
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Two friends meet at the harbour"))
        ComposeNodes.idle()

        // The option's card reads its title and description (the click is on the card).
        val talking = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Talking characters" }
        talking.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
        waitFor(screen) { "Emma" in screen.texts() }
        // Talking characters need their speaker before the story can be sent.
        val generate = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Generate" }
        assertTrue(SemanticsProperties.Disabled in generate.config)
        screen.click("Emma")
        screen.click("Generate")
        // While it is made, its progress (the story events' percent: 70 % of the story reads as the audio's step).
        val seen = mutableSetOf<String>()
        waitFor(screen) { seen += screen.texts(); "Go to my projects" in screen.texts() }
        assertTrue("shown while made: $seen", "Downloading audio" in seen)
        val story = backend.store.list("stories").single() as Map<*, *>
        assertEquals("zenreVel", story["voiceType"])
        assertEquals(1L, (story["speakerId"] as Number).toLong())
        assertEquals("en-US", story["language"])
    }

    private fun waitFor(screen: ComposeNodes, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }
}
