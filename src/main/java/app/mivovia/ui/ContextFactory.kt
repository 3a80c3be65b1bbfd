/*
 * Builds a context-bound object on demand, with the branch fixed at construction choosing which
 * one. It can return a muted looping player, a plain player, the cache directory, a track height
 * or trim drawable from resources, a data store file, or Unit after launching a contact web page.
 * Every branch from 0 to 10 returns from inside the when, so only a branch value outside that
 * range reaches the project lookup at the end.
 */
package app.mivovia.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.widget.Toast

import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.jalvomex.R

import app.callbacks.ActionCallback
import app.auth.LocaleUtils
import app.image5.ImageUtils
import app.video.templates.ProjectUtils
import dispatch.ExoPlayerBuilder
import storage.DataStoreFiles

class ContextFactory(
    private val context: Context,
    private val branch: Int,
) : ActionCallback {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val player = ExoPlayerBuilder(context).build()
                // 2 = repeat all
                player.setRepeatMode(2)
                // Volume 0 mutes playback; branches 0 and 1 build identical players.
                player.setVolume(0f)
                return player
            }
            1 -> {
                val player = ExoPlayerBuilder(context).build()
                // 2 = repeat all
                player.setRepeatMode(2)
                player.setVolume(0f)
                return player
            }
            2 -> {
                return ExoPlayerBuilder(context).build()
            }
            3 -> {
                ImageUtils.bitmapConfigs
                val cacheDir = context.cacheDir
                // Throws IllegalStateException when the context has no cache directory; otherwise
                // it creates the directory if it is missing and returns it.
                return (cacheDir ?: error("cacheDir == null")).also { it.mkdirs() }
            }
            4 -> {
                ImageUtils.bitmapConfigs
                val cacheDir = context.cacheDir
                return (cacheDir ?: error("cacheDir == null")).also { it.mkdirs() }
            }
            5 -> {
                MainTrackView.sharedValue
                return context.let {
                    it.resources.getDimensionPixelSize(R.dimen.audio_view_height)
                }
            }
            6 -> {
                MainTrackView.sharedValue
                // mutate gives this caller its own drawable state, so later layer changes do not
                // reach other users of the same resource; a drawable that is not a LayerDrawable
                // yields null.
                return context.let {
                    (it.getDrawable(R.drawable.layer_trim_background)?.mutate()) as? LayerDrawable
                }
            }
            7 -> {
                val language = LocaleUtils.languageCode(LocaleUtils.currentLocale(context))
                // English uses the page path without a prefix; any other language code is inserted
                // into the path.
                val url = if (language == "en") {
                    "https://www.studio.example/contact-us"
                } else {
                    "https://www.studio.example/$language/contact-us"
                }
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                // If the launch fails, for example when no app can view the page, runCatching
                // catches the error and a short toast is shown instead of a crash.
                if (runCatching { context.startActivity(intent) }.exceptionOrNull() != null) {
                    Toast.makeText(context, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            8 -> {
                return DataStoreFiles.dataStoreFile(context, "aqs/sessionConfigsDataStore.data")
            }
            9 -> {
                return DataStoreFiles.dataStoreFile(context, "aqs/sessionDataStore.data")
            }
            10 -> {
                return ExoPlayerBuilder(context).build()
            }
        }
        return ProjectUtils.fromContext(context)
    }
}
