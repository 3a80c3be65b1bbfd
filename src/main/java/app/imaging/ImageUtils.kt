/*
 * Decodes a bitmap from a file path or content URI, downsampling it by a power of two toward the
 * flip type's maxSize and optionally flipping it vertically. Each source is read twice: a
 * bounds-only pass feeds calculateInSampleSize, then a full decode uses that sample size.
 * Unsupported schemes and null decodes end in IllegalStateException from error.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import imageflip.FlipType

fun Context.loadBitmap(uri: Uri, flipType: FlipType): Bitmap =
    when (uri.scheme) {
        "file", "data", null ->
            uri.path?.let { it.decodeFileBitmap(flipType) } ?: error("Bitmap is null, invalid path: ${uri.path}")

        "content" -> {
            // A missing stream for the bounds pass falls back to no downsampling
            val inSampleSize = contentResolver.openInputStream(uri)?.use { stream1 ->
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // Only outHeight and outWidth are filled by this pass, and use closes the stream,
                // so a second stream is opened for the pixels.
                BitmapFactory.decodeStream(stream1.buffered(), null, options)
                calculateInSampleSize(options, flipType.maxSize)
            } ?: 1

            // A null stream here yields a null bitmap, which falls through to the error below.
            contentResolver.openInputStream(uri).use { stream2 ->
                val options = BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
                val bitmap = BitmapFactory.decodeStream(stream2?.buffered(), null, options)

                when (flipType) {
                    FlipType.VERTICAL -> bitmap?.let { it.flipVertically() }
                    FlipType.NONE -> bitmap
                } ?: error("Bitmap is null, invalid content")
            }
        }

        else -> error("Bitmap is null, uri: $uri, uri scheme: ${uri.scheme}, uri path: ${uri.path}")
    }

fun String.decodeFileBitmap(flipType: FlipType): Bitmap? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(this, options)
    val inSampleSize = calculateInSampleSize(options, flipType.maxSize)

    // The same options object is reused, so clearing inJustDecodeBounds makes the next call return
    // pixels.
    options.inJustDecodeBounds = false
    options.inSampleSize = inSampleSize

    val bitmap = BitmapFactory.decodeFile(this, options)

    return when (flipType) {
        FlipType.VERTICAL -> bitmap?.let {
            it.flipVertically()
        }
        FlipType.NONE -> bitmap
    }
}

// Power-of-two sample size at which both halved dimensions drop below maxSize
private fun calculateInSampleSize(options: BitmapFactory.Options, maxSize: Int): Int {
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > maxSize || width > maxSize) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // With maxSize 1000 and a 4000x3000 image, the halves are 2000 and 1500, and 2000/1 and
        // 2000/2 still reach 1000, so the result is 4.
        while (
            (halfHeight / inSampleSize) >= maxSize ||
            (halfWidth / inSampleSize) >= maxSize
        ) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

fun Bitmap.flipVertically(): Bitmap? =
    if (isRecycled) {
        null
    } else {
        val matrix = Matrix()
        // Scaling y by -1 mirrors the rows top to bottom.
        matrix.postScale(1f, -1f)

        Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
