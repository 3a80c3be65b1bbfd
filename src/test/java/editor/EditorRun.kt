package editor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.videoeditor.EditorActivity
import login.LoginPreferences
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.ComposeNodes
import start.runStartSync

/**
 * The template editor as the app opens it (test helper): signed in as the demo user, the launcher's
 * start and sync, the TEMPLATES tab, a template's details and its "use", then the editor the app starts.
 */
object EditorRun {

    fun signIn() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
    }

    /** Opens the template [title] from the TEMPLATES tab and returns the editor "use" starts, once its project is in. */
    fun openFromTemplates(title: String): EditorActivity {
        signIn()
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val screen = ComposeNodes { listOf(root) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        fun shown(text: String) {
            val deadline = System.currentTimeMillis() + 20_000
            while (text !in screen.texts() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRoots(root).forEach { it.measureAndLayoutForTest() }
                Thread.sleep(20)
            }
        }
        shown(title)
        screen.click(title)
        ComposeNodes.settle()
        shown("Create video")
        val use = screen.nodes().single { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == "Create video" &&
                node.layoutInfo.isPlaced && node.boundsInRoot.top >= 0f && node.boundsInRoot.bottom <= root.height
        }
        use.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
        screen.until { shadowOf(main).peekNextStartedActivity() != null }
        val editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until { editor.editorViewModel.editorState.value != null }
        return editor
    }

    /** Runs the main looper, its clock going on (a debounce, a delay), until [done] holds. */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        error("not reached")
    }

    /** Lets the editor's work settle: the looper, and the moment its flows take on other threads. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    fun <T : View> find(root: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(root) && root.isShown) return root as T
        if (root is ViewGroup) for (i in 0 until root.childCount) find<T>(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** A silent mono 16-bit 8 kHz WAV of [seconds], as a sound on the device. */
    fun wav(seconds: Int): ByteArray {
        val data = 8000 * 2 * seconds
        val out = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return out.array()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
