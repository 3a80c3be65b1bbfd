package redwood

import android.graphics.Bitmap
import android.net.Uri
import app.timeline.ImageTimelineItem
import app.timeline.Timeline
import app.timeline.VideoTimelineItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Redwood timeline's rules (RedwoodTimelineManager): a cut, a trim and a speed change in the
 * media's time and on the timeline, the main track laid out again after each, and the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedwoodTimelineRulesTest {

    /** A 4 s video, then a picture for 3 s. */
    private fun project(): Pair<RedwoodTimelineManager, Pair<VideoTimelineItem, ImageTimelineItem>> {
        val manager = RedwoodTimelineManager()
        manager.load(Timeline(0))
        val video = manager.addVideo(Uri.parse("file:///clip.mp4"), 4_000_000, 1280, 720)
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        val photo = manager.addImage(Uri.parse("file:///photo.png"), bitmap, 4, 3, RedwoodTimelineManager.IMAGE_DURATION_US)
        manager.update(manager.timeline)
        return manager to (video to photo)
    }

    @Test
    fun aSpedUpVideoIsCutInItsMediaTimeAndItsNeighboursFollow() {
        val (manager, items) = project()
        val (video, photo) = items
        // Twice as fast: the 4 s of media last 2 s, and the picture moves up.
        manager.setSpeed(video.id, 2f)
        assertEquals(2_000_000L, video.end)
        assertEquals(2_000_000L to 5_000_000L, photo.start to photo.end)

        // Cut at 0.5 s on the timeline: 1 s into the media at twice the speed.
        val second = manager.split(video.id, 500_000)
        val parts = manager.timeline.mainItems()
        val cut = parts.single { it.id == second } as VideoTimelineItem
        assertEquals(0L to 500_000L, video.start to video.end)
        assertEquals(1_000_000L, video.mediaEndUs)
        assertEquals(500_000L to 2_000_000L, cut.start to cut.end)
        assertEquals(1_000_000L to 4_000_000L, cut.mediaStartUs to cut.mediaEndUs)
        assertEquals(2f, cut.speed)
        // Nothing is cut at an item's edge.
        assertEquals(-1, manager.split(video.id, 0))
        assertEquals(3, manager.timeline.mainItems().size)
    }

    @Test
    fun aTrimPlaysTheMatchingMediaAndIsNeverShorterThanTheLeast() {
        val (manager, items) = project()
        val (video, photo) = items
        manager.trim(video.id, 1_000_000, 3_000_000)
        // The video keeps 1 s..3 s of its media and starts the track again; the picture follows.
        assertEquals(1_000_000L to 3_000_000L, video.mediaStartUs to video.mediaEndUs)
        assertEquals(0L to 2_000_000L, video.start to video.end)
        assertEquals(2_000_000L, photo.start)
        // A picture trimmed to nothing lasts the least length.
        manager.trim(photo.id, photo.start, photo.start)
        assertEquals(RedwoodTimelineManager.MIN_LENGTH_US, photo.end - photo.start)
        // Speeds are kept within 0.1x and 10x.
        manager.setSpeed(video.id, 50f)
        assertEquals(RedwoodTimelineManager.MAX_SPEED, video.speed)
    }

    @Test
    fun aTrimStartingAtTheMediaEndKeepsTheLastOfIt() {
        val (manager, items) = project()
        val (video, _) = items
        // The new start reaches the end of the 4 s file: the trim keeps its last bit, not a crash.
        manager.trim(video.id, 4_000_000, 4_000_000)
        assertTrue(video.mediaStartUs < video.mediaEndUs)
        assertEquals(4_000_000L, video.mediaEndUs)
    }

    @Test
    fun undoAndRedoStepThroughTheEditsAndANewEditDropsWhatCouldBeRedone() {
        val (manager, items) = project()
        val (video, _) = items
        manager.split(video.id, 1_000_000)
        manager.setSpeed(video.id, 0.5f)
        assertTrue(manager.undo())
        assertEquals(2, manager.timeline.mainItems().filterIsInstance<VideoTimelineItem>().size)
        assertEquals(1f, manager.timeline.mainItems().filterIsInstance<VideoTimelineItem>().first().speed)
        assertTrue(manager.undo())
        assertEquals(1, manager.timeline.mainItems().filterIsInstance<VideoTimelineItem>().size)
        assertTrue(manager.redo())
        assertEquals(2, manager.timeline.mainItems().filterIsInstance<VideoTimelineItem>().size)
        // An edit now: the speed change undone can no longer be redone.
        manager.trim(manager.timeline.mainItems().first().id, 0, 500_000)
        assertFalse(manager.canRedo)
        assertFalse(manager.redo())
    }
}
