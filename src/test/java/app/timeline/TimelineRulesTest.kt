/*
 * Tests the timeline's rules directly on Timeline, its items and its static helpers. Each test
 * builds its own items, so no state is shared between tests. Positions and durations are in
 * microseconds. image() and text() fill in fixed sizes, styles and motions, and the expected
 * values below follow from those.
 */
package app.timeline

import android.graphics.Bitmap
import android.net.Uri
import app.animation.MotionType
import app.editor2.Alignment
import app.editor2.FadeType
import app.transition.TransitionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timeline's own rules: transitions between neighbours, copies, fades, layer motions and overlaps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimelineRulesTest {
    /**
     * A single 4x4 bitmap serves as both bitmap arguments of every picture and overlay.
     */
    private val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    /**
     * Each picture gets a content URI built from its id and a fixed size of 1080 by 1920.
     */
    private fun image(id: Int, startUs: Long, endUs: Long) =
        ImageTimelineItem(bitmap, bitmap, uri = Uri.parse("content://media/$id"), startUs = startUs, endUs = endUs, id = id, width = 1080, height = 1920)

    private fun motion(type: MotionType, durationUs: Long) = MotionItem(type, durationUs)

    /**
     * The in and out motions each last 1_000_000 µs, and the loop defaults to None. Each text is
     * 200 wide and 100 high with opacity 1f, and the sizes and opacity asserted below follow from
     * these.
     */
    private fun text(id: Int, startUs: Long, endUs: Long, inType: MotionType = MotionType.None, outType: MotionType = MotionType.None, loop: MotionItem = motion(MotionType.None, 1)) =
        TextTimelineItem(
            "Hi", TextStyle("#ffffff", null, null, Alignment.CENTER, 40), startUs, endUs, id, 200, 100, Position(), 1, 1f,
            OverlayMotion(motion(inType, 1_000_000), motion(outType, 1_000_000), loop),
        )

    @Test
    fun neighboursOnTheMainTrackGetATransitionThatFollowsThem() {
        val timeline = Timeline(0)
        timeline.addItem(image(1, 0, 2_000_000))
        timeline.addItem(image(2, 2_000_000, 5_000_000))
        // Items that only meet later (a gap between them) get none.
        timeline.addItem(image(3, 6_000_000, 7_000_000))
        // Only the pair 1 and 2 meets: 1 ends at 2_000_000, where 2 starts. Item 3 starts at
        // 6_000_000, after 2 ends at 5_000_000.
        assertEquals(1, timeline.transitions.size)
        val transition = timeline.transitions.single()
        assertEquals(1, transition.startTimelineId)
        assertEquals(2, transition.endTimelineId)
        assertEquals(TransitionType.None, transition.transitionType)
        // The transition sits where item 1 ends and item 2 starts.
        assertEquals(2_000_000L, transition.start)
        // The maximum end is the end of item 3, gap included.
        assertEquals(7_000_000L, timeline.maxEnd())

        // Once the items are no longer neighbours the transition goes.
        timeline.imageItems.removeIf { it.id == 2 }
        // Items are removed straight from imageItems, so rebuildTransitions is called before the
        // check.
        timeline.rebuildTransitions()
        assertTrue(timeline.transitions.isEmpty())
    }

    @Test
    fun aCopyIsEqualButEditsStayInTheCopy() {
        val timeline = Timeline(0)
        timeline.addItem(image(1, 0, 2_000_000))
        timeline.addLayer(text(5, 0, 1_000_000))
        // The copy must be equal at first and must not share position or end with the original,
        // which the two edits below check.
        val copy = timeline.copy()
        assertEquals(timeline, copy)
        copy.imageItems[0].position.scale = 2f
        copy.textItems[0].end = 3_000_000
        assertEquals(1f, timeline.imageItems[0].position.scale)
        assertEquals(1_000_000L, timeline.textItems[0].end)
        assertNotEquals(timeline, copy)
    }

    @Test
    fun aLayerScaledThroughItsScaleSetterKeepsItsOpacity() {
        val text = text(5, 0, 1_000_000)
        text.setScale(2f)
        // The overlay reuses the text's motion and is given opacity 1f, width 200 and height 100,
        // like the text.
        val overlay = ImageOverlayTimelineItem(Uri.parse("content://media/6"), null, bitmap, bitmap, 0, 1_000_000, 6, 200, 100, Position(), 2, null, Adjustment(), 1f, text.motion)
        overlay.setScale(0.5f)
        // Each scale is the value set, and each opacity stays at the 1f it was built with.
        assertEquals(listOf(2f, 1f, 0.5f, 1f), listOf(text.position.scale, text.opacity, overlay.position.scale, overlay.opacity))
    }

    @Test
    fun aLayerTurnedThroughItsRotationSetterKeepsItsSize() {
        val text = text(5, 0, 1_000_000)
        text.setRotation(90)
        val overlay = ImageOverlayTimelineItem(Uri.parse("content://media/6"), null, bitmap, bitmap, 0, 1_000_000, 6, 200, 100, Position(), 2, null, Adjustment(), 1f, text.motion)
        overlay.setRotation(270)
        // Each rotation is the angle set, and the height stays at the 100 it was built with.
        assertEquals(listOf(90f, 100f, 270f, 100f), listOf(text.position.rotation, text.height.toFloat(), overlay.position.rotation, overlay.height.toFloat()))
    }

    @Test
    fun aLayerHiddenThroughItsOpacitySetterKeepsItsSize() {
        val text = text(5, 0, 1_000_000)
        text.setOpacity(0)
        val overlay = ImageOverlayTimelineItem(Uri.parse("content://media/6"), null, bitmap, bitmap, 0, 1_000_000, 6, 200, 100, Position(), 2, null, Adjustment(), 1f, text.motion)
        overlay.setOpacity(0)
        // Each opacity drops to 0, and the width stays at the 200 it was built with.
        assertEquals(listOf(0f, 200f, 0f, 200f), listOf(text.opacity, text.width.toFloat(), overlay.opacity, overlay.width.toFloat()))
    }

    @Test
    fun fadesLastAtMostThreeSecondsAndNeverOverlap() {
        // Fade in: halfway through a 3 s fade gives half the alpha; after it, the full alpha.
        assertEquals(0.5f, Timeline.fadeAlpha(FadeType.FadeIn, 0, 10_000_000, 10_000_000, 1f, 1_500_000), 1e-6f)
        // At 4 s the 3 s fade is over, so the alpha is the full base alpha of 1.
        assertEquals(1f, Timeline.fadeAlpha(FadeType.FadeIn, 0, 10_000_000, 10_000_000, 1f, 4_000_000), 1e-6f)
        // Fade out mirrors it from the end.
        assertEquals(0.5f, Timeline.fadeAlpha(FadeType.FadeOut, 0, 10_000_000, 10_000_000, 1f, 8_500_000), 1e-6f)
        // Fading in and out on a 4 s clip: each side takes at most 2 s.
        assertEquals(0.25f, Timeline.fadeAlpha(FadeType.FadeInOut, 0, 4_000_000, 4_000_000, 1f, 500_000), 1e-6f)
        // At 3.5 s the clip has 0.5 s left of its 2 s fade out, and 0.5 / 2 gives 0.25.
        assertEquals(0.25f, Timeline.fadeAlpha(FadeType.FadeInOut, 0, 4_000_000, 4_000_000, 1f, 3_500_000), 1e-6f)
        // With NoFade the base alpha of 0.8 comes back unchanged.
        assertEquals(0.8f, Timeline.fadeAlpha(FadeType.NoFade, 0, 4_000_000, 4_000_000, 0.8f, 100), 1e-6f)
    }

    @Test
    fun layersMoveInLoopAndMoveOut() {
        // Over the 5 s layer, the fade in covers 0 to 1 s and the zoom out covers 4 to 5 s. The
        // blink loop fills the 3 s between them, so its midpoint falls at 2.5 s.
        val layer = text(1, 0, 5_000_000, MotionType.Fade, MotionType.ZoomOut, motion(MotionType.Blink, 1))
        // Halfway into the 1 s fade in.
        assertEquals(TransformParams(alpha = 0.5f), Timeline.transformOf(layer, 500_000))
        // The loop between them: one blink over the 3 s in the middle, fully faded at its midpoint.
        assertEquals(0f, Timeline.transformOf(layer, 2_500_000).alpha, 1e-6f)
        // Halfway out of the 1 s zoom out: the layer shrinks as it fades.
        assertEquals(TransformParams(0.5f, 0.5f), Timeline.transformOf(layer, 4_500_000))
        // Layers shorter than 0.2 s do not move.
        assertEquals(TransformParams(), Timeline.transformOf(text(2, 0, 100_000, MotionType.Fade), 50_000))
    }

    @Test
    fun layersThatTouchOverlap() {
        val first = text(1, 0, 2_000_000)
        val touching = text(2, 2_000_000, 3_000_000)
        val apart = text(3, 2_000_001, 3_000_000)
        // Touching at 2_000_000 counts as overlapping, and a start only 1 µs later does not. The
        // item itself is part of the result.
        assertEquals(listOf<Layer>(first, touching), Timeline.itemsOverlapping(first, arrayListOf(first, touching, apart)))
    }
}
