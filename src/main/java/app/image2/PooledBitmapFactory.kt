/*
 * Decodes by reuse. decode passes sizeInBytes from dh.b_2.c to bitmapPool.get_2 and checks that
 * the bitmap's allocation covers width × height × dh.b_2.b(config). It then reshapes the bitmap in
 * place and wraps it with df.b_2.n1, together with the pool and the factory's r.
 */
package app.image2

import android.graphics.Bitmap
import o6.h0_2
import app.featureflags.d_2

internal class PooledBitmapFactory(
    private val bitmapPool: d_2,
    private val closeableReferenceFactory: h0_2,
) : BitmapDecoder() {

    override fun decode(
        width: Int,
        height: Int,
        bitmapConfig: Bitmap.Config,
    ): df.b_2 {
        val sizeInBytes = dh.b_2.c(width, height, bitmapConfig)
        val bitmap = bitmapPool.get_2(sizeInBytes) as Bitmap

        // The pooled bitmap must be large enough for the requested size
        check(bitmap.allocationByteCount >= width * height * dh.b_2.b(bitmapConfig))

        // Bitmap.reconfigure resizes without reallocating and throws if the new shape needs more
        // bytes than the allocation holds, so the check above has to come first.
        bitmap.reconfigure(width, height, bitmapConfig)

        return df.b_2.n1(
            bitmap,
            bitmapPool,
            closeableReferenceFactory.r as pq.e_2
        )
    }
}
