/*
 * Two suspend helpers each act on a web view in one state only: the first evaluates the given
 * string as script once the page has loaded, the second loads the URL when there is no content.
 */
package app.ui.compose4

import app.background.WebViewNavigator
import app.background.WebViewSource
import app.background.WebViewState

suspend fun openWebViewContinuation(
    source: WebViewSource,
    callback: WebViewNavigator,
    url: String
) {
    if (source.currentState() == WebViewState.LOADED) {
        callback.evaluateJavascript(url)
    }
}

suspend fun openWebViewWhenNoBack(
    source: WebViewSource,
    callback: WebViewNavigator,
    url: String
) {
    if (source.content == null) {
        callback.loadUrl(url)
    }
}
