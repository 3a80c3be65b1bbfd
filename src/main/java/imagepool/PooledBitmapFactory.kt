package imagepool

import android.graphics.Bitmap
import bitmappool.BitmapPool
import bitmapsizes.BitmapSizes
import app.window.ImageCropCallback
import app.editor2.MultiTypeWrapper
import references.ReleasableReference

/**
 * This is a simple pooled bitmap factory
 */
class PooledBitmapFactory(
    // A bitmap pool to aquire from
    val bitmapPool: BitmapPool,
    // A close reference factory to create closeable references
    val closeableReferenceFactory: MultiTypeWrapper
) : BaseBitmapFactory() {

    override fun createBitmap(width: Int, height: Int, bitmapConfig: Bitmap.Config): ReleasableReference<Bitmap> {
        // Calculate the size of the bitmap
        val bitmapSize = BitmapSizes.getSizeInBytes(width, height, bitmapConfig)
        // Acquire a bitmap from the pool
        bitmapPool.get(bitmapSize).apply {
            // Bitmap.reconfigure throws if the new size needs more bytes than the allocation
            // holds, so this fails earlier with IllegalStateException; for example, 100×50 at 4
            // bytes per pixel needs 20000 bytes.
            check(allocationByteCount >= width * height * BitmapSizes.getBytesPerPixel(bitmapConfig))
            // Reuses the pooled allocation under the requested size and config rather than
            // allocating a new bitmap.
            reconfigure(width, height, bitmapConfig)
            return ReleasableReference.of(
                this,
                bitmapPool,
                closeableReferenceFactory.target as ImageCropCallback
            )
        }
    }
}
