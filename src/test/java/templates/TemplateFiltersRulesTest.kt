package templates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.filters.FilterStore
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes
import start.runStartSync

/**
 * The templates' filters' rules: the choices combine into the filter applied (an aspect
 * ratio and a sort order: the search's square templates, newest first); a choice not applied is
 * dropped by reset, which shows the filter applied again and turns apply off.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TemplateFiltersRulesTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun filtersCombineAndResetToTheOneApplied() {
        val (main, screen) = openTemplates()
        val store = GlobalContext.get().get<FilterStore>()
        var sheet = openFilters(main, screen)
        // Square, newest first: each choice is part of the filter applied.
        sheet.requireViewById<View>(R.id.aspect_ratio_1_1).performClick()
        sheet.requireViewById<View>(R.id.newest).performClick()
        sheet.requireViewById<View>(R.id.apply_btn).performClick()
        ComposeNodes.settle()
        assertEquals(Filter(aspectRatio = "square", sortBy = "newest"), store.filters.value.filter)
        search(main, screen, "t")
        screen.until { draw(main); "Summer party" in screen.texts() }
        // The square templates with a "t" in their titles, the newest (the highest id) first.
        assertEquals(listOf("Summer party", "Team portrait"), screen.texts().filter { it in setOf("Summer party", "Team portrait", "Clean corporate", "Story reel") })

        // A choice not applied is dropped by reset, which shows the filter applied again (the
        // filters' button shows while the field is empty).
        search(main, screen, "")
        sheet = openFilters(main, screen)
        sheet.requireViewById<View>(R.id.aspect_ratio_16_9).performClick()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<TemplateFiltersFragment>().single()
        assertEquals("landscape", fragment.filter.aspectRatio)
        sheet.requireViewById<View>(R.id.reset_button).performClick()
        assertEquals(store.filters.value.filter, fragment.filter)
        assertFalse(sheet.requireViewById<View>(R.id.apply_btn).isEnabled)
    }

    private fun openTemplates(): Pair<MainActivity, ComposeNodes> {
        runStartSync()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        ComposeNodes.settle()
        return main to screen
    }

    /** Taps the search field's filters button (its last button) and returns the sheet's view. */
    private fun openFilters(main: MainActivity, screen: ComposeNodes): View {
        val button = {
            draw(main)
            val field = screen.nodes().firstOrNull { SemanticsActions.SetText in it.config }
            field?.let { f ->
                screen.nodes().filter {
                    it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInWindow.top < f.boundsInWindow.bottom &&
                        it.boundsInWindow.left > f.boundsInWindow.center.x
                }.maxByOrNull { it.boundsInWindow.left }
            }
        }
        screen.until { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.settle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<TemplateFiltersFragment>().single()
        return fragment.requireView()
    }

    private fun search(main: MainActivity, screen: ComposeNodes, text: String) {
        val field = { screen.nodes().first { SemanticsActions.SetText in it.config } }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.settle()
    }

    /** Drawing lays the page out (a lazy list composes its items when measured). */
    private fun draw(main: MainActivity) {
        val root = main.window.decorView
        runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
    }

}
