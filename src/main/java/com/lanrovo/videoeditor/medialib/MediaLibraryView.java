/*
 * Hosts a WebView that loads a media library page and passes lists of MediaLibraryDataSubListItem
 * from a MediaLibraryJsInterface bridge to a listener set by the caller. The constructor inflates
 * the layout, throws if either child view is missing, then configures the WebView and registers
 * the bridge, which calls back into onItemsSelected. Moshi, the HTTP client and analytics sit in
 * Lazy fields built with InjectMoshi, InjectOkHttpClient and InjectAnalytics, each given this
 * KoinComponent view. Each attach to a window reuses or creates a coroutine scope kept in a view
 * tag, launches AttachedCoroutine, reloads the page and logs analytics.
 */
package com.lanrovo.videoeditor.medialib;

import ai.OkHttpClient;

import aj.Koin;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n0_2;
import androidx.lifecycle.n_2;

import bj.KoinComponent;

import cg.Moshi;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.MergedLayoutBinding;

import e.h_2;
import e.j_2;

import gh.Function1;

import java.util.List;

import javascript.MediaLibraryJsInterface;

import k8.q1_2;

import medialibrary.AttachedCoroutine;
import medialibrary.InjectAnalytics;
import medialibrary.InjectMoshi;
import medialibrary.InjectOkHttpClient;
import medialibrary.MediaLibraryType;

import network.HttpClientType;

import ph.Intrinsics;
import ph.f0_2;

import scope.ViewCoroutineScope;

import ug.Lazy;
import ug.Unit;

import web.MediaLibraryUrl;

public final class MediaLibraryView extends ConstraintLayout implements MediaLibraryJsInterface.Listener, KoinComponent {
    public MergedLayoutBinding binding;
    /**
     * Null means no listener, and onItemsSelected then drops the list.
     */
    public Function1<? super List<MediaLibraryDataSubListItem>, Unit> clickListener;
    public MediaLibraryType type;
    public final Lazy analyticsLazy;
    public final Lazy moshiLazy = q1_2.b(1, new InjectMoshi(this, null, null));
    public final Lazy okHttpClientLazy;

    public MediaLibraryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.e(context, "context");
        // Only the HTTP client injection gets a qualifier, built from HttpClientType.Auth; the
        // other two pass null in that position.
        jj.a_2 qualifier = j_2.d(HttpClientType.Auth);
        this.okHttpClientLazy = q1_2.b(1, new InjectOkHttpClient(this, qualifier, null));
        this.analyticsLazy = q1_2.b(1, new InjectAnalytics(this, null, null));
        this.type = MediaLibraryType.Watermark;
        // i holds the id being looked up, so the exception below names whichever child view was
        // not found: mediaLibProgressBar if the first lookup fails, mediaLibWebView if the second
        // does.
        int i = R.id.mediaLibProgressBar;
        View inflate = ViewGroup.inflate(context, R.layout.media_library_view, this);
        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) h_2.f(inflate, R.id.mediaLibProgressBar);
        if (aVLoadingIndicatorView != null) {
            i = R.id.mediaLibWebView;
            WebView webView = (WebView) h_2.f(inflate, R.id.mediaLibWebView);
            if (webView != null) {
                this.binding = new MergedLayoutBinding((ConstraintLayout) inflate, aVLoadingIndicatorView, webView, 3);
                // the page reports the picked media through this bridge
                MediaLibraryJsInterface jsInterface = new MediaLibraryJsInterface(this, getMoshi());
                ((WebView) binding.secondView).addJavascriptInterface(jsInterface, "JSInterface");
                // Remote WebView debugging is switched on only for debuggable builds; the setting
                // is static and applies to every WebView in the process.
                if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                ((WebView) binding.secondView).getSettings().setJavaScriptEnabled(true);
                ((WebView) binding.secondView).getSettings().setAllowContentAccess(true);
                ((WebView) binding.secondView).getSettings().setDomStorageEnabled(true);
                ((WebView) binding.secondView).getSettings().setUseWideViewPort(true);
                ((WebView) binding.secondView).setWebChromeClient(new WebChromeClient());
                // Returning here skips the throw, which is reached only when a lookup returned
                // null.
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analyticsLazy.getValue();
    }

    /**
     * First called from the constructor to build the bridge, so this lookup happens when the view
     * is inflated.
     */
    private final Moshi getMoshi() {
        return (Moshi) this.moshiLazy.getValue();
    }

    private final OkHttpClient getOkHttpClient() {
        return (OkHttpClient) this.okHttpClientLazy.getValue();
    }

    @Override
    public void onItemsSelected(List<MediaLibraryDataSubListItem> list) {
        Function1<? super List<MediaLibraryDataSubListItem>, Unit> function1 = this.clickListener;
        if (function1 != null) {
            function1.b(list);
        }
    }

    public final Function1<List<MediaLibraryDataSubListItem>, Unit> getClickListener() {
        // The cast is unchecked and only narrows the declared wildcard type; it returns the same
        // listener object, or null.
        return (Function1<List<MediaLibraryDataSubListItem>, Unit>) (Function1) this.clickListener;
    }

    @Override
    public Koin getKoin() {
        // Throws IllegalStateException while the static Koin reference is still null.
        Koin koin = n0_2.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    public final MediaLibraryType getType() {
        return this.type;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        Intrinsics.d(context, "context");
        String url = MediaLibraryUrl.create(context);
        // The scope is kept as a view tag so later attaches reuse it instead of creating another.
        Object tag = getTag(R.string.view_coroutine_scope);
        f0_2 scope;
        if (tag instanceof f0_2) {
            scope = (f0_2) tag;
        } else {
            scope = null;
        }
        String message = "Stored scope: " + scope;
        Object[] args = new Object[0];
        tj.a_2.b_2 logger = tj.a_2.b;
        logger.a(message, args);
        // A new scope is stored and registered as an attach-state listener only while the view is
        // attached; otherwise it is neither stored nor registered.
        if (scope == null) {
            ViewCoroutineScope viewScope = new ViewCoroutineScope();
            scope = viewScope;
            if (isAttachedToWindow()) {
                logger.a("Is attached to window true.");
                addOnAttachStateChangeListener(viewScope);
                setTag(R.string.view_coroutine_scope, scope);
            } else {
                logger.a("not attached to window, cancelling scope.");
                n_2.c(scope, null, 1);
            }
        }
        // This runs on every attach, as do the page load and the two analytics calls that follow,
        // so attaching again reloads the page and logs the screen again.
        bb.f_2.A(scope, null, 0, new AttachedCoroutine(this, null), 3, null);
        ((WebView) binding.secondView).loadUrl(url);
        getAnalytics().trackScreen("MEDIA_LIB");
        getAnalytics().logEvent("media_library_open", null);
    }

    public final void setClickListener(Function1<? super List<MediaLibraryDataSubListItem>, Unit> function1) {
        this.clickListener = function1;
    }

    public final void setType(MediaLibraryType mediaLibraryType) {
        Intrinsics.e(mediaLibraryType, "<set-?>");
        this.type = mediaLibraryType;
    }
}
