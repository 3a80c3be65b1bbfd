package editor

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.BottomTabItemView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.style.FontListDialog
import com.lanrovo.videoeditor.ui.style.FontsFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.videoeditor.ui.style.StylesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import start.AppRunner
import styles.SnapScrollListener

/**
 * Style, fonts and colours, from the TEMPLATES tab's "use": the Style tab lists the template's
 * looks, transitions and text styles (v1/templates/{id}/styling) and its fonts (v1/fonts); a look the
 * carousel settles on after a drag, and a font picked from the font list, become the project's; the Color
 * tab lists the template's colour presets (its colours marked), and a preset tapped becomes the
 * project's colours.
 */
@RunWith(AppRunner::class)
class EditorStyleTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun stylesFontsAndColoursAreChosen() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        fun project() = editor.editorViewModel.editorState.value!!

        // The Style tab: its looks first, the project's ("clean") marked.
        tab(editor, "Style")
        val styles = EditorRun.run { until { page(editor) is StylesFragment }; page(editor) as StylesFragment }
        EditorRun.until { styles.childFragmentManager.findFragmentById(R.id.childContainer)?.view != null }
        val looks = styles.childFragmentManager.findFragmentById(R.id.childContainer) as StyleChildFragment
        val carousel = looks.binding.styleRecyclerView
        EditorRun.until { (carousel.adapter?.itemCount ?: 0) == 2 }
        // Dragged to the second look ("dark"), which the carousel settles on.
        carousel.scrollToPosition(1)
        EditorRun.settle()
        val listener = (RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(carousel) as List<*>)
            .filterIsInstance<SnapScrollListener>().single()
        listener.onScrollStateChanged(carousel, RecyclerView.SCROLL_STATE_DRAGGING)
        listener.onScrollStateChanged(carousel, RecyclerView.SCROLL_STATE_IDLE)
        EditorRun.until { project().styles.theme == "dark" }

        // The fonts: the primary font picked from the font list.
        EditorRun.find<TextView>(styles.binding.topTabs) { it is TextView && it.text == "Font" }!!.performClick()
        EditorRun.until { styles.childFragmentManager.findFragmentById(R.id.childContainer) is FontsFragment }
        val fonts = styles.childFragmentManager.findFragmentById(R.id.childContainer) as FontsFragment
        EditorRun.until { fonts.view != null && fonts.allFontList.isNotEmpty() }
        fonts.binding.buttonPrimaryFont.performClick()
        EditorRun.until { styles.parentFragmentManager.findFragmentByTag("FontListDialog")?.view != null || fonts.parentFragmentManager.findFragmentByTag("FontListDialog")?.view != null }
        val dialog = (fonts.parentFragmentManager.findFragmentByTag("FontListDialog") ?: styles.parentFragmentManager.findFragmentByTag("FontListDialog")) as FontListDialog
        val list = dialog.binding.fontRecyclerView
        EditorRun.until { list.childCount > 0 }
        // The library header, then the library's fonts: Open Sans picked.
        EditorRun.find<View>(list) { it is TextView && it.text == "Open Sans" }!!.let { (it.parent as View).performClick() }
        EditorRun.until { project().fonts!!.selected!!.primaryFontInfo!!.id == 2 }
        assertEquals("OpenSans-Regular", project().fonts!!.selected!!.primaryFontInfo!!.name)

        // The Color tab: the presets, the project's colours the first; the second picked.
        tab(editor, "Color")
        EditorRun.until { page(editor) is ColorFragment }
        val color = page(editor) as ColorFragment
        EditorRun.until { color.childFragmentManager.fragments.any { it is ColorPresetsFragment && it.view != null } }
        val presets = color.childFragmentManager.fragments.filterIsInstance<ColorPresetsFragment>().single()
        val rows = presets.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        EditorRun.until { rows.childCount == 3 && rows.getChildAt(0).isSelected }
        rows.getChildAt(1).performClick()
        EditorRun.until { project().projectColors == listOf("#000000", "#FF5722", "#FAFAFA") }
        EditorRun.until { rows.getChildAt(1).isSelected && !rows.getChildAt(0).isSelected }
    }

    @Test
    fun aForcedRebindOfTheTabsKeepsTheirTitles() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val bar = editor.binding.bottomNavigation
        fun titles() = (0 until bar.childCount).map { (bar.getChildAt(it) as BottomTabItemView).binding.title.text.toString() }
        val shown = titles()
        val state = editor.editorViewModel.viewState.value!!
        // The selection moves to another tab, and the bar is bound with forceUpdate.
        bar.bindViewState(state.copy(selectedTab = state.tabs.last { it != state.selectedTab }), true)
        assertEquals(shown, titles())
        assertTrue(shown.all { it.isNotEmpty() })
    }

    private fun tab(editor: EditorActivity, title: String) {
        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == title }!!.let { (it.parent.parent as View).performClick() }
    }

    private fun page(editor: EditorActivity): Fragment? {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }
}
