/*
 * Wraps the undo/redo layout's root view and finds its two image views and two count labels by id.
 * The inflate overloads inflate the layout and pass the new root to bind, which builds the binding
 * only when all four views are found.
 */
package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/view_undo_redo.xml: one field a view of it, looked up by the view's id.
 */
public final class ViewUndoRedoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ImageView redoAction;

    public final TextView redoCount;

    public final ImageView undoAction;

    public final TextView undoCount;

    public ViewUndoRedoBinding(View rootView,
            ImageView redoAction,
            TextView redoCount,
            ImageView undoAction,
            TextView undoCount) {
        this.rootView = rootView;
        this.redoAction = redoAction;
        this.redoCount = redoCount;
        this.undoAction = undoAction;
        this.undoCount = undoCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUndoRedoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML get no LayoutParams to apply
        // to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUndoRedoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root; an attaching inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.view_undo_redo, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ViewUndoRedoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block, and only a run where all four lookups
        // succeed reaches the return. For example, if redoCount is absent, id is left as
        // R.id.redoCount and the message names it.
        missingId: {
            id = R.id.redoAction;
            ImageView redoAction = ViewBindings.findChildViewById(rootView, id);
            if (redoAction == null) {
                break missingId;
            }

            id = R.id.redoCount;
            TextView redoCount = ViewBindings.findChildViewById(rootView, id);
            if (redoCount == null) {
                break missingId;
            }

            id = R.id.undoAction;
            ImageView undoAction = ViewBindings.findChildViewById(rootView, id);
            if (undoAction == null) {
                break missingId;
            }

            id = R.id.undoCount;
            TextView undoCount = ViewBindings.findChildViewById(rootView, id);
            if (undoCount == null) {
                break missingId;
            }

            return new ViewUndoRedoBinding(rootView, redoAction, redoCount, undoAction, undoCount);
        }
        // The name comes in the resource form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
