/*
 * Handles trimmer callbacks that carry a value, with kind choosing how the argument is read. Kinds
 * 0 and 1 turn seconds into a millisecond trim start or end, and kinds 2 and 3 push seek
 * positions. Any other kind reads the argument as a TrimmerAction, which opens the volume dialog,
 * rotates the crop a quarter turn either way, fits the crop into the view, or resets it to the
 * full view. Every branch casts arg without a check, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.task

import android.graphics.RectF
import android.util.SizeF
import android.view.LayoutInflater
import androidx.datastore.preferences.protobuf.i1
import app.binding.IntroDialogVolumeVideoBinding
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.jalvomex.R
import functions.ValueCallback
import geometry.fitRect
import logging.AppLog
import numeric.roundToInt
import numeric.roundToLong
import trimmer.TrimmerAction

/**
 * Selector callbacks for [IntroVideoTrimmerFragment]--ValueCallbacks.
 */
class TrimmerValueAction(
    @JvmField val owner: IntroVideoTrimmerFragment,
    @JvmField val kind: Int,
) : ValueCallback {

    override operator fun invoke(arg: Any): Any {
        val fragment = owner
        return when (kind) {
            0 -> {
                val startSec = arg as Double
                // Seconds are scaled to milliseconds, so 2.5 gives 2500. Only the start is named,
                // so the end falls back to the method's default.
                fragment.applyTrimRange(fragment.getPlayer(), startMs = (startSec * 1000L).roundToLong())
                fragment.getPlayer().s0()
                Unit
            }
            1 -> {
                val endSec = arg as Double
                // This mirrors kind 0, but only the end is set.
                fragment.applyTrimRange(fragment.getPlayer(), endMs = (endSec * 1000L).roundToLong())
                fragment.getPlayer().s0()
                Unit
            }
            2 -> {
                val seekSec = arg as Double
                // The seek value is sent in seconds as is, with null as the first argument.
                fragment.seekPositionFlow.m(null, seekSec)
                Unit
            }
            3 -> {
                val progress = arg as Double
                // If x() returns null, nothing is seeked and the label is left unchanged.
                val range = fragment.getPlayer().x()
                if (range != null) {
                    val startMs = range.e.a
                    // The progress is divided by 1000, so 1500 gives a timeline position of 1.5.
                    val timelinePos = progress / 1000.0
                    fragment.seekPositionFlow.m(null, timelinePos)
                    // A negative position shows 0. Otherwise range.e.a over 1000 is added, so 2000
                    // and 1.5 give a label of 3.5.
                    val value = if (timelinePos < 0.0) 0.0 else startMs / 1000.0 + timelinePos
                    fragment.getBinding().trimmerControls.timeLabels.currentTimeText.text = i1.h(value)
                }
                Unit
            }
            else -> {
                val action = arg as TrimmerAction
                // The ordinal is matched rather than the constant, so reordering the TrimmerAction
                // entries changes which branch runs.
                when (action.ordinal) {
                    0 -> {
                        // Volume dialog
                        val videoVolume = fragment.lastEndMs
                        val projectVolume = fragment.lastStartMs
                        val binding = IntroDialogVolumeVideoBinding.inflate(LayoutInflater.from(fragment.l0()))
                        val dialog = bn.k(fragment.l0(), R.style.BottomSheetDialog_InputField)

                        // Init values
                        binding.projectVolumeSlider.value = projectVolume.toFloat()
                        binding.videoVolumeSlider.value = videoVolume.toFloat()
                        binding.projectVolumeText.text = projectVolume.toString()
                        binding.videoVolumeText.text = videoVolume.toString()

                        // Init icons
                        IntroVideoTrimmerFragment.updateVolumeIcons(binding, projectVolume.toFloat(), videoVolume.toFloat())

                        // Listeners
                        binding.projectVolumeSlider.a(SliderChangeListener(binding, 0))
                        // Index 0 and index 1 tell the shared listener class whether the project
                        // slider or the video slider fired.
                        binding.videoVolumeSlider.a(SliderChangeListener(binding, 1))
                        // The save listener gets the binding and the dialog, so it can read the
                        // slider values and act on this dialog.
                        binding.save.setOnClickListener(SwitchClickListener(fragment, binding, dialog, 0))

                        // The content is set before show, so the dialog opens with the inflated
                        // sliders already in place.
                        dialog.setContentView(binding.root)
                        dialog.show()
                        Unit
                    }
                    1 -> {
                        // The !! throws NullPointerException when the area has no crop params.
                        val cropParams = fragment.area.videoCropParams!!
                        // Turns a quarter left and wraps to stay within 0..359, so a transform of
                        // 0 gives 270.
                        val current = (cropParams.transform + 270) % 360
                        // Because of the modulo, the rotation passed on always stays within
                        // 0..359.
                        fragment.updateRotation(current)
                        Unit
                    }
                    2 -> {
                        val cp = fragment.area.videoCropParams!!
                        // This turns a quarter to the right, and 270 wraps to 0.
                        fragment.updateRotation((cp.transform + 90) % 360)
                        Unit
                    }
                    3 -> {
                        val cp = fragment.area.videoCropParams!!
                        // A quarter-turn rotation swaps the player view's sides
                        val viewSize = if (cp.transform == 90 || cp.transform == 270) {
                            SizeF(
                                fragment.getBinding().playerContainer.height.toFloat(),
                                fragment.getBinding().playerContainer.width.toFloat(),
                            )
                        } else {
                            SizeF(
                                fragment.getBinding().playerContainer.width.toFloat(),
                                fragment.getBinding().playerContainer.height.toFloat(),
                            )
                        }
                        // The fit target is the whole view, from 0,0 to viewWidth by viewHeight.
                        val availableRect = RectF(0f, 0f, fragment.viewWidth.toFloat(), fragment.viewHeight.toFloat())
                        val fittedRect = fitRect(availableRect, viewSize)
                        // For example, a view of 1000 by 800 with a fitted size of 600 by 800
                        // gives VideoCrops with height 800, width 600, left offset 200 and top
                        // offset 0.
                        val fittedSize = SizeF(fittedRect.width(), fittedRect.height())
                        // The logged top is the same vertical offset that is passed to VideoCrops
                        // below.
                        AppLog.logger.log("top = " + ((fragment.viewHeight - fittedSize.height) / 2f).roundToInt())

                        // Center the fitted crop inside the video frame
                        fragment.layoutPlayerView(
                            fragment.area.copy(
                                videoCropParams = cp.copy(
                                    videoCrops = VideoCrops(
                                        fittedSize.height.roundToInt(),
                                        fittedSize.width.roundToInt(),
                                        ((fragment.viewWidth - fittedSize.width) / 2f).roundToInt(),
                                        ((fragment.viewHeight - fittedSize.height) / 2f).roundToInt(),
                                        fragment.viewWidth,
                                        fragment.viewHeight,
                                    )
                                )
                            )
                        )
                        Unit
                    }
                    4 -> {
                        val areaTemp = fragment.area
                        // Unlike the other crop branches, null crop params stay null through
                        // ?.copy instead of throwing.
                        val cp = areaTemp.videoCropParams
                        // The crop is reset to the whole view with zero offsets, passing height
                        // before width in the same order as kind 3.
                        fragment.layoutPlayerView(
                            areaTemp.copy(
                                videoCropParams = cp?.copy(
                                    videoCrops = VideoCrops(
                                        fragment.viewHeight,
                                        fragment.viewWidth,
                                        0,
                                        0,
                                        fragment.viewWidth,
                                        fragment.viewHeight,
                                    )
                                )
                            )
                        )
                        Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
