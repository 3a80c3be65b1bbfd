package panels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.setFragmentResultListener
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.generation.target.GeneratedTTSResult
import app.generation.target.VideoEditorTarget
import backend.LocalBackend
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.paywall.ui.PremiumActivity
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import start.AppRunner
import start.ComposeNodes

/**
 * Text to speech, hosted as the Redwood editor hosts it (openTtsFragment: the sheet in
 * the editor's container, its result under "TTSFragmentRequestKey"): the speakers and tones come
 * from the backend; the text typed, a speaker picked and Generate make the speech, which is handed
 * to the editor with what it was made from (to edit it again).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextToSpeechTest {
    private lateinit var backend: LocalBackend
    private lateinit var activity: FragmentActivity
    private lateinit var screen: ComposeNodes
    private val results = mutableListOf<Bundle>()

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Signs the demo user in with [seconds] of text-to-speech credits and opens the sheet for [target]. */
    private fun open(target: VideoEditorTarget, seconds: Int) {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("tts" to seconds)
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = TTSFragment().apply { arguments = bundleOf("tts_input_params_key" to target) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, sheet, "TTSFragment").addToBackStack("TTSFragment").commit()
        sheet.setFragmentResultListener("TTSFragmentRequestKey") { _, bundle -> results += bundle }
        shadowOf(Looper.getMainLooper()).idle()
        screen = ComposeNodes { listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) }
        until { screen.texts().any { it.startsWith("Emma") } }
    }

    private val canvas by lazy { Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)) }

    /** Draws the window, as the screen does each frame: Compose measures and lays out what changed when drawn. */
    private fun draw() {
        activity.window.decorView.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { if (it.width > 0) it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    /** Lets the screen's work and frames run until [done] holds. */
    private fun until(done: () -> Boolean) {
        repeat(2000) {
            draw()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        error("not reached; shown: ${shown()}")
    }

    /** The texts shown and typed (a field's text too). */
    private fun shown(): List<String> = screen.texts() +
        screen.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Taps a speaker's chip (its name, then its language). */
    private fun pickSpeaker(name: String) {
        if (screen.nodes().none { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == name }) {
            // Off the row's edge: scroll the speakers' row to it (after the "no speaker" chip).
            val index = backend.store.list("voices").indexOfFirst { (it as Map<*, *>)["displayName"] == name } + 1
            screen.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
            until { screen.nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == name } }
        }
        val chip = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == name }
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
    }

    private fun type(text: String) {
        val field = screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.idle()
    }

    @Test
    fun typedTextSaidByAPickedSpeakerGoesToTheEditor() {
        open(VideoEditorTarget(null, null, null, null), seconds = 60)
        type("Welcome to our summer trip")
        pickSpeaker("Emma")
        until { "Tone" in screen.texts() }
        screen.click("Cheerful")
        screen.click("Generate speech")
        until { results.isNotEmpty() }

        val speech = results.single().getParcelable<GeneratedTTSResult>("TTSFragmentResponseKey")!!
        assertEquals("Welcome to our summer trip", speech.text)
        assertEquals(1, speech.speakerId)
        assertEquals("Speak brightly and with energy.", speech.toneInstruction)
        assertTrue(speech.url.startsWith(backend.url) && speech.url.contains("tts-1.wav"))
        // Five words at 2.5 a second: the speech lasts 2 seconds, taken from the user's credits.
        assertEquals(2.0, speech.duration, 0.0)
        assertEquals(58.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["tts"] as Number).toDouble(), 0.0)
    }

    @Test
    fun anEditedItemStartsFromItsSpeechAndTheChecksBeforeGenerating() {
        // A TTS item edited again: its text, speaker, speed and tone are where it left them.
        open(VideoEditorTarget("Guten Morgen", 1, 1.5f, "Speak brightly and with energy."), seconds = 60)
        until { "Tone" in screen.texts() }
        assertTrue(shown().containsAll(listOf("Guten Morgen", "1.5x", "Cheerful")))

        // Not the speaker's language: asked before any speech is made.
        type("Привет")
        screen.click("Generate speech")
        until { "Language mismatch" in screen.texts() }
        screen.click("OK")
        assertTrue(backend.store.list("speechAssets").isEmpty())

        // A premium speaker needs a plan: the paywall opens, for that reason.
        pickSpeaker("Irina")
        screen.click("Generate speech")
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals("PREMIUM_SPEAKER", paywall.getParcelableExtra<app.paywall.analytics.PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA")!!.reason!!.name)
        assertTrue(results.isEmpty())
    }
}
