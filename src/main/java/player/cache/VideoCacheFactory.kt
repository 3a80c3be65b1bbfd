/*
 * Builds playback factories backed by a disk cache of video kept under the app cache directory.
 * One context-based upstream factory serves as both the cache-read source and the upstream source.
 * The cache is attached to it, and a cache-aware data-source factory is exposed alongside a plain
 * media-source factory. createMediaSource turns a MediaItem into a MediaSource using the plain
 * factory.
 */
package player.cache

import android.content.Context
import app.playback.events.MediaItem
import com.facebook.imagepipeline.nativecode.c_2
import java.io.File
import player.database.ExoDatabaseProvider
import player.datasource.ContextDataSourceFactory
import player.datasource.HttpDataSourceFactory
import player.datasource.cache.CacheBuilder
import player.datasource.cache.LeastRecentlyUsedEvictor
import player.datasource.cache.SimpleCache
import player.extractor.CacheKeyFactory
import player.source.CacheDataSourceFactory
import player.source.MediaSource
import player.source.MediaSourceFactory

class VideoCacheFactory(context: Context) {

    @JvmField
    val cacheDataSource: CacheDataSourceFactory

    @JvmField
    val mediaSourceFactory: MediaSourceFactory

    init {
        val upstream = ContextDataSourceFactory(context)

        val cacheFactory = CacheBuilder()
        cacheFactory.cacheReadDataSourceFactory = upstream
        // The on-disk cache is shared and created only once
        if (c_2.r == null) {
            // Files go in a video_cache folder, with least-recently-used eviction and an index
            // database opened through the application context.
            c_2.r = SimpleCache(
                File(context.cacheDir, "video_cache"),
                LeastRecentlyUsedEvictor(),
                ExoDatabaseProvider(context.applicationContext, "exoplayer_internal.db", null, 1)
            )
        }
        val cache = c_2.r as SimpleCache
        cacheFactory.cache = cache
        // The same upstream factory is used for both reads and fills.
        cacheFactory.upstreamDataSourceFactory = upstream

        cacheDataSource = CacheDataSourceFactory(cacheFactory, CacheKeyFactory())
        mediaSourceFactory = MediaSourceFactory(upstream)
    }

    companion object {
        /**
         * Throws NullPointerException when the factory returns null for the item.
         */
        @JvmStatic
        fun createMediaSource(
            factory: VideoCacheFactory,
            mediaItem: MediaItem
        ): MediaSource =
            factory.mediaSourceFactory.create(mediaItem)!!
    }
}
