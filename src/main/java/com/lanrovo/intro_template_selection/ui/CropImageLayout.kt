/*
 * Shows one area's media inside a card. With nothing uploaded it shows an upload prompt and a
 * placeholder; a video gets a thumbnail whose size and margins come from the area's crop metadata;
 * an image goes through cropImageAreaToFit and is then loaded. init inflates the layout and
 * records the image view's starting scale type and gravity, and bindArea restores both at the
 * start of every binding. The video sizing reads measuredWidth and measuredHeight, so it yields
 * non-zero sizes only after the card has been measured.
 */
package com.lanrovo.intro_template_selection.ui

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.SizeF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import at.PlusButtonClickListener
import com.google.android.gms.internal.play_billing.x_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.jalvomex.R
import f6.h_2
import imagecrop.cropImageAreaToFit
import imageloading.CropImageRequestListener
import no.mapRectCenterRespectToAspectRatio
import units.px
import v5.a_2
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

class CropImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Resolved through findViewById on every access, so it works only after init has inflated the
     * layout.
     */
    val imageView: ImageView
        get() = findViewById(R.id.image)

    var imageLoadListener: PlusButtonClickListener? = null

    /**
     * Captured in init from the inflated XML so that bindArea can undo the CENTER_CROP and resized
     * params an earlier binding set.
     */
    private val defaultScaleType: ImageView.ScaleType

    private val defaultGravity: Int

    init {
        inflate(context, R.layout.intro_crop_image_layout, this)
        defaultScaleType = imageView.scaleType
        defaultGravity = (imageView.layoutParams as FrameLayout.LayoutParams).gravity
        // Fixed to LTR so that relative gravity resolves against the left edge in every locale.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Clipping is off so that an image view which bindArea enlarges or shifts can draw beyond
        // the card's padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Both branches target imageView with imageUri and pass the built request to imageLoader.b.
     * The GIF branch calls requestBuilder.b() and tags its listener 0; the other branch passes
     * placeholder and tags its listener 1.
     */
    fun loadImage(isGif: Boolean, imageUri: Uri) {
        val placeholder = x_2.m(context)

        if (isGif) {
            val targetView = imageView
            val imageLoader = a_2.a(targetView.context)
            val requestBuilder = h_2(targetView.context)
            requestBuilder.c = imageUri
            requestBuilder.d(targetView)
            requestBuilder.b()
            requestBuilder.e = CropImageRequestListener(this, 0)
            imageLoader.b(requestBuilder.a())
        } else {
            val targetView = imageView
            val imageLoader = a_2.a(targetView.context)
            val requestBuilder = h_2(targetView.context)
            requestBuilder.c = imageUri
            requestBuilder.d(targetView)
            requestBuilder.c(placeholder)
            requestBuilder.e = CropImageRequestListener(this, 1)
            imageLoader.b(requestBuilder.a())
        }
    }

    /**
     * Bind data `area` to the layout.
     *
     * @param area area data class of area to be bound to layout
     */
    fun bindArea(
        area: Area,
        useTransition: Boolean = true
    ) {
        // bindArea can run again on the same view, so size, margins, gravity, scale type and
        // rotation from the previous binding are reset first.
        val imageViewLayoutParams =
            imageView.layoutParams as FrameLayout.LayoutParams
        imageViewLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        imageViewLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        imageViewLayoutParams.leftMargin = 0
        imageViewLayoutParams.topMargin = 0
        imageViewLayoutParams.gravity = defaultGravity
        imageView.layoutParams = imageViewLayoutParams
        imageView.scaleType = defaultScaleType
        imageView.rotation = 0f

        // With no uploaded media the prompt is shown. When useTransition is true the image is only
        // cleared; otherwise the intro placeholder drawable is loaded into a small centered box.
        if (area.getUploadedMediaUri() == null) {
            val uploadImageTextView: View = findViewById(R.id.uploadImageTextView)
            uploadImageTextView.visibility = View.VISIBLE
            if (!useTransition) {
                val placeholderView = imageView
                val imageLoader = a_2.a(placeholderView.context)
                val requestBuilder = h_2(placeholderView.context)
                requestBuilder.c = R.drawable.intro_image_placeholder
                requestBuilder.d(placeholderView)
                imageLoader.b(requestBuilder.a())

                val gravity = Gravity.CENTER
                // These params replace the MATCH_PARENT ones from the reset, so the placeholder
                // sits at a fixed size in the middle of the card.
                val frameLayoutParams = FrameLayout.LayoutParams(
                    109.px,
                    96.px
                )
                frameLayoutParams.gravity = gravity
                imageView.layoutParams = frameLayoutParams
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                imageView.setImageDrawable(null)
            }
        } else {
            val uploadImageTextView: View = findViewById(R.id.uploadImageTextView)
            uploadImageTextView.visibility = View.GONE
            // Only a mediaType equal to "video" takes this branch; any other value is handled as
            // an image.
            if (area.mediaType == "video") {
                val placeholder = x_2.m(context)
                // The thumbnail loads only when thumbnailUri is present, with listener tag 2. The
                // sizing block below runs whether or not a thumbnail is loaded.
                if (area.aspectRatioMetadata?.thumbnailUri != null) {
                    val thumbnailView = imageView
                    val imageLoader = a_2.a(thumbnailView.context)
                    val requestBuilder = h_2(thumbnailView.context)
                    requestBuilder.c = area.aspectRatioMetadata!!.thumbnailUri
                    requestBuilder.d(thumbnailView)
                    requestBuilder.c(placeholder)
                    requestBuilder.e = CropImageRequestListener(this, 2)
                    imageLoader.b(requestBuilder.a())
                }
                // Sizing runs only when crop dimensions exist, and it then requires contentWidth
                // and contentHeight to be non-null because both are read with !!.
                if (area.aspectRatioMetadata?.dimensions != null) {

                    // Before the first measure pass both values are 0, which makes finalScaleX,
                    // finalScaleY and the resulting view size 0.
                    val containerHeight =
                        measuredHeight
                    val containerWidth =
                        measuredWidth
                    val dimensions =
                        area.aspectRatioMetadata!!.dimensions!!
                    val oldDimensions =
                        SizeF(dimensions.width, dimensions.height)
                    val rotation =
                        area.aspectRatioMetadata!!.rotation
                    // A rotation that is not a multiple of 180, such as 90 or 270, swaps width and
                    // height. rem keeps the sign, so -90 swaps as well.
                    val isSwapWH =
                        rotation.rem(180) != 0
                    val originalWidth =
                        area.contentWidth!!
                    val originalHeight =
                        area.contentHeight!!
                    // This is the content size as seen after rotation: 1920 by 1080 content
                    // rotated 90 degrees becomes 1080 by 1920.
                    val originalDimensions =
                        if (isSwapWH) {
                            SizeF(
                                originalHeight
                                    .toFloat(),
                                originalWidth.toFloat()
                            )
                        } else {
                            SizeF(
                                originalWidth.toFloat(),
                                originalHeight
                                    .toFloat()
                            )
                        }

                    val normalizedDimensions =
                        RectF(
                            0f,
                            0f,
                            originalDimensions
                                .width,
                            originalDimensions
                                .height
                        )
                    val scaledDimensions =
                        normalizedDimensions
                            .mapRectCenterRespectToAspectRatio(
                                oldDimensions
                            )
                    val epsilon = 0.0001

                    var scale = 0f


                    // The scale comes from whichever side of scaledDimensions equals the displayed
                    // content side within epsilon, divided by that side of oldDimensions. With
                    // 1080 matching and an old width of 540, the scale is 2. If neither side
                    // matches, scale stays 0 and the view collapses to zero size.
                    if (abs(
                            scaledDimensions.width()
                                    - originalDimensions.width
                        ) < epsilon
                    ) {
                        scale =
                            scaledDimensions.width() / oldDimensions.width
                    } else if (abs(
                            scaledDimensions.height()
                                    - originalDimensions.height
                        ) < epsilon
                    ) {
                        scale =
                            scaledDimensions.height() / oldDimensions.height
                    }

                    // Maps content pixels to view pixels, converting to Float first to avoid
                    // integer division. A 540 px wide card over 1080 px content gives 0.5.
                    val finalScaleX =
                        containerWidth / originalWidth
                            .toFloat()
                    val finalScaleY =
                        containerHeight / originalHeight
                            .toFloat()

                    imageView.rotation =
                        rotation.toFloat()
                    // The frame size is multiplied by both scales: frameWidth 1000, scale 2 and
                    // finalScaleX 0.5 give 1000 px.
                    val scaledWidthFinal =
                        dimensions.frameWidth * scale * finalScaleX
                    val scaledHeightFinal =
                        dimensions.frameHeight * scale * finalScaleY

                    val translateX: Float
                    val translateY: Float

                    var yOffset =
                        dimensions.offsetY
                    var xOffset =
                        dimensions.offsetX

                    // Rotated videos measure their crop offsets from the opposite edges.
                    if (rotation == 270) {
                        xOffset =
                            dimensions.frameWidth - (oldDimensions.width + xOffset)
                    }
                    // At 180 degrees both axes flip. For example, frameWidth 1000, width 540 and
                    // offsetX 100 give an xOffset of 1000 - 640 = 360.
                    if (rotation == 180) {
                        yOffset =
                            dimensions.frameHeight - (oldDimensions.height + yOffset)
                        xOffset =
                            dimensions.frameWidth - (oldDimensions.width + xOffset)
                    }

                    // Turns edge offsets into offsets from the center. For example, height 960,
                    // frameHeight 1000 and yOffset 0 give (960 - 1000) / 2 = -20.
                    val centerYOffset =
                        (oldDimensions.height - dimensions.frameHeight) / 2 + yOffset
                    val centerXOffset =
                        (oldDimensions.width - dimensions.frameWidth) / 2 + xOffset

                    // Both branches scale by finalScaleX only. When width and height are swapped,
                    // the sine is +1 at 90 and -1 at 270, which sets the sign of translateY.
                    // Otherwise translateX is built from the Y offset and translateY from the X
                    // offset.
                    if (isSwapWH) {
                        translateX =
                            -(centerXOffset * scale * finalScaleX)
                        translateY =
                            centerYOffset * scale * finalScaleX * sin(
                                rotation * Math.PI / 180
                            ).toFloat()
                    } else {
                        translateX =
                            -(centerYOffset * scale * finalScaleX)
                        translateY =
                            -(centerXOffset * scale * finalScaleX)
                    }

                    val imageViewLayoutParams2 =
                        imageView.layoutParams as FrameLayout.LayoutParams
                    imageViewLayoutParams2.width =
                        scaledWidthFinal.roundToInt()
                    imageViewLayoutParams2.height =
                        scaledHeightFinal.roundToInt()
                    // translateY becomes the left margin and translateX the top margin, and
                    // together they shift the image inside the card.
                    imageViewLayoutParams2.leftMargin =
                        translateY.roundToInt()
                    imageViewLayoutParams2.topMargin =
                        translateX.roundToInt()
                    imageView.layoutParams = imageViewLayoutParams2
                }
            } else {
                // measuredHeightAndState carries the measure-state flags in its high bits along
                // with the height. The uploaded URI is non-null here because the enclosing branch
                // checked it, and loadImage tags its listener 1.
                area.cropImageAreaToFit(imageView, measuredHeightAndState)
                loadImage(false, area.getUploadedMediaUri()!!)
            }
        }
    }
}
