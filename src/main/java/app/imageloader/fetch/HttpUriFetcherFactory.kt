/*
 * Creates an HTTP fetcher only for http and https URIs, handing it the URI string, the options,
 * both lazy call factories and the retry flag.
 */
package app.imageloader.fetch

import android.net.Uri
import app.request.RequestContext
import okhttp3.Call

class HttpUriFetcherFactory(
    private val primaryClient: Lazy<Call.Factory>,
    private val fallbackClient: Lazy<Call.Factory>,
    private val retryOnFailure: Boolean
) : FetcherFactory {
    override fun fetch(data: Any, options: RequestContext): Fetcher? {
        // Data must be a Uri, or the cast throws; the scheme check is case-sensitive, and any
        // other scheme returns null.
        if ((data as Uri).scheme
            == "http"
            || data.scheme == "https"
        ) {
            return HttpUriFetcher(
                data.toString(), options, primaryClient, fallbackClient, retryOnFailure
            )
        }
        return null
    }
}
