/*
 * Resolves a dependency from the view's Koin container when invoked: kind 0 returns Moshi, and any
 * other kind returns an AnalyticsTracker.
 */
package app.medialib.bridge

import app.paywall.analytics.AnalyticsTracker
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.squareup.moshi.Moshi

class KoinLazyProvider(private val view: MediaLibraryView, private val kind: Int): () -> Any {
    override fun invoke(): Any = when(kind){
        0 -> view.koin.get<Moshi>()
        else -> view.koin.get<AnalyticsTracker>()
    }
}
