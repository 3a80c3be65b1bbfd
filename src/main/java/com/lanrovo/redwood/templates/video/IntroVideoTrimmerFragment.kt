/*
 * Shows a video in an ExoPlayer and sizes, offsets and rotates the player view so the cropped,
 * rotated clip lines up with an artboard area. A 100 ms ticker is shared in the fragment's
 * lifecycleScope and feeds two derived flows, one for duration and one for volume. The volume flow
 * and a throttled playback position are collected in the view's lifecycle scope, and the view
 * model's state is passed to bindState. updatePlayerLayout stores the area only after a complete
 * pass, and updateCropParams reads that stored area, so a layout pass must succeed first. The
 * methods that release and pause the player also remember whether it was playing, so it can be
 * resumed later.
 */
package com.lanrovo.redwood.templates.video

import actions.TrimmerSuspendAction
import actions.TrimmerSuspendStep

import android.graphics.RectF
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer

import bindings.VolumeControlsBinding

import clicks.FunctionClickListener

import com.bumptech.glide.c_2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanrovo.redwood.templates.databinding.FragmentIntroVideoTrimmerBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.jalvomex.R

import flows.FlowTransforms

import flowutils.throttleLatest

import geometry.fitRect

import jobs.PendingJob

import k7.b1_2

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn

import lk0.k0_2

import logging.Logs

import media.VideoFrameRetriever

import models.TrimmerOption

import app.stock.i1
import app.stock.o_2

import options.OptionsAdapter

import references.FunctionReferences

import runnables.EndActions

import tasks.SuspendTask

import timing.tickerFlow

import trimmer.StateObserver
import trimmer.TrimmerBindingFactory
import trimmer.TrimmerCallbacks
import trimmer.TrimmerClickListener
import trimmer.TrimmerFlows
import trimmer.TrimmerFunctions
import trimmer.TrimmerProviders
import trimmer.VideoTrimmerViewModel

import viewmodels.ViewModelProducer

class IntroVideoTrimmerFragment :
    BaseEditorFragment(R.layout.fragment_intro_video_trimmer) {

    private val binding: FragmentIntroVideoTrimmerBinding by c_2.v(this, TrimmerBindingFactory.INSTANCE)

    /**
     * SYNCHRONIZED lets this be first read from any thread. The view-model lazies below use NONE,
     * so they must be first read from a single thread.
     */
    private val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TrimmerProviders(this, 0))

    var pendingJob: PendingJob? = null

    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, 12, TrimmerProviders(this, 1)))
    private val secondaryViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, 13, TrimmerFunctions(this, 0)))

    private val adapter = OptionsAdapter(TrimmerCallbacks(this, 4))

    private val playerLazy = lazy(TrimmerFunctions(this, 2))

    /**
     * The first read creates the player through playerLazy, and later reads return that same
     * instance.
     */
    val player: ExoPlayer
        get() = playerLazy.value as ExoPlayer

    /**
     * Both stay -1 until set. updatePlayerLayout uses them directly in its size and offset math,
     * so they need real values before that runs.
     */
    var videoWidth = -1
    var videoHeight = -1

    /**
     * Assigned only at the end of a complete updatePlayerLayout call. Reading it earlier, as
     * updateCropParams does, throws UninitializedPropertyAccessException.
     */
    private lateinit var area: Area
    private var playButtonAnimator: ViewPropertyAnimator? = null
    var positionX = 0
    var positionY = 0

    /**
     * Collected in onViewCreated through throttleLatest(60L), so bursts of updates reach the
     * handler at most about every 60 ms.
     */
    val playbackPosition = MutableStateFlow(0.0)

    private val durationFlow: FlowTransforms

    private val volumeFlow: Flow<*>

    init {
        // Ticks every 100 ms, shared by both derived flows below
        val ticks = tickerFlow(100L)
            .flowOn(k0_2.a)
            .shareIn(lifecycleScope, i1.b, 0)
        // Both flows sample the same shared ticks. Because the replay count is 0, a collector that
        // starts late gets only ticks emitted after it subscribes.
        durationFlow = FlowTransforms(
            FlowTransforms(o_2.s(TrimmerFlows(ticks, this, 0)), 27, this),
            20,
            TrimmerSuspendStep(this, null, 4)
        )
        volumeFlow = o_2.s(TrimmerFlows(ticks, this, 1))
    }

    var pendingWidth = -1
    var pendingHeight = -1

    var isTrimming = false
    var trimStart = 0.0

    private val durationLazy = lazy(TrimmerFunctions(this, 3))

    /**
     * Converting through Number.toInt truncates any fractional value.
     */
    val duration: Int
        get() = (durationLazy.value as Number).toInt()

    lateinit var retriever: VideoFrameRetriever

    /**
     * Set by Z, read by a0, so a0 resumes playback only if Z found it playing.
     */
    private var wasPlayingBeforePause = false

    private val secondaryLazy = lazy(TrimmerFunctions(this, 4))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching the player here forces the lazy to build it.
        binding.playerView.player = player

        adapter.submitList(TrimmerOption.entries)

        val manager = FlexboxLayoutManager(B())
        manager.justifyContent = JustifyContent.CENTER
        manager.flexDirection = FlexDirection.ROW
        manager.f1()
        binding.effectsRecyclerView.apply {
            layoutManager = manager
            adapter = this@IntroVideoTrimmerFragment.adapter
        }

        binding.progressBar.visibility = View.VISIBLE

        player.d(b1_2.d)

        // viewLifecycleOwner's scope cancels this collector when the view goes away, even though
        // the ticker itself stays shared in the fragment's scope.
        FlowTransforms(playbackPosition.throttleLatest(60L), 20, TrimmerSuspendAction(this, null, 3))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowTransforms(volumeFlow, 20, SuspendTask(this, null, 18))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.actionButton.setOnClickListener(FunctionClickListener(4, TrimmerFunctions(this, 5)))

        (viewModelLazy.value as VideoTrimmerViewModel).viewState.observe(
            viewLifecycleOwner,
            StateObserver(
                FunctionReferences(
                    1,
                    this,
                    IntroVideoTrimmerFragment::class.java,
                    "bindState",
                    "bindState(Lcom/lanrovo/redwood/templates/video/VideoTrimmerViewState;)V",
                    0,
                    15
                ),
                0
            )
        )

        // One listener class serves all three buttons, and the second argument selects the action.
        binding.pauseButton.setOnClickListener(TrimmerClickListener(this, 0))
        binding.playButton.setOnClickListener(TrimmerClickListener(this, 1))
        binding.playButtonBg.setOnClickListener(TrimmerClickListener(this, 2))
    }

    /**
     * The isInitialized check is needed because retriever is lateinit and may never be assigned.
     * Cancelling the animator keeps its withEndAction runnable from firing, since that runnable
     * runs only when the animation ends normally.
     */
    override fun V() {
        super.V()
        player.release()
        if (::retriever.isInitialized) {
            retriever.release()
        }
        playButtonAnimator?.cancel()
    }

    override fun Z() {
        super.Z()
        wasPlayingBeforePause = player.isPlaying
        if (wasPlayingBeforePause) {
            player.pause()
        }
    }

    override fun a0() {
        super.a0()
        if (wasPlayingBeforePause) player.play()
    }

    /**
     * Does nothing if both bounds are null or there is no current item. A null bound keeps the
     * existing clipping value, so start = 2000 with end = null moves only the start. setMediaItem
     * followed by prepare reloads the item with the new clip.
     */
    fun ExoPlayer.applyTrimRange(start: Long? = null, end: Long? = null) {
        if (start == null && end == null) return

        val mediaItem = currentMediaItem ?: return

        val clipping = mediaItem.clippingConfiguration.buildUpon()
        if (start != null) clipping.setStartPositionMs(start)
        if (end != null) clipping.setEndPositionMs(end)

        val updatedMediaItem = mediaItem.buildUpon()
            .setClippingConfiguration(clipping.build())
            .build()
        setMediaItem(updatedMediaItem)
        prepare()
    }

    /**
     * 0 shows the off icon, values of 50 or more show the full icon, and anything else below 50,
     * including negatives, shows the low icon. For example, 30 gives the low icon. NaN matches no
     * branch, so that icon is left unchanged.
     */
    fun updateVolumeIcons(volumeBinding: VolumeControlsBinding, projectVolume: Float, videoVolume: Float) {
        val projectIcon = volumeBinding.projectVolumeIcon as ImageView
        val videoIcon = volumeBinding.videoVolumeIcon as ImageView
        val logger = Logs.logger
        logger.debug("projectVolume $projectVolume")
        logger.debug("videoVolume $videoVolume")
        if (videoVolume == 0.0F) {
            videoIcon.setImageResource(R.drawable.ic_volume_off_intro)
        } else if (videoVolume >= 50.0F) {
            videoIcon.setImageResource(R.drawable.ic_volume_intro)
        } else if (videoVolume < 50.0F) {
            videoIcon.setImageResource(R.drawable.ic_volume_low_intro)
        }
        if (projectVolume == 0.0F) {
            projectIcon.setImageResource(R.drawable.ic_volume_off_intro)
            return
        }
        if (projectVolume >= 50.0F) {
            projectIcon.setImageResource(R.drawable.ic_volume_intro)
            return
        }
        if (projectVolume < 50.0F) {
            projectIcon.setImageResource(R.drawable.ic_volume_low_intro)
        }
    }

    /**
     * Replaces the crops with a VideoCrops built from the current video size and zeros and sets
     * the given rotation. The other area fields are kept. If cropParams is null, the copy keeps it
     * null and updatePlayerLayout returns without changes.
     */
    fun updateCropParams(rotation: Int) {
        updatePlayerLayout(
            area.copy(
                cropParams = area.cropParams?.copy(
                    rotation = rotation,
                    crops = VideoCrops(videoHeight, videoWidth, 0, 0, videoWidth, videoHeight)
                )
            )
        )
    }

    fun updatePlayerLayout(area: Area) {
        val cropParams = area.cropParams
        val areaHeight = area.artboardHeight
        val artboardWidth = area.artboardWidth

        // Both early returns leave the view and the stored area untouched.
        if (cropParams == null)
            return

        val rotation = cropParams.rotation

        if (areaHeight == null || artboardWidth == null)
            return

        val cropValues = cropParams.crops ?: VideoCrops(videoHeight, videoWidth, 0, 0, videoWidth, videoHeight)

        val previewDimensions = SizeF(cropValues.width.toFloat(), cropValues.height.toFloat())

        // For 90 or 270 degrees the artboard axes are swapped. For example, a 1080x1920 artboard
        // at 90 becomes 1920x1080.
        val inputDimensions = if (rotation % 180 != 0) SizeF(
            areaHeight.toFloat(),
            artboardWidth.toFloat()
        ) else SizeF(
            artboardWidth.toFloat(), areaHeight.toFloat()
        )

        val cropRect =
            fitRect(RectF(0f, 0f, inputDimensions.width, inputDimensions.height), previewDimensions)

        // The ratio comes from whichever axis of the fitted rect spans the full input. If the
        // fitted rect is 1920 wide over an input 1920 wide with a 960 wide preview, the ratio is
        // 2. If neither axis matches within 0.0001, the ratio is 0 and the view collapses to zero
        // size.
        val cropRatio = when {
            abs(cropRect.width() - inputDimensions.width) < 0.0001 ->
                cropRect.width() / previewDimensions.width
            abs(cropRect.height() - inputDimensions.height) < 0.0001 ->
                cropRect.height() / previewDimensions.height
            else -> 0f
        }

        // These are screen pixels per artboard unit: a container measured at 540 over an artboard
        // width of 1080 gives 0.5. Before the container is measured, both ratios are 0.
        val widthRatio = binding.playerContainer.measuredWidth.toFloat() / artboardWidth
        val heightRatio = binding.playerContainer.measuredHeight.toFloat() / areaHeight

        binding.playerView.rotation = rotation.toFloat()

        // With videoWidth 960, cropRatio 2 and widthRatio 0.5, the view is 960 wide.
        val width = videoWidth * cropRatio * widthRatio
        val height = videoHeight * cropRatio * heightRatio

        var topCrop = cropValues.top.toFloat()
        var leftCrop = cropValues.left.toFloat()

        // At 270 the left crop is mirrored. At 180, below, both crops are mirrored. With
        // videoWidth 1000, preview width 600 and left 100, the result is 1000 - 700 = 300.
        if (rotation == 270) {
            leftCrop = videoWidth - (previewDimensions.width + leftCrop)
        }

        if (rotation == 180) {
            topCrop = videoHeight - (previewDimensions.height + topCrop)
            leftCrop = videoWidth - (previewDimensions.width + leftCrop)
        }

        // Each value is the crop window's offset from center. With a preview height of 500,
        // videoHeight 800 and top 100, this gives -150 + 100 = -50.
        val paddingLeft = (previewDimensions.height - videoHeight) / 2f + topCrop
        val paddingTop = (previewDimensions.width - videoWidth) / 2f + leftCrop

        val topOffset: Float
        val startOffset: Float

        if (rotation % 180 != 0) {
            topOffset = -(paddingTop * cropRatio * widthRatio)
            // sin gives 1 at 90 and -1 at 270, so the start offset flips sign between the two
            // rotations.
            startOffset = paddingLeft * cropRatio * widthRatio * sin(rotation * PI / 180)
                .toFloat()
        } else {
            topOffset = -(paddingLeft * cropRatio * widthRatio)
            startOffset = -(paddingTop * cropRatio * widthRatio)
        }

        // Sizes and margins are rounded to whole pixels only here, after all float math is done.
        binding.playerView.updateLayoutParams<FrameLayout.LayoutParams> {
            this.width = width.roundToInt()
            this.height = height.roundToInt()
            this.leftMargin = startOffset.roundToInt()
            this.topMargin = topOffset.roundToInt()
        }

        // Stored last, so area always holds the most recent area that was fully applied.
        this.area = area
    }

    fun setPlayButtonVisible(visible: Boolean) {
        if (visible) {
            // Alpha is reset first because an earlier fade leaves the button at 0. The animator is
            // stored so V can cancel it.
            binding.playButton.alpha = 1F
            binding.playButton.visibility = View.VISIBLE
            binding.playButtonBg.visibility = View.GONE
            // Waits 1.5 s, then fades over 0.5 s before running the end action.
            playButtonAnimator = binding.playButton
                .animate()
                .alpha(0F)
                .setStartDelay(1500L)
                .setDuration(500L)
                .withEndAction(EndActions(1, this))
            playButtonAnimator?.start()

        } else {
            // The background button is shown at full alpha in place of the play button.
            binding.playButtonBg.alpha = 1F
            binding.playButtonBg.visibility = View.VISIBLE
            binding.playButton.visibility = View.GONE
        }
    }

    companion object
}
