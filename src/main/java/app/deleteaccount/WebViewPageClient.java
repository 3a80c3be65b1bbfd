/*
 * WebViewClient for WebViewsActivity that, each time a page finishes loading, schedules a
 * PendingTask built from the stored code, value and activity to run on the main thread one second
 * later.
 */
package app.deleteaccount;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.backpress.PendingTask;

import com.lanrovo.myprofile.ui.WebViewsActivity;

public final class WebViewPageClient extends WebViewClient {
    public final WebViewsActivity activity;
    public final int code;
    public final String value;

    public WebViewPageClient(int i, String str, WebViewsActivity webViewsActivity) {
        this.code = i;
        this.value = str;
        this.activity = webViewsActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // postDelayed takes milliseconds, so 1000 is one second. A new main-looper Handler is made
        // on each call, so every page-finished callback queues its own task.
        new Handler(Looper.getMainLooper()).postDelayed(new PendingTask(this.code, this.value, this.activity), 1000);
    }
}
