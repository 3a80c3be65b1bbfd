package aihistory

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.media.view.MediaParentFragment
import java.net.HttpURLConnection
import java.net.URL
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
import start.AppRunner
import start.ComposeNodes

/**
 * My AI media: the media picker that the HOME tab's media item opens has an AI media tab,
 * which lists the signed-in user's AI images and AI clips; an item opens its details (its picture,
 * prompt and model, through the details' ValnoTraViewModel), from which it is added to the project (the picker ends with its file) or, an image,
 * animated (the image-to-video generator opens with it as the clip's first frame, which Generate sends).
 */
@RunWith(AppRunner::class)
class MyAiMediaTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** What the user made before: one AI image and one AI clip, through the generators' calls. */
    private fun madeEarlier() {
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-image" to 1, "ai-video" to 10)
        post("ai-image/image-generator/video-image", """{"prompt":"A red fox in the snow","aspectRatio":"1:1","model":"studio-image","source":"general"}""")
        post("video-api/videos", """{"prompt":"Waves at night","videoDurationSeconds":5,"aspectRatio":"16:9"}""")
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            (backend.store.list("imageProjects") + backend.store.list("videos")).any { (it as Map<*, *>)["status"] != "completed" }) {
            Thread.sleep(50)
        }
    }

    private fun post(path: String, body: String) {
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer demo-session")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** HOME's media item, the picker it opens, and its AI media tab. */
    private fun openAiMediaTab(): Pair<MediaSelectionActivity, ComposeNodes> {
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        val home = ComposeNodes { listOf(main.window.decorView) }
        home.await { "Video from my media" in home.texts() }
        home.click("Video from my media")
        var opened: Intent? = null
        home.until { opened = shadowOf(main).nextStartedActivityForResult?.intent; opened != null }
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val picker = Robolectric.buildActivity(MediaSelectionActivity::class.java, opened).setup().get()
        val parent = picker.supportFragmentManager.fragments.single() as MediaParentFragment
        val tabs = parent.binding.tabLayoutMedia!!
        assertEquals("Media", tabs.getTabAt(1)!!.text.toString())
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The pager's pages get no height from Robolectric's layout (as the stock tab's list in
        // HomeMediaPickerTest): the AI media page is laid out at the window's size.
        val page = parent.childFragmentManager.fragments[1].requireView()
        val window = picker.window.decorView
        page.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, window.width, window.height)
        return picker to ComposeNodes { listOf(picker.window.decorView) }
    }

    private fun ComposeNodes.clickPicture(description: String) {
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
    }

    private fun ComposeNodes.shows(description: String) =
        nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    /** Runs the main looper, its clock going on, until [done] holds (the backend answers on its own threads). */
    private fun ComposeNodes.await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${texts()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theAiMediaTabListsTheUsersAiMediaAndAnItemIsAddedFromItsDetails() {
        madeEarlier()
        val (picker, screen) = openAiMediaTab()
        screen.await { screen.shows("A red fox in the snow") }
        assertTrue(backend.requests.any { it.startsWith("GET /ai-image/image-generator/user-images") })
        // The clips' tab lists the AI clip.
        screen.click("Videos")
        screen.await { screen.shows("Waves at night") }
        screen.click("Images")
        screen.await { screen.shows("A red fox in the snow") }

        screen.clickPicture("A red fox in the snow")
        // The details' view model (ValnoTraViewModel) reads the item from the images' history and the model that made it.
        screen.await { "Add to project" in screen.texts() && "Studio" in screen.texts() }
        assertTrue("A red fox in the snow" in screen.texts())
        screen.click("Add to project")
        var tries = 0
        while (!picker.isFinishing && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val media = shadowOf(picker).resultIntent.getStringArrayListExtra("media")!!
        val image = (backend.store.list("imageProjects").single() as Map<*, *>)["images"] as List<*>
        assertEquals(listOf("files/" + (image.single() as Map<*, *>)["filePath"]), media.map { it.removePrefix(backend.url) })
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun anAiImageIsAnimatedFromItsDetails() {
        madeEarlier()
        val (_, screen) = openAiMediaTab()
        screen.await { screen.shows("A red fox in the snow") }
        screen.clickPicture("A red fox in the snow")
        screen.await { "Animate" in screen.texts() }
        screen.click("Animate")
        // The image-to-video generator opens, the picture as the clip's first frame and its prompt as the prompt.
        screen.await { "Generate" in screen.texts() && "Add to project" !in screen.texts() && screen.shows("Start frame") }
        assertTrue(screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "A red fox in the snow" })
        // Generate animates the picture: it goes with the clip asked for.
        screen.await { "5s" in screen.texts() }
        screen.click("Generate")
        screen.await { backend.store.list("videos").size == 2 }
        val image = ((backend.store.list("imageProjects").single() as Map<*, *>)["images"] as List<*>).single() as Map<*, *>
        assertEquals(backend.url + "files/" + image["filePath"], (backend.store.list("videos").last() as Map<*, *>)["imageUrl"])
        ComposeNodes.settle()
    }
}
