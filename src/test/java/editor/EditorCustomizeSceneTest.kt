package editor

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity
import com.lanrovo.videoeditor.ui.screen.CustomizeSceneFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * A lego template's customize screen, from the TEMPLATES tab's "use": Holiday story's editor
 * data says lego and holds no scene, so its Edit tab opens CustomizeSceneFragment; "Select scenes" opens
 * the scenes the template can add, and those added become the project's, saved.
 */
@RunWith(AppRunner::class)
class EditorCustomizeSceneTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun selectedScenesBecomeTheLegoProjects() {
        // Holiday story leads the Holidays row, so the templates tab shows it without a scroll.
        backend.store.find("templates", "id", 142)!!["order"] = 7
        val editor = EditorRun.openFromTemplates("Holiday story")
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        EditorRun.until { (host.childFragmentManager.primaryNavigationFragment as? CustomizeSceneFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 1 }
        val row = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("Select scenes", row.findViewById<TextView>(R.id.itemTitleTextView).text.toString())

        row.performClick()
        val started = shadowOf(editor).nextStartedActivity
        assertEquals(WelredorActivity::class.java.name, started.component!!.className)
        val adding = Robolectric.buildActivity(WelredorActivity::class.java, started).setup().get()
        click(adding, "Story")
        click(adding, "Family photo")
        adding.findViewById<View>(R.id.selectScenesAddButton).performClick()
        EditorRun.until { adding.isFinishing }
        EditorRun.until { editor.editorViewModel.editorState.value!!.screens.map { it.title } == listOf("Family photo") }
        EditorRun.until { savedScenes() == listOf("Family photo") }
    }

    /** Taps the row of [text] in the list of the adding screens' page shown. */
    private fun click(activity: WelredorActivity, text: String) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_edit_lego) as NavHostFragment
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        EditorRun.until { list()?.let { l -> EditorRun.find<TextView>(l) { it is TextView && it.text == text } } != null }
        val list = list()!!
        val label = EditorRun.find<TextView>(list) { it is TextView && it.text == text }!!
        generateSequence(label as View) { it.parent as? View }.first { it.parent === list }.performClick()
        EditorRun.settle()
    }

    /** The titles of the scenes of the user's project, as the backend holds it. */
    @Suppress("UNCHECKED_CAST")
    private fun savedScenes(): List<Any?>? {
        val project = backend.store.list("projects").lastOrNull() as? Map<String, Any?> ?: return null
        val data = project["data"] as? Map<String, Any?> ?: return null
        return (data["screens"] as? List<Map<String, Any?>>)?.map { it["title"] }
    }
}
