package redwood

import android.net.Uri
import android.os.Looper
import app.timeline.EditDirection
import app.timeline.MainTrackViewEditingState
import app.timeline.Timeline
import app.toolbox.viewmodel.SizeViewModel
import app.toolbox.viewmodel.TrimViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The rules the tool pages rest on: the trim page's arrows keep a part of the video's media (never
 * less than a tenth of a second) and what follows moves up; the size page puts only the size the
 * slider rests on on the text, as one step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedwoodToolRulesTest {

    /** A 4 s video, then a text. */
    private fun session(): RedwoodSession {
        val session = RedwoodSession()
        val manager = session.timelineManager
        manager.load(Timeline(0))
        manager.addVideo(Uri.parse("file:///clip.mp4"), 4_000_000, 1280, 720)
        manager.addVideo(Uri.parse("file:///next.mp4"), 2_000_000, 1280, 720)
        manager.addText("Hello", 0, RedwoodTimelineManager.TEXT_DURATION_US)
        manager.update(manager.timeline)
        return session
    }

    private fun drag(model: TrimViewModel, direction: EditDirection, by: kotlin.time.Duration) {
        val editing = MainTrackViewEditingState(model.viewState.value!!.items, model.itemId, direction)
        editing.clampOffset(by)
        editing.rippleItems()
        model.applyTrim(editing)
    }

    @Test
    fun theTrimArrowsKeepAPartOfTheMediaNeverShorterThanATenth() {
        val session = session()
        val (video, next) = session.timelineManager.timeline.videoItems
        val model = TrimViewModel(video.id, session)
        // The left arrow a second in: the video keeps 1 s..4 s of its media, the next one follows.
        drag(model, EditDirection.LEFT, 1.seconds)
        assertEquals(1_000_000L to 4_000_000L, video.mediaStartUs to video.mediaEndUs)
        assertEquals(0L to 3_000_000L, video.start to video.end)
        assertEquals(3_000_000L, next.start)
        assertEquals(0.25f, model.viewState.value!!.start)
        // The right arrow far past the left one: a tenth of a second is kept.
        drag(model, EditDirection.RIGHT, (-10).seconds)
        assertEquals(100.milliseconds.inWholeMicroseconds, video.end - video.start)
        assertEquals(video.end, next.start)
    }

    @Test
    fun theTextTakesOnlyTheSizeTheSliderRestsOn() {
        val session = session()
        val manager = session.timelineManager
        val text = manager.timeline.textItems.single()
        val model = SizeViewModel(text.id, session)
        val before = manager.timeline.textItems.single().style.size
        model.progress.value = 30
        model.progress.value = 31
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        model.progress.value = 40
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(40, manager.timeline.textItems.single().style.size)
        // One step: undo gives the size the text had.
        manager.undo()
        assertEquals(before, manager.timeline.textItems.single().style.size)
    }
}
