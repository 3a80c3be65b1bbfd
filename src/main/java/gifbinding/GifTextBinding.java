/*
 * Builds a typed holder for the gif_text layout. Both inflate forms inflate the layout and pass
 * its root to bind, which finds the text view and the genre view by id and fails if either is
 * absent. The root and rootView fields hold the same FrameLayout.
 */
package gifbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/gif_text.xml: one field a view of it, looked up by the view's id.
 */
public final class GifTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout root;

    public final TextView textView;

    /**
     * This is null when the holder is made with the two-argument constructor; bind always supplies
     * it.
     */
    public final View genreView;

    public GifTextBinding(FrameLayout rootView,
            TextView textView) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.textView = textView;
        this.genreView = null;
    }

    public GifTextBinding(FrameLayout rootView,
            TextView textView,
            View genreView) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.textView = textView;
        this.genreView = genreView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GifTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand. That makes inflate return the
        // layout's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.gif_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static GifTextBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so a break leaves it naming the missing view. For
        // example, with textView found and genreView absent, the message names genreView's
        // resource.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.genreView;
            View genreView = ViewBindings.findChildViewById(rootView, id);
            if (genreView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new GifTextBinding((FrameLayout) rootView, textView, genreView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
