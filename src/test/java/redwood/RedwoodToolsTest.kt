/*
 * Drives the Redwood editor's toolbox through a real RedwoodActivity against a local backend, with
 * a signed-in user and device media installed. The settle helper advances the main looper in 20 ms
 * steps and also sleeps in real time, so work done off the main thread can post back. It stops as
 * soon as its condition holds or its time runs out. The tool buttons and list items are found by
 * forcing a RecyclerView to lay out its children. Each panel is reached through the
 * ToolContainerFragment tagged "tool_fragment_tag", and a null container means the panel is
 * closed. The edits are read back from the session's RedwoodTimelineManager.
 */
package redwood

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.editor2.Alignment
import app.timeline.ImageTimelineItem
import app.timeline.VideoTimelineItem
import app.toolbox.ToolType
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.redwood.toolbox.fragment.AlignFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * The Redwood editor's tool panels from its toolbox: Trim opens its page in the tool container and
 * "1s" leaves a second of the video (the photo follows it), kept when the panel is closed with its
 * tick; Transform turns the video a quarter, and its Reset takes the turn back; a filter picked
 * goes on the video and Original takes it off; a text's Align
 * opens the tabs of the text's tools and aligns it left.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RedwoodToolsTest {
    /**
     * Each test instance starts its own backend, and tearDown stops it after Koin.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Real sleeps sit alongside the looper steps because loading the project also depends on
     * threads that the paused looper does not drive. The final idle() runs whatever those threads
     * posted last.
     */
    private fun settle(ms: Long = 1_500, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(list: androidx.recyclerview.widget.RecyclerView): List<View> {
        // An exact 4000 by 300 measure and layout makes the RecyclerView bind children for its
        // items, so they can be found and clicked without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 300)
        return (0 until list.childCount).map(list::getChildAt)
    }

    /**
     * Matches the tool button by its label text, so the lookup fails if no button has that title.
     */
    private fun tool(activity: FragmentActivity, title: String): View =
        shown(activity.findViewById(R.id.toolButtonRecycler)).first { it.findViewById<TextView>(R.id.buttonText).text == title }

    /**
     * Returns null once the panel has been closed and its fragment removed; the cast is to a
     * nullable type so that case does not throw.
     */
    private fun container(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("tool_fragment_tag") as ToolContainerFragment?

    @Test
    fun trimLengthIsNotShiftedByTheTimeZone() {
        val zone = java.util.TimeZone.getDefault()
        // A zone with a half-hour offset would shift the minutes and seconds if the formatter
        // applied the zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // 65,432 ms is expected to format as 1 minute, 5 seconds and 432 ms.
            assertEquals("01:05:432", TrimFragment(0).timeFormat.format(java.util.Date(65_432)))
        } finally {
            // Restores the default zone so the other tests run in their usual zone.
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun trimTransformAndAlignPanelsEditTheItems() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        // The two content URIs below refer to the clip and the photo installed here.
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/clip.mp4"), File("src/test/resources/start/photo.jpg")))
        val intent = Intent(context, RedwoodActivity::class.java).putParcelableArrayListExtra(
            "media", arrayListOf(Uri.parse("content://media/external/video/media/1"), Uri.parse("content://media/external/images/media/2")),
        )
        val activity: FragmentActivity = Robolectric.buildActivity(RedwoodActivity::class.java, intent).setup().get()
        val session = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        val manager = session.timelineManager
        // Waits up to 20 s for the project to get an id other than -1 and for both media to land
        // on the main track.
        settle(20_000) { session.project.id != -1L && manager.timeline.mainItems().size == 2 }

        // Trim: its page in the tool container; "1s" keeps the video's first second.
        tool(activity, "Trim").performClick()
        settle()
        val trim = container(activity)!!.childFragmentManager.fragments.single() as TrimFragment
        assertEquals("Trim", container(activity)!!.binding.title.text)
        trim.binding.oneSecond.performClick()
        settle()
        // The first main item is the video and the second is the photo.
        val (video, photo) = manager.timeline.mainItems()
        assertEquals(0L to 1_000_000L, video.start to video.end)
        // The photo moves up to start where the one-second video now ends.
        assertTrue(photo is ImageTimelineItem && photo.start == 1_000_000L)
        // The tick closes the panel and keeps the trim.
        container(activity)!!.binding.submit.performClick()
        settle()
        assertNull(container(activity))

        // Transform: a quarter turn, then Reset puts the video back as it was.
        tool(activity, "Transform").performClick()
        settle()
        container(activity)!!.requireView().findViewById<View>(R.id.rotateRight).performClick()
        settle()
        assertEquals(90f, (manager.timeline.mainItems().first() as VideoTimelineItem).position.rotation)
        // Reset undoes the turn and also closes the panel, which the null check below relies on.
        container(activity)!!.binding.reset.performClick()
        settle()
        assertEquals(0f, (manager.timeline.mainItems().first() as VideoTimelineItem).position.rotation)
        assertNull(container(activity))

        // Filter: the second filter picked goes on the video, Original takes it off.
        tool(activity, "Filter").performClick()
        settle()
        val filter = container(activity)!!.childFragmentManager.fragments.single() as FilterFragment
        // Index 1 is the second filter in the list.
        shown(filter.binding.itemRecycler)[1].performClick()
        settle()
        assertEquals("lut_filter/Cold/Cold 1.jpg", (manager.timeline.mainItems().first() as VideoTimelineItem).lutData?.lutPath)
        filter.binding.originalItem.performClick()
        settle()
        assertNull((manager.timeline.mainItems().first() as VideoTimelineItem).lutData)
        container(activity)!!.binding.submit.performClick()
        settle()

        // A text's panel: a tab for each tool of its group; Align's left button aligns it left.
        activity.findViewById<View>(R.id.textBackgroundLayout).performClick()
        settle()
        val input = activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("InputFieldDialog") as InputFieldDialog
        input.requireDialog().findViewById<EditText>(R.id.inputText).setText("Hello")
        input.requireDialog().findViewById<View>(R.id.submitText).performClick()
        settle()
        tool(activity, "Align").performClick()
        settle()
        // The container shows one tab for each tool of the text's group, in this order.
        assertEquals(listOf(ToolType.COLORS, ToolType.OPACITY, ToolType.FONT, ToolType.ALIGN, ToolType.SIZE), container(activity)!!.toolItemList.map { it.type })
        val align = container(activity)!!.childFragmentManager.fragments.filterIsInstance<AlignFragment>().single()
        align.binding.alignLeft.performClick()
        settle()
        assertEquals(Alignment.LEFT, manager.timeline.textItems.single().style.textAlignment)
    }
}
