/*
 * Wraps the media_library layout's root and its two child views as typed fields, so callers do not
 * look them up by id each time. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id and builds the binding only when every child is
 * found; getRoot then returns the root for attaching. A layout that lacks a child fails inside
 * bind with that child's resource name, not later with a null field.
 */
package editorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.media.medialib.MediaLibraryView;

/**
 * Binds res/layout/media_library.xml: one field a view of it, looked up by the view's id.
 */
public final class MediaLibraryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView closeButton;

    public final MediaLibraryView mediaLibraryWebView;

    public MediaLibraryBinding(ConstraintLayout rootView,
            TextView closeButton,
            MediaLibraryView mediaLibraryWebView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.mediaLibraryWebView = mediaLibraryWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaLibraryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
        // bind needs that root; attaching, when asked for, happens afterwards through addView.
        View root = inflater.inflate(R.layout.media_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static MediaLibraryBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.mediaLibraryWebView;
            MediaLibraryView mediaLibraryWebView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibraryWebView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires the root passed in to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new MediaLibraryBinding((ConstraintLayout) rootView, closeButton, mediaLibraryWebView);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
