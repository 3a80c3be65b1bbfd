/*
 * Shows a bottom-sheet dialog that records a voiceover from the microphone into an .m4a file in
 * the app cache. It lets the user play the take back, then passes its path and a chosen name to
 * onVoiceoverRecorded. The main button follows recordState. In Start it asks for RECORD_AUDIO, and
 * the grant callback starts MediaRecorder and a per-second timer, moving to Stop. Pressing it then
 * stops the recorder, loads the file into an ExoPlayer and moves to Done. In Done it opens a
 * naming dialog whose result closes the sheet. The player is built in onViewCreated and released
 * in onDestroyView after recording is stopped.
 */
package com.lanrovo.videoeditor.ui.music.recorder

import android.app.Dialog
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.viewbinding.ViewBindings
import animation.RecordingAnimations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.design.view.Switcher
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import databinding.DialogVoiceRecorderBinding
import flows.tickerFlow
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import voicerecorder.RecordButtonState
import voicerecorder.RecorderInfoListener

/**
 * Acts as its own click listener for the buttons wired in onViewCreated, dispatching on the
 * clicked view's id.
 */
class VoiceRecorderFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Receives the recording's absolute path first and the user-entered name second; called only
     * from onDoneClick, just before the sheet is dismissed.
     */
    var onVoiceoverRecorded: ((String, String) -> Unit)? = null

    var isRecording: Boolean = false

    /**
     * Set in startRecording; stopRecording releases it and sets it back to null.
     */
    var mediaRecorder: MediaRecorder? = null

    /**
     * Assigned in onCreateView only when every required view is found; otherwise onCreateView
     * throws, so later callbacks can rely on it.
     */
    lateinit var binding: DialogVoiceRecorderBinding

    /**
     * Built in onViewCreated and released in onDestroyView, so preparePlayer and onClick must run
     * between those two calls.
     */
    lateinit var voiceoverExoPlayer: ExoPlayer

    /**
     * Incremented on each timerFlow tick and reset to 0 when a recording starts or stops.
     */
    var recordedSeconds: Int = 0

    /**
     * Handle for the running timerFlow collection; cancelling it stops the seconds count.
     */
    var timerJob: Job? = null

    /**
     * First is the file name, second the File; it keeps the last take after stopping so
     * preparePlayer and onDoneClick can read its path.
     */
    var recordingFile: Pair<String, File?>? = null

    /**
     * Moves Start → Stop in startRecording and Stop → Done in showRecordingFinished; Start over
     * goes back to Stop through a new recording.
     */
    var recordState: RecordButtonState = RecordButtonState.Start

    val recordAudioPermission: String = "android.permission.RECORD_AUDIO"

    // Starts a new recording once the microphone permission is granted
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startRecording()
        }

    // Counts the recorded seconds once per second while recording
    val timerFlow = tickerFlow(1000L).flowOn(Dispatchers.Default).onEach { recordedSeconds++ }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener expands the sheet at once, so the whole recorder is visible without
        // dragging it up.
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    /**
     * Loads a finished take into the shared player without starting playback; playWhenReady false
     * keeps it paused until the user presses play on playerControlView.
     */
    fun preparePlayer(path: String) {
        val mediaItem = MediaItem.fromUri(path)
        voiceoverExoPlayer.setMediaItem(mediaItem)
        voiceoverExoPlayer.prepare()
        voiceoverExoPlayer.U()
        voiceoverExoPlayer.playWhenReady = false
        binding.playerControlView.player = voiceoverExoPlayer
    }

    /**
     * The finally block clears the recorder and shows the finished state whether stop() succeeded
     * or threw, so the sheet reaches Done either way; after a success, the null check there skips
     * a second release.
     */
    fun stopRecording() {
        try {
            mediaRecorder!!.stop()
            mediaRecorder!!.release()
            mediaRecorder = null
            showRecordingFinished()
            val absolutePath = recordingFile?.second?.absolutePath
            if (absolutePath != null) {
                preparePlayer(absolutePath)
            }
        } catch (e: RuntimeException) {
            // When stop() throws, the remaining try lines are skipped, so the take is not loaded
            // into the player.
            Timber.e(e)
        } finally {
            mediaRecorder?.release()
            mediaRecorder = null
            showRecordingFinished()
        }
        // Placed after the try/finally so the seconds count stops even when stop() threw.
        timerJob?.cancel()
        recordedSeconds = 0
    }

    fun showRecordingFinished() {
        binding.textIndicator.text = getString(R.string.voiceoverRecord_recordingFinished)
        binding.recordingBar.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out))
        val playerControlView: View = binding.playerControlView
        playerControlView.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in))
        playerControlView.visibility = View.VISIBLE
        binding.startRec.text = getString(R.string.general_done)
        binding.startOver.visibility = View.VISIBLE
        recordState = RecordButtonState.Done
        // Cancels every animator in the shared RecordingAnimations list and empties it, so no
        // recording animation keeps running in the Done state.
        val animators = RecordingAnimations.animators
        for (animator in animators) {
            animator.cancel()
        }
        animators.clear()
    }

    /**
     * Reached only from the permission callback, after RECORD_AUDIO has been granted.
     */
    private fun startRecording() {
        // Names the take by the current time in milliseconds, so a later take normally goes to a
        // new file instead of overwriting the previous one.
        val file = File(requireContext().cacheDir, "voiceover_" + System.currentTimeMillis() + ".m4a")
        recordingFile = Pair(file.name, file)
        recordedSeconds = 0
        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file, then prepare() before start().
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        recordState = RecordButtonState.Stop
        // Collected in the view lifecycle scope, so the timer also stops when the view is
        // destroyed.
        timerJob = timerFlow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called with the name from DialogEditVoiceoverName; without a recorded file it returns early
     * and the sheet stays open.
     */
    private fun onDoneClick(name: String) {
        val path = recordingFile?.second?.absolutePath ?: return
        onVoiceoverRecorded?.invoke(path, name)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_voice_recorder, container, false)
        // missingId is updated before each lookup, so when a lookup returns null and run exits
        // early, the exception names the first missing view.
        var missingId = R.id.barrier
        run {
            // barrier, progressBarRecording and topBarText are only checked for presence and are
            // not passed to the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) == null) return@run
            missingId = R.id.circleOne
            val circleOne = ViewBindings.findChildViewById<View>(view, R.id.circleOne) ?: return@run
            missingId = R.id.circleThree
            val circleThree = ViewBindings.findChildViewById<View>(view, R.id.circleThree) ?: return@run
            missingId = R.id.circleTwo
            val circleTwo = ViewBindings.findChildViewById<View>(view, R.id.circleTwo) ?: return@run
            missingId = R.id.closeRecorderDialog
            val closeRecorderDialog =
                ViewBindings.findChildViewById<ImageButton>(view, R.id.closeRecorderDialog) ?: return@run
            missingId = R.id.customSwitcher
            val customSwitcher = ViewBindings.findChildViewById<Switcher>(view, R.id.customSwitcher) ?: return@run
            missingId = R.id.dividerTop
            val dividerTop = ViewBindings.findChildViewById<View>(view, R.id.dividerTop) ?: return@run
            missingId = R.id.playerControlView
            val playerControlView =
                ViewBindings.findChildViewById<PlayerControlView>(view, R.id.playerControlView) ?: return@run
            missingId = R.id.progressBarRecording
            if (ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.progressBarRecording) == null) {
                return@run
            }
            missingId = R.id.recordingBar
            val recordingBar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.recordingBar) ?: return@run
            missingId = R.id.sceneDuration
            val sceneDuration = ViewBindings.findChildViewById<TextView>(view, R.id.sceneDuration) ?: return@run
            missingId = R.id.sceneDurationLayout
            val sceneDurationLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.sceneDurationLayout) ?: return@run
            missingId = R.id.sceneLabel
            val sceneLabel = ViewBindings.findChildViewById<TextView>(view, R.id.sceneLabel) ?: return@run
            missingId = R.id.sceneUnlimeted
            val sceneUnlimeted = ViewBindings.findChildViewById<TextView>(view, R.id.sceneUnlimeted) ?: return@run
            missingId = R.id.startOver
            val startOver = ViewBindings.findChildViewById<TextView>(view, R.id.startOver) ?: return@run
            missingId = R.id.startRec
            val startRec = ViewBindings.findChildViewById<Button>(view, R.id.startRec) ?: return@run
            missingId = R.id.textIndicator
            val textIndicator = ViewBindings.findChildViewById<TextView>(view, R.id.textIndicator) ?: return@run
            missingId = R.id.topBarText
            if (ViewBindings.findChildViewById<TextView>(view, R.id.topBarText) == null) return@run
            // Reached only when every lookup succeeded; the cast throws if the layout root is not
            // a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = DialogVoiceRecorderBinding(
                root, circleOne, circleThree, circleTwo,
                closeRecorderDialog, customSwitcher, dividerTop, playerControlView, recordingBar,
                sceneDuration, sceneDurationLayout, sceneLabel, sceneUnlimeted, startOver,
                startRec, textIndicator
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops recording and the timer before the player is released, so neither outlives the
        // view.
        stopRecording()
        voiceoverExoPlayer.release()
    }

    override fun onStart() {
        super.onStart()
        // Set on each start, once the dialog window exists, so the sheet uses the fade animation.
        dialog?.window?.setWindowAnimations(R.style.DialogFadeIn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.customSwitcher.setOnClickListener(this)
        binding.closeRecorderDialog.setOnClickListener(this)
        binding.startRec.setOnClickListener(this)
        binding.startOver.setOnClickListener(this)
        binding.customSwitcher.setFromVoiceover(true)
        voiceoverExoPlayer = ExoPlayer.Builder(requireContext()).build()
        // Example: a duration of 75.4 rounds to 75, and Date(75000) formatted as mm:ss shows
        // 01:15. The GMT zone keeps the device offset out of the minutes. Without the argument the
        // label shows 00:00.
        val duration = arguments?.getDouble("duration") ?: 0.0
        val seconds = duration.roundToInt()
        val date = Date(seconds * 1000L)
        val format: DateFormat = SimpleDateFormat("mm:ss")
        format.timeZone = TimeZone.getTimeZone("GMT")
        binding.sceneDuration.text = format.format(date)
        mediaRecorder?.setOnInfoListener(RecorderInfoListener())
        binding.customSwitcher.setPositionListener { dismiss() }
    }

    override fun onClick(view: View?) {
        // Ids other than the three handled below, including customSwitcher, do nothing here.
        val id = view?.id
        if (id == R.id.closeRecorderDialog) {
            dialog?.dismiss()
            return
        }
        if (id == R.id.startRec) {
            when (recordState) {
                RecordButtonState.Start -> {
                    // Stops playback of any earlier take before the permission request that leads
                    // to a new recording.
                    voiceoverExoPlayer.stop()
                    permissionLauncher.launch(recordAudioPermission)
                }
                RecordButtonState.Done -> {
                    val nameDialog = DialogEditVoiceoverName()
                    // The naming dialog calls onDoneClick with the entered name, which hands the
                    // path and name on and dismisses this sheet.
                    nameDialog.onDone = ::onDoneClick
                    nameDialog.show(childFragmentManager, "DialogEditVoiceoverName")
                }
                else -> stopRecording()
            }
            return
        }
        if (id == R.id.startOver) {
            // Start over drops the current take from the player and asks for the permission again;
            // the grant callback records to a fresh file and puts the state back to Stop.
            voiceoverExoPlayer.stop()
            permissionLauncher.launch(recordAudioPermission)
        }
    }
}
