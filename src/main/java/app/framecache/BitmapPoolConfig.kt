/*
 * Bundles a decoder, a pool size and a size limit, each set once by the constructor, and keeps a
 * process-wide concurrent map in the companion that nothing here reads or writes.
 */
package app.framecache

import app.image2.BitmapDecoder
import java.util.concurrent.ConcurrentHashMap

class BitmapPoolConfig : Any {

  @JvmField
  val platformBitmapFactory: BitmapDecoder

  @JvmField
  val poolSize: Int

  @JvmField
  val sizeLimit: Int

  constructor(platformBitmapFactory: BitmapDecoder, poolSize: Int, sizeLimit: Int) : super() {
    this.platformBitmapFactory = platformBitmapFactory
    this.poolSize = poolSize
    this.sizeLimit = sizeLimit
  }

  companion object {

    @JvmField
    val instances: ConcurrentHashMap<Any, Any> = ConcurrentHashMap<Any, Any>()
  }
}
