package redwood

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import app.timeline.ImageTimelineItem
import app.timeline.VideoTimelineItem
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.redwood.media.MediaSelectionActivity
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes
import start.DeviceMediaProvider
import java.io.File

/**
 * A new Redwood project from the app's start: HOME's "video from my media" opens the picker, the device video and
 * photo picked and added make a new Redwood project of them (the picker's result, OpenRedwood:
 * RedwoodActivity), kept on the backend; the My videos tab lists it once, on this device's tab with
 * its length, tapping it opens it again in the editor (OpenRedwoodProject), and its options
 * duplicate it.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class RedwoodNewProjectTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun settle(ms: Long = 1_500, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun main(start: TopLevelDestination): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { main ->
            main.setContent {
                val navController = rememberNavController()
                val scope = rememberCoroutineScope()
                val session = koinInject<SessionManager>()
                MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = start)
            }
        }

    /** Lays the page out (its lists compose their rows when drawn) until [done] holds. */
    private fun ComponentActivity.drawUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
    }

    @Test
    fun pickedMediaMakeANewProjectThatMyVideosOpensAgain() {
        val context = RuntimeEnvironment.getApplication()
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/clip.mp4"), File("src/test/resources/start/photo.jpg")))
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")

        val home = main(TopLevelDestination.HOME)
        val screen = ComposeNodes { listOf(home.window.decorView) }
        screen.until { "Video from my media" in screen.texts() }
        screen.click("Video from my media")
        var opened: Intent? = null
        screen.until { opened = shadowOf(home).nextStartedActivityForResult?.intent; opened != null }

        // The device tab: the video and then the photo picked, and added.
        val picker = Robolectric.buildActivity(MediaSelectionActivity::class.java, opened).setup().get()
        settle(5_000) { picker.findViewById<RecyclerView>(R.id.mediaListRv)?.adapter?.itemCount == 2 }
        val grid = picker.findViewById<RecyclerView>(R.id.mediaListRv)
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 1280)
        grid.getChildAt(1).performClick()
        settle(300)
        grid.getChildAt(0).performClick()
        settle(300)
        (grid.parent as View).findViewById<View>(R.id.addMediaBtn).performClick()
        settle(3_000) { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Signed in (a project is kept for its user).
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        // The picker's result opens the editor on a new project of the media picked, in that order.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        var editor: Intent? = null
        screen.until { editor = shadowOf(home).nextStartedActivity; editor != null }
        assertEquals(RedwoodActivity::class.java.name, editor!!.component!!.className)
        Robolectric.buildActivity(RedwoodActivity::class.java, editor).setup()
        val session = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        settle(20_000) { session.project.id != -1L && session.timelineManager.timeline.mainItems().size == 2 }
        val items = session.timelineManager.timeline.mainItems()
        assertEquals(listOf(VideoTimelineItem::class.java, ImageTimelineItem::class.java), items.map { it.javaClass })
        assertEquals(listOf(0L to 2_000_000L, 2_000_000L to 5_000_000L), items.map { it.start to it.end })
        val project = backend.store.find("projects", "id", session.project.id.toInt())!!
        assertEquals("video", project["product"])
        settle(20_000) { (project["data"] as Map<*, *>).containsKey("timeline") }

        // My videos lists it once, on this device's tab with its length; tapping it opens the editor on it again.
        val myVideos = main(TopLevelDestination.MY_VIDEOS)
        val list = ComposeNodes { listOfNotNull(myVideos.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) }
        val title = project["title"] as String
        myVideos.drawUntil { "00:05" in list.texts() }
        assertEquals(1, list.texts().count { it == title })
        list.click(title)
        var reopen: Intent? = null
        list.until { reopen = shadowOf(myVideos).nextStartedActivity; reopen != null }
        assertEquals(session.project.id, reopen!!.getLongExtra("EXTRA_PROJECT_ID", -1))
        Robolectric.buildActivity(RedwoodActivity::class.java, reopen).setup()
        val reopened = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        settle(20_000) { reopened.timelineManager.timeline.mainItems().size == 2 }
        assertEquals(items.map { it.javaClass to (it.start to it.end) }, reopened.timelineManager.timeline.mainItems().map { it.javaClass to (it.start to it.end) })

        // Its options duplicate it (the video projects' duplicate): both listed, the copy under its own name.
        list.click("Options")
        list.click("Duplicate")
        myVideos.drawUntil { title in list.texts() && "$title (copy)" in list.texts() }
        assertEquals(2, backend.store.list("projects").count { (it as Map<*, *>)["product"] == "video" })
        ComposeNodes.settle()
    }
}
