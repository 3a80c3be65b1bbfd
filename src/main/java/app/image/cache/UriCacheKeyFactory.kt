/*
 * Builds cache-key strings from Uri request data; any other data type fails the cast with a
 * ClassCastException.
 */
package app.image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.request.RequestContext

class UriCacheKeyFactory : CacheKeyFactory {
    override fun cacheKey(data: Any, requestContext: RequestContext): String {
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs also carry the night-mode bits of the current UI mode.
            val n =
                requestContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // With night mode on, the masked value is UI_MODE_NIGHT_YES (32), giving a key like
            // "<uri>-32".
            uri.toString() + "-" + n
        } else uri.toString()
    }
}
