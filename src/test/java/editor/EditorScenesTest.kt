package editor

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListAdapter
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import java.time.Duration
import lf.FullScreenFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/**
 * The template editor's scenes, from the TEMPLATES tab's "use": the scene list
 * (ScreenListFragment in navHostContainerScenesList) lists the template's scenes; a tapped scene shows
 * its buttons, and duplicate, delete, a drag and undo edit the project; a scene's edit button opens it
 * (its edit screen, ScreenEditFragment, with a tab an area), and the text typed there becomes the
 * scene's, and is saved to the project made from the template.
 */
@RunWith(AppRunner::class)
class EditorScenesTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun scenesAreListedEditedAndOpened() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val list = sceneList(editor)
        val rows = list.binding.recyclerView
        fun ids() = (list.editorViewModel.editorState.value!!.screens.filterNot { it.hidden }.map { it.id })
        EditorRun.until { rowCount(rows) == 5 }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), ids())

        // A tap selects the second scene: its buttons show; duplicate puts its copy after it.
        row(rows, 1).findViewById<View>(R.id.scenesListItemThumb).performClick()
        EditorRun.until { row(rows, 1).findViewById<View>(R.id.duplicateButton).visibility == View.VISIBLE }
        row(rows, 1).findViewById<View>(R.id.duplicateButton).performClick()
        EditorRun.until { rowCount(rows) == 6 }
        assertEquals(2L, ids()[1])
        // Delete takes the copy away again.
        row(rows, 2).findViewById<View>(R.id.scenesListItemThumb).performClick()
        EditorRun.until { row(rows, 2).findViewById<View>(R.id.deleteButton).visibility == View.VISIBLE }
        row(rows, 2).findViewById<View>(R.id.deleteButton).performClick()
        EditorRun.until { rowCount(rows) == 5 }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), ids())

        // The third scene dragged to the top, then undone.
        val third = (rows.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<ScreenListAdapter>().single().currentList[2]
        list.screenViewModel.onScreenMoved(third.screen, 0)
        EditorRun.until { ids().first() == 3L }
        assertEquals(listOf(3L, 1L, 2L, 4L, 5L), ids())
        EditorRun.find<View>(list.requireView()) { it.id == R.id.undoAction }!!.performClick()
        EditorRun.until { ids().first() == 1L }

        // The first scene's edit button opens it on its own, with its text area's tab.
        row(rows, 0).findViewById<View>(R.id.scenesListItemThumb).performClick()
        EditorRun.until { row(rows, 0).findViewById<View>(R.id.timelineEditBtn).visibility == View.VISIBLE }
        row(rows, 0).findViewById<View>(R.id.timelineEditBtn).performClick()
        EditorRun.until { editor.supportFragmentManager.findFragmentByTag("FullScreenFlow") != null }
        val flow = editor.supportFragmentManager.findFragmentByTag("FullScreenFlow") as FullScreenFlowFragment
        // Its picture's tab comes first (Area's order: video, image, text), its text's next.
        EditorRun.until { edit(flow)?.binding?.tabs?.tabCount == 2 }
        edit(flow)!!.binding.tabs.getTabAt(1)!!.select()
        EditorRun.until { textArea(flow) != null }
        val textArea = textArea(flow)!!
        EditorRun.until { textArea.binding.textAreaEditText.text.isNotEmpty() }
        textArea.binding.textAreaEditText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.textAreaEditText).setText("Quarterly results")
        dialog.dismiss()
        EditorRun.until { textArea.binding.textAreaEditText.text.toString() == "Quarterly results" }
        assertEquals("Quarterly results", editor.editorViewModel.editorState.value!!.screens[0].areas.sorted().first { it.type == "text" }.value)

        // Two seconds after the last edit the project is saved: made from the template, with the new text.
        val saved = savedText()
        repeat(100) {
            if (saved() == "Quarterly results") return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals("Quarterly results", saved())
    }

    private fun sceneList(editor: EditorActivity): ScreenListFragment {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        EditorRun.until { host.childFragmentManager.primaryNavigationFragment is ScreenListFragment }
        return host.childFragmentManager.primaryNavigationFragment as ScreenListFragment
    }

    private fun edit(flow: FullScreenFlowFragment): ScreenEditFragment? {
        val host = flow.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return null
        return (host.childFragmentManager.primaryNavigationFragment as? ScreenEditFragment)?.takeIf { it.view != null }
    }

    private fun textArea(flow: FullScreenFlowFragment): TextAreaFragment? {
        val edit = edit(flow) ?: return null
        return edit.childFragmentManager.fragments.filterIsInstance<TextAreaFragment>().firstOrNull { it.view != null }
    }

    /** The text of the first text area of the first scene of the user's project, as the backend holds it. */
    private fun savedText(): () -> String? = {
        backend.store.list("projects").lastOrNull()?.let { project ->
            @Suppress("UNCHECKED_CAST")
            val data = (project as Map<String, Any?>)["data"] as? Map<String, Any?>
            val screen = (data?.get("screens") as? List<Map<String, Any?>>)?.firstOrNull()
            val areas = (screen?.get("areas") as? List<Map<String, Any?>>).orEmpty()
            areas.filter { it["type"] == "text" }.minByOrNull { (it["order"] as? Number)?.toInt() ?: 0 }?.get("value") as? String
        }
    }

    private fun rowCount(rows: RecyclerView) = rows.adapter!!.itemCount - 1

    /** The scene row at [index] (after the undo/redo row). */
    private fun row(rows: RecyclerView, index: Int): View {
        EditorRun.until { rows.findViewHolderForAdapterPosition(index + 1) != null }
        return rows.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }
}
