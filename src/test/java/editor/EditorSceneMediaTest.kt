package editor

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import java.io.File
import java.time.Duration
import lf.FullScreenFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.DeviceMediaProvider

/**
 * A scene's video and image areas, from the TEMPLATES tab's "use": the second scene of the
 * template opened from the scene list shows its video's tab (VideoAreaFragment); a video picked on
 * the device there becomes the area's (AddVideoFromUriAction: the scene now lasts as long as the
 * clip), is saved to the project made from the template, and one undo brings the template's video
 * back. The first scene's picture (ImageAreaFragment) is replaced by a photo picked on the device
 * (DownloadLocalAction, with the photo's size).
 */
@RunWith(AppRunner::class)
class EditorSceneMediaTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aPickedVideoReplacesTheScenesVideo() {
        DeviceMediaProvider.install(RuntimeEnvironment.getApplication(), listOf(File("src/test/resources/start/clip.mp4")))
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val edit = openScene(editor, 1)
        // The video's tab, the text's and the lower third's.
        EditorRun.until { edit.binding.tabs.tabCount == 3 }
        assertEquals("6.0s", edit.binding.sceneDuration.text.toString())

        // The video's tab (the first), its replace: the device's photo picker answers with the clip.
        EditorRun.until { video(edit) != null }
        video(edit)!!.binding.addVideoBtn.performClick()
        val clip = Uri.parse("content://media/external/video/media/1")
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(clip))
        fun area() = editor.editorViewModel.editorState.value!!.screens[1].areas.single { it.type == "video" }
        EditorRun.until { area().value == clip.toString() }
        assertEquals(listOf(0.0, 2.0), area().videoCropParams!!.trims)
        EditorRun.until { edit.binding.sceneDuration.text.toString() == "2.0s" }

        // Saved two seconds after the edit, then one undo puts the template's video back.
        repeat(100) {
            if (savedVideo() == clip.toString()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals(clip.toString(), savedVideo())
        EditorRun.find<View>(edit.requireView()) { it.id == R.id.undoAction }!!.performClick()
        EditorRun.until { area().value!!.endsWith("/media/video/t101-s2.mp4?w=480&h=270&seconds=6") }
        EditorRun.until { edit.binding.sceneDuration.text.toString() == "6.0s" }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aPickedPhotoReplacesTheScenesPicture() {
        DeviceMediaProvider.install(RuntimeEnvironment.getApplication(), listOf(File("src/test/resources/start/photo.jpg")))
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val edit = openScene(editor, 0)
        EditorRun.until { edit.binding.tabs.tabCount == 2 }
        EditorRun.until { edit.childFragmentManager.fragments.any { it is ImageAreaFragment && it.view != null } }
        edit.childFragmentManager.fragments.filterIsInstance<ImageAreaFragment>().first { it.view != null }.binding.imagePreview.performClick()
        val photo = Uri.parse("content://media/external/images/media/1")
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        fun area() = editor.editorViewModel.editorState.value!!.screens[0].areas.single { it.type == "image" }
        EditorRun.until { area().value == photo.toString() }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile("src/test/resources/start/photo.jpg", bounds)
        assertEquals(bounds.outWidth to bounds.outHeight, area().originalWidth to area().originalHeight)
        assertEquals(1, edit.viewModel.undoRedoCount.value!!.undoCount)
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

    private fun video(edit: ScreenEditFragment) =
        edit.childFragmentManager.fragments.filterIsInstance<VideoAreaFragment>().firstOrNull { it.view != null }

    /** The value of the video area of the second scene of the user's project, as the backend holds it. */
    private fun savedVideo(): String? = backend.store.list("projects").lastOrNull()?.let { project ->
        @Suppress("UNCHECKED_CAST")
        val screens = ((project as Map<String, Any?>)["data"] as? Map<String, Any?>)?.get("screens") as? List<Map<String, Any?>>
        (screens?.getOrNull(1)?.get("areas") as? List<Map<String, Any?>>)?.firstOrNull { it["type"] == "video" }?.get("value") as? String
    }

    /** The scene row at [index] (after the undo/redo row). */
    private fun row(rows: RecyclerView, index: Int): View {
        EditorRun.until { rows.findViewHolderForAdapterPosition(index + 1) != null }
        return rows.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }
}
