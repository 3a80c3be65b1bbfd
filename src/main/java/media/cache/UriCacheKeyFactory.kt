package media.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import media.request.RequestContext

/**
 * Uses the [Uri]'s string representation as the cache key.
 * For `android.resource` uris the night mode bits of the current configuration are appended to the key.
 */
class UriCacheKeyFactory : CacheKeyFactory {

    override fun createKey(obj: Any, request: RequestContext): String {
        // Throws ClassCastException when obj is not a Uri.
        val uri = obj as Uri
        // Resources can resolve differently in night mode, so the masked night bits (16 for no, 32
        // for yes) keep the two cache entries apart.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString()
                .plus('-')
                .plus(request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
