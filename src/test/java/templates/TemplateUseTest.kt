package templates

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
import com.lanrovo.paywall.ui.PremiumActivity
import com.lanrovo.videoeditor.EditorActivity
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes
import start.runStartSync

/**
 * A template's "use", from the templates tab: a tapped template's details page through the premium gate
 * to the template editor, which loads the template's project from the backend; a premium
 * template, for a user without a plan, to the paywall.
 */
@RunWith(AppRunner::class)
class TemplateUseTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun useOpensTheEditorOrThePaywall() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val screen = ComposeNodes { listOf(root) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        // A layout pass: lazy rows and the pager compose their items when measured.
        fun shown(text: String) {
            val deadline = System.currentTimeMillis() + 20_000
            while (text !in screen.texts() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRoots(root).forEach { it.measureAndLayoutForTest() }
                Thread.sleep(20)
            }
        }
        shown("Product launch")

        // A free template: its details, then "use" opens the editor on the template.
        screen.click("Clean corporate")
        ComposeNodes.settle()
        shown("Create video")
        useShownTemplate(screen, root)
        screen.until { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, started.component!!.className)
        assertEquals(101, started.getIntExtra("used_templateId_key", 0))
        val editor = Robolectric.buildActivity(EditorActivity::class.java, started).setup().get()
        screen.until { editor.editorViewModel.editorState.value != null }
        assertEquals(5, editor.editorViewModel.editorState.value!!.screens.size)

        // A premium template, and no plan: the paywall (the starts so far are left behind).
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        main.onBackPressedDispatcher.onBackPressed()
        ComposeNodes.settle()
        shown("Product launch")
        screen.click("Product launch")
        ComposeNodes.settle()
        shown("Create video")
        useShownTemplate(screen, root)
        screen.until { shadowOf(main).peekNextStartedActivityForResult() != null }
        val paywall = shadowOf(main).nextStartedActivityForResult
        assertEquals(PremiumActivity::class.java.name, paywall.intent.component!!.className)
        assertEquals(100, paywall.requestCode)
    }

    /** Taps "use" on the page on screen (the pager may have the next page composed, off screen). */
    private fun useShownTemplate(screen: ComposeNodes, root: View) {
        val use = screen.nodes().single { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == "Create video" &&
                node.layoutInfo.isPlaced && node.boundsInRoot.top >= 0f && node.boundsInRoot.bottom <= root.height
        }
        use.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.idle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
