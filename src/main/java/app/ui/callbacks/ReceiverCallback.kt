/*
 * Routes one-argument callbacks to many unrelated screen and view-model handlers, choosing the
 * handler by the integer variant fixed at construction. invoke casts the bound receiver and the
 * incoming value to the types the chosen branch expects, so pairing a variant with the wrong
 * receiver or value fails with a ClassCastException. Most branches write a state object into a
 * fragment's binding by setting visibility, text, colors and adapter lists. Others forward an
 * event to a view model or launch a job. The larger branches live in private helpers that read the
 * same receiver. The only state this class keeps itself is the preview controller, which is reused
 * across export-state updates.
 */
package app.ui.callbacks

import account.DeleteAccountState
import app.ai.HistoryItem
import aihistory.ProcessingUseCase
import app.timeline.TextAlignment
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.net.Uri
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import animations.HeightUpdateListener
import auth.AuthClient
import bindings.OptionCardBinding
import bindings.SoundOptionsBinding
import clicks.ExportButtonClick
import clicks.SoundOptionAction
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.lanrovo.core.viewbinding.DeletionReasons
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.redwood.toolbox.fragment.AlignFragment
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.view.CenterSlider
import com.lanrovo.redwood.toolbox.view.TrimView
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import common.ClickWrapper
import app.video.trimmer.VideoPreviewController
import app.ui.tasks.DeferredAction
import app.project.sync2.ProjectEditorViewModel
import export.ApplyingAudio
import export.Canceling
import export.ExportActionHandler
import app.sync2.ExportClickListener
import app.sync2.ExportViewState
import export.Exporting
import export.PreparingMedia
import export.RenderState
import app.billing.FreeState
import app.billing.PurchaseState
import functions.ValueCallback
import historystate.AiHistoryPageState
import app.aihistory.EnterSelectionMode
import app.aihistory.NavigateToDetailEffect
import interpolators.MotionInterpolator
import java.lang.ref.WeakReference
import java.util.Locale
import app.fonts.ExportJobCoroutine
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.o_2
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import app.ui.listeners.LayoutChangeDispatcher
import logging.Logger
import mediautil.MediaUtil
import music.ImportVoiceoverJob
import app.musiclist.MusicItem
import musicevents.SoundPicked
import musicevents.VoiceoverPicked
import musicpreview.PlayersState
import options.OptionEntry
import options.PrimaryOption
import options.SecondaryOption
import options.TertiaryOption
import optionsui.OptionsViewModel
import optionsui.ShowOptions
import playback.TimelineWindow
import refs.NoArgCallback
import review.ReviewRequirement
import sheets.SoundOptionsDialog
import app.network2.ProjectStatus
import app.templates3.SyncRepository
import app.media.tasks.ActionRunnable
import app.model.TemplateModel
import text.normalizeSpaces
import text.toLabel
import toolitems.FontType
import units.DimensionUtils
import app.media3.VideoQuality
import app.editor6.ColorsViewState
import viewstate.GifLayer
import app.editor6.GroupsViewState
import app.editor6.ItemListState
import app.editor6.LoadedData
import viewstate.MotionMode
import app.editor6.RecordingViewState
import app.editor6.SliderViewState
import app.editor6.TransitionViewState
import views.ViewLookup

/**
 * Bound function reference; [variant] selects which receiver callback [invoke] runs.
 */
class ReceiverCallback : o_2, ValueCallback {

    /**
     * Picks the branch in invoke. Values 0 to 28 each have a branch, and any other value falls
     * through to the deletion-reason handler, so the variant must match the receiver passed to the
     * constructor.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the controller built by the last export-state update, so the next update can call
     * onDestroy on it before replacing it. Only variant 11 reads or writes this field.
     */
    private var previewProvider: VideoPreviewController? = null

    /**
     * General form: the reference metadata goes to the superclass in the order the superclass
     * takes it, and variant is kept for invoke.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int
    ) : super(arity, flags, owner, boundReceiver, name, signature) {
        // Set once here and never changed by invoke, so an instance runs the same branch on every
        // call.
        this.variant = variant
    }

    /**
     * Shortcut for the font screen's bindState reference, with arity 1 and flags 0, so the caller
     * only supplies the fragment.
     */
    constructor(boundReceiver: Any?) : super(
        1,
        0,
        FontFragment::class.java,
        boundReceiver,
        "bindState",
        "bindState(Lcom/lanrovo/redwood/toolbox/viewmodel/FontViewModel\$LoadedData;)V"
    ) {
        // Fixes this instance to the font-state branch.
        variant = 4
    }

    /**
     * The UI branches return Unit. Variant 12 instead returns whatever awaitProjectId returns for
     * the given continuation.
     */
    override fun invoke(value: Any?): Any? {
        when (variant) {
            // Adjust screen: a null state is ignored. Otherwise the slider value is set first,
            // then the items go to submitListThen together with an ActionRunnable bound to the
            // fragment.
            0 -> {
                val state = value as ItemListState?
                val host = receiver as AdjustFragment
                if (state != null) {
                    (host.binding.contentView as CenterSlider).setValue(state.sliderValue)
                    host.adapter.submitListThen(state.items, ActionRunnable(23, host))
                }
                return Unit
            }
            1 -> {
                // The alignment is matched by ordinal. Only ordinals 0, 1 and 2 have a view, and
                // any other ordinal throws.
                val alignment = value as TextAlignment
                val host = receiver as AlignFragment
                // Both backgrounds and both tint colors are loaded on every call. The violet
                // background and the white tint mark the selected option.
                val bg0 = host.requireContext().getDrawable(R.drawable.item_background)
                val bg1 = host.requireContext().getDrawable(R.drawable.tool_background_violet)
                val color0 = host.requireContext().getColor(R.color.n400_old)
                val color1 = host.requireContext().getColor(R.color.white)

                // Every option is first reset to the plain background and grey tint, which clears
                // the previous highlight. Without this reset, two options could stay highlighted
                // at once.
                host.binding.apply {
                    (firstView as FrameLayout).background = bg0
                    (secondView as FrameLayout).background = bg0
                    (thirdView as FrameLayout).background = bg0
                    (firstIcon as ImageView).setColorFilter(color0)
                    (secondIcon as ImageView).setColorFilter(color0)
                    (thirdIcon as ImageView).setColorFilter(color0)

                    // Highlight the option matching the current alignment
                    when (alignment.ordinal) {
                        // Ordinal 0 marks the first view, 1 the second and 2 the third.
                        0 -> {
                            (firstView as FrameLayout).background = bg1
                            (firstIcon as ImageView).setColorFilter(color1)
                        }
                        1 -> {
                            (secondView as FrameLayout).background = bg1
                            (secondIcon as ImageView).setColorFilter(color1)
                        }
                        2 -> {
                            (thirdView as FrameLayout).background = bg1
                            (thirdIcon as ImageView).setColorFilter(color1)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            2 -> {
                // Colors screen: the list is submitted, then the index of the first selected color
                // is passed to the list view. When no color is selected, indexOfFirst gives -1 and
                // that value is passed on unchanged.
                val state = value as ColorsViewState
                val colors = state.colors
                val host = receiver as ColorsFragment
                host.adapter.submitList(colors)

                // Retrieve selected index
                val selectedIndex = colors.indexOfFirst { it.isSelected }
                (host.binding.contentView as RecyclerView).m0(selectedIndex)
                return Unit
            }
            3 -> {
                val state = value as GroupsViewState
                val host = receiver as FilterFragment
                val percentText = host.binding.valueView as TextView
                // The percent label is refreshed on every state, whatever the touch state; for
                // example, 40 shows "40%".
                val percent = state.percent
                val intensity = state.intensity
                val items = state.items
                percentText.text = "$percent%"
                // Skip list and slider updates while the slider is being dragged
                if (host.touchState != FilterTouchState.Down) {
                    // Both adapters get a FilterFragmentAction bound to the fragment; 0 marks the
                    // groups list and 1 the items list.
                    host.groupAdapter.submitListThen(state.groups, FilterFragmentAction(host, 0))
                    host.itemAdapter.submitListThen(items, FilterFragmentAction(host, 1))

                    // The intensity is written back to the view model, with false as the second
                    // argument, before the slider shows it.
                    host.filterViewModel().setIntensity(intensity, false)
                    (host.binding.controlView as Slider).value = intensity

                    // With no filter item selected, the label turns white and the list and
                    // container views are shown. With an item selected, the label turns grey and
                    // both views are hidden.
                    val noneSelected = items.none { it.isSelected }
                    if (noneSelected) {
                        host.binding.primaryText.setTextColor(host.resources.getColor(R.color.white, null))
                    } else {
                        host.binding.primaryText.setTextColor(host.resources.getColor(R.color.n300_old, null))
                    }
                    (host.binding.listView as FrameLayout).visibility = if (noneSelected) View.VISIBLE else View.GONE
                    host.binding.containerView.visibility = if (noneSelected) View.VISIBLE else View.GONE

                    // Only the first selected item is written to selectedFilter. When none is
                    // selected, the previous value is left in place.
                    items.firstOrNull { it.isSelected }?.let { selectedItem ->
                        host.filterViewModel().selectedFilter.value = selectedItem
                    }
                }
                return Unit
            }
            4 -> {
                // Font screen: a null LoadedData is ignored. The upload hint shows only on the
                // uploaded-fonts tab when there are no uploaded fonts.
                val data = value as LoadedData?
                val host = receiver as FontFragment
                if (data != null) {
                    val font = data.selectedFont
                    val type = data.fontType
                    val fonts = data.fonts

                    (host.binding.uploadHint as LinearLayout).visibility =
                        if (type == FontType.Uploaded && !data.hasUploadedFonts) View.VISIBLE else View.GONE

                    // Status is matched by ordinal. Ordinal 0 shows content or the empty layout, 1
                    // shows loading, 2 shows only the empty layout, 3 changes nothing, and any
                    // other ordinal throws.
                    when (data.status.ordinal) {
                        0 -> {
                            (host.binding.loadingIndicator as AVLoadingIndicatorView).visibility = View.GONE
                            host.binding.progressView.visibility = View.GONE
                            (host.binding.contentLayout as ConstraintLayout).visibility =
                                if (fonts.isNotEmpty()) View.VISIBLE else View.GONE
                            (host.binding.emptyLayout as LinearLayout).visibility =
                                if (fonts.isEmpty()) View.VISIBLE else View.GONE
                            (host.binding.tabsLayout as LinearLayout).visibility = View.VISIBLE

                            // With no fonts, only the tab is switched to the requested type. With
                            // fonts and a selected font, that font's index travels with the list
                            // in a DeferredAction, and the tab follows the font's own type. That
                            // type must be non-null or the !! throws, and a font whose id is
                            // missing from the list gives index -1.
                            if (fonts.isEmpty()) {
                                host.showFontType(type)
                            } else if (font != null) {
                                val index = fonts.indexOfFirst { it.id == font.id }
                                host.adapter.submitListThen(fonts, DeferredAction(host, index, 4))
                                host.showFontType(font.fontType!!)
                            } else {
                                // With fonts but no selection, the plain list is shown and the tab
                                // follows data.fontType.
                                host.adapter.submitList(fonts)
                                host.showFontType(type)
                            }
                        }
                        // While loading, the content, empty and tab layouts are hidden and both
                        // loading views are shown.
                        1 -> {
                            (host.binding.loadingIndicator as AVLoadingIndicatorView).visibility = View.VISIBLE
                            (host.binding.contentLayout as ConstraintLayout).visibility = View.GONE
                            host.binding.progressView.visibility = View.VISIBLE
                            (host.binding.emptyLayout as LinearLayout).visibility = View.GONE
                            (host.binding.tabsLayout as LinearLayout).visibility = View.GONE
                        }
                        // This status hides the loading indicator and the content, but it leaves
                        // progressView and the tabs as the previous state set them.
                        2 -> {
                            (host.binding.loadingIndicator as AVLoadingIndicatorView).visibility = View.GONE
                            (host.binding.contentLayout as ConstraintLayout).visibility = View.GONE
                            (host.binding.emptyLayout as LinearLayout).visibility = View.VISIBLE
                        }
                        3 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            5 -> {
                val state = value as SliderViewState
                val host = receiver as MotionFragment
                val items = state.items
                // The label shows a whole number in Loop mode and adds an s suffix otherwise. For
                // example, a duration of 2.5 shows "2" in Loop and "2.5s" in other modes.
                val duration = state.duration
                host.adapter.submitList(items)

                // The list view gets the selected item's index, or 0 when no item is selected.
                val selectedIndex = items.indexOfFirst { it.isSelected }
                if (selectedIndex != -1) {
                    (host.binding.listView as RecyclerView).m0(selectedIndex)
                } else {
                    (host.binding.listView as RecyclerView).m0(0)
                }

                (host.binding.labelView as TextView).text =
                    if (state.mode == MotionMode.Loop) duration.toInt().toString() else "${duration}s"
                // The slider is set only when touchState is Up, so a state that arrives during a
                // drag leaves the slider where the finger put it.
                if (host.touchState == MotionTouchState.Up) {
                    (host.binding.controlView as Slider).value = state.sliderValue
                }

                // A selected motion item gives the option the plain background and hides
                // extraView. With no item selected, control reaches the last lines, which turn the
                // option violet and show extraView.
                if (items.any { it.isSelected }) {
                    (host.binding.optionView as FrameLayout).setBackgroundResource(R.drawable.item_background)
                    (host.binding.extraView as FrameLayout).visibility = View.GONE
                    return Unit
                }
                (host.binding.optionView as FrameLayout).setBackgroundResource(R.drawable.radius_background_violet)
                (host.binding.extraView as FrameLayout).visibility = View.VISIBLE
                return Unit
            }
            6 -> {
                // Recording screen: the view flags are recomputed from the state on every call,
                // before the phase-specific work runs.
                val state = value as RecordingViewState
                val isPlaying = state.isPlaying
                val host = receiver as RecordFragment
                val recorder = host.recorder
                val handler = host.handler
                val hasRecording = state.hasRecording
                val isRecording = state.isRecording

                // Timeline scrolling is turned off while playing or recording.
                host.binding.timelineScroll.setScrollable(!isPlaying && !isRecording)
                host.binding.playButton.visibility = if (!state.hideControls && !isRecording) View.VISIBLE else View.GONE
                host.binding.recordButton.isEnabled = !isRecording
                // The actions bar and the done button follow one rule: they are shown or enabled
                // when there is a voiceover, an edit, or something to save.
                host.binding.actionsBar.visibility =
                    if (!state.hasVoiceover && !state.isEdited && !state.canSave) View.GONE else View.VISIBLE
                // The hint uses INVISIBLE rather than GONE, so it keeps its space in the layout
                // while hidden.
                host.binding.hintView.visibility =
                    if (!isRecording && !isPlaying && !hasRecording) View.VISIBLE else View.INVISIBLE
                host.binding.emptyView.visibility = if (!hasRecording) View.VISIBLE else View.GONE

                val canFinish = state.hasVoiceover || state.isEdited || state.canSave
                host.binding.doneButton.isEnabled = canFinish
                val color = if (canFinish) {
                    host.requireContext().getColor(R.color.white)
                } else {
                    host.requireContext().getColor(R.color.n500_old)
                }
                // The done icon is tinted white when enabled and grey when disabled, and the tint
                // is multiplied into the drawable's own colors.
                host.binding.doneButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY)

                // Phase is matched by ordinal. Ordinal 0, and any ordinal above 7, does nothing.
                when (state.phase.ordinal) {
                    1 -> {
                        host.binding.idleLayout.visibility = View.GONE
                        host.binding.readyLayout.visibility = View.VISIBLE
                    }
                    2 -> {
                        // reset returns the recorder to its initial state so it can be configured
                        // again. The audio source is set before the output format and the encoder
                        // after it, which is the order MediaRecorder requires. Output goes to the
                        // view model's output path.
                        recorder.reset()
                        recorder.setAudioSource(1)
                        recorder.setAudioSamplingRate(48000)
                        recorder.setAudioEncodingBitRate(16 * 96000)
                        recorder.setAudioChannels(2)
                        recorder.setOutputFormat(2)
                        recorder.setOutputFile(host.recordViewModel().output.path)
                        recorder.setAudioEncoder(3)

                        // This runs after the recorder is configured but before prepare, which
                        // only happens when phase 4 arrives.
                        host.onRecorderConfigured()

                        // The idle layout returns, the transition is reset, and the recorded-range
                        // bar shrinks to width 0, which clears the previous take's bar.
                        host.binding.idleLayout.visibility = View.VISIBLE
                        host.binding.readyLayout.visibility = View.GONE
                        host.transition.resetTransition()
                        host.binding.recordedRange.updateLayoutParams {
                            width = 0
                        }
                    }
                    3 -> {
                        // Shows the countdown starting at 3 and starts its animation.
                        host.showCountdown(3)
                        host.animateCountdown(100, 2100L, 0)
                    }
                    4 -> {
                        // prepare must follow the configuration done in phase 2 and come before
                        // start, or MediaRecorder throws IllegalStateException.
                        recorder.prepare()
                        recorder.start()

                        // The playback position and the timeline's horizontal scroll are saved
                        // when recording starts. The scroll offset becomes the bar's left margin,
                        // so the bar begins where recording began.
                        host.recordingStartMs = host.currentPositionMs()
                        host.binding.playButton.setImageDrawable(host.requireContext().getDrawable(R.drawable.ic_stop))
                        host.recordingStartScroll = host.binding.timelineScroll.scrollX
                        host.binding.recordedRange.updateLayoutParams<FrameLayout.LayoutParams> {
                            leftMargin = host.recordingStartScroll
                        }
                        host.startProgressUpdates()
                    }
                    5 -> {
                        // Pending progress callbacks are removed and lastTick is set back to -1
                        // before the recorder stops.
                        handler.removeCallbacksAndMessages(null)
                        host.lastTick = -1L

                        host.transition.startTransition(100)
                        host.binding.playButton.setImageDrawable(host.requireContext().getDrawable(R.drawable.ic_play))
                        // MediaRecorder.stop throws a RuntimeException when no valid data was
                        // recorded, for example on a very short take. The catch logs the error,
                        // resets the recorder so it can be reused, and reports failure instead of
                        // saving.
                        try {
                            recorder.stop()
                            recorder.reset()

                            // The end position is saved and the timeline scrolls back to the
                            // recording's start. The start's milliseconds are converted to pixels
                            // at the current timelineScale.
                            host.recordingEndMs = host.currentPositionMs()
                            host.binding.timelineScroll.scrollX =
                                host.recordingStartMs.toDuration(DurationUnit.MILLISECONDS).asPx(host.timelineScale)
                            host.onRecordingSaved()
                        } catch (ex: RuntimeException) {
                            Logger.forest.error(ex)
                            recorder.reset()
                            host.onRecordingFailed()
                        }
                    }
                    6 -> {
                        // The player's timeline is a sequence of windows, so the absolute position
                        // is split into a window index and an offset inside that window. Example:
                        // with windows of 4000, 3000 and 5000 ms and a position of 5500, the
                        // running sum first exceeds 5500 at 7000. It is then rolled back to 4000,
                        // giving window 1 at offset 1500.
                        val position = host.currentPositionMs()
                        val timeline = host.exoPlayer.getCurrentTimeline()
                        val window = TimelineWindow()
                        val windowCount = timeline.getWindowCount()
                        // Find the window containing the position and the time elapsed before it
                        var elapsed = 0L
                        var windowIndex = 0
                        for (i in 0 until windowCount) {
                            // Each window's duration passes through usToMs before it is added to
                            // the running sum.
                            val windowDuration = MediaUtil.usToMs(timeline.getWindow(i, window, 0L).durationUs)
                            elapsed += windowDuration
                            if (elapsed > position) {
                                elapsed -= windowDuration
                                windowIndex = i
                                break
                            }
                        }

                        // If the position is at or past the summed durations, no window matches:
                        // elapsed stays at the total and windowIndex stays 0.
                        host.exoPlayer.seekTo(windowIndex, position - elapsed)
                        host.exoPlayer.setPlayWhenReady(true)

                        host.startProgressUpdates()
                        host.binding.playButton.setImageDrawable(host.requireContext().getDrawable(R.drawable.ic_pause))
                    }
                    7 -> {
                        // Pausing stops the player, cancels progress callbacks, resets lastTick
                        // and swaps the icon back to play.
                        host.exoPlayer.setPlayWhenReady(false)

                        handler.removeCallbacksAndMessages(null)
                        host.lastTick = -1L
                        host.binding.playButton.setImageDrawable(host.requireContext().getDrawable(R.drawable.ic_play))
                    }
                    else -> {}
                }
                return Unit
            }
            7 -> {
                // Speed screen: the scroll offset is (10 × speed − 1) steps of stepWidth. Speed
                // 0.1 maps to 0, 1.0 to 9 steps, and 2.5 to 24 steps.
                val speed = (value as Number).toFloat()
                val host = receiver as SpeedFragment

                val offset = (10 * speed - 1) * host.stepWidth
                // The unrounded offset is stored on the fragment even when the view itself is not
                // scrolled.
                host.scrollPosition = offset

                // While the user is scrolling, the view is not moved, so the finger keeps control.
                if (!host.isUserScrolling) {
                    (host.binding.firstView as HorizontalScrollView).scrollX = offset.roundToInt()
                }
                // Whole speeds drop the decimal: 2.0 shows "2x", while 1.5 shows "1.5x".
                if (speed % 1 == 0f) {
                    (host.binding.thirdView as TextView).text = "${speed.toInt()}x"
                } else {
                    (host.binding.thirdView as TextView).text = "${speed}x"
                }

                // A lastSpeed of -1 marks the first value, which is stored without haptic
                // feedback. Later values vibrate only when they differ from the stored one, so
                // repeated identical speeds stay silent.
                val lastSpeed = host.lastSpeed
                if (lastSpeed == -1f) {
                    host.lastSpeed = speed
                } else if (lastSpeed != speed) {
                    host.lastSpeed = speed
                    (host.binding.secondView as ConstraintLayout).performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
                return Unit
            }
            8 -> {
                val state = value as TransitionViewState
                val items = state.items
                // Transition screen: like the motion branch, the slider is synced only when
                // touchState is Up. A selected item gives the plain option background and hides
                // borderView; with none selected the option turns violet and borderView shows.
                val host = receiver as TransitionFragment
                host.adapter.submitList(items)

                (host.binding.infoView as TextView).text = "${state.duration}s"
                if (host.touchState == TransitionTouchState.Up) {
                    (host.binding.extraView as Slider).value = state.sliderValue
                }

                if (items.any { it.isSelected }) {
                    (host.binding.optionView as FrameLayout).setBackgroundResource(R.drawable.item_background)
                    (host.binding.borderView as FrameLayout).visibility = View.GONE
                    return Unit
                }
                (host.binding.optionView as FrameLayout).setBackgroundResource(R.drawable.radius_background_violet)
                (host.binding.borderView as FrameLayout).visibility = View.VISIBLE
                return Unit
            }
            9 -> {
                val layer = value as GifLayer
                val host = receiver as TrimFragment

                // Trim screen: the label formats durationSeconds with the fragment's
                // durationFormat and appends an s.
                val durationText = host.binding.optionView as TextView
                val duration = layer.duration
                durationText.text = host.durationFormat.format(layer.durationSeconds) + "s"
                val root = host.binding.containerView as ConstraintLayout
                // doOnLayout defers the setup until the container has been laid out, or runs it at
                // once if it already has been. This way frameQuantity is read from a laid-out
                // TrimView before frames are requested for that count.
                root.doOnLayout {
                    val frameQuantity = (host.binding.controlView as TrimView).frameQuantity
                    val frames = host.trimViewModel().framesFor(frameQuantity)
                    // The timeline layers' markers, collected from an empty starting list, go to
                    // setup together with the frames and the loader.
                    val layerActions = host.trimViewModel().timeline.layers.collectMarkers(emptyList())
                    (host.binding.controlView as TrimView).setup(
                        layer.startSecond, layer.endSecond, layer.selectedSecond, frames, host.frameLoader, layerActions
                    )
                }
                // Three controls are enabled by thresholds on the layer's duration: 1 s, 0.3 s and
                // 0.1 s. A 0.5 s layer enables only primaryText, a 0.2 s layer also enables
                // listView, and a 0.05 s layer enables all three.
                host.binding.primaryText.isEnabled = duration <= 1.toDuration(DurationUnit.SECONDS)
                (host.binding.listView as TextView).isEnabled = duration <= 0.3.toDuration(DurationUnit.SECONDS)
                (host.binding.extraView as TextView).isEnabled = duration <= 0.1.toDuration(DurationUnit.SECONDS)
                return Unit
            }
            10 -> {
                // The requested second is raised to at least the current layer's duration in
                // seconds. With a 1500 ms layer, 0.8 becomes 1.5; with no layer, the floor is 0.
                val second = (value as Number).toFloat()
                val host = receiver as TrimFragment
                val layer = host.trimViewModel().trimState.currentValue() as GifLayer?
                val minimalSeconds = (if (layer != null) layer.duration.inWholeMilliseconds.toFloat() else 0f) / 1000
                // setting the value to the scroller as progress
                (host.binding.controlView as TrimView).setSelectedSecond(Math.max(second, minimalSeconds))
                // Every position change also reports the trim preset event to the toolbox
                // listener, with no payload.
                host.toolboxListener().onToolboxEvent("redwood_toolbox_trim_preset", null)
                return Unit
            }
            11 -> return bindExportState(value)
            12 -> {
                // The value is the caller's continuation, and awaitProjectId's result is returned
                // as is rather than Unit.
                @Suppress("UNCHECKED_CAST")
                return (receiver as ProjectEditorViewModel).awaitProjectId(value as Continuation<Any?>)
            }
            13 -> return bindRenderProgress(value)
            14 -> {
                // History screen: the index goes straight to the selection manager, with no range
                // check here.
                val index = (value as Number).toInt()
                (receiver as ProcessingUseCase).selectionManager.select(index)
                return Unit
            }
            15 -> {
                // A tap toggles the item while selection mode is on, and otherwise sends an effect
                // to open its detail. The page state is read at the moment the tap arrives.
                val item = value as HistoryItem
                val vm = receiver as ProcessingUseCase
                if ((vm.pageState.value as AiHistoryPageState).isSelectionMode) {
                    vm.selectionManager.toggle(item, false)
                } else {
                    vm.sendEffect(NavigateToDetailEffect(item))
                }
                return Unit
            }
            16 -> {
                // A long press first dispatches entering selection mode, then toggles the pressed
                // item in the same call rather than waiting for a later tap.
                val item = value as HistoryItem
                val vm = receiver as ProcessingUseCase
                vm.dispatch(EnterSelectionMode())
                vm.selectionManager.toggle(item, false)
                return Unit
            }
            // Variants 17 to 28 are handled by the private helpers below, except 19 and 23; each
            // helper casts the receiver to its own type.
            17 -> return bindVoiceAndMusicPlayers(value)
            18 -> return seekToSoundPosition(value)
            19 -> {
                // Library pick: the sound and the saved index, which may be null, go to the view
                // model as one event. The parent is only called if it is a DialogFragment.
                val item = value as MusicItem
                val host = receiver as MusicLibraryFragment
                val libraryVm = host.musicLibraryViewModel()
                val sound = item.sound
                val index = libraryVm.savedStateHandle.get<Int>("index")
                libraryVm.onEvent(SoundPicked(sound, index))
                (host.parentFragment as? DialogFragment)?.x0()
                return Unit
            }
            20 -> return onUploadedSoundSelected(value)
            21 -> return showUploadedSoundSheet(value)
            22 -> return submitTimestamp(value)
            23 -> {
                // The picked Uri goes to an ImportVoiceoverJob, launched in the view model's scope
                // with true as its flag.
                val path = value as Uri
                val viewModel = (receiver as AddVoiceoverFragment).soundsViewModel()
                viewModel.scope.launch(block = ImportVoiceoverJob(viewModel, path, true, null))
                return Unit
            }
            24 -> return onVoiceoverSelected(value)
            25 -> return showVoiceoverSheet(value)
            26 -> return launchPlaybackUpdate(value)
            27 -> return bindSubscriptionState(value)
            28 -> return bindDeletionReasonsState(value)
            else -> {
                // Any variant not listed above lands here, with a picked deletion reason as the
                // value.
                val reasons = value as DeletionReasons
                val host = receiver as DeleteAccountReasonFragment

                // Picking a reason gives haptic feedback, enables continue with red text, and
                // shows the other-reason hint only for the other option.
                host.binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                host.binding.continueButton.setTextColor(host.resources.getColor(R.color.r400, null))
                host.binding.continueButton.isEnabled = true
                val isOther = reasons.isOther
                host.binding.otherReasonHint.visibility = if (isOther) View.VISIBLE else View.GONE

                // The chosen reason is stored on the fragment before the input is animated.
                host.selectedReason = reasons.reason

                // For the other option, the input grows from its current height to 128 dp over 300
                // ms. Both animators set the height through HeightUpdateListener, using the same
                // interpolator.
                if (isOther) {
                    val input = host.binding.reasonInput
                    val targetHeight = DimensionUtils.dpToPx(128)
                    val heights = intArrayOf(input.height, targetHeight)
                    // The input is made visible before the animation starts, so the growing height
                    // is drawn from the first frame.
                    input.visibility = View.VISIBLE
                    ValueAnimator.ofInt(*heights).apply {
                        addUpdateListener(HeightUpdateListener(1, input))
                        interpolator = MotionInterpolator(1)
                        duration = 300L
                        start()
                    }
                } else {
                    // For any other reason, the input collapses, and text typed for the other
                    // reason is dropped from both the fragment field and the view.
                    c_2.r(host)
                    val input = host.binding.reasonInput
                    val heights = intArrayOf(input.height, 0)
                    // The input stays VISIBLE while collapsing; only its height goes to 0.
                    input.visibility = View.VISIBLE
                    ValueAnimator.ofInt(*heights).apply {
                        addUpdateListener(HeightUpdateListener(1, input))
                        interpolator = MotionInterpolator(1)
                        duration = 300L
                        start()
                    }
                    host.otherReasonText = ""
                    host.binding.reasonInput.setText("")
                }
                return Unit
            }
        }
    }

    /**
     * Rebuilds the whole export screen from one state, and a null state is ignored. It picks the
     * preview URL, rebuilds the quality cards, wires the buttons and replaces the preview player,
     * in that order.
     */
    private fun bindExportState(value: Any?): Any {
        val state = value as ExportViewState?
        val host = receiver as ExportFragment
        if (state != null) {
            val isSubsLight = state.isSubsLight
            val goingPro = state.isSubsProOrBusiness

            val videoData = state.videoData

            // Preview related
            host.binding.previewLoading.visibility = View.GONE

            val renderedQuality = state.renderedQuality
            val renders = videoData.renders
            // The URL follows the rendered quality. FastPreview prefers the free render and falls
            // back to the 360 render, while HD720Watermark uses the free render only when it
            // exists. Any other case, or a render with no url, yields the empty string.
            val renderedUrl = when {
                renderedQuality == VideoQuality.FastPreview && renders.freeVideos != null -> renders.freeVideos?.url
                renderedQuality == VideoQuality.FastPreview -> renders.hd360Videos?.url
                renderedQuality == VideoQuality.HD720 -> renders.hd720Videos?.url
                renderedQuality == VideoQuality.HD1080 -> renders.hd1080Videos?.url
                renderedQuality == VideoQuality.HD2160 -> renders.hd2160Videos?.url
                renderedQuality == VideoQuality.HD720Watermark && renders.freeVideos != null -> renders.freeVideos?.url
                else -> ""
            } ?: ""

            // Quality options
            val qualityOptions = state.exportOptions.toMutableList()

            // Colors
            val premiumColor = host.resources.getColor(R.color.colorPremiumAlt, null)
            val borderColor = host.resources.getColor(R.color.colorPreviewOptionBorder, null)

            // Clear previous quality options
            host.binding.optionsContainer.clipToOutline = false
            // Old cards are removed first so each state rebuilds them from scratch; otherwise
            // every update would add another set.
            host.binding.optionsContainer.removeAllViews()

            // Two options: the button offers a watermarked download by default. Pro or Business
            // switches it to plain download text and Light to low-quality text, and both get the
            // same info text.
            if (qualityOptions.size == 2) {
                host.binding.downloadButton.setText(R.string.editor_downloadWithWatermark)
                host.binding.infoText.setText(R.string.editor_preview_higherQualityNoWatermarks_info)
                if (goingPro) {
                    host.binding.infoText.text = host.resources.getString(R.string.editor_preview_get_your_video_even)
                    host.binding.downloadButton.text = host.resources.getString(R.string.projects_download)
                } else if (isSubsLight) {
                    host.binding.infoText.text = host.resources.getString(R.string.editor_preview_get_your_video_even)
                    host.binding.downloadButton.setText(R.string.editor_downloadLowQuality)
                }

                // Inflate and setup quality option views
                for (option in qualityOptions) {
                    // One square card is inflated per option and attached before its children are
                    // looked up. Each required child missing from the layout throws a
                    // NullPointerException that names the view id.
                    val inflater = LayoutInflater.from(host.requireContext())
                    val container = host.binding.optionsContainer
                    val itemView = inflater.inflate(R.layout.item_preview_option_square, container, false)
                    container.addView(itemView)

                    val cardBorder = ViewLookup.findChildView(itemView, R.id.cardBorder) as MaterialCardView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.cardBorder)
                        )
                    val optionName = ViewLookup.findChildView(itemView, R.id.optionName) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.optionName)
                        )
                    val premiumIcon = ViewLookup.findChildView(itemView, R.id.premiumIcon) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.premiumIcon)
                        )
                    val recommendedBadge = ViewLookup.findChildView(itemView, R.id.recommendedBadge) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.recommendedBadge)
                        )
                    val withWatermark = ViewLookup.findChildView(itemView, R.id.withWatermark) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.withWatermark)
                        )

                    // Let the card's children draw outside its outline
                    val card = itemView as MaterialCardView
                    card.clipToOutline = false
                    card.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        updateMarginsRelative(
                            start = b5_2.v(12),
                            end = b5_2.v(12),
                            top = b5_2.v(24),
                            bottom = b5_2.v(24)
                        )
                    }

                    // The label comes from toLabel and is upper-cased with Locale.ROOT, so the
                    // device language cannot change the casing rules.
                    val quality = option.quality
                    val title = host.getString(quality.toLabel())

                    when (option.payment) {
                        is FreeState -> {
                            optionName.text = title.uppercase(Locale.ROOT)

                            // Free options show the watermark note only for FastPreview, hide the
                            // premium icon, and use the plain border color.
                            withWatermark.visibility = if (quality == VideoQuality.FastPreview) View.VISIBLE else View.GONE
                            premiumIcon.visibility = View.GONE
                            cardBorder.strokeColor = borderColor

                            // Center the title of a free quality for subscribers
                            if (isSubsLight || goingPro) {
                                // For subscribers, the free title loses its margins and is
                                // centered in the card.
                                optionName.updateLayoutParams<FrameLayout.LayoutParams> {
                                    updateMarginsRelative(
                                        start = b5_2.v(0),
                                        end = b5_2.v(0),
                                        top = b5_2.v(0),
                                        bottom = b5_2.v(0)
                                    )
                                    gravity = Gravity.CENTER
                                }
                            }
                        }

                        is PurchaseState -> {
                            // Paid options show the premium icon and premium border. The
                            // recommended badge appears when the quality has the same height as
                            // HD1080.
                            optionName.text = title.uppercase(Locale.ROOT)

                            premiumIcon.visibility = View.VISIBLE
                            cardBorder.strokeColor = premiumColor

                            // Recommended badge for HD quality
                            if (VideoQuality.toHeight(quality) == VideoQuality.toHeight(VideoQuality.HD1080)) {
                                recommendedBadge.visibility = View.VISIBLE
                            }

                            if (!isSubsLight || !goingPro) {
                                withWatermark.visibility = View.VISIBLE
                                withWatermark.setText(R.string.editor_noWatermark)
                            }
                        }
                    }

                    // Each card's click carries its own option, with 0 marking the two-option
                    // layout.
                    card.setOnClickListener(ExportClickListener(host, option, 0))
                }
            }

            // One option: a single card is built through OptionCardBinding into the options
            // container, with low-quality download and higher-quality info texts.
            if (qualityOptions.size == 1) {
                // Only one quality option

                host.binding.downloadButton.setText(R.string.editor_downloadLowQuality)
                host.binding.infoText.setText(R.string.editor_preview_higherQuality_info)

                // Get the first option
                val option = qualityOptions.first()

                val itemView = OptionCardBinding.inflate(
                    LayoutInflater.from(host.requireContext()),
                    host.binding.optionsContainer
                )
                val cardBorder = itemView.borderView as MaterialCardView
                val premiumIcon = itemView.infoView as ImageView
                val optionCard = itemView.cardView as MaterialCardView
                val optionName = itemView.titleView as TextView

                // The card is clipping the content
                optionCard.clipToOutline = false
                optionCard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    updateMarginsRelative(
                        start = b5_2.v(12),
                        end = b5_2.v(12),
                        top = b5_2.v(24),
                        bottom = b5_2.v(24)
                    )
                }

                val quality = option.quality
                val title = host.getString(quality.toLabel())

                when (option.payment) {
                    is FreeState -> {
                        // The free title is lower-cased and then its first character is
                        // upper-cased, so "ABC DEF" becomes "Abc def".
                        optionName.text = title.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
                        (itemView.extraView as TextView).visibility =
                            if (quality == VideoQuality.FastPreview) View.VISIBLE else View.GONE
                        premiumIcon.visibility = View.GONE
                        cardBorder.strokeColor = borderColor
                    }

                    is PurchaseState -> {
                        // The paid title keeps its original casing and is moved to the start,
                        // vertically centered, with no top or bottom margin. The text size is set
                        // both before and after the layout change.
                        optionName.setTextSize(2, 16f)
                        optionName.text = title
                        premiumIcon.visibility = View.VISIBLE
                        cardBorder.strokeColor = premiumColor

                        // Recommended badge for HD quality
                        if (VideoQuality.toHeight(quality) == VideoQuality.toHeight(VideoQuality.HD1080)) {
                            (itemView.badgeView as TextView).visibility = View.VISIBLE
                        }

                        // Set the title to the left
                        optionName.updateLayoutParams<FrameLayout.LayoutParams> {
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            updateMarginsRelative(top = 0, bottom = 0)
                        }
                        optionName.setTextSize(2, 16f)
                    }
                }

                // The single card's click carries the option, with 1 marking the one-option
                // layout.
                optionCard.setOnClickListener(ExportClickListener(host, option, 1))
            }

            // No options: the section, the download button and the info text are hidden, and the
            // secondary button is shown. A list of three or more options matches none of the three
            // branches, so no card is built for it.
            if (qualityOptions.isEmpty()) {
                // No quality options available
                (host.binding.optionsSection.root as LinearLayout).visibility = View.GONE
                host.binding.downloadButton.visibility = View.GONE
                host.binding.secondaryButton.visibility = View.VISIBLE
                host.binding.infoText.visibility = View.GONE
            }

            // Quality change options and buttons listeners
            listOf<Button>(host.binding.downloadButton, host.binding.secondaryButton).forEach { button ->
                button.setOnClickListener(ExportButtonClick(host, state, renderedUrl, 13))
            }

            // Both buttons, wired just above, share one ExportButtonClick carrying the state and
            // renderedUrl. privacyDialogEnabled is true only when privacy equals "PRIVATE"
            // exactly, case included.
            host.privacyDialogEnabled = videoData.privacy == "PRIVATE"

            // Preview and save get handlers over the same state, told apart by 0 and 1, and each
            // is wrapped in a ClickWrapper.
            val previewAction = ExportActionHandler(host, state, 0)
            host.binding.previewButton.setOnClickListener(ClickWrapper(4, previewAction))
            val saveAction = ExportActionHandler(host, state, 1)
            host.binding.saveButton.setOnClickListener(ClickWrapper(5, saveAction))

            // Preview related
            previewProvider?.onDestroy()
            // The previous controller is destroyed before the new one is built, so only one
            // controller is kept per callback. The fragment is held through a WeakReference, and
            // the new controller is stored on both the fragment and this callback.
            val provider = VideoPreviewController(
                host.settingsViewModel.value,
                host.requireContext(),
                WeakReference(host),
                host.binding.playerView
            )
            host.videoProvider = provider
            previewProvider = provider
            // Playback loads renderedUrl at 1f, which may be the empty string when no render
            // matched. After playback starts, the HasPreviewed review requirement is fulfilled.
            provider.load(renderedUrl, 1f)
            host.videoProvider.start()
            host.trackViewModel.value.fulfillRequirement(ReviewRequirement.HasPreviewed)

            host.binding.root.addOnLayoutChangeListener(LayoutChangeDispatcher(7, host))
        }
        return Unit
    }

    /**
     * Every update first hides the canceling spinner and enables cancel, so only the Canceling
     * state turns them back. Any state other than the four named falls back to the preparing text.
     */
    private fun bindRenderProgress(value: Any?): Any {
        val state = value as RenderState
        val host = receiver as RenderingFragment

        host.binding.cancelingProgress.visibility = View.GONE

        // Enabling the cancel button
        host.binding.cancelButton.isEnabled = true

        when (state) {
            PreparingMedia -> {
                // The preparing and applying-audio strings pass through normalizeSpaces before
                // display.
                host.binding.statusText.text = host.getString(R.string.editor_render_preparingMedia).normalizeSpaces()
            }

            is Exporting -> {
                // Exporting shows the progress rounded to an integer on both the bar and the
                // label: 42.6 becomes 43 and "43%".
                val progress = state.progress

                host.binding.percentText.visibility = View.VISIBLE
                host.binding.progressBar.progress = progress.roundToInt()
                host.binding.percentText.text = "${progress.roundToInt()}%"

                host.binding.statusText.setText(R.string.editor_render_exporting)
            }

            ApplyingAudio -> {
                // The bar is not touched here, so it keeps the last exporting value while the
                // percent label is hidden.
                host.binding.percentText.visibility = View.GONE
                host.binding.statusText.text = host.getString(R.string.editor_render_applyingAudio).normalizeSpaces()
            }

            Canceling -> {
                host.binding.percentText.visibility = View.GONE // Hide the progress percentage

                host.binding.statusText.setText(R.string.canceling)

                // Disabling the cancel button
                host.binding.cancelButton.isEnabled = false
                host.binding.cancelingProgress.visibility = View.VISIBLE
            }

            else -> {
                host.binding.statusText.text = host.getString(R.string.editor_render_preparingMedia).normalizeSpaces()
            }
        }

        return Unit
    }

    /**
     * Loads fresh media into both players on every state, and prepares and resets each one. The
     * listenersAttached flag lives on the fragment, so it persists across calls. The voice player
     * takes the listener through addListener, while the music player's listeners collection is
     * added to directly.
     */
    private fun bindVoiceAndMusicPlayers(value: Any?): Any {
        val state = value as PlayersState
        val mLib = receiver as NewMusicFragment
        val listener = mLib.playerListener

        with(mLib.voiceExoPlayer) {
            setMedia(state.voiceMedia)
            prepare()
            resetPlayback()
        }
        with(mLib.musicExoPlayer) {
            setMedia(state.musicMedia)
            prepare()
            resetPlayback()
        }
        // Attach the shared listener only once
        if (!mLib.listenersAttached) {
            mLib.listenersAttached = true
            mLib.voiceExoPlayer.addListener(listener)
            mLib.musicExoPlayer.listeners.add(listener)
        }

        return Unit
    }

    /**
     * Toggles playback of the tapped sound. Every item is cleared, then the tapped one is set
     * selected and playing, unless it was already the selected one. Example: with item 2 selected,
     * tapping 2 leaves all cleared, while tapping 4 marks only 4. position must be a valid index
     * or the list access throws.
     */
    private fun seekToSoundPosition(value: Any?): Any {
        val position = (value as Number).toInt()
        val host = receiver as MusicLibraryFragment
        val soundsState = host.musicLibraryViewModel().sounds

        val currentSounds = soundsState.value
        val updatedList = currentSounds.toMutableList()
        val currentlyPlayingPosition = currentSounds.indexOfFirst { it.isSelected }
        currentSounds.forEachIndexed { index, _ ->
            updatedList[index] = currentSounds[index].copy(isSelected = false, isPlaying = false)
        }
        if (currentlyPlayingPosition == position) {
            updatedList[position] = currentSounds[position].copy(isSelected = false, isPlaying = false)
        } else {
            updatedList[position] = currentSounds[position].copy(isSelected = true, isPlaying = true)
        }
        // A new list is assigned instead of mutating the current one, so the holder receives a
        // different value.
        soundsState.value = updatedList

        try {
            // The seek runs as a DeferredAction posted with zero delay on seekBarHandler, so it
            // runs on a later pass of that handler's looper rather than inside this call. It is
            // also kept in seekRunnable.
            val seekAction = DeferredAction(host, position, 6)
            host.seekRunnable = seekAction
            host.seekBarHandler.postDelayed(seekAction, 0L)
        } catch (e: IllegalStateException) {
            Logger.forest.debug("IllegalStateException ${e.printStackTrace()}")
        }

        return Unit
    }

    /**
     * Same pick flow as the library screen, but the saved index is logged first; a missing index
     * stays null.
     */
    private fun onUploadedSoundSelected(value: Any?): Any {
        val item = value as MusicItem
        val uploadedSoundsMusicList = receiver as UploadedMusicFragment
        val libraryVm = uploadedSoundsMusicList.libraryViewModel.value

        val sound = item.sound
        val index = libraryVm.savedStateHandle.get<Int>("index")
        Logger.forest.debug("Index: $index")
        libraryVm.onEvent(SoundPicked(sound, index))

        // Dismiss the music library
        (uploadedSoundsMusicList.parentFragment as? DialogFragment)?.x0()

        return Unit
    }

    /**
     * Builds a bottom sheet for an uploaded sound with remove and cancel actions. Cancel is a
     * bound reference to the sheet's dismiss, and each action is wrapped in its own ClickWrapper.
     */
    private fun showUploadedSoundSheet(value: Any?): Any {
        val item = value as MusicItem
        val uploadedSoundsMusicList = receiver as UploadedMusicFragment

        val sound = item.sound
        val bottomSheet = SoundOptionsDialog(
            uploadedSoundsMusicList.requireContext(),
            R.style.BottomSheetDialog
        )
        val binding = SoundOptionsBinding.inflate(
            LayoutInflater.from(uploadedSoundsMusicList.requireContext())
        )
        val removeAction = SoundOptionAction(uploadedSoundsMusicList, sound, bottomSheet, 13)
        (binding.removeOption as LinearLayout).setOnClickListener(ClickWrapper(17, removeAction))
        val dismissAction = NoArgCallback(0, bottomSheet, SoundOptionsDialog::class.java, "dismiss", "dismiss()V", 0, 15)
        (binding.cancelText as TextView).setOnClickListener(ClickWrapper(18, dismissAction))
        bottomSheet.setContentView(binding.root as LinearLayout)
        bottomSheet.show()

        return Unit
    }

    /**
     * Opens options at the given timestamp with three entries, always primary, secondary and
     * tertiary in that order.
     */
    private fun submitTimestamp(value: Any?): Any {
        val timestamp = (value as Number).toLong()
        val viewModel = receiver as OptionsViewModel
        val entries = listOf(PrimaryOption, SecondaryOption, TertiaryOption).map { OptionEntry(it) }
        viewModel.dispatch(ShowOptions(timestamp, entries))

        return Unit
    }

    /**
     * Unlike the music picks, a missing saved index falls back to 0 here. After the event, x0 is
     * called on the fragment itself rather than on its parent.
     */
    private fun onVoiceoverSelected(value: Any?): Any {
        val item = value as MusicItem
        val host = receiver as AddVoiceoverFragment
        val viewModel = host.soundsViewModel()

        val sound = item.sound
        val index = viewModel.savedStateHandle.get<Int>("index") ?: 0
        viewModel.onEvent(VoiceoverPicked(sound, index))
        host.x0()

        return Unit
    }

    /**
     * Same sheet as for uploaded sounds, but with this fragment as the remove target and different
     * action and wrapper numbers.
     */
    private fun showVoiceoverSheet(value: Any?): Any {
        val item = value as MusicItem
        val host = receiver as AddVoiceoverFragment

        val sound = item.sound
        val bottomSheet = SoundOptionsDialog(
            host.requireContext(),
            R.style.BottomSheetDialog
        )
        val binding = SoundOptionsBinding.inflate(
            LayoutInflater.from(host.requireContext())
        )
        val removeAction = SoundOptionAction(host, sound, bottomSheet, 15)
        (binding.removeOption as LinearLayout).setOnClickListener(ClickWrapper(20, removeAction))
        val dismissAction = NoArgCallback(0, bottomSheet, SoundOptionsDialog::class.java, "dismiss", "dismiss()V", 0, 19)
        (binding.cancelText as TextView).setOnClickListener(ClickWrapper(21, dismissAction))
        bottomSheet.setContentView(binding.root as LinearLayout)
        bottomSheet.show()

        return Unit
    }

    /**
     * Casts the client's repository to SyncRepository, which throws for any other type. It then
     * launches an ExportJobCoroutine for the template in that service's scope on the IO
     * dispatcher.
     */
    private fun launchPlaybackUpdate(value: Any?): Any {
        val template = value as TemplateModel
        val client = receiver as AuthClient
        val service = (client.repository as SyncRepository).syncService
        service.scope.launch(service.dispatchers.io(), block = ExportJobCoroutine(service, template, null, 4))

        return Unit
    }

    /**
     * The subscription section shows only when there is a subscription. The warning and asterisk
     * follow showWarning only in that case; without a subscription, they keep whatever visibility
     * they had.
     */
    private fun bindSubscriptionState(value: Any?): Any {
        val state = value as DeleteAccountState
        val deleteAcc = receiver as DeleteAccountFragment

        val hasSubscription = state.hasSubscription
        val showWarning = state.showWarning
        deleteAcc.binding.subscription.visibility =
            if (hasSubscription) View.VISIBLE else View.GONE

        if (hasSubscription) {
            deleteAcc.binding.warningInfo.visibility =
                if (showWarning) View.VISIBLE else View.GONE
            deleteAcc.binding.asterisk.visibility =
                if (showWarning) View.VISIBLE else View.GONE
        }

        return Unit
    }

    /**
     * Shows progress only while the status is Loading, then submits the reasons list. The input's
     * height is set to 0 on every state, which collapses any expanded other-reason input.
     */
    private fun bindDeletionReasonsState(value: Any?): Any {
        val state = value as DeleteAccountState
        val deleteAccReason = receiver as DeleteAccountReasonFragment

        deleteAccReason.binding.progressBar.visibility =
            if (state.status == ProjectStatus.Loading) View.VISIBLE else View.GONE

        Logger.forest.debug("status: ${state.reasons}")
        deleteAccReason.deletionReasonsAdapter.submitList(state.reasons)

        deleteAccReason.binding.reasonInput.setHeight(0)

        return Unit
    }
}
