/*
 * A project is created from template 102 by posting straight to the backend with the same bearer
 * token the app stores. The main activity is then opened on My videos, the test polls until the
 * project's title appears, and taps it. The editor intent that was started is checked for its
 * class and extras, then replayed into a real EditorActivity, whose view model state is awaited
 * and its scenes counted.
 */
package myvideos

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import backend.LocalBackend
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.videoeditor.EditorActivity
import login.LoginPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.ComposeNodes

/**
 * From the My videos tab, a draft made from a template opens in the template editor, which
 * loads the project's own data from the backend (v5/project-data).
 */
@RunWith(AppRunner::class)
class MyVideosTemplateProjectTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aDraftOpensInTheTemplateEditor() {
        // The activity reads this stored token later; the POST below sends the same token in its
        // own header.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        // A project made from template 102 (seven scenes), not rendered yet.
        val created = OkHttpClient().newCall(
            Request.Builder().url(ServiceUrls.videoApi() + "v1/projects").header("Authorization", "Bearer demo-session")
                .post("""{"templateId":102}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        // This is the id the backend assigned, compared below with the id the editor intent
        // carries.
        val projectId = created.getJSONObject("data").getLong("projectId")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val screen = ComposeNodes { listOf(root) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.MY_VIDEOS.ordinal)
        val deadline = System.currentTimeMillis() + 20_000
        // The loop ends after 20 seconds without failing, so a title that never appears only fails
        // at the click below.
        while ("Product launch" !in screen.texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A layout pass: the lazy list composes its items when measured.
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        screen.click("Product launch")
        // Peeking leaves the intent queued; nextStartedActivity then takes it.
        screen.until { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, started.component!!.className)
        assertEquals(projectId, started.getLongExtra("my_videos_project_id_key", -1))
        assertEquals(102, started.getIntExtra("used_templateId_key", 0))
        // The editor is built from the captured intent, so it gets exactly the extras the tab set.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, started).setup().get()
        screen.until { editor.editorViewModel.editorState.value != null }
        // The scene count matches the template the project was made from, which shows the state
        // came from this project's loaded data.
        assertEquals(7, editor.editorViewModel.editorState.value!!.screens.size)
        ComposeNodes.settle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
