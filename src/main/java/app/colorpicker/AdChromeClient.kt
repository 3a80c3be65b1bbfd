/*
 * Routes WebView chrome callbacks by mode: in mode 0 it adds only load-progress handling for a
 * ColorFragment, and every other callback falls to the default WebChromeClient; in mode 1 it
 * handles custom views, JavaScript dialogs, console logging, new windows, database quota and
 * geolocation for a zv_2 host. host is typed Any, so each mode branch casts it. That cast holds
 * because each public constructor sets mode and host type together. The four JS dialog callbacks
 * share showDialog and resolveContext.
 */
package app.colorpicker

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import adoverlay.HostActivity
import adutil.AdUtils
import adlog.Log2
import com.google.android.gms.internal.ads.ah_2
import com.google.android.gms.internal.ads.cp_2
import com.google.android.gms.internal.ads.nv_2
import com.google.android.gms.internal.ads.ov_2
import com.google.android.gms.internal.ads.qv_2
import com.google.android.gms.internal.ads.xc0_2
import com.google.android.gms.internal.ads.zv_2
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import logging.Logger2
import adcore.AdServices
import adconfig.AdFlags

// mode 0 serves the color page web view, mode 1 serves an ad web view.
class AdChromeClient private constructor(val mode: Int, val host: Any) :
    WebChromeClient() {

    constructor(host: ColorFragment) : this(0, host)
    constructor(host: zv_2) : this(1, host)

    /**
     * Wraps the page's full-screen view in a black FrameLayout that replaces the content of the
     * HostActivity reached through host, then stores the container, the shown flags and the
     * callback on that overlay.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback) {
        if (mode != 1) {
            super.onShowCustomView(view, requestedOrientation, callback)
            return
        }
        val adOverlay: HostActivity? =
            (host as zv_2).g.F0()
        if (adOverlay == null) {
            Log2.warn("Could not get ad overlay when showing custom view.")
            // With no overlay the view can't be shown, so the page is told at once that it was
            // hidden rather than left waiting.
            callback.onCustomViewHidden()
        } else {
            val activity = adOverlay.activity
            adOverlay.customViewContainer =
                FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) }
            adOverlay.customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            activity.setContentView(adOverlay.customViewContainer)
            adOverlay.customViewShown = true
            adOverlay.customViewCallback = callback
            adOverlay.customViewActive = true
            adOverlay.applyOrientation(requestedOrientation)
        }
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        if (mode != 1) {
            super.onShowCustomView(view, callback)
            return
        }
        // Passes -1, the platform's unspecified screen orientation, to the three-argument version.
        onShowCustomView(view, -1, callback)
    }

    /**
     * Called only from mode 1 paths, so the zv_2 cast holds. If the handler at host.g.T.c0 exists
     * and is enabled, the page's own window.<functionName> is called with the message, e.g.
     * window.confirm('Leave?'), and false is returned so WebView applies its default handling.
     * Otherwise a native dialog is shown and true is returned.
     */
    fun showDialog(context: Context, functionName: String, title: String?, message: String?, defaultValue: String?, result: JsResult?, promptResult: JsPromptResult?, isPrompt: Boolean,): Boolean {
        try {
            val adWebViewClient = (host as zv_2).g.T
            if (adWebViewClient != null) {
                var jsHandler = adWebViewClient.c0
                if (jsHandler != null && jsHandler != null && !jsHandler.isDisabled()) {
                    jsHandler.evaluate("window." + functionName + "('" + message + "')")
                    return false
                }
            }

            val adUtils = AdServices.instance.adUtils
            var builder: AlertDialog.Builder = AdUtils.createDialogBuilder(context)
            builder.setTitle(title)

            // A prompt stacks the message over an EditText prefilled with defaultValue, and the OK
            // listener receives that EditText along with the prompt result.
            if (isPrompt) {
                var linearLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }
                var textView = TextView(context).apply {
                    text = message
                }
                var editText = EditText(context).apply {
                    setText(defaultValue)
                }
                linearLayout.addView(textView)
                linearLayout.addView(editText)
                builder.setView(linearLayout)
                    .setPositiveButton(android.R.string.ok, xc0_2(promptResult, 2, editText))
                    .setNegativeButton(android.R.string.cancel, cp_2(1, promptResult)).setOnCancelListener(nv_2(1, promptResult)).create().show()
                return true
            }
            builder.setMessage(message)
                .setPositiveButton(android.R.string.ok, ov_2(result, 1))
                .setNegativeButton(android.R.string.cancel, ov_2(result, 0)).setOnCancelListener(nv_2(0, result)).create().show()
            return true
        } catch (e2: WindowManager.BadTokenException) {
            Log2.error("Fail to display Dialog.", e2)
            return true
        }
    }

    override fun onCloseWindow(window: WebView) {
        if (mode != 1) {
            super.onCloseWindow(window)
            return
        }
        // Only a qv_2 window can be tied to an overlay; any other WebView is just logged and left
        // open.
        if (window !is qv_2) {
            Log2.warn("Tried to close a WebView that wasn't an AdWebView.")
            return
        }
        var overlay = window.F0()
        if (overlay == null) {
            Log2.warn("Tried to close an AdWebView not associated with an overlay.")
        } else {
            overlay.close()
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (mode != 1) {
            return super.onConsoleMessage(consoleMessage)
        }
        var message = consoleMessage.message()
        var sourceId = consoleMessage.sourceId()
        var lineNumber = consoleMessage.lineNumber()
        var appendLocation = "JS: " + message + " (" + sourceId + ":" + lineNumber + ")"
        // Application Cache messages skip logging entirely.
        if (appendLocation.contains("Application Cache")) {
            return super.onConsoleMessage(consoleMessage)
        }
        return when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.ERROR -> {
                Log2.severe(appendLocation)
                super.onConsoleMessage(consoleMessage)
            }
            ConsoleMessage.MessageLevel.WARNING -> {
                Log2.warn(appendLocation)
                super.onConsoleMessage(consoleMessage)
            }
            ConsoleMessage.MessageLevel.LOG, ConsoleMessage.MessageLevel.TIP -> {
                Log2.info(appendLocation)
                super.onConsoleMessage(consoleMessage)
            }
            ConsoleMessage.MessageLevel.DEBUG -> {
                Log2.debug(appendLocation)
                super.onConsoleMessage(consoleMessage)
            }
            else -> {
                Log2.info(appendLocation)
                super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * The pop-up gets a new WebView that shares host.g.T as its client when that exists. The
     * WebView is handed back through the WebViewTransport in resultMsg, and sendToTarget completes
     * the request, so true is returned.
     */
    override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        if (mode != 1) {
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
        }
        var transport = resultMsg.obj as WebView.WebViewTransport
        var newWebView = WebView(webView.context)
        var adWebViewClient = (host as zv_2).g.T
        if (adWebViewClient != null) {
            newWebView.setWebViewClient(adWebViewClient)
        }
        transport.setWebView(newWebView)
        resultMsg.sendToTarget()
        return true
    }

    override fun onExceededDatabaseQuota(url: String, databaseIdentifier: String, currentQuota: Long, estimatedSize: Long, totalUsedQuota: Long, quotaUpdater: WebStorage.QuotaUpdater,) {
        if (mode != 1) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater)
            return
        }
        // Quota comes from a shared budget: j3 is what remains of 5242880 after totalUsedQuota,
        // and no grant may take the quota past 1048576.
        var j3 = 5242880 - totalUsedQuota
        if (j3 <= 0) {
            quotaUpdater.updateQuota(currentQuota)
            return
        }
        // First request: estimatedSize is granted only if it fits both limits, else 0. Example:
        // totalUsedQuota 4000000 leaves j3 at 1242880, so 500000 is granted and 2000000 gives 0.
        var j = if (currentQuota == 0L) {
            if (estimatedSize > j3 || estimatedSize > 1048576) 0L else estimatedSize
        }
        else if (estimatedSize == 0L) {
            // No estimate: grow by up to 131072. Example: currentQuota 200000 with j3 at 1242880
            // gives 331072.
            Math.min(currentQuota + Math.min(131072L, j3), 1048576L)
        }
        else {
            // Otherwise add estimatedSize only if it fits. Example: currentQuota 900000 leaves
            // 148576, so 100000 yields 1000000 while 200000 keeps 900000.
            var min = 1048576 - currentQuota
            if (estimatedSize <= Math.min(min, j3)) {
                currentQuota + estimatedSize
            } else {
                currentQuota
            }
        }
        quotaUpdater.updateQuota(j)
    }

    /**
     * Location is granted only when the app holds fine or coarse location permission, and refused
     * whenever flag ah_2.Nd reads true. The third argument, true, has WebView retain the answer
     * for the origin.
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback?) {
        if (mode != 1) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            return
        }
        if (callback != null) {
            val adWebView = host as zv_2
            val adUtils = AdServices.instance.adUtils
            val z = AdUtils.hasPermission(adWebView.context, "android.permission.ACCESS_FINE_LOCATION") || AdUtils.hasPermission(adWebView.context, "android.permission.ACCESS_COARSE_LOCATION")
            val flag = ah_2.Nd
            val flags = AdFlags.instance
            if (flags.flagStore.read(flag) as Boolean) {
                callback.invoke(origin, false, true)
            } else {
                callback.invoke(origin, z, true)
            }

            if (flags.flagStore.read(ah_2.Od) as Boolean) {
                Log2.debug("AdWebChromeClient.onGeolocationPermissionsShowPrompt()")
            }
        }
    }

    override fun onHideCustomView() {
        if (mode != 1) {
            super.onHideCustomView()
            return
        }
        var overlay = (host as zv_2).g.F0()
        if (overlay == null) {
            Log2.warn("Could not get ad overlay when hiding custom view.")
        } else {
            overlay.hideCustomView()
        }
    }

    /**
     * Each JS dialog callback passes the page URL as the dialog title and the matching JS function
     * name, which showDialog uses for its page-side call.
     */
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        if (mode != 1) {
            return super.onJsAlert(view, url, message, result)
        }
        var context = resolveContext(view)
        return showDialog(context, "alert", url, message, null, result, null, false)
    }

    override fun onJsBeforeUnload(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        if (mode != 1) {
            return super.onJsBeforeUnload(view, url, message, result)
        }
        var context = resolveContext(view)
        return showDialog(context, "onBeforeUnload", url, message, null, result, null, false)
    }

    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        if (mode != 1) {
            return super.onJsConfirm(view, url, message, result)
        }
        var context = resolveContext(view)
        return showDialog(context, "confirm", url, message, null, result, null, false)
    }

    override fun onJsPrompt(view: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult,): Boolean {
        if (mode != 1) {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }
        var context = resolveContext(view)
        // Only the prompt passes defaultValue and a JsPromptResult in place of a JsResult.
        return showDialog(context, "prompt", url, message, defaultValue, null, result, true)
    }

    /**
     * Only the ColorFragment host gets the handling below.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (mode != 0) {
            super.onProgressChanged(view, newProgress)
            return
        }
        super.onProgressChanged(view, newProgress)

        Logger2.tree.plant(newProgress.toString())

        var colorFragment = host as ColorFragment
        if (colorFragment.webView != null) {
            var binding = colorFragment.binding
            // The loader stays visible until progress reaches 100.
            binding.webViewLoader.isVisible = newProgress != 100
            // Each completed load takes one URL off the end of pendingUrls, and that URL's own
            // completion takes the next. For example, pendingUrls [a, b] loads b, then a, then
            // stops.
            if (newProgress == 100 && colorFragment.pendingUrls.isNotEmpty()) {
                var str = colorFragment.pendingUrls.removeLast()
                if (view != null) {
                    view.loadUrl(str)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun resolveContext(webView: WebView): Context {
            return if (webView is qv_2) {
                var activity = webView.g()
                if (activity != null) activity else webView.context
            } else {
                webView.context
            }
        }
    }
}
