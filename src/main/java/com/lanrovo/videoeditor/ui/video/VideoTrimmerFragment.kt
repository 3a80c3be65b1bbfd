/*
 * Hosts an ExoPlayer in a trimming screen and keeps the view model told about player progress,
 * seek positions and volume button clicks, passing its view state to bindState. A 100 ms ticker
 * samples the player position into one flow, and a throttled state flow carries seek positions.
 * Both flows are collected on the view lifecycle scope. applyArea sizes and offsets the player
 * view for the cropped region of the rotated video, then stores the area. The overriding methods
 * pause the player and remember whether to call s0 again; the last one releases the player, the
 * metadata retriever and any running help animation.
 */
package com.lanrovo.videoeditor.ui.video

import app.playback.events.c0_2
import android.graphics.RectF
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.editor.DispatchingClickListener
import app.widget.SwitchingDrawable
import com.bumptech.glide.c_2
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.ui.databinding.FragmentVideoTrimmerBinding
import com.lanrovo.jalvomex.R
import flowops.FlowTransform
import flowutil.throttle
import geometry.fitRectCentered
import gn0.d_2
import k7.b1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import media.VideoMetadataRetriever
import org.koin.androidx.viewmodel.ext.android.viewModel
import render.gl.GlAdjustmentProgram
import timing.tickerFlow
import volume.VolumeButtonsBinding
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

class VideoTrimmerFragment : BaseEditorFragment(R.layout.fragment_video_trimmer) {
    val binding by c_2.v(this, FragmentVideoTrimmerBinding::bind)
    private val viewModel: VideoTrimmerViewModel by viewModel()

    /**
     * Created on first access, which happens in onViewCreated when it is attached to playerView;
     * requireContext means it must not first be read while the fragment is detached.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    private var volume = 0.0
    private var isPrepared: Boolean = false
    private var resumeOnStart = false
    /**
     * Full video dimensions in pixels, starting at -1; applyArea reads them for the default crop,
     * the scaled size and the centering shift.
     */
    private var videoWidth: Int = -1
    private var videoHeight: Int = -1

    lateinit var retriever: VideoMetadataRetriever

    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    private var previousWidth: Int = -1
    private var previousHeight: Int = -1

    private var animator: ViewPropertyAnimator? = null
    private var selectedArea: Area? = null

    /**
     * As a StateFlow this keeps only the newest seek position and drops equal consecutive values.
     */
    private val positionFlow = MutableStateFlow(0.0)
    /**
     * Ticks are produced on Dispatchers.Default, but SharingStarted.Eagerly starts the ticker in
     * the fragment's lifecycleScope during construction, not in the view scope, so it keeps
     * ticking until the fragment itself is destroyed.
     */
    private val ticksFlow = tickerFlow(100L)
        .flowOn(Dispatchers.Default)
        .stateIn(lifecycleScope, SharingStarted.Eagerly, 0)
    /**
     * The map runs in the collector's context, the main-thread view lifecycle scope, where the
     * player is read. distinctUntilChanged drops the repeated ticks while playback is paused, so
     * the view model hears only real position changes.
     */
    private val playbackPositionFlow = ticksFlow
        .map { player.currentPosition }
        .distinctUntilChanged()

    fun updateMediaClip(
        player: ExoPlayer,
        start: Long? = null,
        end: Long? = null
    ) {
        // With neither bound given nothing would change, so the item is not rebuilt.
        if (start == null && end == null)
            return
        // Without a current item there is nothing to clip.
        val mediaItem = player.x() ?: return
        // Starts from the item's existing clipping setup, so a bound that is not passed keeps its
        // previous value; start goes to e and end to d.
        val clippingBuilder = mediaItem.e.a()
        if (start != null) clippingBuilder.e(start)
        if (end != null) clippingBuilder.d(end)
        val itemBuilder = mediaItem.a()
        itemBuilder.d = c0_2(clippingBuilder).a()
        // The rebuilt item is handed to G0, and b is called on the player right after.
        player.G0(itemBuilder.a())
        player.b()
    }

    /**
     * Showing the help bar swaps it in for the control panel and queues a fade that starts 1.5 s
     * later and lasts 0.5 s. The fade's end action calls this method with false, which brings the
     * control panel back at full alpha. The animator is kept so that V can cancel it. Clicking the
     * help bar hides it at once; the later end action then only repeats the same visibility
     * changes.
     */
    fun setHelpOpened(show: Boolean) {
        if (show) {
            binding.helpBar.alpha = 1f
            binding.helpBar.visibility = View.VISIBLE
            binding.controlPanel.visibility = View.GONE
            animator = binding.helpBar.animate()
                .alpha(0f)
                .setStartDelay(1500L)
                .setDuration(500L)
                .withEndAction {
                    setHelpOpened(false)
                }
            animator?.start()
        } else {
            binding.controlPanel.alpha = 1f
            binding.controlPanel.visibility = View.VISIBLE
            binding.helpBar.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Picks one of three icons for each volume. Exactly 0 gives ic_volume_off and 50 or more
         * gives ic_volume. Anything below 50, such as 30 or a negative value, gives ic_volume_low.
         * A NaN volume matches no branch and leaves the icon unchanged. Both values are logged
         * first.
         */
        @JvmStatic
        fun setVolumeIcons(
            binding: VolumeButtonsBinding,
            projectVolume: Float,
            videoVolume: Float
        ) = with(binding) {
            val projectVolumeImageView = projectVolumeIcon as ImageView
            val videolumeImageView = videoVolumeIcon as ImageView
            d_2.a.b("projectVolume $projectVolume")
            d_2.a.b("videoVolume $videoVolume")
            when {
                videoVolume == 0F -> {
                    videolumeImageView.setImageResource(R.drawable.ic_volume_off)
                }

                videoVolume >= 50f -> {
                    videolumeImageView.setImageResource(R.drawable.ic_volume)
                }

                videoVolume < 50f -> {
                    videolumeImageView.setImageResource(R.drawable.ic_volume_low)
                }
            }

            when {
                projectVolume == 0F -> {
                    projectVolumeImageView.setImageResource(R.drawable.ic_volume_off)
                }

                projectVolume >= 50f -> {
                    projectVolumeImageView.setImageResource(R.drawable.ic_volume)
                }

                projectVolume < 50f -> {
                    projectVolumeImageView.setImageResource(R.drawable.ic_volume_low)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        playerView.player = player
        bottomContainer.visibility = View.VISIBLE
        player.d(b1_2.d)

        // Seek positions pass through a 60 ms throttle before reaching the view model, which
        // limits how often it is told during rapid scrubbing.
        FlowTransform(positionFlow.throttle(60L), 1)
            .onEach { position ->
                viewModel.onSeekPositionChanged(position)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        playbackPositionFlow
            .onEach { position ->
                viewModel.onPlaybackPositionChanged(position)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // One SwitchingDrawable instance serves as the background of all four views, so a change
        // to its program properties shows on every one of them.
        val background = SwitchingDrawable(
            GlAdjustmentProgram(8).apply {
                backgroundColor = resources.getColor(R.color.colorAddImageSpinner, null)
                fillColor = resources.getColor(R.color.colorCropBackground, null)
                cornerRadius = 18
            }
        )
        trimmerLayout.background = background
        playerCard.background = background
        adjustCard.background = background
        selectionControlPanel.background = background

        muteProjectButton.setOnClickListener(
            DispatchingClickListener {
                viewModel.onMuteProjectClick()
            },
        )
        muteVideoButton.setOnClickListener(
            DispatchingClickListener {
                viewModel.onMuteVideoClick()
            },
        )
        volumeProjectSlider.setOnClickListener(
            DispatchingClickListener {
                viewModel.onProjectVolumeClick()
            },
        )
        volumeVideoSlider.setOnClickListener(
            DispatchingClickListener {
                viewModel.onVideoVolumeClick()
            },
        )

        // The observation is tied to the view lifecycle, so bindState stops receiving states after
        // the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::bindState)

        // Tapping pauses the player when it is playing and otherwise calls s0.
        trimmedControlPanel.setOnClickListener {
            if (player.isPlaying)
                player.pause()
            else
                player.s0()
        }
        helpBar.setOnClickListener {
            setHelpOpened(false)
        }
        controlPanel.setOnClickListener {
            setHelpOpened(true)
        }
    }

    /**
     * Clears the flag first so that a true value from an earlier pass cannot trigger s0 later;
     * only a player that is playing here gets paused and marked.
     */
    override fun Z() {
        super.Z()
        resumeOnStart = false
        if (player.isPlaying) {
            resumeOnStart = true
            player.pause()
        }
    }

    override fun a0() {
        super.a0()
        // s0 is called only if Z found the player playing and paused it.
        if (resumeOnStart)
            player.s0()
    }

    override fun V() {
        super.V()
        player.release()
        // The lateinit retriever may never have been assigned, and reading it unassigned would
        // throw, so its initialization is checked first.
        if (::retriever.isInitialized) {
            retriever.release()
        }
        animator?.cancel()
    }

    /**
     * Returns without touching the layout or selectedArea when the crop parameters or either raw
     * size is missing.
     */
    fun applyArea(area: Area) {
        val cropParams = area.cropParams ?: return
        val rotation = cropParams.rotation
        val rawWidth = area.rawWidth ?: return
        val rawHeight = area.rawHeight ?: return
        // Without explicit crops, the crop is built from the full video size with zero offsets.
        val crops: VideoCrops =
            cropParams.crops ?: VideoCrops(
                videoHeight,
                videoWidth,
                0,
                0,
                videoWidth,
                videoHeight
            )

        val cropSize = SizeF(crops.width.toFloat(), crops.height.toFloat())

        // At 90 or 270 degrees the box is rawWidth by rawHeight; otherwise the two are swapped.
        // For example, raw 1080 by 1920 at rotation 0 gives a 1920 by 1080 box.
        val boxSize = if (rotation % 180 != 0)
            SizeF(rawWidth.toFloat(), rawHeight.toFloat())
        else
            SizeF(rawHeight.toFloat(), rawWidth.toFloat())

        // The scale is taken along whichever axis of the fitted rect matches the box within
        // 0.0001. A 960 by 540 crop fitted to the full 1920 by 1080 box matches on width, so scale
        // is 2. If neither axis matches, scale stays 0 and the player view gets zero size.
        var scale = 0f
        val rect = RectF(0f, 0f, boxSize.width, boxSize.height)
            .fitRectCentered(cropSize)
        if (abs(rect.width() - boxSize.width) < 0.0001) {
            scale = rect.width() / cropSize.width
        } else if (abs(rect.height() - boxSize.height) < 0.0001) {
            scale = rect.height() / cropSize.height
        }

        // Gives container pixels per raw unit: a 960 px wide container over rawHeight 1920 gives
        // scaleH 0.5. Before layout the measured sizes are 0, which zeroes these factors.
        val scaleH = binding.playerContainer.measuredWidth / rawHeight.toFloat()
        val scaleV = binding.playerContainer.measuredHeight / rawWidth.toFloat()
        binding.run {
            playerView.rotation = rotation.toFloat()

            // Continuing the example, videoWidth 1920 times scale 2 times scaleH 0.5 lays the full
            // frame out at 1920 px.
            val calculatedWidth = videoWidth * scale * scaleH
            val calculatedHeight = videoHeight * scale * scaleV
            var margin1 = crops.top.toFloat()
            var margin2 = crops.left.toFloat()

            // At 270 the left offset is mirrored from the right edge, and at 180 both offsets are.
            // videoWidth 1920, crop width 960 and left 200 give 1920 - 1160 = 760. A rotation of
            // 90 keeps the raw offsets.
            if (rotation == 270)
                margin2 = videoWidth - (cropSize.width + margin2)
            if (rotation == 180) {
                margin1 = videoHeight - (cropSize.height + margin1)
                margin2 = videoWidth - (cropSize.width + margin2)
            }

            // Shift by half the difference between the crop and the full video size
            val marginDifferenceY = (cropSize.height - videoHeight) / 2
            val marginDifferenceX = (cropSize.width - videoWidth) / 2
            // With a 960 crop in a 1920 video the horizontal shift is -480, so a centered crop
            // with left 480 ends at 0.
            margin1 += marginDifferenceY
            margin2 += marginDifferenceX

            val leftMargin: Float
            val topMargin: Float

            // For quarter turns the axes swap. The top margin comes from the horizontal offset.
            // The left margin comes from the vertical offset times the sine of the rotation, which
            // is 1 at 90 and -1 at 270, so its sign flips between them. Otherwise both margins are
            // the negated scaled offsets.
            if (rotation % 180 != 0) {
                topMargin = -(margin2 * scale * scaleH)
                leftMargin =
                    margin1 * scale * scaleH * sin((rotation * Math.PI) / 180).toFloat()
            } else {
                topMargin = -(margin1 * scale * scaleH)
                leftMargin = -(margin2 * scale * scaleH)
            }

            // The cast requires playerView to sit in a FrameLayout; reassigning layoutParams makes
            // the view pick up the new size and margins.
            val layoutParams = playerView.layoutParams as FrameLayout.LayoutParams

            layoutParams.width = calculatedWidth.roundToInt()
            layoutParams.height = calculatedHeight.roundToInt()
            layoutParams.leftMargin = leftMargin.roundToInt()
            layoutParams.topMargin = topMargin.roundToInt()
            playerView.layoutParams = layoutParams
        }

        // Recorded only after the layout has been applied.
        selectedArea = area
    }

}
