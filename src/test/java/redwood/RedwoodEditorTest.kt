package redwood

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.timeline.ImageTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.VideoTimelineItem
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The Redwood editor as the app opens it (the picker's media: a device video and photo):
 * the timeline dragged into the video and Split cuts it there; undo and redo; the text row adds a
 * text typed at the position, whose end handle trims it; the project is saved on the backend and
 * opens again as it was.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class RedwoodEditorTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun settle(ms: Long = 1_500, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tool(activity: FragmentActivity, title: String): View {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.toolButtonRecycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 300)
        return (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.buttonText).text == title }
    }

    @Test
    fun splitsAddsATextTrimsItUndoesRedoesAndSavesTheProject() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/clip.mp4"), File("src/test/resources/start/photo.jpg")))
        val intent = Intent(context, RedwoodActivity::class.java).putParcelableArrayListExtra(
            "media", arrayListOf(Uri.parse("content://media/external/video/media/1"), Uri.parse("content://media/external/images/media/2")),
        )
        val activity: FragmentActivity = Robolectric.buildActivity(RedwoodActivity::class.java, intent).setup().get()
        val session = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        val manager = session.timelineManager
        settle(20_000) { session.project.id != -1L && manager.timeline.mainItems().size == 2 }
        val (video, photo) = manager.timeline.mainItems()
        assertTrue(video is VideoTimelineItem && photo is ImageTimelineItem)
        assertEquals(0L to 2_000_000L, video.start to video.end)
        assertEquals(2_000_000L to 5_000_000L, photo.start to photo.end)

        // The timeline dragged: the position is inside the video, where Split cuts it.
        activity.findViewById<View>(R.id.scrollView).scrollBy(60, 0)
        settle()
        val player = GlobalContext.get().getScope("redwoodScope").get<player.RedwoodPlayerManager>()
        val cut = player.position.inWholeMicroseconds
        assertTrue("position $cut", cut in 1..1_999_999)
        tool(activity, "Split").performClick()
        settle()
        val afterSplit = manager.timeline.mainItems()
        assertEquals(3, afterSplit.size)
        val (first, second) = afterSplit.take(2).map { it as VideoTimelineItem }
        assertEquals(0L to cut, first.start to first.end)
        assertEquals(cut to 2_000_000L, second.start to second.end)
        assertEquals(cut, second.mediaStartUs)

        // Undo puts the video back whole; redo cuts it again.
        activity.findViewById<View>(R.id.undo).performClick()
        settle()
        assertEquals(2, manager.timeline.mainItems().size)
        activity.findViewById<View>(R.id.redo).performClick()
        settle()
        assertEquals(3, manager.timeline.mainItems().size)

        // The texts' row adds a text: the input, then the text at the position.
        activity.findViewById<View>(R.id.textBackgroundLayout).performClick()
        settle()
        val redwood = activity.supportFragmentManager.fragments.first()
        val input = redwood.childFragmentManager.findFragmentByTag("InputFieldDialog") as InputFieldDialog
        input.requireDialog().findViewById<EditText>(R.id.inputText).setText("Hello")
        input.requireDialog().findViewById<View>(R.id.submitText).performClick()
        settle()
        val text = manager.timeline.textItems.single()
        assertEquals("Hello", text.text)
        assertEquals(cut, text.startUs)
        assertEquals(3_000_000L, text.endUs - text.startUs)

        // Its end handle dragged 20 px (half a second of the timeline's 40 dp a second) to the left
        // trims it.
        val layers = activity.findViewById<com.lanrovo.redwood.timeline.timelinelayer.LayerLayout>(R.id.layerLayout)
        // Drawn, as a screen is: the rows lay out the items they show.
        activity.window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888))) }
        settle(300)
        val handle = (layers.findItemViewById(text.id) as View).findViewById<View>(R.id.rightArrow)
        fun touch(action: Int, x: Float, time: Long) =
            handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, time, action, x, 10f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 200f, 0)
        touch(android.view.MotionEvent.ACTION_MOVE, 180f, 300)
        touch(android.view.MotionEvent.ACTION_UP, 180f, 600)
        settle()
        val trimmed = manager.timeline.textItems.single()
        assertEquals(cut to cut + 2_500_000L, trimmed.startUs to trimmed.endUs)

        // Saved a moment after the last change; the project opens again as it was left.
        settle(3_000)
        val saved = manager.timeline
        val again = Intent(context, RedwoodActivity::class.java).putExtra("EXTRA_PROJECT_ID", session.project.id)
        activity.finish()
        Robolectric.buildActivity(RedwoodActivity::class.java, again).setup()
        val reopened = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        settle(20_000) { reopened.timelineManager.timeline.mainItems().size == 3 }
        val loaded = reopened.timelineManager.timeline
        assertEquals(saved.mainItems().map { it.javaClass to (it.start to it.end) }, loaded.mainItems().map { it.javaClass to (it.start to it.end) })
        assertEquals(listOf("Hello"), loaded.textItems.map(TextTimelineItem::text))
    }
}
