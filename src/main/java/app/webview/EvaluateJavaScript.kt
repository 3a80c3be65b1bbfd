/*
 * An action for WebViewNavigator asking the WebView to run the given script.
 */
package app.webview

data class EvaluateJavaScript(val script: String) : WebAction
