package genai

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.musiclibrary.ParentMusicFragment
import org.junit.Assert.assertFalse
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
 * AI story video: the home screen's long AI video item opens the AI video generator in its
 * GenAi mode, whose Generate sends the prompt to the story generator; the finished video is among
 * the user's projects, which "go to my projects" shows on the My videos tab, where it plays in the
 * preview player. A user whose credits don't cover the video gets the insufficient-credits dialog,
 * which opens the paywall. An AI music video is made to its song, picked in the music library.
 */
@RunWith(AppRunner::class)
class GenAiStoryTest {
    private lateinit var backend: LocalBackend
    private lateinit var main: FragmentActivity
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

    /** Opens the AI video generator from the home screen's [item] and signs the demo user in, with [credits] AI video credits. */
    private fun openGenerator(item: String, credits: Int) {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to credits)
        main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        ComposeNodes.settle()
        screen.until { item in screen.texts() }
        screen.click(item)
        screen.until { "Generate" in screen.texts() }
        assertEquals(item, screen.texts().first())
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
    }

    private fun generate(prompt: String) {
        type(prompt)
        screen.click("Generate")
    }

    private fun type(prompt: String) {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(prompt))
        ComposeNodes.idle()
    }

    private fun generateEnabled(): Boolean {
        val generate = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Generate" }
        return SemanticsProperties.Disabled !in generate.config && generate.parent?.config?.contains(SemanticsProperties.Disabled) != true
    }

    /** The row of a list shown in the window that shows [text]. */
    private fun row(text: String): View? {
        fun find(view: View): View? = if (view is TextView && view.isShown && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(main.window.decorView)?.let { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
    }

    /** Runs the main looper, its clock going on by [step] ms (the view model waits between its looks at the story), until [done] holds. */
    private fun waitFor(step: Long = 100, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(20)
        }
        assertTrue("shown: ${screen.texts()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeScreensLongAiVideoMakesAVideoThatPlaysFromMyVideos() {
        openGenerator("Long AI video", credits = 30)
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

    /** A story whose project takes more than half a minute to make is waited for, then offered. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aStoryThatTakesLongIsWaitedFor() {
        openGenerator("Long AI video", credits = 30)
        generate("A day at the harbour")
        val stories = backend.store.list("stories")
        waitFor { synchronized(backend.store) { stories.isNotEmpty() } }
        // The story is read through a copy that has no project yet, while its own gets it.
        val story = synchronized(backend.store) { stories[0].also { stories[0] = LinkedHashMap(it as Map<*, *>).apply { put("projectId", null) } } }
        // 130 looks at the story, a quarter of a second apart: over half a minute.
        waitFor(step = 300) { backend.requests.count { "gen-ai/project/" in it } > 130 }
        synchronized(backend.store) { stories[0] = story }
        waitFor { "Go to my projects" in screen.texts() }
        ComposeNodes.settle()
    }

    /**
     * A music video is made to its song: Music opens the music library, whose track picked becomes
     * the song (shown, and uploaded as one of the user's sounds); Generate sends it as a music clip
     * of the whole song, and the video is as long as the song.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun anAiMusicVideoIsMadeToTheSongPickedInTheMusicLibrary() {
        openGenerator("AI music video", credits = 30)
        type("A song about the sea")
        assertFalse(generateEnabled())

        // The library's close goes back to the generator, with no song.
        screen.click("Music")
        waitFor { row("Upbeat") != null }
        main.window.decorView.findViewById<View>(R.id.tabCloseBtn).performClick()
        waitFor { main.supportFragmentManager.fragments.none { it is ParentMusicFragment } && "Generate" in screen.texts() }

        screen.click("Music")
        waitFor { row("Upbeat") != null }
        row("Upbeat")!!.performClick()
        waitFor { row("Jump start") != null }
        row("Jump start")!!.findViewById<View>(R.id.downloadButton).performClick()
        waitFor { "Jump start" in screen.texts() && generateEnabled() }
        assertTrue(main.supportFragmentManager.fragments.none { it is ParentMusicFragment })

        screen.click("Generate")
        waitFor { "Go to my projects" in screen.texts() }
        val song = backend.store.list("userSounds").map { it as Map<*, *> }.single { it["title"] == "Jump start" }
        val story = backend.store.list("stories").map { it as Map<*, *> }.single()
        assertEquals(song["id"], story["soundId"])
        val project = backend.store.list("projects").map { it as Map<*, *> }.single { it["product"] == "genai" }
        assertEquals("A song about the sea", project["title"])
        assertTrue(((project["renders"] as Map<*, *>)["hd720"] as Map<*, *>)["url"].toString().endsWith("seconds=30"))
        assertEquals(0.0, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toDouble(), 0.0)
        ComposeNodes.settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun withoutCreditsGenerateShowsTheInsufficientCreditsDialogThatOpensThePaywall() {
        openGenerator("Long AI video", credits = 29)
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
