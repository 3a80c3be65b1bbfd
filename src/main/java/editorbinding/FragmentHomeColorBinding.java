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
    @NonNull
    public final ConstraintLayout rootView;

    public final ViewPager2 view1;

    public final WebView view2;

    public final FrameLayout view3;

    public final AVLoadingIndicatorView view4;

    public final TabLayout view5;

    public final UndoRedoView view6;

    public final AVLoadingIndicatorView view7;

    public final View webView;

    public final UndoRedoView undoRedoView;

    public FragmentHomeColorBinding(ConstraintLayout rootView,
            ViewPager2 view1,
            WebView view2,
            FrameLayout view3,
            AVLoadingIndicatorView view4,
            TabLayout view5,
            UndoRedoView view6,
            AVLoadingIndicatorView view7) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.webView = null;
        this.undoRedoView = null;
    }

    public FragmentHomeColorBinding(ConstraintLayout rootView,
            ViewPager2 view1,
            WebView view2,
            FrameLayout view3,
            AVLoadingIndicatorView view4,
            TabLayout view5,
            UndoRedoView view6,
            AVLoadingIndicatorView view7,
            View webView,
            UndoRedoView undoRedoView) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.webView = webView;
        this.undoRedoView = undoRedoView;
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
        View root = inflater.inflate(R.layout.fragment_home_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHomeColorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view1;
            ViewPager2 view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            WebView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            FrameLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            AVLoadingIndicatorView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            TabLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            UndoRedoView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            AVLoadingIndicatorView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.webView;
            View webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.undoRedoView;
            UndoRedoView undoRedoView = ViewBindings.findChildViewById(rootView, id);
            if (undoRedoView == null) {
                break missingId;
            }

            return new FragmentHomeColorBinding((ConstraintLayout) rootView, view1, view2, view3, view4, view5, view6, view7, webView, undoRedoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
