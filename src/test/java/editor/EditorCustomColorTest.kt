package editor

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentCustomColorsBinding
import backend.LocalBackend
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import java.time.Duration

/**
 * The custom colours, from the TEMPLATES tab's "use": the Color tab's Custom page lists the
 * project's colours; a colour tapped opens its sheet with the colours suggested for it
 * (v1/templates/{id}/recommended-custom-colors) and the user's colours (v1/user-colors); a colour tapped
 * there becomes the project's colour (change_custom_color), saved, and undo puts it back.
 */
@RunWith(AppRunner::class)
class EditorCustomColorTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aColourSuggestedOrTheUsersBecomesTheProjects() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        fun project() = editor.editorViewModel.editorState.value!!

        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == "Color" }!!.let { (it.parent.parent as View).performClick() }
        EditorRun.until { page(editor) is ColorFragment }
        val color = page(editor) as ColorFragment
        EditorRun.until { EditorRun.find<TextView>(color.binding.tabs) { it is TextView && it.text == "Custom" } != null }
        EditorRun.find<TextView>(color.binding.tabs) { it is TextView && it.text == "Custom" }!!.let { (it.parent as View).performClick() }
        EditorRun.until { color.childFragmentManager.fragments.any { it is CustomColorsFragment && it.view != null } }
        val custom = color.childFragmentManager.fragments.filterIsInstance<CustomColorsFragment>().single()
        val cards = custom.binding.recyclerView
        EditorRun.until { cards.childCount == 3 }
        assertEquals("Accent", cards.getChildAt(0).findViewById<TextView>(R.id.colorDescription).text.toString())

        // The first colour: its suggestions and the user's colours; a suggestion tapped.
        cards.getChildAt(0).performClick()
        val first = sheet()
        assertEquals(3, first.suggestionsList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, first.secondPanelHeader.visibility)
        EditorRun.until { first.suggestionsList.childCount == 3 }
        EditorRun.find<View>(first.suggestionsList) { it.contentDescription == "#212121" }!!.performClick()
        EditorRun.until { project().projectColors == listOf("#212121", "#FFFFFF", "#212121") }

        // The second colour (nothing suggested): one of the user's colours.
        cards.getChildAt(1).performClick()
        val second = sheet()
        assertEquals(View.GONE, second.thirdPanelHeader.visibility)
        EditorRun.until { second.myColorsList.childCount == 2 }
        EditorRun.find<View>(second.myColorsList) { it.contentDescription == "#FDD835" }!!.performClick()
        EditorRun.until { project().projectColors == listOf("#212121", "#FDD835", "#212121") }

        // Saved; one undo puts the second colour back.
        repeat(100) {
            if (saved() == listOf("#212121", "#FDD835", "#212121")) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertEquals(listOf("#212121", "#FDD835", "#212121"), saved())
        EditorRun.find<View>(color.requireView()) { it.id == R.id.undoAction }!!.performClick()
        EditorRun.until { project().projectColors == listOf("#212121", "#FFFFFF", "#212121") }
    }

    /** The sheet a colour tapped opens, once shown. */
    private fun sheet(): FragmentCustomColorsBinding {
        EditorRun.until { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().findViewById<View>(R.id.pickerLayout).rootView
        return FragmentCustomColorsBinding.bind(EditorRun.find<View>(root) { it.findViewById<View>(R.id.btnApply) != null && it is androidx.constraintlayout.widget.ConstraintLayout }!!)
    }

    private fun page(editor: EditorActivity): Fragment? {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** The project's colours as the backend holds them. */
    private fun saved(): List<*>? = backend.store.list("projects").lastOrNull()?.let { project ->
        @Suppress("UNCHECKED_CAST")
        ((project as Map<String, Any?>)["data"] as? Map<String, Any?>)?.get("projectColors") as? List<*>
    }
}
