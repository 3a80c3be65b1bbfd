package editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * An equalizer template's Visualizer tab, from the TEMPLATES tab's "use": Music visualizer's
 * editor data says equalizer, so the editor opens on its Music tab, the Visualizer, which lists the
 * signed-in user's uploaded sounds, to which its upload adds one from the device; the one picked
 * becomes the project's music, is saved, and the tabs that wait for a sound (Edit) open.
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

        // The upload opens the device's picker for audio; a WAV of 2 seconds is chosen and listed first.
        visualizer.viewBinding.uploadMusicBtn.performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(editor.cacheDir, "Interview take.wav").apply { writeBytes(EditorRun.wav(2)) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        EditorRun.until { rows.childCount == 3 && name(0) == "Interview take" }

        rows.getChildAt(0).performClick()
        EditorRun.until { project().sounds.map { it.title } == listOf("Interview take") && visualizer.viewBinding.playerControlView.visibility == View.VISIBLE }
        EditorRun.until { editTab().isEnabled && savedSounds() == listOf("Interview take") }
        assertEquals(true, rows.getChildAt(0).findViewById<View>(R.id.itemState).isSelected)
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
