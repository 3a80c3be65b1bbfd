package editor

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import lf.FullScreenFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * A text area's font scale, from the TEMPLATES tab's "use": the first scene opened from the
 * scene list, its text's tab; the text size row opens the font scale sheet (ChangeFontScaleDialog) at
 * the area's 100%, one step bigger and done set the area's font scale to 101 in the project
 * (UpdateFontScaleAction), one undo on the scene's screen, saved.
 */
@RunWith(AppRunner::class)
class EditorFontScaleTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theFontScaleSheetGrowsTheAreasText() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val edit = openScene(editor, 0)
        EditorRun.until { edit.binding.tabs.tabCount == 2 }
        edit.binding.tabs.getTabAt(1)!!.select()
        EditorRun.until { edit.childFragmentManager.fragments.any { it is TextAreaFragment && it.view != null } }
        val text = edit.childFragmentManager.fragments.filterIsInstance<TextAreaFragment>().first { it.view != null }
        EditorRun.until { text.binding.textSizePercentage.text.toString() == "100%" }

        text.binding.textSizeLayout.performClick()
        EditorRun.until { text.childFragmentManager.fragments.any { it is ChangeFontScaleDialog && it.view != null } }
        val sheet = text.childFragmentManager.fragments.filterIsInstance<ChangeFontScaleDialog>().single()
        assertEquals("100%", sheet.binding.fontScaleText.text.toString())
        sheet.binding.plusBtn.performClick()
        assertEquals("101%", sheet.binding.fontScaleText.text.toString())
        sheet.binding.doneBtn.performClick()

        fun area() = editor.editorViewModel.editorState.value!!.screens[0].areas.single { it.type == "text" }
        EditorRun.until { area().font?.scale == 101.0 }
        EditorRun.until { text.binding.textSizePercentage.text.toString() == "101%" }
        assertEquals(1, edit.viewModel.undoRedoCount.value!!.undoCount)
        EditorRun.until { text.childFragmentManager.fragments.none { it is ChangeFontScaleDialog } }

        // Two seconds after the edit the project is saved with the new scale.
        EditorRun.until { savedScale() == 101.0 }
    }

    /** The font scale of the first scene's text area of the user's project, as the backend holds it. */
    @Suppress("UNCHECKED_CAST")
    private fun savedScale(): Double? = backend.store.list("projects").lastOrNull()?.let { project ->
        val screen = (((project as Map<String, Any?>)["data"] as? Map<String, Any?>)?.get("screens") as? List<Map<String, Any?>>)?.firstOrNull()
        val area = (screen?.get("areas") as? List<Map<String, Any?>>).orEmpty().firstOrNull { it["type"] == "text" }
        ((area?.get("font") as? Map<String, Any?>)?.get("scale") as? Number)?.toDouble()
    }

    /** Opens the scene at [index] from the scene list (its edit button) and returns its edit screen. */
    private fun openScene(editor: EditorActivity, index: Int): ScreenEditFragment {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        EditorRun.until { host.childFragmentManager.primaryNavigationFragment is ScreenListFragment }
        val rows = (host.childFragmentManager.primaryNavigationFragment as ScreenListFragment).binding.recyclerView
        row(rows, index).findViewById<View>(R.id.scenesListItemThumb).performClick()
        EditorRun.until { row(rows, index).findViewById<View>(R.id.timelineEditBtn).visibility == View.VISIBLE }
        row(rows, index).findViewById<View>(R.id.timelineEditBtn).performClick()
        EditorRun.until { edit(editor) != null }
        return edit(editor)!!
    }

    private fun edit(editor: EditorActivity): ScreenEditFragment? {
        val flow = editor.supportFragmentManager.findFragmentByTag("FullScreenFlow") as? FullScreenFlowFragment ?: return null
        val host = flow.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return null
        return (host.childFragmentManager.primaryNavigationFragment as? ScreenEditFragment)?.takeIf { it.view != null }
    }

    /** The scene row at [index] (after the undo/redo row). */
    private fun row(rows: RecyclerView, index: Int): View {
        EditorRun.until { rows.findViewHolderForAdapterPosition(index + 1) != null }
        return rows.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }
}
