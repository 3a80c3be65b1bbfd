/*
 * Holds the item_card layout's root and its two child views found by id, so callers reach them
 * without looking them up again. inflate builds the view tree, attaches it to the parent only when
 * asked, and passes it to bind, which looks up each child by id and stops at the first one that is
 * absent; the constructor only stores what bind found.
 */
package areabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/item_card.xml: one field a view of it, looked up by the view's id.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final MaterialCardView videoAreaThumbBack;

    public final FrameLayout loader;

    public ItemCardBinding(LinearLayout rootView,
            MaterialCardView videoAreaThumbBack,
            FrameLayout loader) {
        this.rootView = rootView;
        this.videoAreaThumbBack = videoAreaThumbBack;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the shared error path below, and id still holds the id
        // last tried, so the message names the first child not found.
        missingId: {
            id = R.id.videoAreaThumbBack;
            MaterialCardView videoAreaThumbBack = ViewBindings.findChildViewById(rootView, id);
            if (videoAreaThumbBack == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The cast expects item_card's root to be a LinearLayout; binding a view of any other
            // type throws ClassCastException.
            return new ItemCardBinding((LinearLayout) rootView, videoAreaThumbBack, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
