/*
 * An action for WebViewNavigator asking the WebView to load a URL with extra headers.
 */
package app.webview

data class LoadUrl(val url: String, val additionalHttpHeaders: Map<String, String>) : WebAction
