/*
 * Shows an area's image or video frame inside a card, sizing and offsetting the inner ImageView so
 * only the area's crop is visible. loadArea first resets the ImageView to fill the card unrotated.
 * It then clears the view, shows a placeholder, or loads an image sized by resizeImageForArea. For
 * a video it loads a frame and, when crops exist, scales, rotates and shifts the image using the
 * card's last measured size, so the card should be measured before the call.
 */
package com.lanrovo.lanrovo.editor.screen.single

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Area
import com.lanrovo.jalvomex.R
import mc.mirrorLeftOffset
import pc.fitAspectRatio
import pc.glideRequestOptions
import timber.log.Timber
import wb.resizeImageForArea

class CropImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    CardView(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.crop_image_layout, this)
        // 0 is LAYOUT_DIRECTION_LTR; keeping the card left-to-right stops RTL locales from
        // mirroring the left margins that loadArea computes.
        layoutDirection = 0
    }

    fun loadArea(area: Area, clearIfEmpty: Boolean) {
        // Size, margins and rotation are reset first, since a reused view would otherwise keep the
        // offsets of a previously loaded video crop.
        val params = imageView.layoutParams as FrameLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.leftMargin = 0
        params.topMargin = 0
        imageView.setLayoutParams(params)
        imageView.rotation = 0f

        // With no URI the method returns early: clearIfEmpty true leaves the view empty, and false
        // shows the placeholder center-cropped over the whole card; both clear the view's Glide
        // request so an older load cannot fill it later.
        val uri = area.resolveUri() ?: if (clearIfEmpty) {
            Glide.with(getContext()).clear(imageView)
            imageView.setImageDrawable(null)
            return
        } else {
            Glide.with(getContext()).clear(imageView)
            imageView.setImageResource(R.drawable.ic_image_placeholde)
            // A new params object is copied from the shared constant, so the later margin edits
            // never change the constant itself.
            imageView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT_PARAMS)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return
        }

        if (area.type == "video") {
            val glideOptions = glideRequestOptions(context)
            val thumb = area.videoCropParams?.thumb

            // A stored thumbnail is preferred; otherwise Glide loads a frame from the video URI
            // itself.
            if (thumb != null) {
                Glide.with(context).load(thumb).apply(glideOptions).centerCrop().into(imageView)
            } else {
                Glide.with(context).load(area.resolveUri()).apply(glideOptions).centerCrop().into(imageView)
            }


            if (area.videoCropParams?.crops != null) {
                val areaHeight = measuredHeight
                val areaWidth = measuredWidth
                val videoCropParams = area.videoCropParams!!
                val crops = videoCropParams.crops!!
                val areaCropHeight = crops.height.toFloat()
                val areaCropWidth = crops.width.toFloat()
                val cropRectSize = SizeF(areaCropWidth, areaCropHeight)

                // A 90 or 270 degree transform swaps the source's width and height, e.g. 1920x1080
                // with transform 90 becomes 1080x1920.
                val originalSize = if (videoCropParams.transform % 180 != 0) {
                    val width = area.originalHeight!!.toFloat()
                    val height = area.originalWidth!!.toFloat()
                    SizeF(width, height)
                } else {
                    val width = area.originalWidth!!.toFloat()
                    val height = area.originalHeight!!.toFloat()
                    SizeF(width, height)
                }

                val rectF = RectF(0f, 0f, originalSize.width, originalSize.height)
                val newRectF = fitAspectRatio(rectF, cropRectSize)
                var cropRatio = 0f

                // cropRatio is the fitted rect's side that matches the source, divided by the
                // crop's same side, e.g. fitted width 1920 over crop width 1080 gives about 1.78;
                // if neither side matches, it stays 0.
                if (Math.abs(newRectF.width() - originalSize.width) < 0.0001) {
                    cropRatio = newRectF.width() / cropRectSize.width
                } else if (Math.abs(newRectF.height() - originalSize.height) < 0.0001) {
                    cropRatio = newRectF.height() / cropRectSize.height
                }

                val widthRatio = areaWidth.toFloat() / area.originalWidth!!.toFloat()
                val heightRatio = areaHeight.toFloat() / area.originalHeight!!.toFloat()

                val angle = videoCropParams.transform
                val originalWidth = videoCropParams.crops!!.originalWidth
                val originalHeight = videoCropParams.crops!!.originalHeight
                imageView.rotation = angle.toFloat()
                val newImageWidth = originalWidth * cropRatio * widthRatio
                val newImageHeight = originalHeight * cropRatio * heightRatio

                var tempTop = videoCropParams.crops!!.top.toFloat()
                var tempLeft = videoCropParams.crops!!.left.toFloat()
                // At 270 and 180 the crop's left edge is mirrored across the source width; at 180
                // the top is mirrored too, e.g. height 1080, crop height 500 and top 100 give top
                // 480.
                if (angle == 270) {
                    tempLeft = mirrorLeftOffset(cropRectSize, tempLeft, originalWidth.toFloat())
                }
                if (angle == 180) {
                    tempTop =
                        originalHeight.toFloat() - (cropRectSize.height + tempTop)
                    tempLeft = mirrorLeftOffset(cropRectSize, tempLeft, originalWidth.toFloat())
                }


                // Converts the corner offset into one measured from the centres, e.g. top 100,
                // crop height 500 and source height 1080 give 100 + (500 - 1080) / 2 = -190.
                val newTop = tempTop + (cropRectSize.height - originalHeight) / 2
                val newLeft = tempLeft + (cropRectSize.width - originalWidth) / 2

                val rotationTop: Float
                val rotationLeft: Float
                // Offsets are scaled to card pixels by cropRatio and widthRatio on both axes and
                // negated into margins, so newTop -190 becomes a positive top margin. At 90 or 270
                // the axes swap, and sin(angle), +1 or -1, sets the sign of the left margin.
                if (angle % 180 != 0) {
                    // moving by offset x if rotate 90 or 270 degrees
                    rotationTop = -(newLeft * cropRatio * widthRatio)
                    rotationLeft =
                        newTop * cropRatio * widthRatio * Math.sin(angle * Math.PI / 180).toFloat()
                } else {
                    rotationTop = -(newTop * cropRatio * widthRatio)
                    rotationLeft = -(newLeft * cropRatio * widthRatio)
                }

                val params2 = imageView.layoutParams as FrameLayout.LayoutParams
                params2.width = Math.round(newImageWidth)
                params2.height = Math.round(newImageHeight)
                params2.leftMargin = Math.round(rotationLeft)
                params2.topMargin = Math.round(rotationTop)
                imageView.layoutParams = params2
            }
        } else {
            resizeImageForArea(area, imageView, this.measuredHeightAndState)
            Timber.d("area.valueUri " + area.resolveUri())
            val glideOptions = glideRequestOptions(context)
            Glide.with(context).load(area.resolveUri()).apply(glideOptions).into(imageView)
        }
    }

    val imageView: ImageView get() = findViewById(R.id.image)

    private companion object {
        val MATCH_PARENT_PARAMS = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
