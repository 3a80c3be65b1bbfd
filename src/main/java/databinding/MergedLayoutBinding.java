/*
 * Wraps an inflated merged_layout tree so callers reach its progress indicator, web view and two
 * plain views through fields instead of searching for them each time. inflate builds the tree from
 * the layout resource and passes its root to bind, which looks up each id in a fixed order and
 * either returns a binding or throws. Every field is final and set once by a constructor, so a
 * binding never changes after it is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/merged_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class MergedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final AVLoadingIndicatorView mediaLibProgressBar;

    public final WebView mediaLibWebView;

    public final View view3;

    /**
     * Null when the four-argument constructor made the binding; bind always finds this view and
     * passes it, so a binding from bind or inflate has it set.
     */
    public final View secondView;

    public MergedLayoutBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView mediaLibProgressBar,
            WebView mediaLibWebView,
            View view3) {
        this.rootView = rootView;
        this.mediaLibProgressBar = mediaLibProgressBar;
        this.mediaLibWebView = mediaLibWebView;
        this.view3 = view3;
        this.secondView = null;
    }

    public MergedLayoutBinding(ConstraintLayout rootView,
            AVLoadingIndicatorView mediaLibProgressBar,
            WebView mediaLibWebView,
            View view3,
            View secondView) {
        this.rootView = rootView;
        this.mediaLibProgressBar = mediaLibProgressBar;
        this.mediaLibWebView = mediaLibWebView;
        this.view3 = view3;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MergedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MergedLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is left to addView
        // below so the returned binding's root is the layout's own root, never the parent.
        // attachToParent true with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.merged_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static MergedLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id it was searching
        // for, which is what the message below names.
        missingId: {
            id = R.id.mediaLibProgressBar;
            AVLoadingIndicatorView mediaLibProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibProgressBar == null) {
                break missingId;
            }

            id = R.id.mediaLibWebView;
            WebView mediaLibWebView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibWebView == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed in is a ConstraintLayout.
            return new MergedLayoutBinding((ConstraintLayout) rootView, mediaLibProgressBar, mediaLibWebView, view3, secondView);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
