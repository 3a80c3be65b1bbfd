/*
 * Shows one of several web pages in an embedded WebView, chosen by the "more_page_key" intent
 * extra, which also picks the screen title and a URL built from the current locale's language. The
 * media library entry first refreshes the user session in a coroutine, then loads its page through
 * a SessionWebViewClient built from the stored user id and token. The other entries load through a
 * plain client that hides the progress bar once the page finishes. The system back action walks
 * the WebView's history before leaving the screen, and pages can call into the app through an
 * object registered as "JSInterface".
 */
package com.lanrovo.lanrovo.more.webviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import be.PreferencesHolder
import com.lanrovo.jalvomex.R
import kb.BaseActivity
import kotlinx.coroutines.launch
import lb.AppService
import mb.ActivityWebViewsBinding
import org.koin.android.ext.android.inject
import pb.QualifierName
import pc.currentLocale
import v8.qualifierOf
import xd.ClickListenerWrapper
import yf.UserSession
import zc.JsInterface
import zc.SessionWebViewClient
import zc.WebViewBackClickListener

class WebViewsActivity : BaseActivity() {

    private lateinit var url: String
    /**
     * Created on first access with no locking, so it must only be touched from the main thread;
     * onCreate reaches it first through setContentView.
     */
    private val binding: ActivityWebViewsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewsBinding.inflate(layoutInflater)
    }

    /**
     * Koin resolves the instance registered under the Auth qualifier, not the unqualified
     * UserSession binding.
     */
    private val userSession: UserSession by inject(qualifierOf(QualifierName.Auth))
    private val service: AppService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each branch sets url before loading it; "Send feedback" and any unmatched key leave url
        // unset and load nothing.
        when (intent.getStringExtra("more_page_key")) {
            "Media Library" -> {
                binding.webViewsTitle.text = getString(R.string.settings_mediaLibrary)

                // The site uses "jp" rather than the ISO code "ja" in its path, so a Japanese
                // locale gives ".../jp/...", while "en" stays ".../en/...".
                val lang = currentLocale.language.let { if (it == "ja") "jp" else it }
                url = "https://www.clipstudio.example/{lang}/profile/media-lib-mobile-app".replace("{lang}", lang)
                // The load runs in a coroutine because loadUrlWithSession suspends while the
                // session refreshes; lifecycleScope cancels it if the activity is destroyed first.
                lifecycleScope.launch {
                    loadUrlWithSession(url)
                }

            }
            "Help and Support" -> {
                binding.webViewsTitle.text = getString(R.string.settings_helpAndSupport)
                val lang = currentLocale.language.let { if (it == "ja") "jp" else it }
                url = "https://www.clipstudio.example/$lang/help-and-support"
                loadWebPage(url)
            }
            "Send feedback" -> {
                // no page is opened for this entry
            }

            "About" -> {
                binding.webViewsTitle.text = getString(R.string.settings_about)
                val lang = currentLocale.language.let { if (it == "ja") "jp" else it }
                url = "https://www.clipstudio.example/$lang/about"
                loadWebPage(url)
            }
        }
        binding.moreWebView.settings.javaScriptEnabled = true
        binding.moreWebView.settings.allowContentAccess = true
        binding.moreWebView.settings.domStorageEnabled = true
        binding.moreWebView.settings.useWideViewPort = true
        binding.moreWebView.webChromeClient = WebChromeClient()

        binding.webViewBack.setOnClickListener(ClickListenerWrapper(WebViewBackClickListener(this)))

        binding.moreWebView.addJavascriptInterface(JsInterface(this), "JSInterface")


    }

    override fun onBackPressed() {
        // Steps back through pages visited inside the WebView first, and hands off to the
        // dispatcher's default back handling only when there is no history left.
        if (binding.moreWebView.canGoBack())
            binding.moreWebView.goBack()
        else
            onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Refreshes the session before reading the preferences, so the id and token passed on are the
     * ones stored after the refresh; a missing id reads as -1 and a missing or null token as an
     * empty string.
     */
    private suspend fun loadUrlWithSession(url: String) {
        userSession.sessionRepository.refresh()
        val userId = PreferencesHolder.preferences.getInt("login_UserId_key", -1)
        val token = PreferencesHolder.preferences.getString("login_token_key", "").orEmpty()

        binding.mediaLibProgressBar.smoothToShow()
        binding.moreWebView.webViewClient =
            SessionWebViewClient(
                userId,
                token,
                this@WebViewsActivity
            )
        binding.moreWebView.loadUrl(url)

    }

    /**
     * Replaces any earlier WebViewClient with one whose only job is hiding the progress bar when a
     * page finishes loading.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebPage(url: String) {
        binding.mediaLibProgressBar.smoothToShow()
        binding.moreWebView.settings.userAgentString = "ClipStudio Android App v1.4.3"

        binding.moreWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.mediaLibProgressBar.smoothToHide()
            }
        }

        binding.moreWebView.loadUrl(url)
    }


    private companion object {

        const val DEFAULT_CODE = 0

    }


}
