package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import thumbnail.ThumbnailSize

/** The picture at [path], read at about [size] (its longer side at most twice the size's); null when it can't be read. */
fun loadBitmap(path: String, size: ThumbnailSize): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > size.maxSide * 2) sample *= 2
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}
