/*
 * Drives ProjectEditStyleFragment against a LocalBackend that is started before each test and
 * stopped after it. templateProject() creates a project for template 101 over HTTP. open() stores
 * the demo login, hosts the fragment with that project's id in its arguments and collects its
 * results. draw() with until() pushes Compose frames until a condition holds, and projectData()
 * then reads what was saved from the backend's store. The project must be created before open(),
 * since the arguments carry its id.
 */
package panels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.media3.VideoQuality
import app.redwood.params.TemplateType
import backend.LocalBackend
import backend.obj
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult
import com.lanrovo.paywall.ui.PremiumActivity
import java.time.Duration
import login.LoginPreferences
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes

/**
 * The template style editor, hosted as the Redwood editor hosts it for a template item
 * (ProjectEditStyleFragment with the item's template, project and kind, its result to the editor):
 * the template's looks, text styles, fonts and colours; the choices are saved into the item's
 * project at a render quality, and the result goes to the editor.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateStyleEditorTest {
    private lateinit var backend: LocalBackend
    private lateinit var controller: org.robolectric.android.controller.ActivityController<FragmentActivity>
    /**
     * Reads controller.get() on each use, so after recreate it returns the new activity rather
     * than the old one.
     */
    private val activity: FragmentActivity get() = controller.get()
    private lateinit var screen: ComposeNodes
    /**
     * Filled by the lambda set as viewModelFactory, which exists only on the instance open()
     * creates.
     */
    private val results = mutableListOf<TemplateProjectStyleResult>()

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** A project the demo user made from template 101 (the template item's project). */
    private fun templateProject(): Long {
        // Posts templateId 101 with the demo session's bearer token. The answer is read as
        // data.projectId, and getLong throws if that shape is missing.
        val request = Request.Builder().url(backend.url + "video-api/v1/projects")
            .header("Authorization", "Bearer demo-session")
            .post(FormBody.Builder().add("templateId", "101").add("source", "redwood").build()).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JSONObject(body).getJSONObject("data").getLong("projectId")
    }

    private fun open(projectId: Long) {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val editor = ProjectEditStyleFragment()
        editor.viewModelFactory = { result -> results += result }
        editor.arguments = bundleOf(
            "used_templateId_key" to 101,
            "my_videos_project_id_key" to projectId,
            "template_type_key" to TemplateType.Intro,
        )
        // This commit runs on the next looper pass, which idle() below forces. The tag is what the
        // recreate test polls to see the editor leave.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, editor, "ProjectEditStyleFragment")
            .addToBackStack("ProjectEditStyleFragment").commit()
        shadowOf(Looper.getMainLooper()).idle()
        // The lambda re-reads the windows on each search, so a dialog shown later is included
        // while it is showing.
        screen = ComposeNodes { listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) }
        until { "Looks" in screen.texts() }
    }

    /** Draws the windows, as each frame does (Compose lays out what changed when drawn). */
    private fun draw() {
        // Views of zero width are skipped because Bitmap.createBitmap rejects a zero size; each
        // draw uses a fresh bitmap of the view's size.
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            .filter { it.width > 0 }
            .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    /**
     * Runs up to 2000 rounds of draw, 20 ms of looper clock, a check and a 10 ms sleep. idleFor
     * moves the clock forward so delayed work runs. On failure the error lists the texts shown.
     */
    private fun until(done: () -> Boolean) {
        repeat(2000) {
            draw()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        error("not reached; shown: ${screen.texts()}")
    }

    /**
     * Waits for the text first, because it may only appear after more frames.
     */
    private fun click(text: String) {
        until { text in screen.texts() }
        screen.click(text)
    }

    /**
     * Matches the id as stored or by its string, since an Int 5 and a Long 5L are not equal as
     * Any. single() fails on no match or several, and the cast fails if "data" is not a map.
     */
    private fun projectData(id: Long): Map<*, *> =
        backend.store.list("projects").map { it.obj() }.single { it["id"] == id || it["id"].toString() == id.toString() }["data"] as Map<*, *>

    @Test
    fun aLookAndColoursChosenAreSavedIntoTheItemsProject() {
        val projectId = templateProject()
        open(projectId)
        assertTrue(screen.texts().containsAll(listOf("Clean", "Dark", "Bold", "Light")))
        click("Dark")
        click("Colours")
        // Invoking the node's OnClick semantics action clicks the preset without needing any text
        // on it to match.
        screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("preset 2") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("Save")
        click("720p with watermark")
        until { results.isNotEmpty() }

        // The result names the project, template 101, its kind and the quality picked.
        assertEquals(TemplateProjectStyleResult(projectId, 101, TemplateType.Intro, VideoQuality.HD720Watermark), results.single())
        val data = projectData(projectId)
        assertEquals("dark", (data["styles"] as Map<*, *>)["theme"])
        assertEquals(listOf("#000000", "#FF5722", "#FAFAFA"), (data["projectColors"] as List<*>).take(3))
        // The template's own data is left as it was.
        val template = backend.store.list("templates").map { it.obj() }.single { it["id"].toString() == "101" }
        // The template record still has theme "clean" although the project was saved as "dark".
        assertEquals("clean", ((template["projectData"] as Map<*, *>)["styles"] as Map<*, *>)["theme"])
    }

    @Test
    fun aPremiumRenderQualityNeedsAPlan() {
        open(templateProject())
        click("Light")
        click("Save")
        click("1080p ★")
        // Peeking leaves the started activity in the queue for the next line to take.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(results.isEmpty())
    }

    @Test
    fun theEditorComesBackWhenTheSystemRecreatesIt() {
        open(templateProject())
        // A rotation: the system makes the fragment anew, with no result callback.
        controller.recreate()
        // The recreated activity gets a restored fragment, and its screen must show again before
        // anything is clicked.
        until { "Looks" in screen.texts() }
        click("Light")
        click("Save")
        click("720p with watermark")
        // Saving still removes the tagged fragment, while results stays empty.
        until { activity.supportFragmentManager.findFragmentByTag("ProjectEditStyleFragment") == null }
        assertTrue(results.isEmpty())
    }
}
