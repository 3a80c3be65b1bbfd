/*
 * Sets up two media source factories over one upstream factory built from the Context.
 * cacheDataSourceFactory wraps a factory that holds both that upstream and the shared SimpleCache
 * in the video_cache folder under the cache directory. sourceFactory wraps the upstream directly,
 * and obtainSource uses only sourceFactory.
 */
package app.videocache

import app.player.j0_2
import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import g7.k
import g7.q_2
import h7.c_2
import h7.p_2
import java.io.File
import player.source.a_2
import player.source.t_2
import player.source.w0_2

class MediaCache(
    context: Context,
) {

    val cacheDataSourceFactory: w0_2

    val sourceFactory: t_2

    init {
        val upstreamFactory = k(context)
        val cacheFactory = c_2()
        cacheFactory.b = q_2()

        // The cache is shared process-wide and only created on first use.
        if (com.bumptech.glide.c_2.a_3 == null) {
            com.bumptech.glide.c_2.a_3 = SimpleCache(
                File(context.cacheDir, "video_cache"),
                p_2(),
                f7.a_2(context.applicationContext, "exoplayer_internal.db", null, 1)
            )
        }
        val cache = com.bumptech.glide.c_2.a_3 as SimpleCache
        cacheFactory.a = cache
        cacheFactory.c = upstreamFactory

        cacheDataSourceFactory = w0_2(cacheFactory, d8.c_2())

        sourceFactory = t_2(upstreamFactory)

    }

    fun obtainSource(request: j0_2): a_2 {
        // The !! throws NullPointerException if the factory returns null for the request.
        return sourceFactory.d(request)!!
    }

}
