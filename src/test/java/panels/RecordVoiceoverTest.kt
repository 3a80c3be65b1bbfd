package panels

import android.Manifest
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.audioeffects.RecordStatus
import app.timeline.Adjustment
import app.timeline.Position
import app.timeline.Timeline
import app.timeline.VideoTimelineItem
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.viewmodel.RecordTarget
import com.lanrovo.redwood.toolbox.viewmodel.RecordViewModel
import app.voice.VoiceoverFile
import voicerecorder.VoiceRecorder
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * Recording a voice-over, the panel hosted as the Redwood editor hosts it
 * (openRecordTool: RecordFragment in its tool container): the project's track under the centre
 * line, a count down, a take through the microphone (Robolectric's recorder: mono AAC at 48 kHz),
 * and the take added to the project as a voice-over layer from where it started.
 */
@RunWith(AppRunner::class)
class RecordVoiceoverTest {
    /** The editor's side: a project of one 10 s video, the player at 0. */
    private class Editor : RecordTarget {
        override val timeline = Timeline(0L).apply {
            videoItems += VideoTimelineItem(
                1, Uri.parse("file:///sdcard/DCIM/clip.mp4"), 0L, 0L, 10_000_000L, 10_000_000L, null, -1, null,
                Adjustment(), Position(), 1080, 1920, null, null, -1, emptyList<Any>(), 10_000_000L, null,
            )
        }
        override val positionUs = 0L
        val added = mutableListOf<List<Any>>()
        var closed = 0

        override fun addVoiceover(uri: Uri, name: String, durationUs: Long, atUs: Long) {
            added += listOf(uri, name, durationUs, atUs)
        }

        override fun closeTool() {
            closed++
        }
    }

    /** The editor's fragment: its tool container, where the panel goes. */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.toolContainer }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A drawn frame tells the scroll's listeners of the scroll (Robolectric's window draws none). */
    private fun frame(view: View) {
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(view.viewTreeObserver)
    }

    @Test
    fun aTakeRecordedFromTheTracksPlaceBecomesAVoiceoverLayer() {
        val editor = Editor()
        loadKoinModules(module { single<RecordTarget> { editor } })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, host).commitNow()
        val panel = RecordFragment()
        host.childFragmentManager.beginTransaction().replace(R.id.toolContainer, panel, "tool_fragment_tag").commitNow()
        idle(100)

        // Ready: the project's 10 s under the centre line, nothing recorded yet.
        val binding = panel.binding
        assertEquals(RecordStatus.Initial, panel.viewModel.state.value!!.status)
        assertEquals(View.VISIBLE, binding.mainTrackView.visibility)
        assertEquals(10.seconds, panel.viewModel.getDuration())
        assertEquals(View.GONE, binding.submit.visibility)

        // The track moved to 2 s; the record button counts down 3, 2, 1, then records.
        binding.scrollView.scrollX = 2.seconds.asPx(1.seconds)
        frame(binding.root)
        assertEquals("00:02", binding.currentSec.text.toString())
        binding.recordButton.performClick()
        idle(10)
        assertEquals("3", binding.countDownText.text.toString())
        assertEquals(View.VISIBLE, binding.countDownText.visibility)
        idle(2200)
        assertEquals(RecordStatus.Recording, panel.viewModel.state.value!!.status)
        val recorder = shadowOf(panel.viewModel.recorder.mediaRecorder!!)
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.audioSource)
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, recorder.outputFormat)
        assertEquals(MediaRecorder.AudioEncoder.AAC, recorder.audioEncoder)
        assertEquals(48000, recorder.audioSamplingRate)
        assertEquals(1, recorder.audioChannels)
        assertEquals(panel.viewModel.file.absolutePath, recorder.outputPath)

        // 1.5 s later the take ends: its stretch shows in the recorded lane, ready to be added.
        idle(1500)
        binding.recordButton.performClick()
        idle(10)
        assertEquals(RecordStatus.Recorded, panel.viewModel.state.value!!.status)
        assertEquals(null, panel.viewModel.recorder.mediaRecorder)
        assertEquals(View.VISIBLE, binding.submit.visibility)
        assertEquals(1, (binding.recordedAreaContainer as ViewGroup).childCount)

        binding.submit.performClick()
        val (uri, name, durationUs, atUs) = editor.added.single()
        assertEquals(Uri.fromFile(panel.viewModel.file), uri)
        assertEquals("Voiceover", name)
        assertEquals(2_000_000L, atUs)
        assertTrue("$durationUs", (durationUs as Long) in 1_500_000L..1_700_000L)
        assertEquals(1, editor.closed)
    }

    @Test
    fun theStepsGoInTheirOrderAndATakePastTheEndIsCutThere() {
        val editor = Editor()
        val context = RuntimeEnvironment.getApplication()
        val viewModel = RecordViewModel(VoiceoverFile(context), VoiceRecorder(context), editor)
        val steps = mutableListOf<RecordStatus>()
        viewModel.state.observeForever { steps += it.status }
        viewModel.stateLiveData.value = RecordViewModel.ViewState(RecordStatus.Initial)
        viewModel.timeline.startTimeUs = 9_000_000L

        viewModel.record()
        viewModel.updateState()
        idle(10)
        assertTrue(viewModel.recorder.isRecording)
        idle(1500)
        viewModel.record()
        viewModel.record()
        viewModel.updateState()
        viewModel.record()
        assertEquals(
            listOf(RecordStatus.Initial, RecordStatus.CountDown, RecordStatus.Recording, RecordStatus.Recorded, RecordStatus.Playing, RecordStatus.Paused, RecordStatus.Playing),
            steps,
        )

        // 1.5 s from 9 s of a 10 s project: the layer keeps the 1 s that fits.
        viewModel.onSubmit()
        assertEquals(listOf(Uri.fromFile(viewModel.file), "Voiceover", 1_000_000L, 9_000_000L), editor.added.single())
    }
}
