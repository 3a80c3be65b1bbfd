/*
 * Opens MediaSelectionActivity directly with a default MediaPickerState and switches to the Stocks
 * tab's photo mode. It then searches "office" and long-presses the first result. The preview
 * fragment is found by its tag in the activity's own fragment manager, and the test checks that it
 * sits in fragmentContainerPreview with its author and source texts. Its source text starts a view
 * of the Unsplash address, and its close button removes the fragment. The private until helper
 * polls the main looper at each step that waits on the backend or a fragment transaction.
 */
package mediapicker

import android.content.Intent
import android.os.Looper
import android.view.View
import app.media.selection.MediaPickerState
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The stock tab's preview: a photo held down opens StocksPreviewFragment over the picker,
 * with who took it and the Unsplash link; its close button closes it.
 */
@RunWith(AppRunner::class)
class StocksPreviewTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Idles the main looper and sleeps 20 ms between checks, up to 1000 tries, then fails.
     */
    private fun until(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        error("never")
    }

    @Test
    fun aPhotoHeldDownIsPreviewedWithItsAuthorAndTheUnsplashLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaSelectionActivity::class.java)
            .putExtra("media_selection_option_key", MediaPickerState())
        val picker = Robolectric.buildActivity(MediaSelectionActivity::class.java, intent).setup().get()
        val parent = picker.supportFragmentManager.fragments.single() as MediaParentFragment
        // Tab 2 is the Stocks tab.
        parent.binding.tabLayoutMedia!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val stocks = parent.childFragmentManager.fragments.filterIsInstance<StocksFragment>().single()
        // The photo toggle is clicked before the text is typed, so the search runs for photos.
        stocks.binding.photo.performClick()
        stocks.binding.searchField.setText("office")
        // Moves the paused looper's clock 600 ms, so any work posted with a delay after the typing
        // comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        until { stocks.stocksAdapter.currentList.isNotEmpty() }
        val list = stocks.binding.stocksListRv
        // Laid out by hand so the list binds item views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performLongClick()

        val manager = picker.supportFragmentManager
        // The fragment may exist before its view does, so the wait is for a created view.
        until { manager.findFragmentByTag("TAG_StockPreviewFragment")?.view != null }
        val preview = manager.findFragmentByTag("TAG_StockPreviewFragment") as StocksPreviewFragment
        // The preview's root view must be placed directly in the activity's
        // fragmentContainerPreview.
        assertEquals(picker.findViewById<View>(R.id.fragmentContainerPreview), preview.requireView().parent)
        assertEquals(View.VISIBLE, preview.binding.photoContainer.visibility)
        assertEquals("Placeholder Studio" to "Unsplash", preview.binding.authorName.text.toString() to preview.binding.sourceName.text.toString())
        preview.binding.sourceName.performClick()
        // Clicking the source name starts an activity whose data is the Unsplash address.
        assertEquals("https://unsplash.com/", shadowOf(picker).nextStartedActivity.dataString)

        preview.binding.closeBtn.performClick()
        // The close button removes the fragment, so the tag no longer resolves.
        until { manager.findFragmentByTag("TAG_StockPreviewFragment") == null }
    }
}
