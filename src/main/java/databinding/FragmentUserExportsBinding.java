/*
 * Connects fragment_user_exports to typed fields for an exports RecyclerView, a back ImageButton
 * and an action Button under a LinearLayout root. Inflation always ends in bind. bind checks the
 * three ids in order and builds the binding only if all exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_user_exports.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentUserExportsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final LinearLayout root;

    public final RecyclerView exportsList;

    public final ImageButton back;

    public final Button actionButton;

    public FragmentUserExportsBinding(LinearLayout rootView,
            RecyclerView exportsList,
            ImageButton back,
            Button actionButton) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.exportsList = exportsList;
        this.back = back;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserExportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserExportsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached. It is added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_user_exports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentUserExportsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.exportsList;
            RecyclerView exportsList = ViewBindings.findChildViewById(rootView, id);
            if (exportsList == null) {
                break missingId;
            }

            // Reached only when exportsList was found. A missing list stops the search before this
            // lookup.
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
            return new FragmentUserExportsBinding((LinearLayout) rootView, exportsList, back, actionButton);
        }
        // id holds the first id that failed. For example, with back absent, the message names
        // R.id.back even if actionButton is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
