/*
 * Shows a bottom-sheet dialog that plays a sound through a PlaybackController and draws its
 * waveform in a TrimAreaView, with play and pause buttons that swap places. The init block turns
 * one shared 100 ms ticker into two flows, durationFlow and isPlayingFlow, so both exist before
 * any view does. onCreateView builds the binding by hand, and every method that touches binding,
 * setPlaying and setWaveformData included, must run after it. onViewCreated gives the player its
 * range, collects the position and playing-state flows in the view's lifecycleScope, observes
 * soundData and wires the buttons. onDestroyView then releases the player.
 */
package com.lanrovo.videoeditor.ui.music.trimmer

import app.socket.ServiceCallFlowAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import apputils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import com.lanrovo.jalvomex.R
import app.async.ComposeUtils2
import coroutinesupport.DispatcherProvider
import app.editor.FlowBridge
import app.cache.store.FlowAdapter
import app.stock.Flow
import app.stock.FlowKt
import app.stock.SharingStarted
import app.ui.dispatch.LayoutChangeDispatcher
import playback.PlaybackController
import playback.TrimRange
import sheets.CancelableDialog
import app.ui.dialog.BottomSheetShowListener
import app.ui.dialog.CallbackDispatcher
import tasks.TaskRunner
import trimmeractions.TrimmerClickAction
import trimmeractions.TrimmerFlow
import app.trimmer2.TrimmerLazyAction
import trimmeractions.TrimmerProvider
import app.trimmer2.TrimmerUpdateAction
import app.templates.binding.TrimAreaBinding
import app.trimmer.TrimmerCoroutine
import trimmerjobs.TrimmerStateCoroutine
import viewhelpers.AppHelpersView
import app.music.MusicViewModel
import app.music.ViewModelFactoryLambda

class SoundTrimmer : BottomSheetDialogFragment() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this view model must only be read from one
     * thread, the main thread where the fragment callbacks run.
     */
    private val musicViewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 17, TrimmerProvider(this, 1)))

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException, so setPlaying and setWaveformData are valid only once
     * the view exists.
     */
    private lateinit var binding: TrimAreaBinding
    /**
     * SYNCHRONIZED mode, like the default used by playerLazy below, runs the initializer at most
     * once even if the value is first read from several threads.
     */
    private val trimmerConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TrimmerLazyAction(this, 1))
    private val playerLazy = lazy(TrimmerProvider(this, 2))
    private val playbackSource = lazy(TrimmerProvider(this, 3))
    private val waveformState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TrimmerLazyAction(this, 2))
    /**
     * Starts at 0.0 and is only read in onViewCreated, through ComposeUtils2.throttle with a 100
     * ms period.
     */
    private val positionState = FlowKt.stateOf(0.0)
    /**
     * Both are declared without initializers, so Kotlin requires the init block below to assign
     * each of them exactly once before construction finishes.
     */
    private val durationFlow: FlowBridge
    private val isPlayingFlow: Flow<*>

    init {
        // 100 ms ticker shared by the duration and playing-state flows
        val ticks = FlowKt.share(
            FlowKt.flowOn(AppUtils.tickerFlow(100L), DispatcherProvider.background),
            lifecycleScope,
            SharingStarted.standard,
            0
        )
        // Both flows are built from the same ticks, so one ticker drives them. It is shared in the
        // fragment's lifecycleScope, which lasts as long as the fragment, not just its view.
        val progress = FlowKt.refine(TrimmerFlow(ticks, this, 0))
        val progressBridge = FlowBridge(progress, 14, this)
        val stateCoroutine = TrimmerStateCoroutine(this, null, 1)
        this.durationFlow = FlowBridge(progressBridge, 20, stateCoroutine)
        isPlayingFlow = FlowKt.refine(TrimmerFlow(ticks, this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is attached before the dialog is returned, so it is already in place
        // for the first show.
        val dialog = CancelableDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setOnShowListener(BottomSheetShowListener(6, dialog))
        return dialog
    }

    /**
     * Every call goes through playerLazy, so the first call creates the controller and later calls
     * return that same one. The cast throws ClassCastException if the provider yields another
     * type.
     */
    fun player(): PlaybackController = playerLazy.value as PlaybackController

    /**
     * Keeps exactly one of the two buttons visible: while playing, pause is shown, and otherwise
     * play is shown. Alpha is reset to 1f on the button being shown, so it is fully opaque
     * whatever alpha it had before.
     */
    fun setPlaying(isPlaying: Boolean) = binding.run {
        if (isPlaying) {
            pauseButton.alpha = 1f
            pauseButton.visibility = View.VISIBLE
            playButton.visibility = View.GONE
        } else {
            playButton.alpha = 1f
            playButton.visibility = View.VISIBLE
            pauseButton.visibility = View.GONE
        }
    }

    // Hands the samples to the trim area once the root has been laid out
    fun setWaveformData(amplitudes: List<Int>) {
        // isLaidOut alone is not enough, because a pending layout request means sizes may still
        // change. Samples are handed over at once only when the root is laid out and no new pass
        // is queued. Otherwise a layout-change listener carrying the same list is added.
        if (binding.root.run { isLaidOut && !isLayoutRequested }) {
            binding.trimArea.setSampleData(amplitudes)
        } else {
            binding.root.addOnLayoutChangeListener(LayoutChangeDispatcher(this, 2, amplitudes))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binds the layout by hand; missingId names the first view that is not found
        val view = layoutInflater.inflate(R.layout.sound_trimmer, container, false)
        // Example: if barrier, content, dividerBottom and dividerMiddle are found but
        // dividerVertical is not, missingId stays at R.id.dividerVertical and the exception below
        // names that view. barrier, content, spacer and tooltip are checked for presence only and
        // are not passed to TrimAreaBinding.
        var missingId = R.id.barrier
        if (AppHelpersView.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.content
            if (AppHelpersView.findChildViewById<ConstraintLayout>(view, R.id.content) != null) {
                missingId = R.id.dividerBottom
                val dividerBottom = AppHelpersView.findChildViewById<View>(view, R.id.dividerBottom)
                if (dividerBottom != null) {
                    missingId = R.id.dividerMiddle
                    val dividerMiddle = AppHelpersView.findChildViewById<View>(view, R.id.dividerMiddle)
                    if (dividerMiddle != null) {
                        missingId = R.id.dividerVertical
                        val dividerVertical = AppHelpersView.findChildViewById<View>(view, R.id.dividerVertical)
                        if (dividerVertical != null) {
                            missingId = R.id.doneButton
                            val doneButton = AppHelpersView.findChildViewById<TextView>(view, R.id.doneButton)
                            if (doneButton != null) {
                                missingId = R.id.fileName
                                val fileName = AppHelpersView.findChildViewById<TextView>(view, R.id.fileName)
                                if (fileName != null) {
                                    missingId = R.id.pauseButton
                                    val pauseButton =
                                        AppHelpersView.findChildViewById<ImageView>(view, R.id.pauseButton)
                                    if (pauseButton != null) {
                                        missingId = R.id.playButton
                                        val playButton =
                                            AppHelpersView.findChildViewById<ImageView>(view, R.id.playButton)
                                        if (playButton != null) {
                                            missingId = R.id.screenDurationMaxText
                                            val screenDurationMaxText = AppHelpersView.findChildViewById<TextView>(
                                                view, R.id.screenDurationMaxText
                                            )
                                            if (screenDurationMaxText != null) {
                                                missingId = R.id.screenDurationText
                                                val screenDurationText = AppHelpersView.findChildViewById<TextView>(
                                                    view, R.id.screenDurationText
                                                )
                                                if (screenDurationText != null) {
                                                    missingId = R.id.seekPosition
                                                    val seekPosition = AppHelpersView.findChildViewById<TextView>(
                                                        view, R.id.seekPosition
                                                    )
                                                    if (seekPosition != null) {
                                                        missingId = R.id.spacer
                                                        if (AppHelpersView.findChildViewById<Space>(
                                                                view, R.id.spacer
                                                            ) != null
                                                        ) {
                                                            missingId = R.id.tooltip
                                                            if (AppHelpersView.findChildViewById<TextView>(
                                                                    view, R.id.tooltip
                                                                ) != null
                                                            ) {
                                                                missingId = R.id.topBarBackground
                                                                val topBarBackground =
                                                                    AppHelpersView.findChildViewById<View>(
                                                                        view, R.id.topBarBackground
                                                                    )
                                                                if (topBarBackground != null) {
                                                                    missingId = R.id.trimArea
                                                                    val trimArea =
                                                                        AppHelpersView.findChildViewById<TrimAreaView>(
                                                                            view, R.id.trimArea
                                                                        )
                                                                    if (trimArea != null) {
                                                                        // The layout root must be a FrameLayout. Any other
                                                                        // root type fails this cast with ClassCastException
                                                                        // instead of the missing-view error.
                                                                        val root = view as FrameLayout
                                                                        binding = TrimAreaBinding(
                                                                            root, dividerBottom, dividerMiddle,
                                                                            dividerVertical, doneButton, fileName,
                                                                            pauseButton, playButton,
                                                                            screenDurationMaxText, screenDurationText,
                                                                            seekPosition, topBarBackground, trimArea
                                                                        )
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released each time the view is destroyed, so its resources are tied to the
        // view rather than to the fragment.
        player().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This first player() call creates the controller through playerLazy, and the controller
        // gets its range before any flow below starts collecting.
        player().setRange(TrimRange(100L, 100L))
        val position = ComposeUtils2.throttle(positionState, 100L)
        val positionAdapter = ServiceCallFlowAdapter(position, 6)
        val positionUpdates = FlowAdapter(2, positionAdapter)
        val positionCoroutine = TrimmerCoroutine(this, null, 2)
        // Collection is tied to the view's lifecycleScope, so it stops when the view is
        // destroyed.
        FlowKt.launchIn(FlowBridge(positionUpdates, 20, positionCoroutine), viewLifecycleOwner.lifecycleScope)
        val playingTask = TaskRunner(this, null, 12)
        // The ticker is shared in the fragment's lifecycleScope, but this collection, like the one
        // above, ends with the view.
        FlowKt.launchIn(FlowBridge(isPlayingFlow, 20, playingTask), viewLifecycleOwner.lifecycleScope)
        (musicViewModel.value as MusicViewModel).soundData.observe(
            viewLifecycleOwner,
            CallbackDispatcher(TrimmerUpdateAction(this, 0), 24)
        )
        binding.playButton.setOnClickListener(TrimmerClickAction(this, 0))
        binding.pauseButton.setOnClickListener(TrimmerClickAction(this, 1))
        // The wave view is switched on only after the binding exists. Sample data may arrive later
        // through setWaveformData.
        binding.trimArea.binding.waveView.visibility = View.VISIBLE
    }

}
