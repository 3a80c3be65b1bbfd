package imageloader

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's image loader (Coil's). */
object ImageLoaders {
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
