/*
 * Interprets one-argument callbacks from the video trimmer screen, with actionId, fixed at
 * construction, deciding what the argument means. Ids 0 and 1 move the player's clip start or end,
 * and ids 2 and 3 publish playback positions to positionFlow, with 3 also rewriting the trim
 * area's position label. Every other id reads the argument as a VideoEditAction. Those actions
 * open a volume dialog, rotate the video a quarter turn either way, crop it to fit the canvas, or
 * reset the crop to the whole frame. Crop changes pass a copied fragment.area carrying new
 * VideoCrops to applyArea.
 */
package app.trimmer3

import android.graphics.RectF
import android.util.SizeF
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.jalvomex.R
import databinding.IntroDialogVolumeVideoBinding
import geometry.fitInto
import listeners.MultiClickListener
import timeformat.formatSeconds
import videoactions.VideoEditAction
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The type of p1 depends on actionId: ids 0 to 3 cast it to Double and other ids cast it to
 * VideoEditAction, so a mismatch fails with ClassCastException before anything changes.
 */
class TrimFragmentHandler(
    val fragment: IntroVideoTrimmerFragment,
    val actionId: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (actionId) {
            0 -> {
                val position = p1 as Double
                with(fragment) {
                    // Seconds become whole milliseconds, so 2.5 becomes 2500 and 0.0004 rounds to
                    // 0.
                    player.updateClipping(startMs = (position * 1000).roundToLong())
                }
                fragment.player.s0()
                return Unit
            }

            1 -> {
                val position = p1 as Double
                with(fragment) {
                    // Uses the same seconds-to-milliseconds conversion, applied to the clip end.
                    player.updateClipping(endMs = (position * 1000).roundToLong())
                }
                fragment.player.s0()
                return Unit
            }

            2 -> {
                val position = p1 as Double
                // The position goes to positionFlow unchanged, in the unit p1 arrives in; unlike
                // id 3, it is not divided by 1000.
                fragment.positionFlow.value = position
                return Unit
            }

            3 -> {
                val position = p1 as Double
                // If the player has no current item, the position is dropped and neither
                // positionFlow nor the label changes.
                val mediaItem = fragment.player.x()
                if (mediaItem != null) {
                    val startMs = mediaItem.e.a
                    val seconds = position / 1000.0
                    fragment.positionFlow.value = seconds
                    // Negative positions show 0.0. Otherwise the label adds mediaItem.e.a divided
                    // by 1000, so 5000 with p1 at 1500 gives 5.0 + 1.5 = 6.5 seconds. positionFlow
                    // still receives the raw negative seconds.
                    val text = formatSeconds(if (!(seconds < 0.0)) startMs / 1000.0 + seconds else 0.0)
                    fragment.binding.trimArea.binding.positionText.text = text
                }
                return Unit
            }

            else -> {
                val action = p1 as VideoEditAction
                // Dispatch uses the enum ordinal, so reordering the VideoEditAction constants
                // changes which branch runs.
                when (action.ordinal) {
                    0 -> {
                        val videoVolume = fragment.videoVolume
                        val projectVolume = fragment.projectVolume
                        // Ordinal 0 inflates the volume dialog layout without a parent, then binds
                        // it with the same first-missing-id chain as the fragment binding.
                        val view = LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.intro_dialog_volume_video, null, false)
                        // Binds the dialog views, remembering the id of the first missing one
                        var missingId = R.id.projectVolumeInfoText
                        // Both info texts are only checked for presence and are not passed to the
                        // binding.
                        if (xj.f_2.j<TextView>(view, R.id.projectVolumeInfoText) != null) {
                            missingId = R.id.projectVolumeSlider
                            val projectSlider: Slider? = xj.f_2.j(view, R.id.projectVolumeSlider)
                            if (projectSlider != null) {
                                missingId = R.id.projectVolumeText
                                val projectVolumeText: TextView? = xj.f_2.j(view, R.id.projectVolumeText)
                                if (projectVolumeText != null) {
                                    missingId = R.id.save
                                    val saveButton: AppCompatTextView? = xj.f_2.j(view, R.id.save)
                                    if (saveButton != null) {
                                        missingId = R.id.videoVolumeInfoText
                                        if (xj.f_2.j<TextView>(view, R.id.videoVolumeInfoText) != null) {
                                            missingId = R.id.videoVolumeSlider
                                            val videoSlider: Slider? = xj.f_2.j(view, R.id.videoVolumeSlider)
                                            if (videoSlider != null) {
                                                missingId = R.id.videoVolumeText
                                                val videoVolumeText: TextView? =
                                                    xj.f_2.j(view, R.id.videoVolumeText)
                                                if (videoVolumeText != null) {
                                                    missingId = R.id.volumeIcon1
                                                    val volumeIcon1: ImageView? = xj.f_2.j(view, R.id.volumeIcon1)
                                                    if (volumeIcon1 != null) {
                                                        missingId = R.id.volumeIcon2
                                                        val volumeIcon2: ImageView? =
                                                            xj.f_2.j(view, R.id.volumeIcon2)
                                                        if (volumeIcon2 != null) {
                                                            val layout = view as ConstraintLayout
                                                            val dialogBinding = IntroDialogVolumeVideoBinding(
                                                                layout, projectSlider, projectVolumeText,
                                                                saveButton, videoSlider, videoVolumeText,
                                                                volumeIcon1, volumeIcon2
                                                            )
                                                            val dialog = bn.k(
                                                                fragment.requireContext(),
                                                                R.style.BottomSheetDialog_InputField
                                                            )
                                                            // The sliders and labels start from
                                                            // fragment.projectVolume and videoVolume, and
                                                            // updateVolumeViews is applied once with those
                                                            // values before the VolumeSliderListener objects,
                                                            // indexed 0 and 1, are handed to the sliders.
                                                            val projectValue = projectVolume.toFloat()
                                                            projectSlider.value = projectValue
                                                            val videoValue = videoVolume.toFloat()
                                                            videoSlider.value = videoValue
                                                            projectVolumeText.text = projectVolume.toString()
                                                            videoVolumeText.text = videoVolume.toString()
                                                            IntroVideoTrimmerFragment.updateVolumeViews(
                                                                dialogBinding,
                                                                projectValue,
                                                                videoValue
                                                            )
                                                            projectSlider.a(VolumeSliderListener(dialogBinding, 0))
                                                            videoSlider.a(VolumeSliderListener(dialogBinding, 1))
                                                            // The save click goes to a MultiClickListener given
                                                            // code 9, along with the fragment, the dialog
                                                            // binding and the dialog.
                                                            saveButton.setOnClickListener(
                                                                MultiClickListener(fragment, dialogBinding, dialog, 9)
                                                            )
                                                            // The layout is set as content before show, so the
                                                            // dialog opens with these views.
                                                            dialog.setContentView(layout)
                                                            dialog.show()
                                                            return Unit
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null; the message names the first
                        // missing id.
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }

                    1 -> {
                        val area = fragment.area
                        // Both rotation branches require videoCropParams and throw through !!
                        // without it. For rotations 0 to 359 the result stays in that range, so 90
                        // gives 0.
                        val params = area.videoCropParams!!
                        // Kotlin % keeps the sign of the dividend, so a quarter turn back is added
                        // as 270 and a rotation of 0 gives 270.
                        fragment.rotateVideo((params.rotation + 270) % 360)
                    }

                    2 -> {
                        val area = fragment.area
                        val params = area.videoCropParams!!
                        // Turns a quarter the other way: 270 + 90 = 360 wraps to 0, and 0 gives
                        // 90.
                        fragment.rotateVideo((params.rotation + 90) % 360)
                    }

                    3 -> {
                        val area = fragment.area
                        val params = area.videoCropParams!!
                        val rotation = params.rotation
                        // At 90 or 270 degrees the canvas width and height are swapped, so the
                        // video is fitted against the canvas as the turned frame sees it.
                        val containerSize = if (rotation != 90 && rotation != 270) {
                            SizeF(
                                fragment.binding.canvasView.width.toFloat(),
                                fragment.binding.canvasView.height.toFloat()
                            )
                        } else {
                            SizeF(
                                fragment.binding.canvasView.height.toFloat(),
                                fragment.binding.canvasView.width.toFloat()
                            )
                        }
                        val fittedRect = fitInto(
                            RectF(0.0f, 0.0f, fragment.videoWidth.toFloat(), fragment.videoHeight.toFloat()),
                            containerSize
                        )
                        // The fitted size becomes the crop size, centered in the video by
                        // splitting the leftover evenly. A 1920x1080 video with a fitted 1080x1080
                        // crop gets offsets of (1920-1080)/2 = 420 and 0.
                        val cropSize = SizeF(fittedRect.width(), fittedRect.height())
                        val top = fragment.videoHeight - cropSize.height
                        val half = 2f
                        // top feeds only this log string; the crop below works out its vertical
                        // offset from videoHeight directly.
                        gn0.d_2.a.b("top = " + (top / half).roundToInt())
                        val currentArea = fragment.area
                        val currentParams = currentArea.videoCropParams
                        // VideoCrops receives crop height, crop width, horizontal offset, vertical
                        // offset, full video width and full video height, in that order. If
                        // videoCropParams is null here, ?.copy leaves it null and no crop is
                        // stored.
                        fragment.applyArea(
                            currentArea.copy(
                                videoCropParams = currentParams?.copy(
                                    videoCrops = VideoCrops(
                                        cropSize.height.roundToInt(),
                                        cropSize.width.roundToInt(),
                                        ((fragment.videoWidth - cropSize.width) / half).roundToInt(),
                                        ((fragment.videoHeight - cropSize.height) / half).roundToInt(),
                                        fragment.videoWidth,
                                        fragment.videoHeight
                                    )
                                )
                            )
                        )
                    }

                    // Ordinal 4 resets the crop to the whole frame with zero offsets, so a
                    // 1920x1080 video gives 1080, 1920, 0, 0, 1920, 1080.
                    4 -> {
                        val area = fragment.area
                        val params = area.videoCropParams
                        fragment.applyArea(
                            area.copy(
                                videoCropParams = params?.copy(
                                    videoCrops = VideoCrops(
                                        fragment.videoHeight,
                                        fragment.videoWidth,
                                        0,
                                        0,
                                        fragment.videoWidth,
                                        fragment.videoHeight
                                    )
                                )
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Ordinals 1 to 4 end here with Unit; ordinal 0 either returns from inside its
                // branch or throws.
                return Unit
            }
        }
    }
}
