package app.toolbox

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.TextView
import app.animation.MotionType
import app.editor2.Alignment
import app.timeline.ImageTimelineItem
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.timeline.Position
import app.timeline.TextStyle
import app.timeline.TextTimelineItem
import app.timeline.TransitionTimelineItem
import app.transition.TransitionType
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.toolbox.view.ToolboxView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Which tools the toolbox offers for what is selected, and which kind of item a tool's "apply to all" reaches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolboxTest {
    private fun types(group: ToolboxGroup) = Toolbox.toolsFor(group).map { it.type }

    @Test
    fun eachSelectionGetsItsTools() {
        assertEquals(
            listOf(ToolType.TRIM, ToolType.SPLIT, ToolType.TRANSFORM, ToolType.FILTER, ToolType.ADJUST, ToolType.VOLUME),
            types(ToolboxGroup.VIDEO),
        )
        // Only a picture on the main track can be animated.
        assertEquals(ToolType.ANIMATE, types(ToolboxGroup.IMAGE).first())
        assertEquals(listOf(ToolType.SPLIT, ToolType.VOLUME), types(ToolboxGroup.MUSIC_OVERLAY))
        assertEquals(
            listOf(ToolType.INPUT, ToolType.COLORS, ToolType.OPACITY, ToolType.FONT, ToolType.ALIGN, ToolType.SIZE, ToolType.MOTION),
            types(ToolboxGroup.TEXT_OVERLAY),
        )
        // Speed and transitions open from the timeline, never from a toolbox group.
        ToolboxGroup.entries.forEach { group ->
            assertEquals(false, types(group).any { it == ToolType.SPEED || it == ToolType.TRANSITION })
        }
        // The list is the caller's own: changing it leaves the catalogue as it was.
        Toolbox.toolsFor(ToolboxGroup.VIDEO).clear()
        assertEquals(6, types(ToolboxGroup.VIDEO).size)
    }

    @Test
    fun theToolboxShowsTheSelectionsToolsAndHandsOnTheTappedOne() {
        val toolbox = ToolboxView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)
        val tapped = mutableListOf<ToolType>()
        toolbox.setItemClickListener { tapped += it.type }
        toolbox.toolboxGroup = ToolboxGroup.MUSIC_OVERLAY
        // The new list is diffed off the main thread and then shown.
        repeat(4000) {
            if (toolbox.adapter.currentList.size != 2) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        toolbox.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        toolbox.layout(0, 0, 1080, 400)
        assertEquals(listOf(ToolType.SPLIT, ToolType.VOLUME), toolbox.adapter.currentList.map { it.type })
        val firstRow = toolbox.binding.toolButtonRecycler.getChildAt(0)
        assertEquals("Split", firstRow.findViewById<TextView>(R.id.buttonText)!!.text.toString())
        firstRow.performClick()
        assertEquals(listOf(ToolType.SPLIT), tapped)
    }

    @Test
    fun applyToAllReachesItemsOfTheSameKind() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val clip = ImageTimelineItem(bitmap, bitmap, uri = Uri.EMPTY, startUs = 0, endUs = 1, id = 1, width = 2, height = 2)
        val none = MotionItem(MotionType.None, 1)
        val text = TextTimelineItem("a", TextStyle("#000000", null, null, Alignment.LEFT, 12), 0, 1, 2, 1, 1, Position(), 0, 1f, OverlayMotion(none, none, none))
        assertEquals(EmojiPicker.MAIN.ordinal, Toolbox.categoryOf(clip))
        assertEquals(EmojiPicker.TEXT.ordinal, Toolbox.categoryOf(text))
        assertEquals(-1, Toolbox.categoryOf(TransitionTimelineItem(0, 1, 3, 1, 2, TransitionType.None)))
        // Filters and adjustments apply to all clips or all pictures; opacity to all pictures or all texts.
        val byType = Toolbox.tools.associate { it.type to it.optionGroup }
        assertEquals(listOf(EmojiPicker.MAIN, EmojiPicker.IMAGE), byType[ToolType.FILTER])
        assertEquals(listOf(EmojiPicker.IMAGE, EmojiPicker.TEXT), byType[ToolType.OPACITY])
    }

    @Test
    fun anAdjustmentShowsItsDistanceFromTheDefaultScaledBySide() {
        // The range reaches 3 above the default and 1 below it: each side counts up to 50.
        fun adjust(value: Float) = AdjustItem(AdjustType.CONTRAST, 0, 0, 0f..4f, 1f, value, false)
        assertEquals(0, adjust(1f).percentage())
        assertEquals(25, adjust(2.5f).percentage())
        assertEquals(50, adjust(4f).percentage())
        assertEquals(-25, adjust(0.5f).percentage())
        assertEquals(false, adjust(1f).isModified)
    }
}
