package editor

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.editor.ToolType
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * Job 14, an equalizer template's Visualizer tab, from the TEMPLATES tab's "use": Music visualizer's
 * editor data says equalizer, so the editor opens on its Music tab, the Visualizer, which lists the
 * signed-in user's uploaded sounds; the one picked becomes the project's music, is saved, and the
 * tabs that wait for a sound (Edit) open.
 */
@RunWith(AppRunner::class)
class EditorVisualizerTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    // A tall screen, so the templates tab shows the Holidays row (Music visualizer's) without a scroll.
    @Config(qualifiers = "w411dp-h1200dp")
    fun aPickedSoundBecomesTheProjectsMusic() {
        val editor = EditorRun.openFromTemplates("Music visualizer")
        fun project() = editor.editorViewModel.editorState.value!!
        fun editTab() = editor.editorViewModel.viewState.value!!.tabs.single { it.editorTab == ToolType.Edit }
        EditorRun.until { (page(editor) as? VisualizerFragment)?.viewBinding?.recyclerView?.childCount == 2 }
        val visualizer = page(editor) as VisualizerFragment
        val rows = visualizer.viewBinding.recyclerView
        fun name(row: Int) = rows.getChildAt(row).findViewById<TextView>(R.id.name).text.toString()
        // The user's sounds, the newest first.
        assertEquals(listOf("Guitar riff", "My podcast intro"), listOf(name(0), name(1)))
        assertFalse(editTab().isEnabled)

        rows.getChildAt(1).performClick()
        EditorRun.until { project().sounds.map { it.title } == listOf("My podcast intro") && visualizer.viewBinding.playerControlView.visibility == View.VISIBLE }
        EditorRun.until { editTab().isEnabled && savedSounds() == listOf("My podcast intro") }
        assertEquals(true, rows.getChildAt(1).findViewById<View>(R.id.itemState).isSelected)
    }

    /** The titles of the sounds of the user's project, as the backend holds it. */
    @Suppress("UNCHECKED_CAST")
    private fun savedSounds(): List<Any?>? {
        val project = backend.store.list("projects").lastOrNull() as? Map<String, Any?> ?: return null
        val data = project["data"] as? Map<String, Any?> ?: return null
        return (data["sounds"] as? List<Map<String, Any?>>)?.map { it["title"] }
    }

    private fun page(editor: EditorActivity) =
        (editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
