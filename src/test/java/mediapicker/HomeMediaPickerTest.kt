/*
 * Drives the main navigation from the HOME tab into the media picker and on through its stock tab,
 * against a LocalBackend started for each test instance. The test composes MainNavigation in a
 * plain activity, clicks the home item, and captures the intent that the activity started for a
 * result. It then builds MediaSelectionActivity from that same intent, so the picker receives its
 * extras. It reaches the stock fragment through the parent fragment's child manager, types a
 * search and polls the main looper until the adapter fills. Finally it picks a clip, adds it and
 * reads the picker's result intent.
 */
package mediapicker

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.StocksFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes

/**
 * From the start, the HOME tab's "video from my media" opens the media picker, whose tabs
 * are the device's media, the AI media, the stock and the uploads; the stock tab lists the backend's clips for
 * the words typed, and a clip picked and added ends the picker with its full file.
 */
@RunWith(AppRunner::class)
class HomeMediaPickerTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        // stopKoin clears the global Koin context, so the next test's app start can begin a new
        // one.
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeMediaItemOpensThePickerWhoseStockTabListsTheBackendsClips() {
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            // HOME as the start destination makes the home screen the first screen composed.
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        val home = ComposeNodes { listOf(main.window.decorView) }
        // until polls because the home items appear only after composition settles.
        home.until { "Video from my media" in home.texts() }
        home.click("Video from my media")
        var opened: Intent? = null
        // nextStartedActivityForResult is null until the click's launch has run, so it is read
        // with a safe call inside the poll. A non-null read also takes that entry off the queue.
        home.until { opened = shadowOf(main).nextStartedActivityForResult?.intent; opened != null }
        assertEquals(MediaSelectionActivity::class.java.name, opened!!.component!!.className)

        // Building the picker from the captured intent hands it exactly the extras the home item
        // set.
        val picker = Robolectric.buildActivity(MediaSelectionActivity::class.java, opened).setup().get()
        val parent = picker.supportFragmentManager.fragments.single() as MediaParentFragment
        val tabs = parent.binding.tabLayoutMedia!!
        assertEquals(listOf("My media", "Media", "Stocks", "My uploads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 2 is "Stocks" in the tab order asserted just above.
        tabs.getTabAt(2)!!.select()
        // Runs the queued main-looper work, so the pager has created the stock fragment before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val stocks = parent.childFragmentManager.fragments.filterIsInstance<StocksFragment>().single()
        stocks.binding.searchField.setText("nature")
        // Moves the paused main looper's clock on by 600 ms, so any work posted with a delay after
        // the text change comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var tries = 0
        // The answer arrives off the main thread, so the loop idles and sleeps at most 200 times,
        // about 4 s. If nothing arrives, the assertion below reports the empty list.
        while (stocks.stocksAdapter.currentList.isEmpty() && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(101L, 104L), stocks.stocksAdapter.currentList.map { it.id })

        // A clip picked and added ends the picker with its file.
        val list = stocks.binding.stocksListRv
        // The list is measured and laid out by hand at 720 by 1280 so that it binds item views for
        // getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // Child 1 is the second bound item, which is picked before the add button is pressed.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        stocks.binding.addMediaBtn.performClick()
        tries = 0
        // The result may be set after background work, so finishing is polled the same way as the
        // search.
        while (!picker.isFinishing && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The clip goes back as its full file (the backend's download address), not the preview listed.
        val media = shadowOf(picker).resultIntent.getStringArrayListExtra("media")!!
        // substringBefore('?') drops any query part, so only backend.url plus the file path is
        // compared.
        assertEquals(listOf(backend.url + "files/media/video/footage-4-full.mp4"), media.map { it.substringBefore('?') })
    }
}
