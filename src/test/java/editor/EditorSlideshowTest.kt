package editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.TitleTab
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import app.editor.ToolType
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import start.AppRunner
import start.DeviceMediaProvider

/**
 * The slideshow, from the TEMPLATES tab's "use" of a slideshow template (editingMode simple):
 * the Media tab (SlidesFragment) lists its slides, the project's scenes with a picture; a tapped slide
 * is deleted, undo brings it back, a dragged slide moves, a video picked in "Add media" becomes a
 * slide; the Title tab (TitleFragment) edits the
 * title scene's text.
 */
@RunWith(AppRunner::class)
class EditorSlideshowTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun slidesAndTitleAreEdited() {
        DeviceMediaProvider.install(RuntimeEnvironment.getApplication(), listOf(File("src/test/resources/start/clip.mp4")))
        val editor = EditorRun.openFromTemplates("Photo slideshow")
        assertEquals(listOf(ToolType.Media, ToolType.Title, ToolType.Music, ToolType.Preview), editor.editorViewModel.viewState.value!!.tabs.map { it.editorTab })
        val slides = shown<SlidesFragment>(editor)
        val rows = slides.binding.recyclerview
        fun ids() = editor.editorViewModel.editorState.value!!.screens.map { it.id }
        EditorRun.until { rows.adapter!!.itemCount == 4 }

        // The second slide tapped, then deleted; undo brings it back.
        row(rows, 1).performClick()
        EditorRun.until { slides.binding.deleteBtn.visibility == View.VISIBLE }
        slides.binding.deleteBtn.performClick()
        EditorRun.until { rows.adapter!!.itemCount == 3 }
        assertEquals(listOf(1L, 2L, 4L), ids())
        EditorRun.find<View>(slides.requireView()) { it.id == R.id.undoAction }!!.performClick()
        EditorRun.until { ids() == listOf(1L, 2L, 3L, 4L) }

        // The third slide dropped first among the slides: after the title scene.
        slides.viewModel.onSlideMoved(slides.viewModel.state.value!!.slideList!![2], 0)
        EditorRun.until { ids() == listOf(1L, 4L, 2L, 3L) }

        // "Add media", the gallery: the device's video picked becomes a slide after the last.
        slides.binding.gallery.performClick()
        EditorRun.until { slides.childFragmentManager.findFragmentByTag("AddMediaDialog")?.view != null }
        (slides.childFragmentManager.findFragmentByTag("AddMediaDialog") as AddMediaDialog).requireView().findViewById<View>(R.id.gallery).performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult
        val clip = Uri.parse("content://media/external/video/media/1")
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(clip))
        EditorRun.until { rows.adapter!!.itemCount == 5 }
        assertEquals(clip.toString(), editor.editorViewModel.editorState.value!!.screens.last().areas.first { it.type == "video" }.value)

        // The Title tab edits the title scene's text.
        editor.editorViewModel.onTabClicked(editor.editorViewModel.viewState.value!!.tabs.single { it.controller is TitleTab })
        val title = shown<TitleFragment>(editor)
        val addText = title.requireView().findViewById<android.widget.TextView>(R.id.addText)
        EditorRun.until { addText.text.toString() == "Our summer" }
        addText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.textAreaEditText).setText("Summer days")
        dialog.findViewById<View>(R.id.doneButton).performClick()
        EditorRun.until { addText.text.toString() == "Summer days" }
        assertEquals("Summer days", editor.editorViewModel.editorState.value!!.screens[0].areas.single().value)
    }

    /** A picture picked among the device's files becomes a picture slide: a copy of the last one, after the video slide. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aPicturePickedBecomesAPictureSlide() {
        DeviceMediaProvider.install(RuntimeEnvironment.getApplication(), listOf(File("src/test/resources/start/photo.jpg")))
        val editor = EditorRun.openFromTemplates("Photo slideshow")
        val slides = shown<SlidesFragment>(editor)
        slides.binding.gallery.performClick()
        EditorRun.until { slides.childFragmentManager.findFragmentByTag("AddMediaDialog")?.view != null }
        (slides.childFragmentManager.findFragmentByTag("AddMediaDialog") as AddMediaDialog).requireView().findViewById<View>(R.id.myFiles).performClick()
        val photo = Uri.parse("content://media/external/images/media/1")
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        EditorRun.until { editor.editorViewModel.editorState.value!!.screens.size == 5 }
        val added = editor.editorViewModel.editorState.value!!.screens.last()
        assertEquals(listOf("image" to photo.toString(), "text" to ""), added.areas.map { it.type to it.value })
    }

    private inline fun <reified T> shown(editor: EditorActivity): T {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        EditorRun.until { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** The slide row at [index] (after the undo/redo row). */
    private fun row(rows: RecyclerView, index: Int): View {
        EditorRun.until { rows.findViewHolderForAdapterPosition(index + 1) != null }
        return rows.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }
}
