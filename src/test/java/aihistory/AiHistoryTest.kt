/*
 * Robolectric tests of the image generator's History tab against a local backend. madeEarlier
 * posts a generation straight to the backend and waits for it, and openHistory composes the HOME
 * screen, stores a login and clicks through to History. await pumps the main looper and lays out
 * each compose root until a condition holds, and longPress fires the long-click action nearest a
 * given text. One test deletes the listed image; the other empties the backend's store first and
 * expects an error with the row kept.
 */
package aihistory

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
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
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes

/**
 * The AI generators' own history: the text-to-image generator's History tab (the tree's
 * history page, app/history/HistoryComposables) lists the signed-in user's AI images; a long press
 * selects one, and the selection's Delete, once confirmed, deletes its project.
 */
@RunWith(AppRunner::class)
class AiHistoryTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own freshly started backend
     * and store.
     */
    private val backend = LocalBackend.start()
    private lateinit var main: ComponentActivity

    @After
    fun tearDown() {
        // The app's Koin context is global; stopping it lets the next test start one again.
        stopKoin()
        backend.stop()
    }

    /** An AI image the user made earlier, through the generator's call. */
    private fun madeEarlier() {
        // User 1 gets one ai-image credit before the generation call below.
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-image" to 1)
        val connection = URL(backend.url + "ai-image/image-generator/video-image").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // This is the same token openHistory stores in the login preferences, so both act as user
        // 1.
        connection.setRequestProperty("Authorization", "Bearer demo-session")
        connection.outputStream.use { it.write("""{"prompt":"A red fox in the snow","aspectRatio":"1:1","model":"studio-image","source":"general"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        // Waits up to 10 seconds for every stored image project to report completed. A timeout is
        // not failed here, only by the later awaits.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && backend.store.list("imageProjects").any { (it as Map<*, *>)["status"] != "completed" }) {
            Thread.sleep(50)
        }
    }

    /** HOME's AI image item, signed in, and the generator's History tab. */
    private fun openHistory(): ComposeNodes {
        main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        // Nodes are read from the activity window and, while one is showing, the latest dialog's
        // window, so the confirmation's buttons can be found and clicked.
        val screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) }
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        screen.await { "AI image" in screen.texts() }
        screen.click("AI image")
        screen.await { "History" in screen.texts() }
        screen.click("History")
        return screen
    }

    /** Runs the main looper, its clock going on, until [done] holds; a layout pass each time, as the list composes its rows when measured. */
    private fun ComposeNodes.await(done: () -> Boolean) {
        // Polls for up to 20 seconds, each pass advancing the looper clock by 100 ms. The assert
        // then fails listing the texts on screen.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.window.decorView.let(::composeRoots).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        assertTrue("shown: ${texts()}", done())
    }

    /**
     * Walks the view tree depth-first, collecting every view that is a compose root.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ComposeNodes.longPress(text: String) {
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // The action may sit on an ancestor of the text node, so parents are climbed to the first
        // one carrying a long click. If none carries one, this throws NoSuchElementException.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnLongClick in it.config }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        // Idles so the long press's effects run before the caller's next step.
        ComposeNodes.idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theGeneratorsHistoryListsTheUsersImagesAndDeletesTheSelectedOne() {
        madeEarlier()
        val screen = openHistory()
        screen.await { "A red fox in the snow" in screen.texts() }
        // The list came from the backend, not from local state.
        assertTrue(backend.requests.any { it.startsWith("GET /ai-image/image-generator/user-images") })

        screen.longPress("A red fox in the snow")
        screen.await { "1 item selected" in screen.texts() }
        // This first Delete is the selection bar's action.
        screen.click("Delete")
        // The confirmation (the page's dialog queue), then its Delete.
        screen.await { "Cancel" in screen.texts() }
        screen.click("Delete")
        screen.await { "No history" in screen.texts() }
        assertTrue(backend.requests.any { it.startsWith("DELETE /ai-image/image-projects/") })
        // The delete reached the backend and removed the only project there.
        assertTrue(backend.store.list("imageProjects").isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aDeleteTheBackendRefusesSaysSomethingWentWrongAndKeepsTheItem() {
        madeEarlier()
        val screen = openHistory()
        screen.await { "A red fox in the snow" in screen.texts() }
        screen.longPress("A red fox in the snow")
        screen.click("Delete")
        screen.await { "Cancel" in screen.texts() }
        // Gone from the backend meanwhile (deleted elsewhere): it answers 404.
        backend.store.list("imageProjects").clear()
        screen.click("Delete")
        screen.await { "Something went wrong. Please try again." in screen.texts() }
        // A refused delete leaves the row listed.
        assertTrue("A red fox in the snow" in screen.texts())
    }
}
