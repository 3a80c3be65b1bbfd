/*
 * Shows a web page chosen by the "more_page_key" extra: a URL from a push notification, or the
 * about, help or media library page in the app's language, each with a matching subtitle. Every
 * load goes through loadUrl, which sets the user agent and page client first. The web view runs
 * JavaScript with DOM storage, exposes a storage bridge to page scripts, and back steps through
 * web history before leaving.
 */
package com.lanrovo.myprofile.ui

import android.os.Bundle
import android.webkit.WebChromeClient
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.util6.AppUtils
import base.BaseActivity
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.ads.WebPageClient
import app.binding.ActivityWebViewsBinding
import com.google.android.gms.internal.play_billing.DisplayTexts
import di.AudioType
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.webbridge.WebStorageInterface

class WebViewsActivity : BaseActivity() {

    /**
     * Inflated on first use, the setContentView call in onCreate; NONE skips locking since only
     * the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebViewsBinding.inflate(layoutInflater) }
    private val authClient: OkHttpClient by inject(named(AudioType.Auth))
    /**
     * Set only by the push, about, help and media library branches; for other keys it stays unset
     * and reading it would throw.
     */
    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsControllerCompat(window, binding.root).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // Without this extra, or with a value matching no branch, no page is loaded.
        intent.getStringExtra("more_page_key")?.let {
            when(it) {
                "from push notification" -> {
                    intent.getStringExtra("url push notification key")?.let { pushUrl ->
                        url = pushUrl
                        loadUrl(pushUrl)
                    }
                }
                "Send feedback" -> {
                }
                "About" -> {
                    binding.subtitle.text = getString(com.lanrovo.jalvomex.R.string.settings_about)
                    val languageCode = ScreenHelpers.languageCode(ScreenHelpers.appLocale(this))
                    // English uses the fixed address; every other language code is passed with the
                    // base and path to hd0_2.m.
                    url = if (languageCode == "en") {
                        "https://www.videostudio.example/about"
                    } else {
                        hd0_2.m("https://www.videostudio.example/", languageCode, "/about")
                    }
                    loadUrl(url)
                }
                "Help and Support" -> {
                    binding.subtitle.text = getString(com.lanrovo.jalvomex.R.string.settings_helpAndSupport)
                    val languageCode = ScreenHelpers.languageCode(ScreenHelpers.appLocale(this))
                    url = if (languageCode == "en") {
                        "https://www.videostudio.example/help-and-support"
                    } else {
                        hd0_2.m("https://www.videostudio.example/", languageCode, "/help-and-support")
                    }
                    loadUrl(url)
                }
                "Media Library" -> {
                    binding.subtitle.text = getString(com.lanrovo.jalvomex.R.string.editor_mediaLibrary)
                    val languageCode = ScreenHelpers.languageCode(ScreenHelpers.appLocale(this))
                    val mediaLibraryUrl = AppUtils.mediaLibMobileAppUrl
                    // For "en" the "{lang}/" segment is dropped, otherwise the placeholder is
                    // replaced, e.g. "{lang}/media" becomes "media" or "de/media".
                    url = if (languageCode == "en") mediaLibraryUrl.replace("{lang}/", "") else mediaLibraryUrl.replace("{lang}", languageCode)
                    lifecycleScope.launch {
                        loadUrl(url)
                    }
                }
            }
        }

        binding.webView.settings.apply {
            // JavaScript must be on for the JSInterface bridge below to be callable from pages.
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
            useWideViewPort = true
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.settings.setOnClickListener {
            // The settings button acts as back, so it too walks web history first.
            onBackPressed()
        }
        val jsInterface = WebStorageInterface(this)
        // Page scripts reach WebStorageInterface through the global name JSInterface.
        binding.webView.addJavascriptInterface(jsInterface, "JSInterface")
    }

    private fun loadUrl(urlToLoad: String) {
        binding.progressBar.smoothToShow()
        // Each load resets the user agent, carrying the app's version name, and installs a fresh
        // WebPageClient before loading.
        binding.webView.settings.userAgentString = "VideoStudio Android App v${DisplayTexts.versionName(this@WebViewsActivity)}"
        binding.webView.webViewClient = WebPageClient(1, this@WebViewsActivity)
        binding.webView.loadUrl(urlToLoad)
    }

    override fun onBackPressed() {
        // Back moves through the web view's history and closes the activity only when no earlier
        // page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
