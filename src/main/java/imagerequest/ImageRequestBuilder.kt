package imagerequest

import android.content.Context
import coil.request.ImageRequest

/** An image request being built (Coil's): what to load. */
class ImageRequestBuilder(val context: Context) {
    var data: Any? = null

    fun build(): ImageRequest.Builder = ImageRequest.Builder(context).data(data)
}
