/*
 * A lambda that runs one of eleven video-trimmer actions chosen by index and returns either Unit
 * or a value. Indices 0, 5 and 6 rewrite the crop through updateArea using a copied Area; index 0
 * also turns the rotation. Index 3 builds, fills and shows the volume dialog. Index 1 returns the
 * long stored under screen_id, 8 and 9 return what m0() and a new launcher's build() give back,
 * and the default returns the timeline height in pixels. Indices 2, 4 and 7 reset the editor view
 * model, pause the player, and invoke the action consumer's onAction.
 */
package app.trimmer

import android.graphics.RectF
import android.util.SizeF
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.ActionClickListener
import app.util5.ViewLookup
import com.google.android.material.slider.Slider
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import databinding.TrimmerLayoutBinding
import dialogs.CancelableDialog
import geometry.RectHelpers
import logging.Logger2
import playback.ActivityLauncher
import kotlin.math.roundToInt

class TrimmerAction(val fragment: VideoTrimmerFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        val a1 = Unit
        when (index) {
            0 -> {
                val r = fragment
                val t = r.area.videoParams!!.rotate
                val area = r.area
                // Rotating resets the crop to the full frame, as case 6 does, and adds 270 modulo
                // 360 to the angle: 0 becomes 270, 90 becomes 0, and 180 becomes 90.
                r.updateArea(
                    area.copy(
                        videoParams = area.videoParams?.copy(
                            crops = VideoCrops(r.videoHeight, r.videoWidth, 0, 0, r.videoWidth, r.videoHeight),
                            rotate = (t + 270) % 360
                        )
                    )
                )
                return a1
            }
            1 -> { val r = fragment; val n = "screen_id"; val k0 = r.k0(); return k0.getLong(n) }
            2 -> { val r = fragment; val pv = r.editorViewModel; pv.reset(); return a1 }
            3 -> {
                val r = fragment
                val l1 = r.videoVolume
                val l2 = r.projectVolume
                val context = r.l0()
                // The dialog layout is inflated without a parent; its root is later cast to
                // ConstraintLayout and used as the dialog content.
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_volume_video, null, false)

                // Every child view is required; the first one that is absent is reported
                fun missing(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val divider = ViewLookup.findChild(view, R.id.divider) ?: throw missing(R.id.divider)
                val divider2 = ViewLookup.findChild(view, R.id.divider2) ?: throw missing(R.id.divider2)
                // The two info texts are only checked for presence, and the binding keeps no
                // reference to them.
                ViewLookup.findChild(view, R.id.projectVolumeInfoText) as TextView?
                    ?: throw missing(R.id.projectVolumeInfoText)
                val slider = ViewLookup.findChild(view, R.id.projectVolumeSlider) as Slider?
                    ?: throw missing(R.id.projectVolumeSlider)
                val projectVolumeText = ViewLookup.findChild(view, R.id.projectVolumeText) as TextView?
                    ?: throw missing(R.id.projectVolumeText)
                val button = ViewLookup.findChild(view, R.id.save) as Button?
                    ?: throw missing(R.id.save)
                ViewLookup.findChild(view, R.id.videoVolumeInfoText) as TextView?
                    ?: throw missing(R.id.videoVolumeInfoText)
                val slider1 = ViewLookup.findChild(view, R.id.videoVolumeSlider) as Slider?
                    ?: throw missing(R.id.videoVolumeSlider)
                val videoVolumeText = ViewLookup.findChild(view, R.id.videoVolumeText) as TextView?
                    ?: throw missing(R.id.videoVolumeText)
                val volumeIcon1 = ViewLookup.findChild(view, R.id.volumeIcon1) as ImageView?
                    ?: throw missing(R.id.volumeIcon1)
                val volumeIcon2 = ViewLookup.findChild(view, R.id.volumeIcon2) as ImageView?
                    ?: throw missing(R.id.volumeIcon2)
                val layout = view as ConstraintLayout
                val k1 = TrimmerLayoutBinding(
                    layout, divider, divider2, slider, projectVolumeText, button, slider1,
                    videoVolumeText, volumeIcon1, volumeIcon2
                )
                val cancelableDialog = CancelableDialog(r.l0(), R.style.BottomSheetDialog_InputField)

                // Both sliders and labels start from the current volumes: the project volume goes
                // on the first slider and the video volume on the second.
                slider.value = l2.toFloat()
                slider1.value = l1.toFloat()
                projectVolumeText.text = l2.toString()
                videoVolumeText.text = l1.toString()

                // The project volume is passed before the video volume, matching the slider order.
                VideoTrimmerFragment.updateVolumeViews(k1, l2.toFloat(), l1.toFloat())

                // Listener kind 0 watches the project slider and kind 1 the video slider, and both
                // share the same binding.
                slider.a(SliderChangeListener(k1, 0))

                slider1.a(SliderChangeListener(k1, 1))

                // The save button gets the fragment, the binding and the dialog, under action kind
                // 5.
                button.setOnClickListener(ActionClickListener(r, k1, cancelableDialog, 5))
                cancelableDialog.setContentView(layout)
                cancelableDialog.show()
                return a1
            }
            4 -> { val r = fragment; val pv = r.player; pv.pause(); return a1 }
            5 -> {
                val r = fragment
                val tempR = r.area
                val orientation = tempR.videoParams!!.rotate
                // At 90 or 270 degrees the container's width and height are swapped, so the video
                // is fitted into the rotated frame.
                val size = if (orientation != 90 && orientation != 270) {
                    SizeF(r.binding.videoContainer.width.toFloat(), r.binding.videoContainer.height.toFloat())
                } else {
                    SizeF(r.binding.videoContainer.height.toFloat(), r.binding.videoContainer.width.toFloat())
                }
                val fitted = RectHelpers.fitRectCentered(
                    RectF(0f, 0f, r.videoWidth.toFloat(), r.videoHeight.toFloat()), size
                )
                // The fitted size, not the container size, becomes the crop width and height.
                val new = SizeF(fitted.width(), fitted.height())
                Logger2.tree.debug("top = ${((r.videoHeight - new.height) / 2).roundToInt()}")
                val area = r.area
                val params = area.videoParams
                // The crop is centered: left is (videoWidth - w) / 2 and top is (videoHeight - h)
                // / 2, so 1920x1080 fitted to 1080x1080 gives 420 and 0. As in the other cases,
                // height comes before width in VideoCrops.
                r.updateArea(
                    area.copy(
                        videoParams = params?.copy(
                            crops = VideoCrops(
                                new.height.roundToInt(),
                                new.width.roundToInt(),
                                ((r.videoWidth - new.width) / 2).roundToInt(),
                                ((r.videoHeight - new.height) / 2).roundToInt(),
                                r.videoWidth,
                                r.videoHeight
                            )
                        )
                    )
                )
                return a1
            }
            6 -> {
                val r = fragment
                val area = r.area
                // A full-frame crop uses the video's own height and width with zero offsets, and
                // the rotation is left unchanged.
                r.updateArea(
                    area.copy(
                        videoParams = area.videoParams?.copy(
                            crops = VideoCrops(r.videoHeight, r.videoWidth, 0, 0, r.videoWidth, r.videoHeight)
                        )
                    )
                )
                return a1
            }
            7 -> { val r = fragment; val vcc = r.videoActionConsumer; val l = vcc.onAction; l.invoke(); return a1 }
            8 -> { val r = fragment; val m0 = r.m0(); return m0 }
            // A fresh launcher is created on every call, and only its build() result is returned.
            9 -> { val r = fragment; val ac = ActivityLauncher(r.l0()); val pg = ac.build(); return pg }
            else -> { val r = fragment; val res = r.E(); val id = R.dimen.video_trimmer_timeline_height; val dim = res.getDimensionPixelSize(id); return dim }
        }
    }
}
