/*
 * inflate builds the fragment_home_color layout unattached, optionally adds it to the parent, and
 * passes it to bind. bind finds eight required children by id in field order and stops at the
 * first one that is absent. bind builds the binding through the nine-argument constructor, so
 * webView is set whenever a binding comes from bind. The eight-argument constructor leaves webView
 * null.
 */
package editorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.UndoRedoView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_home_color.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentHomeColorBinding implements ViewBinding {
    /**
     * Set from a cast in bind, so the layout's root has to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final ViewPager2 colorViewPager;

    public final WebView colorWebView;

    public final FrameLayout loader;

    public final AVLoadingIndicatorView loaderView;

    public final TabLayout tabs;

    public final UndoRedoView undoRedoView;

    public final AVLoadingIndicatorView webViewLoader;

    public final WebView webView;

    public FragmentHomeColorBinding(ConstraintLayout rootView,
            ViewPager2 colorViewPager,
            WebView colorWebView,
            FrameLayout loader,
            AVLoadingIndicatorView loaderView,
            TabLayout tabs,
            UndoRedoView undoRedoView,
            AVLoadingIndicatorView webViewLoader) {
        this.rootView = rootView;
        this.colorViewPager = colorViewPager;
        this.colorWebView = colorWebView;
        this.loader = loader;
        this.loaderView = loaderView;
        this.tabs = tabs;
        this.undoRedoView = undoRedoView;
        this.webViewLoader = webViewLoader;
        this.webView = null;
    }

    /**
     * This is the form bind uses: every field, webView included, comes from the caller.
     */
    public FragmentHomeColorBinding(ConstraintLayout rootView,
            ViewPager2 colorViewPager,
            WebView colorWebView,
            FrameLayout loader,
            AVLoadingIndicatorView loaderView,
            TabLayout tabs,
            UndoRedoView undoRedoView,
            AVLoadingIndicatorView webViewLoader,
            WebView webView) {
        this.rootView = rootView;
        this.colorViewPager = colorViewPager;
        this.colorWebView = colorWebView;
        this.loader = loader;
        this.loaderView = loaderView;
        this.tabs = tabs;
        this.undoRedoView = undoRedoView;
        this.webViewLoader = webViewLoader;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, so inflate returns the layout root
        // rather than the parent; addView below then attaches it.
        View root = inflater.inflate(R.layout.fragment_home_color, parent, false);
        // attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHomeColorBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw below can name exactly the view
        // that was absent.
        int id;
        // A break from any check jumps past the return to the throw after this block.
        missingId: {
            id = R.id.colorViewPager;
            ViewPager2 colorViewPager = ViewBindings.findChildViewById(rootView, id);
            if (colorViewPager == null) {
                break missingId;
            }

            id = R.id.colorWebView;
            WebView colorWebView = ViewBindings.findChildViewById(rootView, id);
            if (colorWebView == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loaderView;
            AVLoadingIndicatorView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.undoRedoView;
            UndoRedoView undoRedoView = ViewBindings.findChildViewById(rootView, id);
            if (undoRedoView == null) {
                break missingId;
            }

            id = R.id.webViewLoader;
            AVLoadingIndicatorView webViewLoader = ViewBindings.findChildViewById(rootView, id);
            if (webViewLoader == null) {
                break missingId;
            }

            // webView is required here like the rest, so a layout without it fails at bind rather
            // than leaving the field null.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All eight were found; a root of a type other than ConstraintLayout would throw
            // ClassCastException here.
            return new FragmentHomeColorBinding((ConstraintLayout) rootView, colorViewPager, colorWebView, loader, loaderView, tabs, undoRedoView, webViewLoader, webView);
        }
        // Example: with colorWebView absent, the first lookup succeeds and id is R.id.colorWebView
        // at the break. The message then carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
