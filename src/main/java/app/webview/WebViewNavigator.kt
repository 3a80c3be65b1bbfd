/*
 * Queues WebView actions from any coroutine and applies them to one WebView. navigateTo and
 * evaluateScript emit actions on a shared flow from the given scope; runWebViewAction collects
 * that flow on the main thread and turns each action into a loadUrl or evaluateJavascript call.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewNavigator(val coroutineScope: CoroutineScope) {

    /**
     * A replay of one lets a collector that starts later still get the most recent action, such as
     * a navigateTo sent before runWebViewAction began.
     */
    val channel = MutableSharedFlow<WebAction>(1)
    /**
     * CustomWebViewClient sets this to whether the WebView can go back.
     */
    val loadingState = mutableStateOf(false)

    // Function to navigate to a given URL
    fun navigateTo(url: String) {
        // No extra HTTP headers are sent with this load.
        coroutineScope.launch { channel.emit(LoadUrl(url, emptyMap())) }
    }

    fun evaluateScript(script: String) {
        coroutineScope.launch { channel.emit(EvaluateJavaScript(script)) }
    }

    // Applies queued actions to the WebView on the main thread; never returns
    suspend fun runWebViewAction(webView: WebView) = withContext(Dispatchers.Main) {
        channel.collect { action ->
            when (action) {
                is LoadUrl -> webView.loadUrl(action.url, action.additionalHttpHeaders)
                is EvaluateJavaScript -> webView.evaluateJavascript(action.script, null)
            }
        }
    }
}
