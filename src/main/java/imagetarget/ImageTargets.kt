package imagetarget

import android.widget.ImageView
import coil.ImageLoader
import imagerequest.ImageRequestBuilder

/** Loads a request into an image view. */
object ImageTargets {
    @JvmStatic
    fun loadInto(request: ImageRequestBuilder, view: ImageView, imageLoader: ImageLoader) {
        imageLoader.enqueue(request.build().target(view).build())
    }
}
