/*
 * Exercises MediaSearchViewModel as Koin provides it for a bare ComponentActivity; the opening tab
 * follows the "media_type_key" extra. Each test observes viewState for its whole length and calls
 * onSearch. It then waits with waitFor, which idles the main looper and sleeps until some state
 * passes a check. The first test goes from photos to clips, then to a failed call after the
 * backend is stopped. The second grows the backend's stockFootage list to check paging on repeated
 * words.
 */
package mediapicker

import android.content.Intent
import android.os.Parcelable
import android.os.Looper
import androidx.activity.ComponentActivity
import app.media3.MediaType2
import app.stock2.LoadState
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** The media picker's stock tab, as the app's Koin gives it: photo search, then the clips' tab searches footage; a failed call shows as such and keeps what was found. */
@RunWith(AppRunner::class)
class StockTabSearchTest {
    /**
     * Set in start() before each test and stopped in tearDown after Koin.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Returns the first state that passes check, trying 1000 times with 20 ms sleeps. Otherwise it
     * fails with the last state seen.
     */
    private fun MediaSearchViewModel.waitFor(check: (ViewState) -> Boolean): ViewState {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // takeIf yields null when the check fails; return leaves waitFor from inside repeat's
            // inline lambda.
            viewState.value?.takeIf(check)?.let { return it }
            Thread.sleep(20)
        }
        error("no such state: ${viewState.value}")
    }

    @Test
    fun searchesPhotosThenClips() {
        // The Parcelable cast selects the Parcelable putExtra overload, and the image type makes
        // the model open on the Image tab.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, Intent().putExtra("media_type_key", MediaType2.IMAGE as Parcelable)).setup().get()
        val search = activity.getViewModel<MediaSearchViewModel>()
        // An observer stays attached for the whole test, so viewState counts as observed while
        // waitFor reads it.
        search.viewState.observeForever {}
        // A check of true returns the first state posted.
        val opened = search.waitFor { true }
        assertEquals(PickerTab.Image, opened.selectedTab)
        assertFalse(opened.showTabs)

        search.onSearch("office")
        val photos = search.waitFor { it.loadingState.loadingVideoUrl == LoadState.Success }
        assertEquals(listOf(backend.url + "files/media/image/stock-3-regular.png", backend.url + "files/media/image/stock-5-regular.png"), photos.itemList!!.map { it.path.substringBefore('?') })

        // The tab is switched by writing selectedTab directly, then the next words are searched in
        // it.
        search.selectedTab.value = PickerTab.Video
        search.onSearch("nature")
        val clips = search.waitFor { it.selectedTab == PickerTab.Video && it.itemList!!.isNotEmpty() }
        assertEquals(listOf(101L, 104L), clips.itemList!!.map { it.id })
        assertEquals(12000, clips.itemList!![0].duration)

        // The next words with the server gone: the call fails, and the clips found stay.
        backend.stop()
        search.onSearch("sea")
        val failed = search.waitFor { it.loadingState.loadingVideoUrl == LoadState.Failure }
        assertEquals(2, failed.itemList!!.size)
    }

    @Test
    fun theSameWordsLoadTheNextPageUntilTheLast() {
        val clip = backend.store.list("stockFootage").first() as Map<*, *>
        // Adds 25 copies of the first clip, with ids 1001 to 1025, all tagged "drone".
        backend.store.list("stockFootage").addAll((1..25).map { i ->
            clip + mapOf("id" to 1000 + i, "title" to "Drone flight $i", "tags" to listOf("drone"), "preview_url" to "media/video/drone-$i.mp4")
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val search = activity.getViewModel<MediaSearchViewModel>()
        search.viewState.observeForever {}
        assertEquals(PickerTab.Video, search.waitFor { true }.selectedTab)

        search.onSearch("drone")
        // The first search yields 1001 to 1020, 20 items. Repeating the words yields the other 5,
        // a page shorter than 20.
        assertEquals((1001L..1020L).toList(), search.waitFor { it.itemList!!.size == 20 }.itemList!!.map { it.id })
        search.onSearch("drone")
        assertEquals((1001L..1025L).toList(), search.waitFor { it.itemList!!.size == 25 }.itemList!!.map { it.id })
        // The second page was short, so the same words ask the backend no more.
        val asked = backend.requests.size
        search.onSearch("drone")
        // Runs anything the call would have posted before the requests are counted again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, backend.requests.size)

        // New words start again from their first page.
        search.onSearch("waves")
        // The size check below 25 skips the old 25-item list, so only the new words' result, clip
        // 101, matches.
        assertEquals(listOf(101L), search.waitFor { it.itemList!!.size < 25 }.itemList!!.map { it.id })
    }
}
