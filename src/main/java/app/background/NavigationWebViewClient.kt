/*
 * Tracks page loading for a web view and strips page elements as it loads. Page start and finish
 * write a loading marker into the shared state's loadState. Back-navigation availability is copied
 * into the state on page start and into the navigator on each history update. Each loaded resource
 * triggers scripts that remove a header and a footer element. Both lateinit fields must be
 * assigned before the web view first navigates, or the callbacks throw.
 */
package app.background

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NavigationWebViewClient : WebViewClient() {
    lateinit var state: TextLayer
    lateinit var navigator: WebViewNavigator

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning true tells the web view that the app handles every URL itself, so links
        // clicked inside the page do not load.
        return true
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        state.loadState.value = LoadingStarted
        // A null view counts as unable to go back.
        state.canGoBack.value = view != null && view.canGoBack()
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        state.loadState.value = LoadingFinished
    }

    override fun onLoadResource(
        view: WebView,
        url: String?
    ) {
        // This runs on every resource load, so each call removes whichever first header element
        // exists at that moment. With no callback, any result is discarded.
        view.evaluateJavascript(
            "javascript:(function() { var head = document.getElementsByTagName('header')[0]; head.parentNode.removeChild(head); })()",
            null
        )
        view.evaluateJavascript(
            "javascript:(function() { var head = document.getElementsByTagName('footer')[0]; head.parentNode.removeChild(head); })()",
            null
        )
    }

    override fun doUpdateVisitedHistory(
        view: WebView,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // The check runs after the superclass records the history entry, so the navigator sees the
        // back stack that includes the new page.
        navigator.canGoBack.value = view.canGoBack()
    }
}
