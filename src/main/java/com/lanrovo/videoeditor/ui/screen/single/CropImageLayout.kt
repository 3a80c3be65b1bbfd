/*
 * A card that renders an Area's image or video thumbnail, sized and shifted so that only the
 * cropped region shows. bindArea first resets the inner ImageView. It then does one of three
 * things: with no URI it blanks the view or shows a placeholder; for video it loads a thumbnail
 * and computes crop geometry from videoCropParams; for any other type it passes layout to
 * AppUtils.applyCropLayout and loads through loadImage. The geometry reads measuredWidth and
 * measuredHeight, so it expects the card to be measured before binding.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.coroutine.ActionCallback
import app.ui.support.AppUtils
import app.ui.support.AreaType
import app.slide.Slide
import coil.load
import app.imageloader.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.jalvomex.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin
import app.ads2.ModuleRegistry

class CropImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Invoked after successful large-cache loads in loadImage and after video thumbnail loads from
     * crop params; small-cache loadImage calls never trigger it.
     */
    var imageLoadListener: ActionCallback? = null

    init {
        // Forcing left-to-right keeps the child's margin-based placement independent of the device
        // locale.
        inflate(context, R.layout.crop_image_layout, this@CropImageLayout)
        this@CropImageLayout.layoutDirection=View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Looked up on every access rather than cached, and the inflated layout must contain an
     * ImageView with id image.
     */
    val imageView: ImageView
        get() = findViewById(R.id.image)

    /**
     * With largeCache, the image fills its bounds through Scale.FILL, and success notifies
     * imageLoadListener. Otherwise a progress drawable serves as the placeholder and no
     * notification is sent.
     */
    fun loadImage(largeCache: Boolean,uri :Uri){
        val progressDrawable = g4.l(context)
        if (largeCache) {
            imageView.load(uri) {
                scale(Scale.FILL)
                listener(object : ImageRequest.Listener {
                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        imageLoadListener?.invoke()
                    }
                })
            }
        } else imageView.load(uri){
            placeholder(progressDrawable)
        }
    }
    /**
     * clear chooses between blanking the view and showing a placeholder when the area has no URI,
     * and slide supplies a fallback thumbnail for videos whose crop params carry none.
     */
    fun bindArea(
        area: Area,
        clear: Boolean = true,
        largeCache: Boolean = false,
        slide: Slide? = null
    ) {

        val params = area.videoCropParams

        // Each bind starts from full size, zero margins and no rotation, so values from a
        // previously bound area do not carry over; the cast requires a LinearLayout parent.
        imageView.layoutParams = (imageView.layoutParams as LinearLayout.LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
            leftMargin = 0
            topMargin = 0
        }

        imageView.rotation = 0f
        val data = area.resolveUri()
        if (data == null) {
            if (clear) imageView.setImageDrawable(null)
            else {
                imageView.load(R.drawable.ic_image_placeholde)
                imageView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT_PARAMS)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return
        }

        if (area.type == AreaType.VIDEO.value) {

            val progressDrawable = g4.l(context)
            // video thumb

            val videoThumb = params?.thumb ?: params?.thumbnail

            if (videoThumb != null) {
                imageView.load(videoThumb) {
                    if (largeCache) scale(Scale.FILL)
                    else placeholder(progressDrawable)
                    listener(onSuccess = { _, _ ->
                        imageLoadListener?.invoke()
                    })
                }
            } else if (slide != null) {
                slide.videoThumbnail?.let {
                    val uri = Uri.parse(it)
                    uri?.let { uri ->
                        loadImage(largeCache, uri)
                    }
                }

            }

            // Crop geometry runs whenever crop params exist, whichever thumbnail source was
            // loaded.
            val crops = params?.crops
            if (crops != null) {
                val containerHeight = measuredHeight
                val containerWidth = measuredWidth
                // original image size
                val originalWidth = area.originalWidth
                val originalHeight = area.originalHeight

                // crop size
                val cropSize = SizeF(crops.width, crops.height)
                // transform angle

                val transform = params.transform


                // At 90 or 270 degrees, width and height swap so the fit uses the image as it
                // appears after rotation; for example, a 1920x1080 source at 90 becomes 1080x1920.
                // Both original dimensions must be non-null or !! throws.
                val transformSize = if (transform % 180 != 0) {
                    SizeF(originalHeight!!.toFloat(), originalWidth!!.toFloat())
                } else {
                    SizeF(originalWidth!!.toFloat(), originalHeight!!.toFloat())
                }
                // scale image to fit
                val mScaledSize =
                    ModuleRegistry.fitRect(
                        RectF(
                            0f,
                            0f,
                            transformSize.width,
                            transformSize.height
                        ),
                        cropSize
                    )
                val mScaleFactor: Float

                // If the fitted rectangle keeps the rotated width, within 0.0001 for float error,
                // the factor is that width over the crop width; for example, 1080 over 540 gives
                // 2. The height case is analogous, and if neither matches the factor is 0, giving
                // a zero-size view.
                if (abs(mScaledSize.width() - transformSize.width) < 0.0001) {
                    mScaleFactor = mScaledSize.width() / cropSize.width

                } else if (abs(mScaledSize.height() - transformSize.height) < 0.0001) {
                    mScaleFactor = mScaledSize.height() / cropSize.height

                } else {
                    mScaleFactor = 0f
                }
                // scale origin size to fit main area aspect
                val sX = containerWidth.toFloat() / originalWidth!!.toFloat()
                val sY = containerHeight.toFloat() / originalHeight!!.toFloat()

                val originalCropWidth = crops.originalWidth
                val originalCropHeight = crops.originalHeight

                imageView.rotation = transform.toFloat()
//                 crop container aspect
                val containerLayoutWidth = originalCropWidth * mScaleFactor * sX
                val containerLayoutHeight = originalCropHeight * mScaleFactor * sY


                var mCropLeft = crops.top
                var mCropTop = crops.left

                // At 180 degrees both offsets are mirrored inside the original crop frame, and at
                // 270 only the second one is. For example, an offset of 100 with crop width 400 in
                // a 1000-wide frame becomes 1000 - 500 = 500.
                if (transform == 180) {
                    mCropLeft = originalCropHeight - (mCropLeft + cropSize.height)
                    mCropTop = originalCropWidth - (mCropTop + cropSize.width)
                }
                if (transform == 270) {
                    mCropTop = originalCropWidth - (mCropTop + cropSize.width)
                }

                val left =
                    if (transform % 180 != 0) {
                        // Both branches shift the offsets by half the size difference between the
                        // crop and the original crop frame.
                        mCropLeft += (cropSize.height - originalCropHeight) / 2
                        mCropTop += (cropSize.width - originalCropWidth) / 2

                        (-mCropTop * mScaleFactor * sX)
                    } else {
                        mCropLeft += (cropSize.height - originalCropHeight) / 2
                        mCropTop += (cropSize.width - originalCropWidth) / 2

                        -(mCropLeft * mScaleFactor * sX)
                    }

                // When rotated, the offset is multiplied by the sine of the angle, which is +1 at
                // 90 and -1 at 270, so the sign follows the direction of rotation.
                val top =
                    if (transform % 180 != 0) {
                        mCropLeft * mScaleFactor * sX *
                                sin(transform * Math.PI / 180).toFloat()
                    } else {
                        -(mCropTop * mScaleFactor * sX)
                    }
                imageView.layoutParams =
                    (imageView.layoutParams as LinearLayout.LayoutParams)
                        .apply{
                            width = containerLayoutWidth.roundToInt()
                            height = containerLayoutHeight.roundToInt()
                            leftMargin = top.roundToInt()
                            topMargin = left.roundToInt()
                        }
            }
        } else {
            // Non-video areas take their layout from AppUtils.applyCropLayout, which is given the
            // measured height with its state bits, and then load the URI through loadImage.
            AppUtils.applyCropLayout(area, imageView,measuredHeightAndState)
            loadImage(largeCache, area.resolveUri()!!)

        }
    }

    companion object {
        /**
         * Shared by all instances, and only ever copied into fresh LayoutParams, so this object
         * itself is never attached to a view.
         */
        private val MATCH_PARENT_PARAMS = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }
}
