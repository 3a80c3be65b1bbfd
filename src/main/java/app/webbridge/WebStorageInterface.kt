/*
 * Exposes a JavaScript-callable method that opens http or https links that have a host in an
 * external browsable activity. A toast is shown when starting that activity fails.
 */
package app.webbridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.widget.Toast
import java.lang.ref.WeakReference
import logging.AppLog

class WebStorageInterface(activity: Activity) {
    /**
     * The weak reference does not keep the activity alive; once the activity is collected, clicks
     * are still logged but open nothing.
     */
    private val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun onStorageClick(uri: String) {
        AppLog.instance.log("MLJavaScriptInterface: Storage $uri")
        val parsed = Uri.parse(uri)
        if (!isWebUri(parsed)) return
        activityRef.get()?.run {
            // Any failure from startActivity, such as no activity able to handle the link, is
            // caught and turned into the toast.
            runCatching {
                startActivity(
                    Intent(Intent.ACTION_VIEW, parsed).addCategory(Intent.CATEGORY_BROWSABLE)
                )
            }.onFailure {
                Toast.makeText(this, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun isWebUri(uri: Uri): Boolean {
        // A URI without a scheme is rejected. The scheme is lowercased first, so "HTTPS" passes,
        // while other schemes such as "file", or an empty host, fail.
        val scheme = uri.scheme?.lowercase() ?: return false
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
