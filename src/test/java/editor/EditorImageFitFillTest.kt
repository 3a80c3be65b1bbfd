package editor

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import java.time.Duration
import lf.FullScreenFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * An image area's fill and fit, from the TEMPLATES tab's "use": the third scene of the
 * template (its picture cropped to a square in the middle) opened from the scene list shows its
 * image's tab (ImageAreaFragment); "Fill" covers the area with the picture and "Fit" puts it whole
 * inside (ImageAreaClickListener: ScreenPropertyAction's SET_IMAGE_FILL and SET_IMAGE_FIT), each an
 * undo; the project made from the template is saved with the fitted picture, and an undo brings the fill back.
 */
@RunWith(AppRunner::class)
class EditorImageFitFillTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun fillAndFitPlaceTheScenesPicture() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val edit = openScene(editor, 2)
        EditorRun.until { edit.childFragmentManager.fragments.any { it is ImageAreaFragment && it.view != null } }
        val image = edit.childFragmentManager.fragments.filterIsInstance<ImageAreaFragment>().first { it.view != null }
        fun crop() = editor.editorViewModel.editorState.value!!.screens[2].areas.single { it.type == "image" }.imageCropParams
        assertEquals(ImageCropParams(1080, 1080, 420, 0, 0), crop())

        image.binding.editImageButton.performClick()
        EditorRun.until { crop() == ImageCropParams(1920, 1920, 0, -420, 0) }
        image.binding.changeImageButton.performClick()
        EditorRun.until { crop() == ImageCropParams(1080, 1080, 420, 0, 0) }
        assertEquals(2, edit.viewModel.undoRedoCount.value!!.undoCount)

        // Saved two seconds after the last edit, then one undo puts the fill back.
        repeat(100) {
            if (savedCrop() == listOf(1080, 1080, 420, 0, 0)) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals(listOf(1080, 1080, 420, 0, 0), savedCrop())
        EditorRun.find<View>(edit.requireView()) { it.id == R.id.undoAction }!!.performClick()
        EditorRun.until { crop() == ImageCropParams(1920, 1920, 0, -420, 0) }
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

    /** The crop of the image area of the third scene of the user's project, as the backend holds it. */
    private fun savedCrop(): List<Int>? = backend.store.list("projects").lastOrNull()?.let { project ->
        @Suppress("UNCHECKED_CAST")
        val screens = ((project as Map<String, Any?>)["data"] as? Map<String, Any?>)?.get("screens") as? List<Map<String, Any?>>
        val crop = (screens?.getOrNull(2)?.get("areas") as? List<Map<String, Any?>>)?.firstOrNull { it["type"] == "image" }?.get("imageCropParams") as? Map<*, *>
        crop?.let { listOf("width", "height", "left", "top", "transform").map { key -> (crop[key] as Number).toInt() } }
    }

    /** The scene row at [index] (after the undo/redo row). */
    private fun row(rows: RecyclerView, index: Int): View {
        EditorRun.until { rows.findViewHolderForAdapterPosition(index + 1) != null }
        return rows.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }
}
