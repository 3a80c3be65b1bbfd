/*
 * Drives a StickerFragment hosted in a bare FragmentActivity under Robolectric. open() commits the
 * picker with a callback that appends each PickedSticker to picked and a listener that counts
 * dismissals; page() turns the picker's ViewPager2 and waits for the wanted child page to resume;
 * search() acts on a page and titles() reads what its views show; until() runs the main looper
 * between checks. JUnit makes a new instance per test, so picked and dismissed start empty in
 * each.
 */
package panels

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.timeline.AnimatedType
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.sticker.model.PickedSticker
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The sticker picker hosted as the Redwood editor hosts it (openStickerTool): its GIF,
 * sticker and emoji pages; typed words search the Giphy stand-in's GIFs; a tapped one is handed to
 * the editor's callback as the sticker to add, and the picker is dismissed.
 */
@RunWith(AppRunner::class)
class StickerPickerTest {
    /**
     * Filled only through the picker's callback; tests read it with single(), so a second pick
     * fails them.
     */
    private val picked = mutableListOf<PickedSticker>()
    private var dismissed = 0

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls up to 1000 rounds. Each round first drains the main looper's queued work, then checks,
     * then sleeps 20 ms so work off the main thread can go on. The sleeps alone add up to about 20
     * seconds.
     */
    private fun until(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        error("never")
    }

    private fun open(): StickerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The callback goes to the constructor, so it exists only on this instance and not on one
        // the system recreates.
        val picker = StickerFragment { sticker -> picked += sticker }
        picker.onDismissListener = { dismissed++ }
        // commitNow attaches the picker and creates its view before returning, so page() can call
        // requireView() at once.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, picker).commitNow()
        return picker
    }

    /**
     * Pages 0 and 1 both hold a GifFragment, so a type match alone is not enough. The isResumed
     * filter relies on only the current page being resumed. setCurrentItem(index, false) jumps
     * there without a scroll animation.
     */
    private inline fun <reified T> page(picker: StickerFragment, index: Int): T {
        picker.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.lanrovo.jalvomex.R.id.viewPager).setCurrentItem(index, false)
        var page: T? = null
        until { page = picker.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { (it as androidx.fragment.app.Fragment).isResumed }; page != null }
        return page!!
    }

    /**
     * Collects the text of every TextView in the tree, depth-first and in child order; other leaf
     * views add nothing. For a list it sees only the rows that currently have views.
     */
    private fun titles(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Sets the words on uploadProgressBar and fires the search editor action on it, the same
     * action a keyboard's search key sends.
     */
    private fun search(page: GifFragment, words: String) {
        page.binding.uploadProgressBar.setText(words)
        page.binding.uploadProgressBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun typedWordsFindTheGifsAndAPickedOneGoesToTheEditor() {
        val picker = open()
        val gifs = page<GifFragment>(picker, 0)
        // Before a search the page shows the trending GIFs.
        assertTrue(titles(gifs.binding.itemProgressBar).containsAll(listOf("Hello Wave", "Happy Birthday Cake")))

        search(gifs, "birthday")
        assertEquals(listOf("Happy Birthday Cake"), titles(gifs.binding.itemProgressBar))

        // Finds the first TextView, depth-first, whose text is exactly "Happy Birthday Cake"; it
        // returns null if there is none, which the !! below turns into a failure.
        fun cell(view: View): View? = if (view is TextView && view.text == "Happy Birthday Cake") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { cell(group.getChildAt(it)) } }
        cell(gifs.binding.itemProgressBar)!!.performClick()
        until { picked.isNotEmpty() }

        val sticker = picked.single()
        assertEquals(AnimatedType.GIF, sticker.type)
        assertEquals(240 to 240, sticker.width to sticker.height)
        // The url is a file URI; the file's first six bytes must read GIF89a, so the file holds
        // GIF data.
        assertTrue(File(URI(sticker.url)).readBytes().copyOf(6).decodeToString() == "GIF89a")
        assertEquals(1, dismissed)
    }

    @Test
    fun theStickerPageSearchesStickersAndAnEmojiBecomesASticker() {
        val picker = open()
        val stickers = page<GifFragment>(picker, 1)
        search(stickers, "birthday")
        assertEquals(listOf("Birthday Balloons"), titles(stickers.binding.itemProgressBar))
        // A suggestion searches its own words.
        val suggestions = stickers.binding.musicTitle
        // Measuring and laying out by hand gives the suggestions their child views, which are then
        // matched by their own text.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        suggestions.layout(0, 0, 2000, 200)
        (0 until suggestions.childCount).map { suggestions.getChildAt(it) }.first { titles(it) == listOf("Bye") }.performClick()
        assertEquals(listOf("Bye Text"), titles(stickers.binding.itemProgressBar))

        val emojis = page<EmojiFragment>(picker, 2)
        val grid: RecyclerView = emojis.binding.cancelButton
        // Waits for adapter items first, since laying out an empty grid makes no child views to
        // click.
        until { (grid.adapter?.itemCount ?: 0) > 0 }
        // The fixed 720 by 1280 layout makes the grid create views for its first rows, so
        // getChildAt(0) and getChildAt(1) exist.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 1280)
        // The first row is its group's name across the grid, the emojis follow one a cell.
        assertEquals("Smileys & Emotion", (grid.getChildAt(0) as TextView).text)
        (grid.getChildAt(1) as TextView).performClick()
        until { picked.isNotEmpty() }
        assertEquals(AnimatedType.STICKER, picked.single().type)
        assertTrue(File(URI(picked.single().url)).name.endsWith(".png"))
    }

    @Test
    fun thePickerComesBackWhenTheSystemRecreatesIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, StickerFragment { sticker -> picked += sticker }).commitNow()
        // A rotation: the system makes the picker anew, with no callback.
        controller.recreate()
        // After recreate, the fragment manager restores a new StickerFragment in the same
        // container. It is looked up by the container id because the test holds no reference to
        // it.
        val picker = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as StickerFragment
        val gifs = page<GifFragment>(picker, 0)
        assertTrue(titles(gifs.binding.itemProgressBar).contains("Hello Wave"))
    }
}
