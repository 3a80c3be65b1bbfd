/*
 * View binding for the row layout. inflate builds the view tree and passes it to bind, which finds
 * genreTv, content and text by id. bind then wraps them together with the root, which must be a
 * LinearLayout. A view that is not found raises a NullPointerException naming its id. In both
 * constructors, root and rootView hold the same layout.
 */
package rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/row.xml: one field a view of it, looked up by the view's id.
 */
public final class RowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    public final TextView genreTv;

    public final ConstraintLayout content;

    public final TextView text;

    public RowBinding(LinearLayout rootView,
            TextView genreTv) {
        this.rootView = rootView;
        // root is an alias of rootView, so both names reach the same LinearLayout.
        this.root = this.rootView;
        this.genreTv = genreTv;
        // The two-view constructor leaves content and text null, so code reading them must handle
        // null.
        this.content = null;
        this.text = null;
    }

    public RowBinding(LinearLayout rootView,
            TextView genreTv,
            ConstraintLayout content,
            TextView text) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.genreTv = genreTv;
        this.content = content;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the layout's own root comes back rather than the parent.
        // It is attached by hand below, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. When several views are missing, the first of genreTv,
        // content and text is the one reported.
        missingId: {
            id = R.id.genreTv;
            TextView genreTv = ViewBindings.findChildViewById(rootView, id);
            if (genreTv == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all three lookups have succeeded.
            return new RowBinding((LinearLayout) rootView, genreTv, content, text);
        }
        // Turns the id left by the failed lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
