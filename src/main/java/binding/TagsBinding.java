/*
 * inflate builds the tags layout and passes it to bind, whose one lookup finds tagRecycler; if it
 * is found the root is cast to LinearLayout and the binding built, otherwise the method throws
 * naming the absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/tags.xml: one field a view of it, looked up by the view's id.
 */
public final class TagsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final RecyclerView tagRecycler;

    public TagsBinding(LinearLayout rootView,
            RecyclerView tagRecycler) {
        this.rootView = rootView;
        this.tagRecycler = tagRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the root is added to parent only below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TagsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A view with this id that is not a RecyclerView throws ClassCastException at this
            // assignment.
            id = R.id.tagRecycler;
            RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tagRecycler == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new TagsBinding((LinearLayout) rootView, tagRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
