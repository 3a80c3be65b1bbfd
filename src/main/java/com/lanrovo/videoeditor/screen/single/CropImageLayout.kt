/*
 * Shows an area's still image or video thumbnail inside a card, and for video crops sizes, offsets
 * and rotates the inner image view so only the cropped region shows. displayArea first resets the
 * image view, then branches: no URI gives a blank or placeholder image, video areas load a
 * thumbnail and place it from the crop data and this card's measured size, and other areas go
 * through applyArea and loadImage.
 */
package com.lanrovo.videoeditor.screen.single

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import coil.load
import com.lanrovo.videoeditor.model.projectdatamodel.Area
import com.lanrovo.jalvomex.R
import geometry.fitRect
import helpers.placeholderDrawable
import images.applyArea
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.math.sin
import logging.Logger
import slides.Slide
import transform.RotationUtils

class CropImageLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

  /**
   * Invoked when a video-crop thumbnail load succeeds or fails; loadImage invokes it only when
   * usePlaceholder is true.
   */
  var imageLoadListener: (() -> Unit)? = null

  init {
    inflate(context, R.layout.crop_image_layout, this)
    layoutDirection = View.LAYOUT_DIRECTION_LTR
  }

  val imageView: ImageView
    get() = findViewById(R.id.image)

  fun displayArea(
    area: Area,
    clearImage: Boolean = true,
    usePlaceholder: Boolean = false,
    slide: Slide? = null
  ) {
    // Reset to fill the card with no offset or rotation, so a previous area's placement never
    // carries over.
    with(imageView.layoutParams as LayoutParams) {
      width = ViewGroup.LayoutParams.MATCH_PARENT
      height = ViewGroup.LayoutParams.MATCH_PARENT
      leftMargin = 0
      topMargin = 0
      imageView.layoutParams = this
    }
    imageView.rotation = 0f

    val uri = area.resolveUri()
    // Without a URI, clearImage chooses between an empty view and a centre-cropped placeholder
    // filling the card.
    if (uri == null) {
      if (clearImage) {
        imageView.setImageDrawable(null)
      } else {
        imageView.setImageResource(R.drawable.ic_image_placeholde)
        // The copy constructor gives this view its own params instead of the shared companion
        // instance.
        imageView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT_PARAMS)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
      }
      return
    }

    if (area.type == "video") {
      val placeholder = placeholderDrawable(context)

      val thumb = area.videoCropParams?.thumb
      // The crop's own thumbnail wins; the slide's thumbnail is only a fallback, and with neither
      // nothing is loaded.
      if (thumb != null) {
        imageView.load(thumb) {
          if (usePlaceholder) {
            placeholder(R.drawable.ic_temp_placeholder)
          } else {
            placeholder(placeholder)
          }
          listener(onError = { _, _ ->
            imageLoadListener?.invoke()
          }, onSuccess = { _, _ ->
            imageLoadListener?.invoke()
          })
        }
      } else if (slide != null) {
        loadImage(
          Uri.parse(slide.videoThumbnail),
          usePlaceholder
        )
      }

      val crops = area.videoCropParams?.crops
      if (crops != null) {
        // Read from the last measure pass; before measurement both are 0, which makes the computed
        // size and margins 0.
        val layoutHeight = measuredHeight
        val layoutWidth = measuredWidth

        val videoCropParams = area.videoCropParams!!
        val thumbCrop = videoCropParams.crops!!
        val transform = videoCropParams.transform

        val cropSize = SizeF(thumbCrop.width.toFloat(), thumbCrop.height.toFloat())
        // At 90 or 270 the video is sideways, so the original width and height swap before
        // fitting.
        val videoSize = if (transform % 180 != 0) {
          SizeF(area.originalHeight!!.toFloat(), area.originalWidth!!.toFloat())
        } else {
          SizeF(area.originalWidth!!.toFloat(), area.originalHeight!!.toFloat())
        }

        val originalWidth = thumbCrop.originalWidth
        val originalHeight = thumbCrop.originalHeight
        val scaleEpsilon = 0.0001
        val fitRect =
          RectF(0f, 0f, videoSize.width, videoSize.height).fitRect(cropSize)

        // Scale of the crop inside the video frame; stays 0 when neither side fits exactly
        val fitScale = when {
          (fitRect.width() - videoSize.width).absoluteValue < scaleEpsilon -> fitRect.width() / cropSize.width
          (fitRect.height() - videoSize.height).absoluteValue < scaleEpsilon -> fitRect.height() / cropSize.height
          else -> 0f
        }

        // Ratios of view size to video size, e.g. a 540 px wide card over a 1080 px video gives
        // 0.5.
        val scrWidthRatio = layoutWidth / area.originalWidth!!.toFloat()
        val scrHeightRatio = layoutHeight / area.originalHeight!!.toFloat()
        val rotation = transform

        imageView.rotation = rotation.toFloat()

        var top = thumbCrop.top.toFloat()
        var left = thumbCrop.left.toFloat()

        if (rotation == 270) {
          left = RotationUtils.adjust(cropSize, left, originalWidth.toFloat())
        }

        // At 180 top is mirrored, e.g. original height 1000, crop height 400, top 100 gives 1000 -
        // (400 + 100) = 500.
        if (rotation == 180) {
          top = originalHeight - (cropSize.height + top)
          left = RotationUtils.adjust(cropSize, left, originalWidth.toFloat())
        }

        // The image view covers the whole original frame at fitScale times the screen ratio,
        // larger than the card when the crop is smaller.
        val width = fitScale * originalWidth * scrWidthRatio
        val height = fitScale * originalHeight * scrHeightRatio

        // Offsets move by half the size difference, e.g. crop width 400 in original width 1000
        // shifts left by (400 - 1000) / 2 = -300.
        top += ((cropSize.height - originalHeight) / 2f)
        left += ((cropSize.width - originalWidth) / 2f)

        val x: Float
        val y: Float
        // Sideways rotations swap axes: x comes from top times sin(rotation), +1 at 90 and -1 at
        // 270, and y from left; both axes use scrWidthRatio.
        if (rotation % 180 != 0) {
          x = top * fitScale * scrWidthRatio * sin(Math.PI * rotation / 180f).toFloat()
          y = -(left * fitScale * scrWidthRatio)
        } else {
          x = -(left * fitScale * scrWidthRatio)
          y = -(top * fitScale * scrWidthRatio)
        }

        imageView.updateLayoutParams<LayoutParams> {
          this.width = width.roundToInt()
          this.height = height.roundToInt()
          this.leftMargin = x.roundToInt()
          this.topMargin = y.roundToInt()
        }
      }


    } else {
      // resolveUri was already checked non-null above, so the !! here relies on that early return.
      applyArea(area, imageView, measuredHeightAndState)
      val areaUri = area.resolveUri()!!
      loadImage(areaUri, usePlaceholder)
    }
  }

  private fun loadImage(uri: Uri, usePlaceholder: Boolean) {
    val placeholder = placeholderDrawable(context)
    imageView.load(uri) {
      if (usePlaceholder) {
        placeholder(R.drawable.ic_temp_placeholder)
        // Only this branch registers a listener, so without usePlaceholder imageLoadListener is
        // never called.
        listener(onError = { _, _ ->
          imageLoadListener?.invoke()
          Logger.withTag("CropImageLayout").log("--url-- onError")
        }, onSuccess = { _, _ ->
          Logger.withTag("CropImageLayout").log("--url-- onSuccess")
          imageLoadListener?.invoke()
        })
      } else {
        placeholder(placeholder)
      }
    }
  }

  companion object {
    private val MATCH_PARENT_PARAMS = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }
}
