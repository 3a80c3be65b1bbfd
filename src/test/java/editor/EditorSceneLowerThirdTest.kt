package editor

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment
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
 * A scene's lower third and text place, from the TEMPLATES tab's "use": the second scene of
 * the template (its video in, its lower third adjustable) shows the lower third's tab
 * (LowerThirdFragment); its duration picked in the dialog becomes the scene's
 * (ScreenPropertyAction.CHANGE_LOWER_THIRD_DURATION). The third scene (its text place adjustable, 2)
 * shows the text position's tab (TextPositionFragment); the middle place tapped becomes the scene's
 * (CHANGE_TEXT_POSITION, 1), marked, saved, and one undo puts the top place back.
 */
@RunWith(AppRunner::class)
class EditorSceneLowerThirdTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theLowerThirdsDurationAndTheTextPlaceChangeTheScene() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        fun screen(index: Int) = editor.editorViewModel.editorState.value!!.screens[index]

        // The second scene: its video's tab, its text's and its lower third's (start 0:00, 3 s long).
        var edit = openScene(editor, 1)
        EditorRun.until { edit.binding.tabs.tabCount == 3 }
        assertEquals("Lower third", edit.binding.tabs.getTabAt(2)!!.text.toString())
        edit.binding.tabs.getTabAt(2)!!.select()
        EditorRun.until { page<LowerThirdFragment>(edit) != null }
        val lowerThird = page<LowerThirdFragment>(edit)!!
        EditorRun.until { lowerThird.binding.durationSecValue.text.toString() == "03" }
        assertEquals(View.GONE, lowerThird.binding.durationCover.visibility)
        lowerThird.binding.durationTimeBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Duration", dialog.findViewById<android.widget.TextView>(R.id.dialogTitle).text.toString())
        val seconds = dialog.findViewById<NumberPicker>(R.id.second_picker)
        assertEquals(6, seconds.maxValue)
        seconds.value = 5
        dialog.findViewById<View>(R.id.dialogDoneBtn).performClick()
        EditorRun.until { screen(1).lowerThirdDuration == 5 }
        EditorRun.until { lowerThird.binding.durationSecValue.text.toString() == "05" }

        // Back to the list (the first Back shows the list's top bar again, the second closes the scene),
        // then the third scene's text position tab.
        editor.onBackPressedDispatcher.onBackPressed()
        EditorRun.settle()
        editor.onBackPressedDispatcher.onBackPressed()
        edit = openScene(editor, 2)
        EditorRun.until { edit.binding.tabs.tabCount == 4 }
        assertEquals("Text position", edit.binding.tabs.getTabAt(3)!!.text.toString())
        edit.binding.tabs.getTabAt(3)!!.select()
        EditorRun.until { page<TextPositionFragment>(edit) != null }
        val position = page<TextPositionFragment>(edit)!!
        assertEquals(View.GONE, position.binding.bottomRight.visibility)
        position.binding.bottomLeft.performClick()
        EditorRun.until { screen(2).iconAdjustable == 1 }
        assertEquals(1, edit.viewModel.undoRedoCount.value!!.undoCount)

        // Saved two seconds after the edit, with both changes; one undo puts the top place back.
        repeat(100) {
            if (saved(2, "iconAdjustable") == 1) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals(1, saved(2, "iconAdjustable"))
        assertEquals(5, saved(1, "lowerThirdDuration"))
        EditorRun.find<View>(edit.requireView()) { it.id == R.id.undoAction }!!.performClick()
        EditorRun.until { screen(2).iconAdjustable == 2 }
    }

    /** The fragment manager makes the text position's page again, as it does when the activity is recreated. */
    @Test
    fun theTextPositionPageIsMadeAgainOnRestore() {
        FragmentFactory().instantiate(javaClass.classLoader!!, TextPositionFragment::class.java.name)
    }

    /** Opens the scene at [index] from the scene list (its edit button) and returns its edit screen. */
    private fun openScene(editor: EditorActivity, index: Int): ScreenEditFragment {
        EditorRun.until { editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) is NavHostFragment }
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

    private inline fun <reified T> page(edit: ScreenEditFragment): T? =
        edit.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { (it as androidx.fragment.app.Fragment).view != null }

    /** The [key] of the scene at [index] of the user's project, as the backend holds it. */
    private fun saved(index: Int, key: String): Int? = backend.store.list("projects").lastOrNull()?.let { project ->
        @Suppress("UNCHECKED_CAST")
        val screens = ((project as Map<String, Any?>)["data"] as? Map<String, Any?>)?.get("screens") as? List<Map<String, Any?>>
        (screens?.getOrNull(index)?.get(key) as? Number)?.toInt()
    }

    /** The scene row at [index] (after the undo/redo row). */
    private fun row(rows: RecyclerView, index: Int): View {
        EditorRun.until { rows.findViewHolderForAdapterPosition(index + 1) != null }
        return rows.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }
}
