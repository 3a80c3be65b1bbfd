/*
 * Checks the rules behind the Redwood editor's tool pages on a timeline made of a 4 s video
 * followed by a 3 s picture. The view models are built directly on a RedwoodTimelineManager, and
 * their state is changed the way a page would change it. The main looper is idled so that updates
 * posted to it reach the manager before the assertions run. Two tests place AdjustFragment in a
 * real activity, start Koin with a module that hands it an AdjustViewModel, and stop Koin in a
 * finally block. They drive the CenterSlider with touches and draws and then read the value it
 * set.
 */
package redwood

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.animation.MotionType
import app.timeline.Timeline
import app.toolbox.AdjustType
import app.transition.TransitionType
import com.lanrovo.redwood.toolbox.viewmodel.MotionViewModel
import org.junit.Assert.assertEquals
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.AdjustViewModel
import viewmodels.MusicUiState
import viewmodels.MotionTab

/**
 * The rules the Redwood editor's tool pages rest on: an adjustment moved goes to its item alone, a
 * transition's length is a share of half the shorter neighbour, a motion's length a share of the
 * layer's and a loop's repeats 1 to 10.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedwoodToolPagesRulesTest {

    /** A 4 s video, then a picture for 3 s, with the transition between them. */
    private fun project(): RedwoodTimelineManager {
        val manager = RedwoodTimelineManager()
        manager.load(Timeline(0))
        manager.addVideo(Uri.parse("file:///clip.mp4"), 4_000_000, 1280, 720)
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        manager.addImage(Uri.parse("file:///photo.png"), bitmap, 4, 3, RedwoodTimelineManager.IMAGE_DURATION_US)
        manager.update(manager.timeline)
        return manager
    }

    @Test
    fun anAdjustmentMovedGoesToItsItemOnly() {
        val manager = project()
        // The project holds exactly one video and one picture, so single() picks each of them.
        val (video, photo) = manager.timeline.videoItems.single() to manager.timeline.imageItems.single()
        val viewModel = AdjustViewModel(manager, photo.id, com.google.firebase.analytics.FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication()))
        // Replaces the whole items list and changes only the contrast entry, the same way a slider
        // move publishes a new list.
        viewModel.items.value = viewModel.items.value.map { if (it.type == AdjustType.CONTRAST) it.copy(value = 2f) else it }
        // The change reaches the timeline only once the main looper has run what was posted to it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2f, photo.adjustments.contrast)
        assertEquals(1f, video.adjustments.contrast)
        // Half the way up from the default to the top of the range (0.5 to 3).
        assertEquals(25, viewModel.items.value.first { it.type == AdjustType.CONTRAST }.percentage())
        // One undo takes the contrast back to 1, so moving the adjustment was recorded as a single
        // history step.
        manager.undo()
        assertEquals(1f, manager.timeline.imageItems.single().adjustments.contrast)
    }

    @Test
    fun theAdjustSliderSetsTheValueOnceHoweverOftenItDraws() {
        val manager = project()
        val photo = manager.timeline.imageItems.single()
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        // The fragment gets its view model from Koin, and the photo's id is passed as the
        // parameter read by params.get().
        startKoin { modules(module { viewModel { params -> AdjustViewModel(manager, params.get(), analytics) } }) }
        try {
            val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            val page = com.lanrovo.redwood.toolbox.fragment.AdjustFragment(photo.id)
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
            // The second part of the fragment's binding is the slider under test.
            val slider = page.binding.second as com.lanrovo.redwood.toolbox.view.CenterSlider
            // A 200 px track: the thumb dragged to three quarters of it is 25 of 50 right of centre.
            val radius = units.dpToPx(9)
            // The view is the 200 px track plus one thumb radius at each end.
            slider.layout(0, 0, 200 + radius * 2, 60)
            // An x of radius + 150 is 150 px into the 200 px track: 0.75 of the way, so 0.25 of
            // the track right of centre, which is half of the 100 px half-track.
            slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, radius + 150f, 30f, 0))
            slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, radius + 150f, 30f, 0))
            val canvas = android.graphics.Canvas(Bitmap.createBitmap(200 + radius * 2, 60, Bitmap.Config.ARGB_8888))
            // Drawing twice checks that a redraw does not set the value again or move it further.
            slider.draw(canvas)
            slider.draw(canvas)
            shadowOf(Looper.getMainLooper()).idle()
            // Exposure (-2..2, default 0): half the way up, drawn twice.
            assertEquals(1f, page.viewModel.items.value.first { it.type == AdjustType.EXPOSURE }.value)
            assertEquals(1f, photo.adjustments.exposure)
        } finally {
            // Koin is stopped even when an assertion fails, so a later test that starts it does
            // not find it already running.
            stopKoin()
        }
    }

    @Test
    fun theAdjustSliderStartsAtTheCentreWhenNothingSetIt() {
        val manager = project()
        val photo = manager.timeline.imageItems.single()
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        startKoin { modules(module { viewModel { params -> AdjustViewModel(manager, params.get(), analytics) } }) }
        try {
            val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            val page = com.lanrovo.redwood.toolbox.fragment.AdjustFragment(photo.id)
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
            val slider = page.binding.second as com.lanrovo.redwood.toolbox.view.CenterSlider
            // Laid out and drawn with no setValue before.
            val radius = units.dpToPx(9)
            // The slider is laid out and drawn with no touch, so any value it reports can only
            // come from its initial state.
            slider.layout(0, 0, 200 + radius * 2, 60)
            slider.draw(android.graphics.Canvas(Bitmap.createBitmap(200 + radius * 2, 60, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idle()
            // An untouched slider must leave exposure at its default of 0 in both the view model
            // and the item.
            assertEquals(0f, page.viewModel.items.value.first { it.type == AdjustType.EXPOSURE }.value)
            assertEquals(0f, photo.adjustments.exposure)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun aTransitionTakesAShareOfHalfTheShorterNeighbour() {
        val manager = project()
        // The project setup leaves one transition between the video and the picture.
        val transition = manager.timeline.transitions.single()
        val viewModel = MusicUiState(manager, transition.id)
        // Observes the LiveData so that its view state is computed; without an observer the value
        // asserted below would stay null.
        viewModel.viewState.observeForever { }
        // A transition without length starts at a fifth; opening the page changes nothing.
        assertEquals(0.2f, viewModel.sliderValue.value)
        assertEquals(TransitionType.None, manager.timeline.transitions.single().transitionType)
        viewModel.transitionType.value = TransitionType.Zoom
        // A share of 0.5 of half of the 3 s picture (1.5 s) is 0.75 s, so the transition spans
        // 3,250,000 to 4,000,000 µs.
        viewModel.sliderValue.value = 0.5f
        // Half of 1.5 s (half the 3 s picture): the picture now starts 0.75 s before the video ends.
        val set = manager.timeline.transitions.single()
        assertEquals(TransitionType.Zoom, set.transitionType)
        assertEquals(3_250_000L to 4_000_000L, set.start to set.end)
        assertEquals(3_250_000L, manager.timeline.imageItems.single().start)
        // For the 0.75 s length, the view state is expected to report 0.8.
        assertEquals(0.8f, viewModel.viewState.value!!.duration)
    }

    @Test
    fun aMotionTakesAShareOfTheLayerAndALoopRepeatsOneToTenTimes() {
        val manager = project()
        // A 2 s text layer gives the base that the motion shares are taken from.
        val text = manager.addText("Hello", 0, 2_000_000)
        val viewModel = MotionViewModel(manager, text.id)
        viewModel.motionState.observeForever { }
        viewModel.selectMotion(MotionType.Fade)
        // An intensity of 0.25 of the 2 s layer is 500,000 µs for the in motion.
        viewModel.finalState.value = viewModel.finalState.value.copy(intensity = 0.25f)
        viewModel.setDirection(MotionTab.Loop)
        // The loop tab is selected before Blink, so the choice lands on the loop motion and the
        // Fade on the in motion stays.
        viewModel.selectMotion(MotionType.Blink)
        viewModel.finalState.value = viewModel.finalState.value.copy(intensity = 0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        val motion = manager.timeline.textItems.single().motion
        assertEquals(MotionType.Fade to 500_000L, motion.inMotionType.motionType to motion.inMotionType.durationUs)
        // For the loop, durationUs holds the repeat count; an intensity of 0.5 within the 1 to 10
        // range is expected to give 6.
        assertEquals(MotionType.Blink to 6L, motion.loopMotionType.motionType to motion.loopMotionType.durationUs)
        assertEquals(6f, viewModel.motionState.value!!.duration)
    }
}
