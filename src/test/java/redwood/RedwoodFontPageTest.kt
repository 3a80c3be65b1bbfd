/*
 * Opens the editor on a single video, adds the text "Hello" through the input dialog and then
 * opens the Font tool from the tool row. The test waits until the font page has loaded more than
 * the default entry. It then scrolls the list so that the Roboto row's centre meets the list's
 * centre. Finally it waits until the timeline's only text item carries that font in its style.
 */
package redwood

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.DeviceMediaProvider
import java.io.File

/**
 * The Redwood editor's font page: a text's Font tool shows the default font and the library's (the backend's
 * v1/fonts); the list dragged until Roboto rests at its centre gives the text Roboto.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RedwoodFontPageTest {
    /**
     * A fresh backend per test instance serves the font list the page loads.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        // Clears the global Koin context so the scope looked up below is not reused by the next
        // test.
        stopKoin()
        backend.stop()
    }

    /**
     * Alternates 20 ms of looper time with 20 ms of real sleep until the budget ends or until
     * holds, then idles once more.
     */
    private fun settle(ms: Long = 1_500, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFontRestingAtTheCentreGoesOnTheText() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/clip.mp4")))
        val intent = Intent(context, RedwoodActivity::class.java)
            .putParcelableArrayListExtra("media", arrayListOf(Uri.parse("content://media/external/video/media/1")))
        val activity: FragmentActivity = Robolectric.buildActivity(RedwoodActivity::class.java, intent).setup().get()
        val session = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        // With one video picked, the project is ready once it has an id and exactly one main item.
        settle(20_000) { session.project.id != -1L && session.timelineManager.timeline.mainItems().size == 1 }
        // The text row opens an InputFieldDialog in the editor fragment's child fragment manager.
        activity.findViewById<View>(R.id.textBackgroundLayout).performClick()
        settle()
        val editor = activity.supportFragmentManager.fragments.first().childFragmentManager
        val input = editor.findFragmentByTag("InputFieldDialog") as InputFieldDialog
        input.requireDialog().findViewById<EditText>(R.id.inputText).setText("Hello")
        input.requireDialog().findViewById<View>(R.id.submitText).performClick()
        settle()

        val tools = activity.findViewById<RecyclerView>(R.id.toolButtonRecycler)
        // A 4000 px wide exact measure lets the RecyclerView lay out every tool button as a child,
        // so the Font button can be found among them.
        tools.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        tools.layout(0, 0, 4000, 300)
        (0 until tools.childCount).map(tools::getChildAt).first { it.findViewById<TextView>(R.id.buttonText).text == "Font" }.performClick()
        // This is re-evaluated on each call and is null until the tool container holds exactly one
        // FontFragment whose view exists.
        val page = { (editor.findFragmentByTag("tool_fragment_tag") as ToolContainerFragment?)?.childFragmentManager?.fragments?.filterIsInstance<FontFragment>()?.singleOrNull()?.takeIf { it.view != null } }
        // More than one item means the backend's fonts arrived after the default entry.
        settle(5_000) { (page()?.adapter?.itemCount ?: 0) > 1 }
        val font = page()!!
        assertEquals(listOf("Default Font", "Roboto"), font.adapter.currentList.take(2).map { it.name })

        val list = font.binding.recyclerView
        val roboto = (0 until list.childCount).map(list::getChildAt).first { (it as TextView).text == "Roboto" }
        // The scroll distance is the row's centre minus half the list height: for example, a row
        // from 200 to 300 in a 400 px list scrolls by 250 − 200 = 50 px.
        list.smoothScrollBy(0, (roboto.top + roboto.bottom) / 2 - list.height / 2)
        // The font is applied only after the scroll settles, so this polls up to 3 s for the style
        // to change.
        settle(3_000) { session.timelineManager.timeline.textItems.single().style.fontName == "Roboto" }
        assertEquals("Roboto", session.timelineManager.timeline.textItems.single().style.fontName)
    }
}
