package mediapicker

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.media3.MediaType2
import backend.LocalBackend
import com.lanrovo.redwood.media.view.StocksFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lanrovo.jalvomex.R
import start.AppRunner

/**
 * The stock tab's fragment as the picker's pager makes it: the words typed are searched
 * once the typing pauses and the backend's photos listed; a tapped result is picked and the "add"
 * bar shows, a second tap gives it back; the orientation filter keeps the photos of one.
 */
@RunWith(AppRunner::class)
class StocksTabTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun until(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        error("never")
    }

    @Test
    fun typedWordsListTheBackendsPhotosAndATapPicksOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = StocksFragment().apply { arguments = bundleOf("media_type_key" to MediaType2.IMAGE) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        tab.binding.searchField.setText("offi")
        tab.binding.searchField.setText("office")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        until { tab.stocksAdapter.currentList.isNotEmpty() }
        assertEquals(
            listOf(backend.url + "files/media/image/stock-3-regular.png", backend.url + "files/media/image/stock-5-regular.png"),
            tab.stocksAdapter.currentList.map { it.path.substringBefore('?') },
        )

        val list = tab.binding.stocksListRv
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performClick()
        until { tab.binding.addMediaBtnLayout.visibility == View.VISIBLE }
        list.getChildAt(0).performClick()
        until { tab.binding.addMediaBtnLayout.visibility == View.GONE }

        // The orientation filter searches the words again for photos of that orientation only.
        tab.binding.orientationBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.horizontal).performClick()
        until { tab.stocksAdapter.currentList.size == 1 }
        assertEquals(backend.url + "files/media/image/stock-5-regular.png", tab.stocksAdapter.currentList.single().path.substringBefore('?'))
    }
}
