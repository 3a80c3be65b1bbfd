/*
 * Holds typed references to the views of the activity_web_views layout: inflate inflates it and
 * hands the root to bind, which requires all eight child views and checks them in field order. It
 * fails with the first missing id, or else builds through the nine-argument constructor. The
 * five-argument constructor sets the last four view fields to null, so code given a binding made
 * that way must not rely on subtitle, webView, settings or progressBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/activity_web_views.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityWebViewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final AVLoadingIndicatorView mediaLibProgressBar;

    public final WebView moreWebView;

    public final ImageButton webViewBack;

    public final TextView webViewsTitle;

    public final TextView subtitle;

    public final WebView webView;

    /**
     * Bound as a plain View, so anything beyond View methods needs a cast.
     */
    public final View settings;

    public final AVLoadingIndicatorView progressBar;

    /**
     * Leaves subtitle, webView, settings and progressBar null; only the nine-argument constructor
     * fills them, and bind uses that one.
     */
    public ActivityWebViewsBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView mediaLibProgressBar,
            WebView moreWebView,
            ImageButton webViewBack,
            TextView webViewsTitle) {
        this.rootView = rootView;
        this.mediaLibProgressBar = mediaLibProgressBar;
        this.moreWebView = moreWebView;
        this.webViewBack = webViewBack;
        this.webViewsTitle = webViewsTitle;
        this.subtitle = null;
        this.webView = null;
        this.settings = null;
        this.progressBar = null;
    }

    public ActivityWebViewsBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView mediaLibProgressBar,
            WebView moreWebView,
            ImageButton webViewBack,
            TextView webViewsTitle,
            TextView subtitle,
            WebView webView,
            View settings,
            AVLoadingIndicatorView progressBar) {
        this.rootView = rootView;
        this.mediaLibProgressBar = mediaLibProgressBar;
        this.moreWebView = moreWebView;
        this.webViewBack = webViewBack;
        this.webViewsTitle = webViewsTitle;
        this.subtitle = subtitle;
        this.webView = webView;
        this.settings = settings;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; the root is
        // attached by hand below, and parent must be non-null when attachToParent is true or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_web_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityWebViewsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the break leaves it naming the absent view; a layout
        // without webViewsTitle stops at that step, after the three earlier views were found, and
        // the later four are never looked up.
        missingId: {
            id = R.id.mediaLibProgressBar;
            AVLoadingIndicatorView mediaLibProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibProgressBar == null) {
                break missingId;
            }

            id = R.id.moreWebView;
            WebView moreWebView = ViewBindings.findChildViewById(rootView, id);
            if (moreWebView == null) {
                break missingId;
            }

            id = R.id.webViewBack;
            ImageButton webViewBack = ViewBindings.findChildViewById(rootView, id);
            if (webViewBack == null) {
                break missingId;
            }

            id = R.id.webViewsTitle;
            TextView webViewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (webViewsTitle == null) {
                break missingId;
            }

            // The views from here on are the ones only the nine-argument constructor takes; a
            // missing one still aborts bind rather than giving a binding with nulls.
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.settings;
            View settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.progressBar;
            AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityWebViewsBinding((ConstraintLayout) rootView, mediaLibProgressBar, moreWebView, webViewBack, webViewsTitle, subtitle, webView, settings, progressBar);
        }
        // The message carries the full resource name, in package:id/name form, of the first view
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
