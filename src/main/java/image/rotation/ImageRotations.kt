package image.rotation

import collect.OrderedList
import common.RotationOptions
import image.EncodedImage
import java.util.Collections

object ImageRotations {

  @JvmField
  val invertedExifOrientations: OrderedList<Int>

  init {
    invertedExifOrientations = OrderedList<Int>(4).apply { Collections.addAll(this, 2, 7, 4, 5) }
  }

  @JvmStatic
  fun getExifRotation(rotationOptions: RotationOptions?, encodedImage: EncodedImage): Int {
    encodedImage.parseMetadata()

    val exifOrientation = encodedImage.exifOrientation
    // Only orientations 2, 7, 4 and 5 are in the list, so any other orientation throws below.
    val index = invertedExifOrientations.indexOf(exifOrientation)

    if (index < 0) {
      throw IllegalArgumentException("Only accepts inverted exif orientations")
    }

    // Options that force an angle, rather than use the image's metadata, move the orientation on
    // one place in the list for each quarter turn.
    val forcedAngle =
      if (rotationOptions != null && !rotationOptions.useImageMetadata()) rotationOptions.forcedAngle else 0
    return invertedExifOrientations[(index + forcedAngle / 90) % invertedExifOrientations.size]
  }

  @JvmStatic
  fun getRotationAngle(rotationOptions: RotationOptions, encodedImage: EncodedImage): Int {
    // Options with rotation turned off give 0 whatever the image says.
    if (!rotationOptions.rotationEnabled()) return 0
    encodedImage.parseMetadata()

    val rotationAngle = encodedImage.rotationAngle
    // Any angle other than 90, 180 or 270, including 0 or a negative value, counts as 0.
    val metadataAngle = if ((
        rotationAngle == 90 ||
        rotationAngle == 180 ||
        rotationAngle == 270
      )) {
      encodedImage.parseMetadata()
      encodedImage.rotationAngle
    } else {
      0
    }
    // Options that force an angle add it to the image's own, within one full turn.
    return if (rotationOptions.useImageMetadata()) metadataAngle
    else (metadataAngle + rotationOptions.forcedAngle) % 360
  }
}
