package app.background

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A state holder to hold the state for WebView and control the webView from outside the
 * composable.
 */
class WebViewNavigator(
    val coroutineScope: CoroutineScope
) {

    /**
     * With replay 1, a collector that starts later still gets the latest action and runs it again.
     */
    val scriptEvents: MutableSharedFlow<WebAction> = MutableSharedFlow(replay = 1)

    val canGoBack: MutableState<Boolean> = mutableStateOf(false)

    fun evaluateJavascript(script: String) {
        coroutineScope.launch {
            // emit suspends until the buffer has room, so the action is not lost.
            scriptEvents.emit(
                EvaluateJavaScript(script)
            )
        }
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) {
        coroutineScope.launch {
            scriptEvents.emit(
                LoadUrl(url, additionalHttpHeaders)
            )
        }
    }

    /**
     * Never returns normally: collecting a shared flow runs until cancelled. WebView calls are
     * made on the main thread.
     */
    suspend fun emitPageLoad(webview: WebView): Nothing = withContext(Dispatchers.Main) {
        scriptEvents.collect { event ->
            when (event) {
                is EvaluateJavaScript -> { webview.evaluateJavascript(event.script, null) }
                is LoadUrl -> { webview.loadUrl(event.url, event.additionalHttpHeaders) }
            }
        }
    }

}
