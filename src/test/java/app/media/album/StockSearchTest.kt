/*
 * Builds a real StockMediaRepository over a Retrofit StockApi at ServiceUrls.videoApi(), with
 * Moshi parsing the JSON, and lets the local backend answer it. Each load runs under runBlocking,
 * then the test reads the repository's flows (loadStateFlow, imagesFlow, videosFlow) and its
 * endReached flag. A new backend is started for each test and stopped after it.
 */
package app.media.album

import app.stock2.LoadState
import app.stock2.StockApi
import backend.LocalBackend
import com.google.android.gms.internal.measurement.ServiceUrls
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The media picker's stock tab: searches through the app's StockApi, page by page, to the last page; a failed call shows as such. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StockSearchTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun stop() = backend.stop()

    /**
     * A fresh repository for each test, so page state and flows start empty.
     */
    private fun repository() = StockMediaRepository(
        Retrofit.Builder().baseUrl(ServiceUrls.videoApi()).addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(StockApi::class.java),
    )

    @Test
    fun searchesFindTheMatchingStockAndStopAtTheLastPage() {
        val stock = repository()
        runBlocking { stock.loadImages("office", 1, "landscape") }
        assertEquals(LoadState.Success, stock.loadStateFlow.value)
        // For "office" the first page holds a single match, stock-5.
        assertEquals(listOf("stock-5"), stock.imagesFlow.value!!.map { it.id })
        // A page shorter than the 20 asked for is the last one.
        assertEquals(true, stock.endReached)

        runBlocking { stock.loadVideos("nature", 1) }
        assertEquals(listOf(101L, 104L), stock.videosFlow.value!!.map { it.id })
        // Preview and download URLs are absolute, built on backend.url, with the size, length and
        // colour carried in the query string as shown.
        assertEquals(backend.url + "files/media/video/footage-1-360.mp4?w=640&h=360&seconds=12&color=1a5276", stock.videosFlow.value!![0].previewUrls.p360)
        assertEquals(backend.url + "files/media/video/footage-4-full.mp4?w=1920&h=1080&seconds=15&color=196f3d", runBlocking { stock.getDownloadUrl(104) })

        // With the server gone, the next page fails and what was found stays.
        backend.stop()
        // Page 2 is asked for after the backend is stopped: the state turns to Failure, while page
        // 1's single image stays in the flow.
        runBlocking { stock.loadImages("office", 2, "landscape") }
        assertEquals(LoadState.Failure, stock.loadStateFlow.value)
        assertEquals(1, stock.imagesFlow.value!!.size)
    }

    @Test
    fun aNewSearchFromPageOneReplacesTheOldResults() {
        val stock = repository()
        runBlocking { stock.loadImages("office", 1, "landscape") }
        runBlocking { stock.loadImages("city", 1, "landscape") }
        // A second query from page 1 replaces the list rather than appending to it: only stock-1
        // is left, not stock-5.
        assertEquals(listOf("stock-1"), stock.imagesFlow.value!!.map { it.id })
    }
}
