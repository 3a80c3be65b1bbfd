/*
 * Hosts the media library web app in a WebView inside a ConstraintLayout and exposes this view to
 * the page through a JavaScript bridge. The constructor inflates the layout, registers the bridge
 * and configures the WebView, but nothing is loaded at that point. A later call to
 * setSignedIn(true) builds a localized URL, clears the cache and loads the page. Calling
 * setSignedIn(false) does nothing, so a page that is already shown stays loaded.
 */
package com.lanrovo.redwood.media.medialib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.paywall.analytics.AnalyticsTracker
import app.auth.AuthMode
import app.config.AppConfig
import app.databinding.MediaLibraryViewBinding
import app.listener.Callback
import app.media.library.MediaLibraryHost
import app.medialib.bridge.MediaLibraryBridge as MediaLibraryJsBridge
import app.media.library.MediaLibraryType
import app.view.ViewCoroutineScope
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import com.lanrovo.jalvomex.R
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * Class to view embedded Media Library web app.
 */
class MediaLibraryView(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), MediaLibraryHost, KoinComponent {

  /**
   * Resolved lazily from Koin, but it is first read in init when the bridge is built, so Koin must
   * be able to provide it at construction.
   */
  private val moshi by inject<Moshi>()

  private val okHttpClient by inject<OkHttpClient>(named(AuthMode.Auth))

  private val analytics: AnalyticsTracker by inject()

  var clickListener: Callback? = null

  var maxFileImportCount: Int? = null

  var type: MediaLibraryType = MediaLibraryType.Watermark

  private val binding: MediaLibraryViewBinding

  init {
    binding = MediaLibraryViewBinding.bind(View.inflate(context, R.layout.media_library_view, this))
    binding.mediaLibWebView.apply {
      // The page reaches the bridge under the global name JSInterface, and the bridge receives
      // this view as its MediaLibraryHost together with moshi.
      addJavascriptInterface(MediaLibraryJsBridge(this@MediaLibraryView, moshi), "JSInterface")
      settings.javaScriptEnabled = true
      settings.allowContentAccess = true
      settings.domStorageEnabled = true
      settings.useWideViewPort = true
      clearCache(true)
    }
  }

  fun setSignedIn(signedIn: Boolean) {
    if (signedIn) {
      val selectedLang = ScreenHelpers.languageCode(ScreenHelpers.appLocale(context))
      // The template marks the language with {lang}. English drops that segment and its slash,
      // while other codes fill it in, so x/{lang}/y becomes x/y for en and x/fr/y for fr.
      val url = AppConfig.getMediaLibMobileAppUrl().let { url ->
        if (selectedLang == "en") url.replace("{lang}/", "") else url.replace("{lang}", selectedLang)
      }
      // Reuse the scope stored on the view, or create one bound to its attach state.
      var scope = getTag(R.string.view_coroutine_scope) as? CoroutineScope
      val logger = Timber.Forest
      logger.i("Stored scope: $scope")
      if (scope == null) {
        val viewScope = ViewCoroutineScope()
        scope = viewScope
        // The scope is stored in the tag only while the view is attached, which lets later calls
        // reuse it, and it is also registered as an attach-state listener.
        if (isAttachedToWindow) {
          logger.i("Is attached to window true.")
          addOnAttachStateChangeListener(viewScope)
          setTag(R.string.view_coroutine_scope, scope)
        } else {
          logger.i("not attached to window, cancelling scope.")
          scope.cancel()
        }
      }
      scope.launch {
        binding.mediaLibWebView.clearCache(true)
      }

      binding.mediaLibWebView.loadUrl(url)
      analytics.trackAction("media_library_open", null)
    }
  }
}
