/*
 * Hosts the screen for recording an audio take over a video timeline and previewing it. The
 * horizontal scroll offset is the shared clock: getCurrentTimeMills turns scrollX into
 * milliseconds, and updateScrollPosition writes it back every 30 ms while recording or playing.
 * State changes flow one way, from the view model's stateLiveData through bindView, which drives
 * the countdown, the take's on-screen stretch and an ExoPlayer preview. That preview is silence,
 * then the recorded file, then silence, so player position lines up with the timeline. One Handler
 * holds every pending countdown step and scroll tick, and clearing it stops them all.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.Manifest.permission.RECORD_AUDIO
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.TransitionDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.SilenceMediaSource
import com.lanrovo.redwood.core.asDuration
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.redwood.toolbox.databinding.FragmentRecordBinding
import com.lanrovo.redwood.toolbox.view.LockableScrollView
import app.audioeffects.RecordStatus
import com.lanrovo.redwood.toolbox.viewmodel.RecordViewModel
import com.lanrovo.jalvomex.R
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordFragment : Fragment() {
    /**
     * Screen-scoped view model that drives every state change here; sharedViewModel is scoped to
     * the activity instead.
     */
    val viewModel by viewModel<RecordViewModel>()
    val sharedViewModel by activityViewModel<RecordViewModel>()

    lateinit var binding: FragmentRecordBinding
    /**
     * Scale unit handed to asPx and asDuration in every conversion between time and scroll pixels.
     */
    val oneSec = 1.toDuration(DurationUnit.SECONDS)
    /**
     * Holds viewModel.getDuration() converted with asPx, the pixel length used for the track
     * widths in onViewCreated.
     */
    var pxPerSecond = 0
    var countTextTime = 0
    /**
     * Timeline position, in ms, where the current take ends; set in the Recorded branch of
     * bindView.
     */
    var recordedOnMills = 0L
    /**
     * Timeline position, in ms, where the current take starts; taken from the scroll offset when
     * recording begins.
     */
    var startPlayerMills = 0L
    lateinit var exoPlayer: ExoPlayer
    /**
     * Set just before opening the system settings, so that onResume knows to check the microphone
     * permission again.
     */
    var isPermissionNotGranted = false
    var background: TransitionDrawable? = null
    var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    lateinit var defaultMediaSourceFactory: DefaultMediaSourceFactory
    /**
     * Wall-clock anchor for the recording scroll; -1 means updateScrollPosition takes the current
     * time as the anchor on its next tick.
     */
    var pauseTime = -1L
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has none.
     */
    val handler = Handler(Looper.myLooper()!!)
    val mediaRecorder = MediaRecorder()

    /**
     * Launcher for the system microphone request: a grant moves the screen to Initial and a
     * refusal to PermissionNotGranted.
     */
    val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            viewModel.stateLiveData.postValue(RecordViewModel.ViewState(RecordStatus.Initial))
        } else {
            viewModel.stateLiveData.postValue(RecordViewModel.ViewState(RecordStatus.PermissionNotGranted))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_record, container, false)
        binding = FragmentRecordBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.scrollView.viewTreeObserver
            .removeOnScrollChangedListener(onScrollChangedListener)
        // The scroll's follow-up ticks stop with the view.
        handler.removeCallbacksAndMessages(null)
        mediaRecorder.release()
        exoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs only once, on the first resume after the settings button; the flag is cleared so
        // later resumes don't post the state again.
        if (isPermissionNotGranted) {
            val permissionAccepted =
                checkSelfPermission(requireContext(), RECORD_AUDIO) == PERMISSION_GRANTED
            if (permissionAccepted) {
                viewModel.stateLiveData
                    .postValue(RecordViewModel.ViewState(
                        RecordStatus.Initial)
                    )
            } else {
                viewModel.stateLiveData
                    .postValue(RecordViewModel.ViewState(
                        RecordStatus.PermissionNotGranted)
                    )
            }
            isPermissionNotGranted = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The player must exist before the state observer is attached, because bindView pauses,
        // seeks and prepares it.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        defaultMediaSourceFactory =
            DefaultMediaSourceFactory(DefaultDataSource.Factory(requireContext()))
        // The cast throws unless the layout gives the record button's core a TransitionDrawable
        // background, which the Recording and Recorded branches animate.
        background = binding.recordButtonCore.background as TransitionDrawable
        // Every emitted state goes to bindView, and only while the view's lifecycle is active.
        viewModel.state.observe(
            viewLifecycleOwner,
            ::bindView
        )

        binding.recordedAreaContainer.apply {
            clipToOutline = true
        }
        binding.timelineSecView.setTextBackgroundColor(
            requireContext().getColor(R.color.n700_old)
        )
        exoPlayer.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(state: Int) {
                // When the preview reaches the end of its trailing silence, the view model picks
                // the next state.
                if (state == Player.STATE_ENDED) {
                    viewModel.updateState()
                }
            }
        })

        val permissionAccepted =
            checkSelfPermission(requireContext(), RECORD_AUDIO) == PERMISSION_GRANTED
        if (permissionAccepted) {
            viewModel.stateLiveData.postValue(RecordViewModel.ViewState(RecordStatus.Initial))
        } else {
            viewModel.stateLiveData.postValue(RecordViewModel.ViewState(RecordStatus.PermissionNotGranted))
        }

        // A tap only asks the view model to act; the resulting state reaches the UI through
        // bindView.
        binding.recordButton.setOnClickListener { viewModel.record() }

        pxPerSecond = viewModel.getDuration().asPx(oneSec)
        binding.mainTrackView.handleItemClick = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission makes the track visible and replaces its contents with that single
            // video.
            viewModel.mainVideo.collect {
                binding.mainTrackView.visibility = VISIBLE
                binding.mainTrackView.setVideos(listOf(it), null)
            }
        }
        binding.mainTrackView.listener = object : MainTrackView.Listener {
            override fun onIntrudeTimeUs(timeUs: Long) {
                viewModel.onCrop(timeUs)
            }

            override fun onIntrudeDuration(durationUs: Long) {
                // The guard skips equal values, so repeated callbacks neither crop again nor
                // re-run the button check.
                if (viewModel.durationUs == durationUs) return
                viewModel.durationUs = durationUs
                viewModel.cropDuration()
                updateRecordButtonEnabled()
            }
        }

        onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            // While recording, updateScrollPosition moves the scroll every tick, so the label is
            // refreshed only in the other states; a null state counts as not recording.
            if (viewModel.stateLiveData.value?.isRecording != true) updateTimeLabel()
        }

        // Sizes need the root's width, so they are set now if layout is done and otherwise in a
        // one-shot layout listener with the same body.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // Half the root width puts time zero under the centre line; for a 1080 px root with
            // arrowWidth 24, the left margin is 540 - 24 = 516.
            val width = binding.root.width / 2 // center
            val lp = binding.videoImagesLayout.layoutParams as LinearLayout.LayoutParams
            // The track is widened by one arrow on each side, and the margins shift back by one
            // arrow, so the video itself starts exactly at the centre.
            lp.width = (pxPerSecond + 2 * binding.mainTrackView.arrowWidth).toInt()
            lp.leftMargin = width - binding.mainTrackView.arrowWidth
            lp.rightMargin = width - binding.mainTrackView.arrowWidth
            binding.videoImagesLayout.layoutParams = lp

            val lp1 = binding.timelineSecView.layoutParams as LinearLayout.LayoutParams
            // The seconds ruler gets the same treatment using its own offset instead of the arrow
            // width.
            lp1.width = pxPerSecond + binding.timelineSecView.offset * 2
            lp1.leftMargin = width - binding.timelineSecView.offset
            binding.timelineSecView.layoutParams = lp1

            if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
                binding.timelineSecView.setWeekWidth(viewModel.getDuration(),
                    binding.root.getBoundingBox())
                binding.mainTrackView.setWeekWidth(binding.root.getBoundingBox())
            } else {
                binding.root.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v?.removeOnLayoutChangeListener(this)
                            binding.timelineSecView.setWeekWidth(viewModel.getDuration(),
                                binding.root.getBoundingBox())
                            binding.mainTrackView.setWeekWidth(binding.root.getBoundingBox())
                        }
                    }
                )
            }
            if (binding.scrollView.isLaidOut && !binding.scrollView.isLayoutRequested) {
                // Restores the scroll to the start time stored on the view model's timeline,
                // converted from microseconds to pixels.
                binding.scrollView.scrollX = viewModel.timeline.startTimeUs
                    .toDuration(DurationUnit.MICROSECONDS).asPx(oneSec)
            } else {
                binding.scrollView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Each layout listener removes itself first, so it runs only once,
                            // even though layout changes keep coming.
                            v?.removeOnLayoutChangeListener(this)
                            binding.scrollView.scrollX = viewModel.timeline.startTimeUs
                                .toDuration(DurationUnit.MICROSECONDS).asPx(oneSec)
                        }
                    }
                )
            }
        } else {
            binding.root.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        val width = binding.root.width / 2 // center
                        val lp = binding.videoImagesLayout.layoutParams as LinearLayout.LayoutParams
                        lp.width = (pxPerSecond + 2 * binding.mainTrackView.arrowWidth).toInt()
                        lp.leftMargin = width - binding.mainTrackView.arrowWidth
                        lp.rightMargin = width - binding.mainTrackView.arrowWidth
                        binding.videoImagesLayout.layoutParams = lp

                        val lp1 = binding.timelineSecView.layoutParams as LinearLayout.LayoutParams
                        lp1.width = pxPerSecond + binding.timelineSecView.offset * 2
                        lp1.leftMargin = width - binding.timelineSecView.offset
                        binding.timelineSecView.layoutParams = lp1

                        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
                            binding.timelineSecView.setWeekWidth(viewModel.getDuration(),
                                binding.root.getBoundingBox())
                            binding.mainTrackView.setWeekWidth(binding.root.getBoundingBox())
                        } else {
                            binding.root.addOnLayoutChangeListener(
                                object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View?,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int,
                                    ) {
                                        v?.removeOnLayoutChangeListener(this)
                                        binding.timelineSecView.setWeekWidth(viewModel.getDuration(),
                                            binding.root.getBoundingBox())
                                        binding.mainTrackView.setWeekWidth(binding.root.getBoundingBox())
                                    }
                                }
                            )
                        }
                        if (binding.scrollView.isLaidOut && !binding.scrollView.isLayoutRequested) {
                            binding.scrollView.scrollX = viewModel.timeline.startTimeUs
                                .toDuration(DurationUnit.MICROSECONDS).asPx(oneSec)
                        } else {
                            binding.scrollView.addOnLayoutChangeListener(
                                object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View?,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int,
                                    ) {
                                        v?.removeOnLayoutChangeListener(this)
                                        binding.scrollView.scrollX = viewModel.timeline.startTimeUs
                                            .toDuration(DurationUnit.MICROSECONDS).asPx(oneSec)
                                    }
                                }
                            )
                        }
                    }
                }
            )
        }
        // Attached after the listener is created; it is removed again in onDestroyView.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)

        binding.scrollView.setOnTouchEventListener(object : LockableScrollView.OnTouchEventListener {
            // Lifting or cancelling a drag can leave the scroll at a new time, so the
            // remaining-time check for the record button runs again.
            override fun onActionUp() {
                updateRecordButtonEnabled()
            }

            override fun onActionDown() = Unit

            override fun onActionCancel() {
                updateRecordButtonEnabled()
            }
        })

        val uri = Uri.fromParts("package", requireContext().packageName, null)
        // Opens this app's details page in the system settings, where the user can grant the
        // microphone permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = uri
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        binding.openSettings.setOnClickListener {
            // The permission is checked again in onResume after returning from the settings screen
            isPermissionNotGranted = true
            startActivity(intent)
        }

        binding.permissionNotNow.setOnClickListener { viewModel.onPermission() }

        // Leaves the screen by popping the parent's back stack; nothing recorded is submitted.
        binding.cancel.setOnClickListener { parentFragmentManager.popBackStack() }

        binding.reset.setOnClickListener { resetRecording() }

        binding.submit.setOnClickListener { viewModel.onSubmit() }

        // Fills the label once, before any scroll event has fired.
        updateTimeLabel()
        // This reads the state value held right now; the state posted a few lines above is
        // delivered later.
        if (viewModel.stateLiveData.value?.isPermissionNotGranted ?: false) {
            permission.launch(RECORD_AUDIO)
        }
    }

    /** Marks the take's stretch (from the take's start to its end) in the recorded lane. */
    fun showTake() {
        // The lane is cleared first, so it never shows more than one take.
        val lane = binding.recordedAreaContainer as ViewGroup
        lane.removeAllViews()
        val startPx = startPlayerMills.toDuration(DurationUnit.MILLISECONDS).asPx(oneSec)
        val endPx = recordedOnMills.toDuration(DurationUnit.MILLISECONDS).asPx(oneSec)
        val take = View(requireContext()).apply { setBackgroundResource(R.drawable.recorded_area) }
        // Width is end minus start, at least 1 px; for example, startPx 200 and endPx 500 on a
        // 1080 px root give a 300 px view placed at 540 + 200 = 740.
        lane.addView(take, android.widget.FrameLayout.LayoutParams(max(endPx - startPx, 1), ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // Time zero sits under the centre line, half the root's width into the lane.
            leftMargin = binding.root.width / 2 + startPx
        })
    }

    /**
     * Moves the scroll linearly from one pixel offset to another over duration ms; each frame also
     * fires the scroll listener that refreshes the time label.
     */
    fun animateScroll(from: Int, duration: Long, into: Int) {
        ValueAnimator.ofInt(from, into).apply {
            this.duration = duration
            addUpdateListener {
                val scrollX = it.animatedValue as Int
                binding.scrollView.scrollX = scrollX
            }
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Builds a preview as long as the video: silence up to the take, the recorded file, then
     * silence to the end. The recording is window 1, which the Playing branch seeks to.
     */
    fun preparePlayer() {
        val mediaSource = ConcatenatingMediaSource()
        // Silence before the recording, in microseconds
        val leadingSilence = SilenceMediaSource(startPlayerMills * 1000L)
        val uri = Uri.parse(viewModel.file.path)
        val trimmed = defaultMediaSourceFactory.createMediaSource(
            MediaItem.fromUri(uri)
        )
        // Silence after the recording up to the end of the video, in microseconds
        val trailingSilence = SilenceMediaSource(
            max(viewModel.getDuration().inWholeMilliseconds - recordedOnMills, 0L) * 1000L
        )
        mediaSource.addMediaSource(leadingSilence)
        mediaSource.addMediaSource(trimmed)
        mediaSource.addMediaSource(trailingSilence)
        exoPlayer.apply {
            setMediaSource(mediaSource)
            prepare()
        }
    }

    /**
     * Counts down by re-posting itself every 700 ms. showCountdown(3) shows 3, then 2 at 700 ms,
     * then 1 at 1 400 ms, and hides the text and advances the state at 2 100 ms.
     */
    fun showCountdown(second: Int) {
        if (second == 0) {
            binding.countDownText.visibility = GONE
            viewModel.updateState()
            return
        } else {
            binding.countDownText.visibility = VISIBLE
            binding.countDownText.text = second.toString()
        }

        handler.postDelayed({ showCountdown(second - 1) }, 700L)
    }

    fun bindView(state: RecordViewModel.ViewState) {
        // Defaults restored on every state, so the access notice shows only in the
        // PermissionNotGranted branch.
        binding.notAccess.visibility = GONE
        binding.recordIcon.visibility = VISIBLE
        when (state.status) {
            RecordStatus.Initial -> {
                // Drops any countdown steps and scroll ticks still pending from an earlier state.
                handler.removeCallbacksAndMessages(null)
                binding.scrollView.scrollable = true
                (binding.recordedAreaContainer as ViewGroup).removeAllViews()
                background?.resetTransition()
                binding.reset.visibility = GONE
                binding.submit.visibility = GONE
                binding.cancel.visibility = VISIBLE
                binding.title.visibility = VISIBLE
                binding.countDownText.visibility = GONE
                binding.progressCircular.visibility = INVISIBLE
                binding.recordButton.visibility = VISIBLE
                updateRecordButtonEnabled()
            }

            RecordStatus.Paused -> {
                handler.removeCallbacksAndMessages(null)
                // Clearing the handler stops the scroll from following the player, and the player
                // is stopped too.
                exoPlayer.pause()
                binding.scrollView.scrollable = true
                binding.progressCircular.visibility = GONE
                binding.reset.visibility = VISIBLE
                binding.submit.visibility = VISIBLE

                binding.title.visibility = VISIBLE
            }

            RecordStatus.PermissionNotGranted -> {
                binding.recordIcon.visibility = GONE
                binding.notAccess.visibility = VISIBLE
            }

            // The count down runs over the track; nothing moves it meanwhile.
            RecordStatus.CountDown -> {
                binding.cancel.visibility = INVISIBLE
                binding.title.visibility = INVISIBLE
                binding.recordButton.isEnabled = false
                binding.scrollView.scrollable = false
                // Disabling the scroll keeps the start position fixed until recording begins.
                showCountdown(3)
            }

            // The take starts where the track stands under the centre line, which then follows
            // the time recorded.
            RecordStatus.Recording -> {
                binding.recordButton.isEnabled = true
                binding.progressCircular.visibility = VISIBLE
                background?.startTransition(200)
                // The take begins at the time under the centre line, and that start is also saved
                // in microseconds on the view model's timeline.
                startPlayerMills = getCurrentTimeMills()
                viewModel.timeline.startTimeUs = startPlayerMills * 1000L
                // Resetting the anchor makes the first updateScrollPosition tick measure elapsed
                // recording time from now.
                pauseTime = -1L
                updateScrollPosition()
            }

            // The take is kept: its stretch is shown in the recorded lane, its preview made ready,
            // and it can be recorded again or added.
            RecordStatus.Recorded -> {
                // Ticks stop first, so the scroll offset read just below no longer moves.
                handler.removeCallbacksAndMessages(null)
                binding.progressCircular.visibility = INVISIBLE
                background?.reverseTransition(200)
                // The end is never earlier than start plus the take's length. For example, with a
                // start of 2 000 ms, a scroll at 4 950 ms and a 3 000 ms take, the end is 5 000
                // ms.
                recordedOnMills = max(getCurrentTimeMills(), startPlayerMills + viewModel.takeDurationMs)
                binding.scrollView.scrollable = true
                binding.cancel.visibility = VISIBLE
                binding.title.visibility = VISIBLE
                binding.reset.visibility = VISIBLE
                binding.submit.visibility = VISIBLE
                showTake()
                preparePlayer()
            }

            // The preview plays from the take's start, the track following it.
            RecordStatus.Playing -> {
                binding.scrollView.scrollable = false
                // Seeking to window 1 starts at the recording itself, skipping the leading
                // silence; the scroll ticks then add that silence back, so the track still shows
                // the take's start.
                exoPlayer.seekTo(1, 0L)
                exoPlayer.play()
                updateScrollPosition()
            }

            else -> Unit
        }
    }

    fun resetRecording() {
        // A playing preview is paused synchronously first, so bindView stops the player and its
        // ticks before the posted Initial state arrives.
        if (viewModel.stateLiveData.value?.isPlaying ?: false) {
            viewModel.stateLiveData.value =
                RecordViewModel.ViewState(
                    RecordStatus.Paused
                )
        }
        viewModel.stateLiveData.postValue(
            RecordViewModel.ViewState(RecordStatus.Initial)
        )
        // Then the track slides from offset 0 to 100 px over 300 ms.
        animateScroll(0, 300L, 100)
    }

    /**
     * Converts the current scroll offset to a timeline position in whole milliseconds.
     */
    fun getCurrentTimeMills(): Long {
        val timeMillis: Duration
        with(binding) {
            timeMillis = scrollView.scrollX.asDuration(oneSec)
        }
        return timeMillis.inWholeMilliseconds
    }

    fun updateRecordButtonEnabled() {
        // Enabled only when more than 500 ms of video remain after the centre line; at 9 600 ms of
        // a 10 000 ms video, 400 ms remain, so the button is off.
        val isEnable =
            (viewModel.getDuration().inWholeMilliseconds - getCurrentTimeMills() > 500L)
        // The button is only touched in the initial state or while a recording exists. The fade
        // runs only when the enabled state flips, not on every scroll or touch.
        if (viewModel.stateLiveData.value?.let { it.isRecorded || it.status == RecordStatus.Initial } ?: false) {
            if (isEnable != binding.recordButton.isEnabled) {
                binding.recordButton.isEnabled = isEnable
                binding.recordButton.animate()
                    .setDuration(200).alphaBy(if (isEnable) .4f else 1f).alpha(if (isEnable) 1f else .4f)
            }
        }
    }

    /**
     * Moves the scroll to the current time and reposts itself every 30 ms. Only clearing the
     * handler stops the loop, which happens in Initial, Paused and Recorded and on view
     * destruction.
     */
    fun updateScrollPosition() {
        val to = when {
            viewModel.stateLiveData.value?.isRecording ?: false -> {
                val now = System.currentTimeMillis()
                if (pauseTime < 0) {
                    pauseTime = now
                }
                // Recording time is start plus wall-clock time since the anchor; a start of 2 000
                // ms plus 1 500 ms elapsed puts the scroll at 3 500 ms.
                startPlayerMills + (now - pauseTime)
            }

            viewModel.stateLiveData.value?.isPlaying ?: false -> {
                val timeline = exoPlayer.currentTimeline
                val currentIndex = exoPlayer.currentMediaItemIndex
                var position = exoPlayer.currentPosition
                val window = Timeline.Window()
                // Add the durations of all items played before the current one
                for (i in 0 until timeline.windowCount) {
                    val windowDurationMs = Util.usToMs(timeline.getWindow(i, window, 0L).durationUs)
                    if (i < currentIndex) {
                        position += windowDurationMs
                    }
                }
                position
            }

            else -> 0L
        }
        binding.scrollView.scrollX = to.toDuration(DurationUnit.MILLISECONDS).asPx(oneSec)
        handler.postDelayed({
            updateScrollPosition()
        }, 30L)
    }

    /**
     * Shows the scroll offset as minutes and seconds; 75 s becomes "01:15", and minutes aren't
     * wrapped at an hour.
     */
    fun updateTimeLabel() {
        val scrollDuration: Duration
        with(binding) {
            scrollDuration = scrollView.scrollX.asDuration(oneSec)
        }
        val s = "%02d:%02d"
        val min = s.format(
            scrollDuration.toLong(DurationUnit.MINUTES),
            scrollDuration.toLong(DurationUnit.SECONDS) % 60
        )
        binding.currentSec.text = min
    }
}
