/*
 * Shows an area's picture or video frame inside a card and, for cropped videos, sizes, offsets and
 * rotates the inner image so only the crop region is visible. The bindArea extension does the
 * work: it first resets the image view's layout params and rotation, then shows an empty-state
 * icon, or loads a thumbnail or the area's URI. Loading goes through Coil, and imageLoadListener
 * is invoked after each successful load. bindArea reads the card's measured size, so the card must
 * have been measured first; RedwoodScreenAreaView defers the call to the next layout when it
 * hasn't.
 */
package com.lanrovo.redwood.templates.ui

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.SizeF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import coil.load
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.jalvomex.R
import app.ui.support.AppUtils
import databinding.IntroCropImageLayoutBinding
import geometry.fitRect
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

class RedwoodCropImageLayout(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs, 0) {

    /**
     * Inflated with this card as the parent, so the binding's views become the card's children.
     */
    private val binding = IntroCropImageLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Invoked only on a successful load, both from loadImage and from the video thumb path in
     * bindArea.
     */
    var imageLoadListener: (() -> Unit)? = null

    init {
        // Only attribute index 0 is read, as a boolean defaulting to false, to decide whether the
        // upload hint text shows; the typed array is recycled right after.
        with(context.obtainStyledAttributes(attrs, R.styleable.ActionsLayout)) {
            val showTextView = getBoolean(0, false)
            binding.uploadImageTextView.isVisible = showTextView
            recycle()
        }

        // Margins below are set as left and top, so the direction is fixed to LTR to keep that
        // placement in right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        clipToPadding = false
        // With clipping off, the inner image can still be drawn when negative margins or rotation
        // push it past the card's bounds.
        clipChildren = false
    }

    /**
     * The drawable from g4.l is shown while the URI loads.
     */
    private fun loadImage(uri: Uri) {
        val progressDrawable = g4.l(context)
        binding.image.load(uri) {
            placeholder(progressDrawable)
            listener(onSuccess = { _, _ -> imageLoadListener?.invoke() })
        }
    }

    companion object {

        /**
         * Initializes image display or loading placeholder for different type of [area]
         *
         * Captures completed videoCropParams, then calculates valid area size and fits inside the parent layout.
         * Finally it computes the crop rectangle's size and margins for the rotation angle.
         *
         * [isTransitionMode] true to leave the image empty instead of showing the add-image or add-video placeholder
         */
        fun RedwoodCropImageLayout.bindArea(
            area: Area,
            isTransitionMode: Boolean = true
        ) {
            val areaType = area.type
            val croppedVideo = area.videoCropParams

            binding.image.apply {
                // The card may be rebound for another area, so the size, margins and rotation left
                // by the last bind are reset first.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    leftMargin = 0
                    topMargin = 0
                }
                rotation = 0f
            }

            // With no URI the method ends here. In transition mode the image is cleared; otherwise
            // a 48-by-48 add-image or add-video icon is centred. Types other than image and video
            // load no icon.
            if (area.resolveUri() == null) {
                if (isTransitionMode.not()) {
                    when (areaType) {
                        "image" -> binding.image.load(R.drawable.ic_add_image_empty_state)
                        "video" -> binding.image.load(R.drawable.ic_add_video_empty_state)
                    }

                    binding.image.apply {
                        layoutParams = LinearLayout.LayoutParams(
                            b5_2.v(48), b5_2.v(48)
                        ).also { lp -> lp.gravity = Gravity.CENTER }
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                } else {
                    binding.image.setImageDrawable(null)
                }

                binding.rootView.gravity = Gravity.CENTER
                return
            } else {
                // A loadable area hides the upload hint that init may have shown.
                binding.uploadImageTextView.isVisible = false
                binding.rootView.gravity = Gravity.FILL_VERTICAL
            }

            if (areaType == "video") {
                val progressDrawable = g4.l(context)

                // A ready thumb takes priority; otherwise thumbnailVideo, then thumbnail, is
                // parsed as a URI. If all three are null, no image is loaded.
                if (croppedVideo?.thumb != null)
                    binding.image.load(croppedVideo!!.thumb) {
                        placeholder(progressDrawable)
                        listener(onSuccess = { _, _ ->
                            /* Notify the listener once the Bitmap is loaded */
                            imageLoadListener?.invoke()
                        })
                    }
                else {
                    val thumbnailUri = croppedVideo?.thumbnailVideo ?: croppedVideo?.thumbnail
                    if (thumbnailUri != null)
                        this.loadImage(uri = thumbnailUri.toUri())
                }

                // Without crop data the thumbnail keeps the full-size layout set above.
                if (croppedVideo?.crops == null) return

                val normalLayoutHeightAndState = measuredHeight
                val normalLayoutWidth = measuredWidth
                val videoWidth: Int = area.originalWidth!!
                val videoHeight: Int = area.originalHeight!!
                val crop: VideoCrops = croppedVideo!!.crops!!
                val crmWLocal: Float = crop.width
                val crmHLocal: Float = crop.height
                val scaledCrmSizeLocal = SizeF(crmWLocal, crmHLocal)

                val angle: Int = croppedVideo.transform

                // For 90 or 270 degrees the frame's sides swap, so the video rectangle is built
                // with width and height exchanged.
                val videoDimensions = if (angle % 180 != 0)
                    SizeF(videoHeight.toFloat(), videoWidth.toFloat())
                else
                    SizeF(videoWidth.toFloat(), videoHeight.toFloat())

                val scenarioRect: RectF =
                    fitRect(RectF(0F, 0F, videoDimensions.width, videoDimensions.height), scaledCrmSizeLocal)

                // Scale is the ratio of scenarioRect to the crop size along whichever side of
                // scenarioRect equals the video's within 0.0001. For example, a 1920-wide match
                // with a 960-wide crop gives 2. If neither side matches, scale stays 0 and the
                // size and margins below all become 0.
                var scale = 0f

                if (abs(scenarioRect.width() - videoDimensions.width) < 0.0001) {
                    scale = scenarioRect.width() / scaledCrmSizeLocal.width
                } else if (abs(scenarioRect.height() - videoDimensions.height) < 0.0001) {
                    scale = scenarioRect.height() / scaledCrmSizeLocal.height
                }

                // Layout pixels per source pixel, from the unswapped video size: a 540-pixel-wide
                // card over a 1080-wide video gives 0.5.
                val screenRatioW: Float = normalLayoutWidth / videoWidth.toFloat()
                val screenRatioH: Float = normalLayoutHeightAndState / videoHeight.toFloat()
                val rawCropWidth: Float = crop.originalWidth.toFloat()
                val rawCropHeight: Float = crop.originalHeight.toFloat()
                binding.image.rotation = angle.toFloat()

                var realCropWidth = rawCropWidth
                var realCropHeight = rawCropHeight
                var offsetY = crop.top
                var offsetX = crop.left

                // Example: a raw crop height of 1080 with scale 2 and screen ratio 0.5 gives a
                // 1080-pixel image height.
                realCropHeight = realCropHeight * scale * screenRatioH
                realCropWidth = realCropWidth * scale * screenRatioW
                // For 270 degrees the x offset is mirrored within the raw crop width. For 180 both
                // offsets are mirrored, since the image is turned about its centre.
                if (angle == 270) {
                    offsetX = rawCropWidth - (crop.width + offsetX)
                }
                if (angle == 180) {
                    offsetY = rawCropHeight - (crop.height + offsetY)
                    offsetX = rawCropWidth - (crop.width + offsetX)
                }

                // Shifts each offset by half the difference between crop size and raw crop size. A
                // crop width of 800 with a raw width of 1000 subtracts 100.
                offsetY += (crop.height - rawCropHeight) / 2f
                offsetX += (crop.width - rawCropWidth) / 2f

                val marginTop: Float
                val marginLeft: Float
                // Margins are negated offsets, so the crop region lands at the card's origin. For
                // quarter turns the axes swap, and sin gives +1 at 90 and −1 at 270, which sets
                // the sign of the left margin.
                if (angle % 180 != 0) {
                    marginTop = -(offsetX * scale * screenRatioW)
                    marginLeft =
                        offsetY * scale * screenRatioW * sin(angle * Math.PI / 180).toFloat()
                } else {
                    marginTop = -(offsetY * scale * screenRatioW)
                    marginLeft = -(offsetX * scale * screenRatioW)
                }

                with(binding.image.layoutParams as LinearLayout.LayoutParams) {
                    width = realCropWidth.roundToInt()
                    height = realCropHeight.roundToInt()
                    leftMargin = marginLeft.roundToInt()
                    topMargin = marginTop.roundToInt()

                    // Reassigning the params is what makes the view apply the changed size and
                    // margins.
                    binding.image.layoutParams = this
                }
            } else {
                // Non-video areas go through the shared crop helper with the card's measured
                // height, then load the area's URI.
                AppUtils.applyCropLayout(area, binding.image, measuredHeightAndState)
                this.loadImage(uri = area.resolveUri()!!)
            }
        }
    }
}
