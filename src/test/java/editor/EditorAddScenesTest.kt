package editor

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity
import com.lanrovo.paywall.ui.PremiumActivity
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/**
 * Scenes added to a template project, from the TEMPLATES tab's "use": the scene list's "add"
 * opens WelredorActivity on the template's scenes that can be added, by category
 * (v1/templates/{id}/pluggable-screens); a category's scenes and a search (pluggable-screens/search) pick
 * scenes, and "add" puts them at the end of the project. Its rule: a premium scene, for a user without a
 * plan, asks for a subscription, which opens the paywall.
 */
@RunWith(AppRunner::class)
class EditorAddScenesTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun scenesArePickedByCategoryAndSearchAndAdded() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val adding = openAddScenes(editor)

        // The categories; "Titles" holds two scenes: "Closing words" picked.
        val categories = list(adding)
        EditorRun.until { categories.childCount == 2 }
        click(categories, "Titles")
        val scenes = EditorRun.run { until { list(adding) !== categories && list(adding).childCount == 2 }; list(adding) }
        click(scenes, "Closing words")
        EditorRun.until { scenes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.sceneSelectBorder).visibility == View.VISIBLE }
        adding.onBackPressedDispatcher.onBackPressed()
        EditorRun.until { list(adding).childCount == 2 && EditorRun.find<TextView>(list(adding)) { it is TextView && it.text == "1" } != null }

        // The search: "video" finds the video scene.
        adding.findViewById<View>(R.id.searchScenesBtn).performClick()
        EditorRun.until { adding.findViewById<EditText>(R.id.searchInput) != null }
        adding.findViewById<EditText>(R.id.searchInput).setText("video")
        EditorRun.until { EditorRun.find<TextView>(list(adding)) { it is TextView && it.text == "Video with caption" } != null }
        click(list(adding), "Video with caption")
        EditorRun.settle()

        // "Add": the two scenes at the end of the project, and the screens close.
        adding.findViewById<View>(R.id.selectScenesAddButton).performClick()
        EditorRun.until { adding.isFinishing }
        EditorRun.until { editor.editorViewModel.editorState.value!!.screens.size == 7 }
        assertEquals(listOf("Closing words", "Video with caption"), editor.editorViewModel.editorState.value!!.screens.takeLast(2).map { it.title })
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aPremiumSceneAsksForASubscription() {
        // The video scene is premium; the demo user has no plan.
        @Suppress("UNCHECKED_CAST")
        val template = backend.store.find("templates", "id", 101)!!
        ((template["pluggableScreens"] as List<Map<String, Any?>>)[1]["screens"] as List<MutableMap<String, Any?>>)[1]["isPremium"] = true
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val adding = openAddScenes(editor)
        EditorRun.until { list(adding).childCount == 2 }
        click(list(adding), "Media")
        EditorRun.until { list(adding).childCount == 2 && EditorRun.find<TextView>(list(adding)) { it is TextView && it.text == "Video with caption" } != null }
        click(list(adding), "Video with caption")
        EditorRun.settle()
        adding.findViewById<View>(R.id.selectScenesAddButton).performClick()
        EditorRun.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogSignInBtn).performClick()
        val paywall = shadowOf(adding).nextStartedActivityForResult
        assertEquals(PremiumActivity::class.java.name, paywall.intent.component!!.className)
        assertEquals(5, editor.editorViewModel.editorState.value!!.screens.size)
        assertTrue(!adding.isFinishing)
    }

    /** The scene list's "add", and the screens it opens. */
    private fun openAddScenes(editor: EditorActivity): WelredorActivity {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        EditorRun.until { (host.childFragmentManager.primaryNavigationFragment as? ScreenListFragment)?.view != null }
        val list = host.childFragmentManager.primaryNavigationFragment as ScreenListFragment
        EditorRun.until { list.binding.fab.visibility == View.VISIBLE }
        list.binding.fab.performClick()
        val started = shadowOf(editor).nextStartedActivity
        assertEquals(WelredorActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(WelredorActivity::class.java, started).setup().get()
    }

    /** The list of the screen shown. */
    private fun list(activity: WelredorActivity): RecyclerView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_edit_lego) as NavHostFragment
        EditorRun.until { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.recyclerView)
    }

    private fun click(list: RecyclerView, text: String) {
        val label = EditorRun.find<TextView>(list) { it is TextView && it.text == text } ?: error("no \"$text\"")
        generateSequence(label as View) { it.parent as? View }.first { it.parent === list }.performClick()
        EditorRun.settle()
    }
}
