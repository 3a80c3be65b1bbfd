/*
 * Watches a WebView and, each time a page finishes loading, schedules a DelayedPageAction on the
 * main looper one second later. It hands that action the media library view, the code, both
 * strings and the WebView that finished.
 */
package app.medialib.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrovo.redwood.media.medialib.MediaLibraryView;

import dispatch.DelayedPageAction;

public final class DelayedPageFinishedClient extends WebViewClient {
    public final MediaLibraryView mediaLibraryView;
    public final int code;
    public final String firstText;
    public final String secondText;

    public DelayedPageFinishedClient(MediaLibraryView mediaLibraryView, int code, String firstText, String secondText) {
        this.mediaLibraryView = mediaLibraryView;
        this.code = code;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Each call makes a new Handler and no post is removed, so several page finishes queue
        // several actions.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedPageAction(this.mediaLibraryView, this.code, this.firstText, this.secondText, webView), 1000L);
    }
}
