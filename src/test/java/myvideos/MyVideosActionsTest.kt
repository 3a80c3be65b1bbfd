/*
 * Two projects are seeded into the local backend's store, the app is signed in through its stored
 * token, and the real main activity is driven by invoking semantics actions found by their text.
 * Every step goes through options, which finds the Options button ahead of a title and waits for
 * the sheet, and shows, which polls the shown texts while running the main looper and laying out
 * every Compose root that composeRoots finds. Each action is then checked where it lands: the
 * backend store, the shadowed download manager, or the activities started.
 */
package myvideos

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppRunner
import start.ComposeNodes

/**
 * A project's actions on My videos: its options duplicate it (a template project through
 * v1/projects, a timeline project through the video projects' service) and delete it on the
 * backend, which the tabs then list; a finished video is downloaded by the device's download
 * manager and shared as a link.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MyVideosActionsTest {
    /**
     * Created with the test instance, so its store exists and can be seeded before the activity is
     * built; tearDown stops it after each test.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        // Koin's global context is stopped first, so the next test can start a fresh one.
        stopKoin()
        backend.stop()
    }

    /**
     * A project row as the backend store holds it: templateId is 101 only for product "template"
     * and null otherwise, and all three dates take the same changed value; renders starts empty,
     * so the project has no finished video until a test fills one in.
     */
    private fun project(id: Int, title: String, product: String, changed: String) = linkedMapOf<String, Any?>(
        "id" to id, "uid" to "uid-$id", "userId" to 1, "templateId" to if (product == "template") 101 else null, "title" to title,
        "customTitle" to null, "status" to "draft", "privacy" to "private", "createdAt" to changed, "updatedAt" to changed,
        "userImpactedDate" to changed, "api" to false, "isPremium" to false, "templateThumbnail" to "media/templates/101.jpg", "thumbnail" to null,
        "product" to product, "aspectRatio" to "16:9", "templateThumbnailOriginalRatio" to "16:9", "renders" to LinkedHashMap<String, Any?>(),
    )

    @Test
    fun optionsDuplicateDeleteDownloadAndShare() {
        backend.store.list("projects").addAll(listOf(
            project(1, "Product launch", "template", "2026-12-01T10:00:00Z"),
            project(2, "Holiday cut", "video", "2026-12-02T10:00:00Z"),
        ))
        // Only project 1 gets a render; the download and share steps below assert this hd720 url.
        backend.store.find("projects", "id", 1)!!["renders"] = mutableMapOf<String, Any?>("hd720" to mapOf("date" to "2026-12-01T11:00:00Z", "url" to "media/renders/1-hd720.mp4"))
        // User 1 is the userId on both seeded rows, and the token is stored before the activity is
        // built.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The options sheet is a dialog, so its window is searched as well, but only while it is
        // showing; without takeIf, a dismissed sheet's texts would still match.
        val screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.MY_VIDEOS.ordinal)
        shows(main, screen) { "Product launch" in it && "Holiday cut" in it }

        // Duplicate: the template project through v1/projects, the timeline project through video-projects.
        options(main, screen, "Product launch")
        screen.click("Duplicate")
        shows(main, screen) { "Product launch (copy)" in it }
        options(main, screen, "Holiday cut")
        screen.click("Duplicate")
        shows(main, screen) { "Holiday cut (copy)" in it }
        // The two seeded rows plus the two copies.
        assertEquals(4, backend.store.list("projects").size)

        // Delete the copy of the template project.
        options(main, screen, "Product launch (copy)")
        screen.click("Delete")
        shows(main, screen) { "Product launch (copy)" !in it }
        // This checks the store's titles, not the screen's: the timeline project's copy holds the
        // same title as its source, and the deleted copy is gone from the backend itself.
        assertEquals(listOf("Product launch", "Holiday cut", "Holiday cut"), backend.store.list("projects").map { (it as Map<*, *>)["title"] })

        // The finished video: downloaded by the download manager, shared as its link.
        options(main, screen, "Product launch")
        screen.click("Download")
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        // The wait polls the shadow's request count rather than the screen, since the download has
        // no text of its own to show.
        shows(main, screen) { downloads.requestCount == 1 }
        // Only the end of the path is compared, because the uri joins the render's relative url to
        // the backend's host.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("media/renders/1-hd720.mp4"))
        options(main, screen, "Product launch")
        screen.click("Share")
        // Peeking waits for the chooser without taking it from the queue; the next line takes it.
        shows(main, screen) { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared link ends with the same render path as the download.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("media/renders/1-hd720.mp4"))
        // Pending frames and animations are run before teardown.
        ComposeNodes.settle()
    }

    /** Taps the options of the project titled [title] (the options button over its thumbnail, before its title). */
    private fun options(main: MainActivity, screen: ComposeNodes, title: String) {
        val nodes = screen.nodes()
        // The title must match exactly, so "Product launch" is told apart from "Product launch
        // (copy)"; the last match is the one taken.
        val at = nodes.indexOfLast { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == title }
        // The last Options node before the title is that card's button, which relies on each
        // card's options coming just before its title in semantics order.
        val button = nodes.subList(0, at).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == "Options" }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting for "Duplicate" confirms the sheet has opened before the caller taps one of its
        // items.
        shows(main, screen) { "Duplicate" in it }
    }

    /** Waits (laying the pages out, as their lists compose their rows when measured) until [done] holds for the texts shown. */
    private fun shows(main: MainActivity, screen: ComposeNodes, done: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(screen.texts())) {
            // On timeout, the failure shows the texts on screen and the latest toast.
            check(System.currentTimeMillis() < deadline) { "not shown: ${screen.texts()}; said: ${ShadowToast.getTextOfLatestToast()}" }
            // Backend replies that were posted to the main looper run here, before the layout
            // pass.
            shadowOf(Looper.getMainLooper()).idle()
            composeRoots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
    }

    /**
     * Walks the view tree depth first and collects each Compose root view without descending into
     * it; only the activity's own window is passed in.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
