/*
 * Shows a project's music and voiceover tracks as two horizontally scrolling rows, where every
 * track view's width is its duration in seconds times pixelsPerSecond, and drives two ExoPlayers,
 * one per row. renderTracks turns a MusicState into item views, waveforms and click handlers.
 * seekPlayer maps a timeline position to a playlist item, and updatePlayhead maps the music
 * player's position back to a pixel offset in seekPositionFlow. The players are built in
 * onViewCreated and released in onDestroyView, so every player call must happen between those two
 * points. lastView holds the selected track, which positionDimView and clearActiveTracks share.
 */
package com.lanrovo.videoeditor.ui.music

import app.paywall.AlertConfig
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.lanrovo.design.view.WaveView
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.ui.databinding.DialogRemoveAllMusicBinding
import com.lanrovo.videoeditor.ui.databinding.FragmentMusicNewBinding
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.jalvomex.R
import dialogbinding.DialogEditVolumeBinding
import dialogs.DismissClickListener
import dialogs.VolumeDoneListener
import dialogs.showSignInMediaDialog
import app.genai.util.GenAiStyleUtils
import app.mediautil.CommonUtils
import insets.applyInsets
import common.viewBinding
import interpolators.TrackInterpolator
import itembinding.EmptyMusicItemBinding
import itembinding.EmptyVoiceoverItemBinding
import itembinding.MusicItemBinding
import itembinding.VoiceoverItemBinding
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lambdas.FragmentSuspendLambda
import app.editor.FunctionObserver
import lambdas.ScrollSuspendLambda
import lambdas.ViewClickAction
import layoutlisteners.RootLayoutListener
import app.auth3.LocaleUtils as LocaleRegistry
import listeners.ClickDispatcher
import musicui.FragmentLambda
import musicui.LambdaDispatcher
import musicui.MusicClickListener
import musicui.MusicState
import musicui.MusicViewModel
import musicui.PlayerFlowLambda
import musicui.ScrollListener
import musicui.TrackType
import musicui.ViewModelFactoryLambda
import musicui.VoiceTrackClickListener
import musicui.VolumeClickListener
import musicui.PlaybackStateCallback
import previews.ScreenPreviewLambda
import sheetactions.SheetDismissListener
import sheets.InputBottomSheetDialog
import musicui.SliderChangeListener
import app.editor.project.ProjectListStore
import templates.getUsedTemplateId
import editorflow.tickerFlow
import musicui.ViewTouchListener
import tracks.EmptyTrackItem
import tracks.TrackFile
import tracks.TrackItem
import transitions.TrackTransition
import musicui.UiEventDispatcher
import viewbounds.getScreenBounds
import waveform.WaveformCallback

class NewMusicFragment :
    BaseEditorFragment(R.layout.fragment_music_new) {

    var pendingIndex = 0
    /**
     * Playback and seek flags; pause() is the shown place that resets isPlaying to false.
     */
    var seekingActive = false
    var isPlaying = false
    /**
     * Both players are lateinit and built in onViewCreated; touching either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var voiceExoPlayer: androidx.media3.exoplayer.ExoPlayer
    lateinit var musicExoPlayer: androidx.media3.exoplayer.ExoPlayer
    /**
     * Cancelled by pause(), so at most this job is stopped when playback halts.
     */
    var playbackJob: Job? = null

    val binding by viewBinding(FragmentMusicNewBinding::bind)
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread.
     */
    val viewModel: MusicViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryLambda(this, 0, FragmentLambda(this, 2)),
    )
    val alertConfig: AlertConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentLambda(this, 0))
    val projectStore: ProjectListStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentLambda(this, 1))

    /**
     * Scale for every width and offset in the rows: pixels = pixelsPerSecond × seconds, rounded.
     * For example, 3.5 s at 89 gives 311.5, which rounds to 312 px.
     */
    var pixelsPerSecond = 89
    /**
     * The starting scale of 89 is the third of these seven values.
     */
    val stepSizes = listOf(34, 55, 89, 144, 233, 377, 500)

    /**
     * Weak, so a selected view removed from the rows can still be garbage-collected; readers must
     * handle get() returning null.
     */
    var lastView = WeakReference<View>(null)
    /**
     * Collects the screen-preview loads started by renderTracks so that onDestroyView can cancel
     * them.
     */
    val pendingJobs = mutableListOf<Job>()

    /**
     * The transition runs for 225 ms with the given interpolator.
     */
    val transition = TrackTransition().apply {
        setDuration(225L)
        setInterpolator(TrackInterpolator(0))
    }

    /**
     * flowOn moves only the upstream ticker to Dispatchers.Default; the onEach step runs in the
     * collector's context and only while something collects this flow.
     */
    val mediaFlow = tickerFlow(16L)
        .flowOn(Dispatchers.Default)
        .onEach(FragmentSuspendLambda(this, null, 13))

    /**
     * Holds the playhead's horizontal offset in pixels; as a StateFlow it emits only when the
     * value changes.
     */
    val seekPositionFlow = MutableStateFlow(0)
    var isFirstLayout = true

    val playbackCallback = PlaybackStateCallback(4, this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Fresh players are built each time the view is created, which pairs with their release in
        // onDestroyView.
        voiceExoPlayer = androidx.media3.exoplayer.ExoPlayer.Builder(requireContext()).build()
        musicExoPlayer = androidx.media3.exoplayer.ExoPlayer.Builder(requireContext()).build()
        val locale = com.facebook.imagepipeline.nativecode.ScreenHelpers.appLocale(requireContext())
        LocaleRegistry.rtlLanguages.contains(locale.language)

        // With the root already measured, both horizontal paddings become half its width. At width
        // 1080 the padding is 540 on each side, so the start of the rows sits at the middle when
        // fully scrolled left. Otherwise the layout listener handles it once the size is known.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val paddingValue = binding.root.width / 2
            binding.scrollView.setPadding(
                paddingValue,
                binding.scrollView.paddingTop,
                paddingValue,
                binding.scrollView.paddingBottom,
            )
        } else {
            binding.root.addOnLayoutChangeListener(RootLayoutListener(5, this))
        }

        binding.scrollView.setOnTouchListener(
            ViewTouchListener(7, this),
        )

        binding.scrollView.setOnScrollChangeListener(ScrollListener(0, this))

        binding.scrollView.setOnClickListener(MusicClickListener(this, 0))

        // The first stage runs for every offset. buffer(1, DROP_OLDEST) lets the second stage fall
        // behind and see only the newest value, skipping any in between. launchIn on the view
        // lifecycle scope cancels the pipeline with the view.
        seekPositionFlow
            .onEach(PlayerFlowLambda(this, null, 0))
            .buffer(1, BufferOverflow.DROP_OLDEST)
            .onEach(PlayerFlowLambda(this, null, 1))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // never touch a dead binding.
        viewModel.soundsScreenState.observe(
            viewLifecycleOwner,
            FunctionObserver(UiEventDispatcher(20, this), 3),
        )

        viewModel.soundsPlayerState.observe(
            viewLifecycleOwner,
            FunctionObserver(this::bindExoState, 3),
        )

        binding.zoomInButton.setOnClickListener(
            ViewClickAction(23, this::zoomIn),
        )

        binding.zoomOutButton.setOnClickListener(
            ViewClickAction(24, this::zoomOut),
        )

        binding.root.applyInsets(LambdaDispatcher(0))
    }

    // Finds the track that contains the given position and seeks the player inside it
    fun seekPlayer(
        player: androidx.media3.exoplayer.ExoPlayer,
        positionMs: Long,
        type: TrackType,
    ) {
        // With no screen state yet there is nothing to seek within, so the call is a no-op.
        val state = viewModel.soundsScreenState.value ?: return
        val tracks =
            when (type) {
                TrackType.Music -> state.tracks.music
                TrackType.Voice -> state.tracks.voiceovers
            }
        var index = 0
        var elapsed = 0
        // Durations are in seconds and are rounded to milliseconds before being summed. For tracks
        // of 2.0 s and 3.5 s at positionMs 2500, elapsed reaches 5500 at i = 1, drops back to
        // 2000, and the seek lands at item 1, offset 500 ms.
        for (i in 0 until tracks.size) {
            val trackMs = (tracks[i].duration * 1000).roundToInt()
            elapsed += trackMs
            if (elapsed > positionMs) {
                elapsed -= trackMs
                index = i
                break
            }
        }
        player.seekTo(index, positionMs - elapsed)
    }

    /**
     * Only appends views to musicTracks and voiceTracks; without clearTracks beforehand, each call
     * would duplicate the rows.
     */
    fun renderTracks(state: MusicState) {
        val items = state.tracks
        val showRemove = state.showRemoveAll
        val showAdd = state.showAdd

        for (item in items.music) {
            when (item) {
                is TrackItem -> {
                    val width = (pixelsPerSecond * item.duration).roundToInt()
                    val music = item.file
                    val itemBinding = MusicItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                    val itemView = itemBinding.root
                    // The Long id is truncated to Int. The Music tag is what positionDimView later
                    // casts to TrackType.
                    itemView.id = item.id.toInt()
                    itemView.tag = TrackType.Music

                    binding.musicTracks.addView(
                        itemView,
                        width,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )

                    val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.leftMargin = GenAiStyleUtils.dpToPx(2)
                    lp.rightMargin = GenAiStyleUtils.dpToPx(2)
                    itemView.layoutParams = lp
                    itemView.setOnClickListener(ClickDispatcher(this, 22, itemBinding))

                    val file = music.uri
                    val name = music.meta?.name.orEmpty()
                    itemBinding.musicName.text = name

                    // The waveform cache is keyed by file path. On a miss the view is cleared and
                    // amplitudes are read asynchronously; music rows show the whole waveform while
                    // voice rows get a sliced one.
                    val wave = projectStore.cache.waveforms.value[file.path]
                    if (wave == null) {
                        itemBinding.waveView.reset()
                        com.google.android.gms.internal.ads.AudioWaveform(requireContext(), file)
                            .readAmplitudes(WaveformCallback(this, item, itemBinding, 2))
                    } else {
                        itemBinding.waveView.setData(wave)
                    }
                }

                is EmptyTrackItem -> {
                    val width = (pixelsPerSecond * item.duration).roundToInt()
                    val emptyBinding =
                        EmptyMusicItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)

                    val view = emptyBinding.root
                    view.id = item.id.toInt()

                    binding.musicTracks.addView(
                        view,
                        width,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )

                    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                    lp.leftMargin = GenAiStyleUtils.dpToPx(2)
                    lp.rightMargin = GenAiStyleUtils.dpToPx(2)
                    view.layoutParams = lp
                    emptyBinding.addButton.setOnClickListener(MusicClickListener(this, 4))
                }
            }
        }

        // Screen preview paths line up with voiceovers by index; getOrNull yields null when there
        // are fewer screens than voiceovers.
        val screenUrls =
            state.screensInfo
                ?.screens
                ?.map { it.path } ?: emptyList()

        items.voiceovers.forEachIndexed { index, item ->
            when (item) {
                is TrackItem -> {
                    val itemDuration = item.duration
                    val imageUrl = screenUrls.getOrNull(index)
                    // Removal is allowed only when the add mode is off.
                    val canRemove = !showAdd
                    val file = item.file
                    val uri = file.uri
                    val width = (pixelsPerSecond * itemDuration).roundToInt()
                    val itemBinding =
                        VoiceoverItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                    val itemView = itemBinding.root
                    this.binding.voiceTracks.addView(itemView, width, LinearLayout.LayoutParams.WRAP_CONTENT)

                    // The filled bar is sized by the file's own duration and offset inside an item
                    // as wide as item.duration. At 89 px/s, a 2 s file with a 1 s offset gives
                    // width 178 and left margin 89.
                    val barParams = itemBinding.itemFill.layoutParams as FrameLayout.LayoutParams
                    barParams.width = (pixelsPerSecond * file.duration).roundToInt()
                    barParams.leftMargin = (pixelsPerSecond * file.offset).roundToInt()
                    itemBinding.itemFill.layoutParams = barParams

                    itemView.id = item.id.toInt()
                    itemView.tag = TrackType.Voice

                    // The arrows layout receives the very same LayoutParams object as itemFill, so
                    // a later change to one changes both.
                    itemBinding.arrowsLayout.layoutParams = itemBinding.itemFill.layoutParams
                    itemBinding.duration.text = CommonUtils.formatDurationSeconds(itemDuration)
                    val name = file.meta?.name.orEmpty()
                    itemBinding.fileName.text = name
                    // The order label is one-based: id 0 shows "1".
                    val positionText = (item.id + 1L).toString()
                    itemBinding.order.text = positionText
                    itemBinding.itemFill.setOnClickListener(VoiceTrackClickListener(this, canRemove, itemBinding))

                    // In add mode the preview is hidden and no load is started; otherwise the IO
                    // job is kept for cancellation.
                    if (showAdd) itemBinding.screenPreviewContainer.visibility = View.GONE
                    if (imageUrl != null && !showAdd) {
                        pendingJobs.add(
                            viewLifecycleOwner.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = ScreenPreviewLambda(this, imageUrl, itemBinding, null, 24),
                            ),
                        )
                    }

                    val waveParams = itemBinding.waveView.layoutParams as FrameLayout.LayoutParams
                    waveParams.width = (pixelsPerSecond * file.duration).roundToInt()
                    waveParams.leftMargin = (pixelsPerSecond * file.offset).roundToInt()
                    itemBinding.waveView.layoutParams = waveParams

                    val wave = projectStore.cache.waveforms.value[uri.path]
                    if (wave == null) {
                        itemBinding.waveView.reset()
                        com.google.android.gms.internal.ads.AudioWaveform(requireContext(), uri)
                            .readAmplitudes(WaveformCallback(this, item, itemBinding, 3))
                    } else {
                        itemBinding.waveView.setData(sliceTrackWave(file, wave))
                    }
                }

                is EmptyTrackItem -> {
                    val duration = item.duration
                    val imageUrl = screenUrls.getOrNull(index)
                    // Same width formula as the other items; converting to Double first does not
                    // change the result.
                    val width = (pixelsPerSecond.toDouble() * duration).roundToInt()
                    val emptyBinding =
                        EmptyVoiceoverItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                    val itemView = emptyBinding.root
                    this.binding.voiceTracks.addView(itemView, width, LinearLayout.LayoutParams.WRAP_CONTENT)
                    itemView.id = item.id.toInt()

                    val position = (item.id + 1L).toString()
                    emptyBinding.order.text = position
                    emptyBinding.duration.text = CommonUtils.formatDurationSeconds(duration)

                    if (imageUrl != null && !showAdd) {
                        pendingJobs.add(
                            viewLifecycleOwner.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = ScreenPreviewLambda(this, imageUrl, emptyBinding, null, 25),
                            ),
                        )
                    }
                    if (showAdd) emptyBinding.screenPreviewContainer.visibility = View.GONE

                    emptyBinding.addButton.setOnClickListener(ClickDispatcher(item, 21, this))
                }
            }
        }

        binding.removeAllLayout.visibility = if (showRemove) View.VISIBLE else View.GONE
        if (showRemove) binding.removeAllButton.setOnClickListener(MusicClickListener(this, 5))
        // none { !it.isEmpty } is true both for a list of only empty slots and for an empty list.
        val isEmptyVoiceOver = items.voiceovers.none { !it.isEmpty }
        val isEmptyMusic = items.music.none { !it.isEmpty }
        // With nothing playable, playback is stopped and both play and pause lose their handlers,
        // so neither button can start the players.
        if (isEmptyMusic && isEmptyVoiceOver) {
            pause()
            binding.playButton.isEnabled = false
            binding.playButton.setOnClickListener(null)
            binding.pauseButton.setOnClickListener(null)
        } else {
            binding.playButton.isEnabled = true
            binding.playButton.setOnClickListener(MusicClickListener(this, 6))
            binding.pauseButton.setOnClickListener(MusicClickListener(this, 7))
        }
        binding.musicActions.visibility = if (isEmptyMusic) View.GONE else View.VISIBLE
        binding.voiceActions.visibility = if (isEmptyVoiceOver) View.GONE else View.VISIBLE
        binding.musicHeader.setOnClickListener(MusicClickListener(this, 8))
        binding.voiceHeader.setOnClickListener(MusicClickListener(this, 9))
        val volume = state.volume
        val music = volume.music
        val off = requireContext().getDrawable(R.drawable.ic_volume_off)
        val on = requireContext().getDrawable(R.drawable.ic_speaker_filled)
        val voice = volume.voiceOver

        // A volume of exactly 0 shows the muted icon; any other value shows the speaker.
        if (music == 0) binding.musicVolume.setCompoundDrawablesWithIntrinsicBounds(off, null, null, null)
        else binding.musicVolume.setCompoundDrawablesWithIntrinsicBounds(on, null, null, null)

        if (voice == 0) binding.voiceVolume.setCompoundDrawablesWithIntrinsicBounds(off, null, null, null)
        else binding.voiceVolume.setCompoundDrawablesWithIntrinsicBounds(on, null, null, null)

        binding.voiceVolume.text = voice.toString()
        binding.musicVolume.text = music.toString()

        binding.musicVolume.setOnClickListener(VolumeClickListener(this, state, 0))
        binding.voiceVolume.setOnClickListener(VolumeClickListener(this, state, 1))

        // Add-button offsets are recomputed after every render, mirrored when the app locale's
        // language is in the RTL list.
        val locale = com.facebook.imagepipeline.nativecode.ScreenHelpers.appLocale(requireContext())
        setLayoutAlignment(LocaleRegistry.rtlLanguages.contains(locale.language))
    }

    // Keeps only the part of the waveform covered by the track's trimmed range
    fun <T> sliceTrackWave(
        file: TrackFile,
        waveform: List<T>,
    ): List<T> {
        val meta = file.meta
        if (meta != null) {
            val totalDuration = meta.totalDuration
            val start = file.trimRange.start
            val length = file.duration
            val from = (start / totalDuration * (waveform.size - 1)).toInt()
            val to = ((start + length) / totalDuration * (waveform.size - 1)).toInt()
            val range = from..to
            if (!range.isEmpty()) {
                return waveform.subList(from, range.last + 1).toList()
            }
        }
        return emptyList()
    }

    fun layoutAddButtons(
        isRtl: Boolean,
        screenWidth: Int,
        buttonWidth: Int,
        layout: LinearLayout,
    ) {
        // Only children that contain an addButton are adjusted, and a child outside the condition
        // keeps whatever margin it had before.
        for (child in layout.children) {
            val addButton = child.findViewById<ImageView>(R.id.addButton)
            if (addButton != null) {
                val rect = getScreenBounds(child)
                // In RTL, a track crossing the right edge with at least buttonWidth still on
                // screen gets marginStart equal to its overhang. For example, right 1200 on a 1080
                // screen gives 120.
                if (isRtl) {
                    if (rect.right >= screenWidth && rect.left + buttonWidth <= screenWidth) {
                        val params = addButton.layoutParams as ViewGroup.MarginLayoutParams
                        params.marginStart = rect.right - screenWidth
                        addButton.layoutParams = params
                    }
                } else if (rect.left <= 0 && rect.right - buttonWidth >= 0) {
                    val params = addButton.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = -rect.left
                    addButton.layoutParams = params
                }
            }
        }
    }

    // Shows the tools above the given view and the tools that apply to the track type
    fun positionTrackView(
        view: View,
        type: TrackType,
    ) {
        // toolsLayout is made visible first and measured with UNSPECIFIED specs to get its natural
        // width before that width is used.
        binding.toolsLayout.visibility = View.VISIBLE
        val width = binding.root.width
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The !! throws if no screen state has been published yet.
        val showAdd = viewModel.soundsScreenState.value!!.showAdd
        binding.voiceTool.visibility = if (type == TrackType.Voice) View.VISIBLE else View.GONE
        binding.voiceScreenTool.visibility =
            if (type == TrackType.Voice && !showAdd) View.VISIBLE else View.GONE
        binding.toolsLayout.measure(measureSpec, measureSpec)
        val maxLeft = width - binding.toolsLayout.measuredWidth
        val toolsLayout = binding.toolsLayout
        val params = toolsLayout.layoutParams as FrameLayout.LayoutParams
        // The left edge follows the view but is clamped to [0, rootWidth - toolsWidth]. With a
        // root of 1080, tools of 400 and a view at 900, the result is 680. Tools wider than the
        // root give 0.
        params.leftMargin = max(0, min(getScreenBounds(view).left, maxLeft))
        val viewTopMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // The top margin is set one view-height above the view's own top margin, adjusted for the
        // root's top padding.
        params.topMargin = viewTopMargin - view.height - binding.root.paddingTop
        toolsLayout.layoutParams = params
    }

    fun clearEditorChrome() {
        binding.left.visibility = View.GONE
        binding.top.visibility = View.GONE
        binding.right.visibility = View.GONE
        binding.bottom.visibility = View.GONE
        val dim = binding.root.findViewById<View>(R.id.musicScreenDimView)
        binding.root.removeView(dim)
        // INVISIBLE rather than GONE keeps the tools' space in layout.
        binding.toolsLayout.visibility = View.INVISIBLE
    }

    fun clearActiveTracks() {
        // Reset the editing state of the selected track
        val view = lastView.get()
        // Every step is null-safe, so calling this with nothing selected, or after the view was
        // collected, is harmless.
        view?.findViewById<View>(R.id.itemFill)?.setOnTouchListener(null)
        view?.findViewById<View>(R.id.arrowsLayout)?.visibility = View.GONE
        view?.findViewById<WaveView>(R.id.waveView)?.setInBackgroundMode(false)
        lastView.clear()
    }

    fun positionDimView() {
        // Returns when no track is selected or its view has been collected.
        val selected = lastView.get() ?: return
        // Create or reuse the dim view
        var dim = binding.root.findViewById<View>(R.id.musicScreenDimView)
        if (dim == null) {
            dim = View(requireContext())
            dim.id = R.id.musicScreenDimView
            dim.background = ColorDrawable(Color.TRANSPARENT)
            binding.root.addView(dim)
        }

        // Determine correct view to position to
        val anchor: View = selected.findViewById(R.id.itemVoiceTrack) ?: selected.findViewById(R.id.itemMusicTrack)
        val bounds = getScreenBounds(anchor)

        // Position the dim view over the selected track
        val lp = dim.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = bounds.left
        // Screen bounds are converted to the root's coordinates for the top margin only; the left
        // margin is used as-is.
        lp.topMargin = bounds.top - getScreenBounds(binding.root).top
        lp.width = bounds.width()
        lp.height = bounds.height()
        dim.layoutParams = lp

        // doOnLayout waits for the layout pass caused by the new params, so the tools are
        // positioned against the dim view's updated bounds. The selected view's tag must be a
        // TrackType for the cast.
        dim.doOnLayout {
            positionTrackView(
                dim,
                selected.tag as TrackType,
            )
        }
    }

    fun clearTracks() {
        binding.musicTracks.removeAllViews()
        binding.voiceTracks.removeAllViews()
    }

    fun isBothPlaying(): Boolean {
        // True only while both players are playing; a paused or idle player on either side makes
        // it false.
        return musicExoPlayer.isPlaying && voiceExoPlayer.isPlaying
    }

    fun setPlayButtons(isPlaying: Boolean) {
        // Exactly one of the two buttons is visible at a time.
        if (isPlaying) {
            binding.pauseButton.visibility = View.VISIBLE
            binding.playButton.visibility = View.GONE
        } else {
            binding.playButton.visibility = View.VISIBLE
            binding.pauseButton.visibility = View.GONE
        }
    }

    fun openAddVoiceover(
        duration: Double,
        index: Int,
    ) {
        // Signed-out users get a sign-in dialog instead of the picker, and the call ends there.
        val state = viewModel.soundsScreenState.value ?: return
        val isSignedIn = state.isSignedIn
        if (!isSignedIn) {
            showSignInMediaDialog(
                requireContext(),
                getString(R.string.editor_alert_uploadMusic),
                alertConfig,
            )
            return
        }

        // The project id may be null; bundleOf stores it as-is under its key.
        val templateId = getUsedTemplateId(requireActivity())
        val projectId = viewModel.soundsScreenState.value?.projectId
        // Shown on childFragmentManager, so the sheet is tied to this fragment's lifecycle.
        AddVoiceoverFragment()
            .apply {
                arguments =
                    bundleOf(
                        "index" to index,
                        "duration" to duration,
                        "used_templateId_key" to templateId,
                        "my_videos_project_id_key" to projectId,
                    )
            }
            .show(childFragmentManager, "AddVoiceoverFragment")
    }

    fun updatePlayhead() {
        // Only the music player's timeline is read, so the playhead follows music playback.
        val currentTimeline = musicExoPlayer.currentTimeline
        val mediaIndex = musicExoPlayer.currentMediaItemIndex
        var elapsedMs = musicExoPlayer.currentPosition

        val window = androidx.media3.common.Timeline.Window()
        val windowCount = currentTimeline.windowCount
        // The absolute position is the current item's position plus the durations of every earlier
        // window. With windows of 4000 and 3000 ms, index 2 and position 500, elapsedMs is 7500.
        // At 89 px/s that is 667.5, which rounds to 668 px.
        for (i in 0 until windowCount) {
            val windowMs = androidx.media3.common.util.Util.usToMs(currentTimeline.getWindow(i, window).durationUs)
            if (i < mediaIndex) {
                elapsedMs += windowMs
            }
        }
        val xOffset = (elapsedMs / 1000.0 * pixelsPerSecond).roundToInt()
        // The offset goes both to seekPositionFlow and to a scroll coroutine on the view lifecycle
        // scope.
        seekPositionFlow.value = xOffset
        viewLifecycleOwner.lifecycleScope.launch(block = ScrollSuspendLambda(this, xOffset, null, 7))
    }

    fun onShowRemoveAllDialogSelected(type: TrackType) {
        val dialog =
            Dialog(requireContext()).apply {
                // The transparent window background lets the dialog layout draw its own shape.
                window?.attributes?.windowAnimations = R.style.DialogAnimation
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        val popupBinding =
            DialogRemoveAllMusicBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false,
            )

        dialog.setContentView(popupBinding.root)
        // The message and the view-model function are chosen together by track type, and the
        // remove button receives both the function and the dialog.
        val action =
            when (type) {
                TrackType.Music -> {
                    popupBinding.alertMessage.text = getString(R.string.editor_music_removeAllMusicAlert)
                    viewModel::removeAllMusic
                }

                TrackType.Voice -> {
                    popupBinding.alertMessage.text = getString(R.string.editor_music_removeAllVoiceoverAlert)
                    viewModel::removeAllVoiceover
                }
            }

        popupBinding.dialogRemoveBtn.setOnClickListener(ClickDispatcher(action, dialog))

        popupBinding.dialogCancelBtn.setOnClickListener(DismissClickListener(dialog, 5))

        dialog.show()
    }

    fun onShowVolumeDialogSelected(state: Volume, trackType: TrackType) {
        val dialog =
            InputBottomSheetDialog(requireContext(), R.style.BottomSheetDialog_InputField)
        val dialogBinding =
            DialogEditVolumeBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false,
            )

        dialog.setContentView(
            dialogBinding.root,
        )

        // The slider starts at the stored volume for the chosen type, within a range of 0 to 100
        // in steps of 1.
        val selectedValue =
            when (trackType) {
                TrackType.Music -> state.music
                TrackType.Voice -> state.voiceOver
            }
        dialogBinding.volumeSlider.value = selectedValue.toFloat()
        dialogBinding.volumeSlider.valueFrom = 0F
        dialogBinding.volumeSlider.valueTo = 100F
        dialogBinding.volumeSlider.stepSize = 1F
        dialogBinding.selectedVolume.text = selectedValue.toString()
        // The same listener instance goes both to the Done handler and to the slider.
        val changeListener = SliderChangeListener(6, dialogBinding)
        dialogBinding.dialogDoneBtn.setOnClickListener(
            VolumeDoneListener(dialogBinding, trackType, this, state, changeListener, dialog, 1),
        )
        dialogBinding.dialogCancelBtn.setOnClickListener(SheetDismissListener(dialog, 1))
        // The listener is attached after the initial value is set, so that assignment does not
        // trigger it.
        dialogBinding.volumeSlider.addOnChangeListener(changeListener)
        dialog.show()
    }

    /**
     * z is the RTL flag. The root width is read at call time, so the result is 0-wide before
     * layout.
     */
    fun setLayoutAlignment(z: Boolean) {
        val screenWidth = binding.root.width
        val margin = GenAiStyleUtils.dpToPx(48)
        layoutAddButtons(z, screenWidth, margin, binding.musicTracks)
        layoutAddButtons(
            z,
            screenWidth,
            margin,
            binding.voiceTracks,
        )
    }

    /**
     * Playback stops through playWhenReady without resetting positions. Calling pause twice is
     * harmless.
     */
    fun pause() {
        isPlaying = false
        playbackJob?.cancel()
        musicExoPlayer.playWhenReady = false
        voiceExoPlayer.playWhenReady = false
        setPlayButtons(false)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground.
        pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Preview loads are cancelled and both players released. The lateinit fields keep the
        // released players until the next onViewCreated replaces them.
        pendingJobs.forEach { it.cancel() }
        musicExoPlayer.release()
        voiceExoPlayer.release()
    }
}
