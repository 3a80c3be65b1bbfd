/*
 * Runs one of several trimmer-screen actions, chosen by kind, on each invoke. Kinds 0, 5 and 6
 * rebuild the fragment's area with a new videoCropParams and pass it to applyVideoCrop. Kind 3
 * opens a volume bottom sheet. The other kinds return a value: the screen id, the result of
 * pausing the player, the root view, a new player, or the timeline height.
 */
package app.video.trimmer

import android.graphics.RectF
import android.util.SizeF
import android.view.LayoutInflater
import app.binding.EditorControlsBinding
import app.editor.callbacks2.EditorViewModel3
import app.geometry.scaleCropToFit
import app.logging.Logger2
import app.ui.ActionCallback
import app.task.SwitchClickListener
import insets.BottomSheetDialog
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import dispatch.ExoPlayerBuilder
import kotlin.math.roundToInt

class TrimmerAction(val f: VideoTrimmerFragment, val kind: Int) : ActionCallback {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Rotate by 270 degrees and reset the crop to the full frame.
            f.applyVideoCrop(f.area.copy(videoCropParams = f.area.videoCropParams!!.let {
                val crops =
                    VideoCrops(f.videoHeight, f.videoWidth, 0, 0, f.videoWidth, f.videoHeight)
                // Each call steps the rotation back by 90: 0 becomes 270, and 90 becomes 0. The !!
                // throws if no crop parameters exist yet.
                it.copy(transform = (it.transform + 270) % 360, crops = crops)
            }))
            Unit
        }
        3 -> {


            // The last stored values seed both sliders and their texts, so the sheet opens showing
            // the current levels.
            val x = f.lastSeekX
            val y = f.lastSeekY

            val binding43 = EditorControlsBinding.inflate(LayoutInflater.from(f.requireContext()))
            val volumeSlider = binding43.projectVolumeSlider
            val volumeText = binding43.projectVolumeText
            val saveButton = binding43.save
            val volume2Slider = binding43.videoVolumeSlider
            val volume2Text = binding43.videoVolumeText
            val alertDialogBuilder =
                BottomSheetDialog(f.requireContext(), R.style.BottomSheetDialog_InputField)

            volumeSlider.value =  x.toFloat()
            volume2Slider.value = y.toFloat()
            volumeText.text = x.toString()
            volume2Text.text = y.toString()
            f.updateVolumeIcons(binding43, x.toFloat(), y.toFloat())
            // Tags 0 and 1 tell the shared ValueCallback type which slider it is listening to.
            volumeSlider.addOnChangeListener(ValueCallback(binding43, 0))

            volume2Slider.addOnChangeListener(ValueCallback(binding43, 1))
            // The save button gets the fragment, the binding and the dialog, so it can read the
            // sliders and close the sheet.
            saveButton.setOnClickListener(
                SwitchClickListener(f, binding43, alertDialogBuilder, 12)
            )
            alertDialogBuilder.setContentView(binding43.root)

            // The branch yields the result of show().
            alertDialogBuilder.show()
        }
        2 -> {
            (f.sharedViewModel.value as EditorViewModel3).resetState()
            Unit
        }
        1 -> {
            // requireArguments throws IllegalStateException if the fragment has no arguments.
            f.requireArguments().getLong("screen_id")
        }
        4 -> {
            f.player.pause()
        }
        5 -> {
            val transform = f.area.videoCropParams!!.transform
            // At 90 or 270 degrees the player view's width and height are swapped, so the crop is
            // fitted to the rotated display.
            val scaledSize = if (transform != 90 && transform != 270) {
                SizeF(f.binding.playerview.width.toFloat(), f.binding.playerview.height.toFloat())
            } else {
                SizeF(f.binding.playerview.height.toFloat(), f.binding.playerview.width.toFloat())
            }


            val fittedRect = scaleCropToFit(
                RectF(0f, 0f, f.videoWidth.toFloat(), f.videoHeight.toFloat()),
                scaledSize
            )
            // The size of the fitted rectangle becomes the crop size.
            val scaledBounds =
                SizeF(fittedRect.width(), fittedRect.height())

            Logger2.debug("top = " + ((f.videoHeight - scaledBounds.height) / 2).roundToInt())
            f.applyVideoCrop(f.area.copy(videoCropParams = f.area.videoCropParams?.copy(
            crops = VideoCrops(
            scaledBounds.height.roundToInt(),
            scaledBounds.width.roundToInt(),
            ((f.videoWidth - scaledBounds.width) / 2).roundToInt(),
            ((f.videoHeight - scaledBounds.height) / 2).roundToInt(),
            f.videoWidth,
            f.videoHeight
            )
        )))
            Unit
        }
        6 -> {
            // Sets the same full-frame crop as kind 0 but leaves the rotation unchanged. Because
            // of ?., null crop parameters stay null here instead of throwing.
            f.applyVideoCrop(f.area.copy(videoCropParams = f.area.videoCropParams?.copy(
            crops = VideoCrops(
            f.videoHeight,
            f.videoWidth,
            0,
            0,
            f.videoWidth,
            f.videoHeight
            )
        )))
            Unit
        }
        7 -> {
            (f.videoActionConsumer.action as ActionCallback).invoke()
            Unit
        }
        8 -> {
            f.requireView()
        }
        9 -> {
            ExoPlayerBuilder(f.requireContext()).build()
        }
        else -> {
            // Any kind not listed above returns the timeline height in pixels.
            f.resources.getDimensionPixelSize(R.dimen.video_trimmer_timeline_height)
        }
    }

}
