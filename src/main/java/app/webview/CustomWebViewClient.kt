/*
 * A WebViewClient that publishes loading progress and back-navigation ability into shared state,
 * blocks link navigation and strips header and footer elements from pages. Both lateinit
 * properties must be assigned before the WebView fires any callback.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient : WebViewClient() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Holds the page's loading state and back-navigation flag
    lateinit var state: PageStateHolder
    lateinit var navigator: WebViewNavigator

    override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
        super.onPageStarted(view, url, favIcon)
        state.loadState.value = LoadingState
        // Read when a page starts, so the flag reflects history at that moment.
        state.canGoBack.value = view?.canGoBack() ?: false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state.loadState.value = LoadedState
    }


    /**
     * Returning true tells the WebView not to load the requested URL itself, so links followed
     * from the page do not open.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return true
    }

    /**
     * Runs for each resource the page loads, so both scripts repeat many times per page, each run
     * removing the first header and first footer.
     */
    override fun onLoadResource(view: WebView, url: String?) {
        val js =
            "javascript:(function() { var head = document.getElementsByTagName('header')[0]; head.parentNode.removeChild(head); })()"
        view.evaluateJavascript(js, null)
        val jsFooter =
            "javascript:(function() { var head = document.getElementsByTagName('footer')[0]; head.parentNode.removeChild(head); })()"
        view.evaluateJavascript(jsFooter, null)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Update the loading state based on whether the WebView can go back
        navigator.loadingState.value = view.canGoBack()
    }
}
