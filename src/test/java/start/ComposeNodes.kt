package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The Compose content under [root] (and the dialogs' windows): its texts, and clicks on them. */
class ComposeNodes(private val roots: () -> List<View>) {

    /** The merged semantics nodes of every Compose view, in tree order. */
    fun nodes(): List<SemanticsNode> = roots().flatMap { composeViews(it) }.flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }

    fun texts(): List<String> = nodes().mapNotNull { text(it) }

    /** Clicks the last node showing [text] (a dialog's, when one is open over the screen); false: it is disabled, not pressed. */
    fun click(text: String): Boolean {
        val node = nodes().lastOrNull { text(it) == text } ?: error("no \"$text\" in ${texts()}")
        return press(node)
    }

    /** Clicks the button (a clickable node without text, as an icon) whose bounds hold the point [x],[y] (dp in the window). */
    fun clickAt(x: Float, y: Float): Boolean {
        val node = nodes().lastOrNull { textless(it) && it.boundsInWindow.contains(Offset(x * density(), y * density())) }
            ?: error("no button at $x,$y")
        return press(node)
    }

    /** Invokes [node]'s click unless it is disabled (a person's tap does nothing there); whether it did. */
    private fun press(node: SemanticsNode): Boolean {
        if (disabled(node)) return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        return true
    }

    private fun disabled(node: SemanticsNode) = SemanticsProperties.Disabled in node.config

    /**
     * Types [text] into the text field whose label or placeholder is [label] (an empty [label]: the
     * field that has none): focused, it then holds [text].
     */
    fun type(label: String, text: String) {
        val field = nodes().lastOrNull {
            SemanticsActions.SetText in it.config && (label in texts(it) || label.isEmpty() && texts(it).isEmpty())
        } ?: error("no field \"$label\" in ${texts()}")
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * Clicks the tab at [index] of the main screen's tab bar: the last nodes with the Tab role, one a
     * TopLevelDestination, in order (a page's own tab row, as My videos', comes before the bar).
     */
    fun clickTab(index: Int): Boolean {
        val tabs = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.takeLast(TopLevelDestination.entries.size)
        return press(tabs.getOrNull(index) ?: error("no tab $index of ${tabs.size}"))
    }

    /** The texts and tabs shown, in tree order (a selected tab is marked, and a disabled node). */
    fun describe(): List<String> = nodes().mapNotNull { node ->
        describe(node)?.plus(if (disabled(node)) " (disabled)" else "")
    }

    private fun describe(node: SemanticsNode): String? =
        when {
            node.config.getOrNull(SemanticsProperties.Role) == Role.Tab ->
                "tab" + if (node.config.getOrNull(SemanticsProperties.Selected) == true) " (selected)" else ""
            SemanticsActions.SetText in node.config ->
                "field " + text(node)?.let { "\"$it\" " }.orEmpty() + "= \"" + node.config.getOrNull(SemanticsProperties.EditableText) + "\""
            else -> text(node)?.let { "\"$it\"" } ?: if (textless(node)) {
                // A button without text (an icon) is shown by where it is, for `click:<x>,<y>`.
                val centre = node.boundsInWindow.center / density()
                "button at ${centre.x.toInt()},${centre.y.toInt()}"
            } else null
        }

    private fun textless(node: SemanticsNode) = SemanticsActions.OnClick in node.config && text(node) == null && node.children.none { text(it) != null }

    private fun density(): Float = roots().first().resources.displayMetrics.density

    /** Runs the main looper until [done] holds (background work of flows may need a moment). */
    fun until(done: () -> Boolean) {
        repeat(2000) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("not reached; shown: ${texts()}")
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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

        /** Lets the content's animations (a page scrolling into view) run to their end. */
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
