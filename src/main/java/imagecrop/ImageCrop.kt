/*
 * Places an image of a given size in an area, keeping the turn of the area's current crop:
 * fillCropParams scales it to cover the whole area, cutting off what overflows, and fitCropParams
 * scales it to lie whole inside. Both compare the image's ratio with the area's to choose which
 * side sets the scale, then centre the result.
 */
package imagecrop

import android.util.Size
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams

/**
 * Where an image of the given size sits in an area: filling it (cropped to cover it) or fitting in it
 * (whole, with bars), centred and turned as the area's current crop is. Moved out of the merged
 * helpers (com.bumptech.glide.e_2 l and m), which hand on to them.
 */
fun Area.fillCropParams(imageWidth: Int, imageHeight: Int): ImageCropParams {
    // Both area sides must be set, or a NullPointerException is thrown. With no crop yet, the
    // image is taken as unturned.
    val area = this
        val areaWidth: Int = area.width!!
        val areaHeight: Int = area.height!!
        val params = area.imageCropParams
        val rotation = if (params != null) params.transform else 0
        val widthValue = areaWidth.toDouble()
        val heightValue = areaHeight.toDouble()
        val areaRatio = widthValue / heightValue
        // A turn of 90 or 270 leaves a non-zero remainder and lays the image on its side, so its
        // sides trade places before being matched to the area.
        val rotationRemainder = rotation % 180
        val size = if (rotationRemainder == 0) Size(imageWidth, imageHeight) else Size(imageHeight, imageWidth)
        val scaledWidth: Int
        val scaledHeight: Int
        // Example: area 100x100, image 200x100, no turn. The ratio 2 beats 1, so height sets the
        // scale, giving 200x100 and offsetX (100-200)/2 = -50.
        if (size.width.toDouble() / size.height > areaRatio) {
            scaledWidth = (heightValue / size.height * size.width).toInt()
            scaledHeight = areaHeight
        } else {
            scaledHeight = (widthValue / size.width * size.height).toInt()
            scaledWidth = areaWidth
        }
        // Swapped back so the stored size is in the image's own, unturned sides.
        val cropSize =
            if (rotationRemainder == 0) Size(scaledWidth, scaledHeight) else Size(scaledHeight, scaledWidth)
        val offsetX = (areaWidth - cropSize.width) / 2
        val offsetY = (areaHeight - cropSize.height) / 2
        return ImageCropParams(cropSize.width, cropSize.height, offsetX, offsetY, rotation)
}

fun Area.fitCropParams(imageWidth: Int, imageHeight: Int): ImageCropParams {
    val area = this
        val areaWidth: Int = area.width!!
        val areaHeight: Int = area.height!!
        val params = area.imageCropParams
        val rotation = if (params != null) params.transform else 0
        val widthValue = areaWidth.toDouble()
        val heightValue = areaHeight.toDouble()
        val areaRatio = widthValue / heightValue
        val rotationRemainder = rotation % 180
        val size = if (rotationRemainder == 0) Size(imageWidth, imageHeight) else Size(imageHeight, imageWidth)
        val scaledHeight: Int
        val scaledWidth: Int
        // This is the opposite choice from filling: width sets the scale. The same example gives
        // 100x50 with offsetY 25.
        if (size.width.toDouble() / size.height > areaRatio) {
            scaledHeight = (widthValue / size.width * size.height).toInt()
            scaledWidth = areaWidth
        } else {
            scaledWidth = (heightValue / size.height * size.width).toInt()
            scaledHeight = areaHeight
        }
        val cropSize =
            if (rotationRemainder == 0) Size(scaledWidth, scaledHeight) else Size(scaledHeight, scaledWidth)
        val offsetY = (areaHeight - cropSize.height) / 2
        val offsetX = (areaWidth - cropSize.width) / 2
        return ImageCropParams(cropSize.width, cropSize.height, offsetX, offsetY, rotation)
}
