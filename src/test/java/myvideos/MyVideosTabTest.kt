package myvideos

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.navigation.actions.GlobalEvent
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.OnOpenPreview
import app.navigation.actions.ScreenEvent
import app.navigation3.TopLevelDestinationContent
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import start.AppRunner
import start.ComposeNodes

/**
 * The My videos tab's page (MyVideosRoute): the signed-in user's projects on the backend, as
 * the server lists them (newest change first), through the cloud projects' repository, those made
 * from templates on their tab; a tapped finished video opens its preview.
 */
@RunWith(AppRunner::class)
class MyVideosTabTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun project(id: Int, userId: Int, title: String, customTitle: String?, changed: String) = linkedMapOf<String, Any?>(
        "id" to id, "uid" to "uid-$id", "userId" to userId, "templateId" to 101, "title" to title, "customTitle" to customTitle,
        "status" to "draft", "privacy" to "private", "createdAt" to changed, "updatedAt" to changed, "userImpactedDate" to changed,
        "api" to false, "isPremium" to false, "templateThumbnail" to "media/templates/101.jpg", "thumbnail" to null, "product" to "template", "aspectRatio" to "16:9",
        "templateThumbnailOriginalRatio" to "16:9", "renders" to LinkedHashMap<String, Any?>(),
    )

    @Test
    fun thePageShowsTheSignedInUsersProjects() {
        val sent = mutableListOf<ScreenEvent>()
        backend.store.list("projects").addAll(listOf(
            project(1, 1, "Product launch", null, "2026-12-01T10:00:00Z"),
            project(2, 1, "Team portrait", "Our team", "2026-12-10T10:00:00Z"),
            project(3, 2, "Someone else's", null, "2026-12-11T10:00:00Z"),
        ))
        backend.store.find("projects", "id", 2)!!["renders"] = mutableMapOf<String, Any?>("hd720" to mapOf("date" to "2026-12-10T11:00:00Z", "url" to "media/renders/2-hd720.mp4"))
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TopLevelDestinationContent(TopLevelDestination.MY_VIDEOS, NavigationSuiteScreenState(TopLevelDestination.entries, TopLevelDestination.MY_VIDEOS, false), mutableStateOf(false), { sent += it }, { _: GlobalEvent -> }, {})
        }
        val screen = ComposeNodes { listOf(activity.window.decorView) }
        screen.until { "My videos tab" in screen.texts() }
        // The backend answers from another thread.
        val deadline = System.currentTimeMillis() + 20_000
        while ("Product launch" !in screen.texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drawing lays the page out: a lazy list composes its items when it is measured.
            val root = activity.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
        // The tabs: this device's projects, the template projects, the other projects on the server.
        assertTrue(screen.texts().containsAll(listOf("My videos tab", "On this device", "Template projects", "Cloud")))
        assertEquals(listOf("Our team", "Product launch"), screen.texts().filter { it in setOf("Our team", "Product launch", "Someone else's") })

        // A draft has no video to watch; a finished one opens its best render.
        screen.click("Product launch")
        screen.click("Our team")
        screen.until { sent.isNotEmpty() }
        assertEquals(1, sent.size)
        assertTrue((sent[0] as OnOpenPreview).url.endsWith("2-hd720.mp4"))
        // The taps' ripples run to their end (a frame pending at the end stalls the next test).
        ComposeNodes.settle()
    }
}
