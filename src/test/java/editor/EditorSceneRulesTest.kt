package editor

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/**
 * The scene list's rules on an extendable template (104: four of six scenes shown, the
 * fourth the dynamic one): deleting the dynamic scene hides it, "add" shows the next hidden scene,
 * any other scene deleted is removed; undo puts back the project each edit found, redo does it again.
 */
@RunWith(AppRunner::class)
class EditorSceneRulesTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun anExtendableTemplatesScenesAreHiddenShownAndRemoved() {
        EditorRun.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtra("used_templateId_key", 104)
        val editor = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        EditorRun.until { host.childFragmentManager.primaryNavigationFragment is ScreenListFragment }
        val list = host.childFragmentManager.primaryNavigationFragment as ScreenListFragment
        val model = list.screenViewModel
        fun items() = model.viewState.value?.items.orEmpty()
        fun shown() = items().map { it.screen.id }
        EditorRun.until { items().size == 4 }

        // The dynamic scene (4) goes back among the hidden ones; the third becomes the one that may go.
        model.onDeleteClicked(items()[3])
        EditorRun.until { shown() == listOf(1L, 2L, 3L) }
        assertEquals(true, items()[2].screen.isDynamic)

        // "Add" shows the first hidden scene, then the next.
        list.binding.fab.performClick()
        EditorRun.until { shown() == listOf(1L, 2L, 3L, 4L) }
        list.binding.fab.performClick()
        EditorRun.until { shown() == listOf(1L, 2L, 3L, 4L, 5L) }

        // A scene that is not dynamic is removed from the project.
        model.onDeleteClicked(items()[0])
        EditorRun.until { shown() == listOf(2L, 3L, 4L, 5L) }
        assertEquals(5, editor.editorViewModel.editorState.value!!.screens.size)

        // Undo puts the scene back; redo removes it again.
        model.undo()
        EditorRun.until { shown() == listOf(1L, 2L, 3L, 4L, 5L) }
        model.redo()
        EditorRun.until { shown() == listOf(2L, 3L, 4L, 5L) }
        assertEquals(4, model.undoRedoCount.value!!.undoCount)
    }
}
