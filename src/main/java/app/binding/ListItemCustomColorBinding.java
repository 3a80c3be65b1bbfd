/*
 * Turns the custom-colour list item layout into a binding whose fields are its card and
 * description text. inflate builds the view tree and always passes it to bind. bind finds each
 * child by id in a fixed order and either returns a binding or throws for the first id not found.
 * getRoot returns the card that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_item_custom_color.xml: one field a view of it, looked up by the view's id.
 */
public final class ListItemCustomColorBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public final MaterialCardView color;

    public final TextView colorDescription;

    public ListItemCustomColorBinding(MaterialCardView rootView,
            MaterialCardView color,
            TextView colorDescription) {
        this.rootView = rootView;
        this.color = color;
        this.colorDescription = colorDescription;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the item is built without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCustomColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the item's own root rather than
        // the parent, which bind needs. The parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.list_item_custom_color, parent, false);
        // When attachToParent is true the parent must be non-null. The one-argument overload
        // passes null with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListItemCustomColorBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being searched. So after a break it still names the
        // view that failed, and the block either returns a binding or falls through to the throw
        // below.
        missingId: {
            id = R.id.color;
            MaterialCardView color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.colorDescription;
            TextView colorDescription = ViewBindings.findChildViewById(rootView, id);
            if (colorDescription == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a MaterialCardView; any other root type
            // throws ClassCastException here instead.
            return new ListItemCustomColorBinding((MaterialCardView) rootView, color, colorDescription);
        }
        // getResourceName turns the integer id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
