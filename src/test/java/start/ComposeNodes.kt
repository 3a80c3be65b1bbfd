package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** The Compose content under [root] (and the dialogs' windows): its texts, and clicks on them. */
class ComposeNodes(private val roots: () -> List<View>) {

    /** The merged semantics nodes of every Compose view, in tree order. */
    fun nodes(): List<SemanticsNode> = roots().flatMap { composeViews(it) }.flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }

    fun texts(): List<String> = nodes().mapNotNull { text(it) }

    /** Clicks the last node showing [text] (a dialog's, when one is open over the screen). */
    fun click(text: String) {
        val node = nodes().lastOrNull { text(it) == text } ?: error("no \"$text\" in ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the main looper until [done] holds (background work of flows may need a moment). */
    fun until(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("not reached; shown: ${texts()}")
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeViews(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
