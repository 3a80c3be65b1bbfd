/*
 * Wraps the inflated sort-by layout: a LinearLayout root plus the single child found under the id
 * sortByLayout. inflate creates the views and passes the root to bind, which performs the lookup
 * and either returns the binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/sort_by_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class SortByLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, assigned in the constructor, so either field can be used
     * interchangeably.
     */
    @NonNull
    public final LinearLayout root;

    public final View sortByLayout;

    public SortByLayoutBinding(LinearLayout rootView,
            View sortByLayout) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.sortByLayout = sortByLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortByLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortByLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching happens in the next step
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.sort_by_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SortByLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sortByLayout;
            View sortByLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortByLayout == null) {
                break missingId;
            }

            // sortByLayout is kept as a plain View, so any view class with that id satisfies the
            // lookup; only the root must be a LinearLayout for this cast to succeed.
            return new SortByLayoutBinding((LinearLayout) rootView, sortByLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
