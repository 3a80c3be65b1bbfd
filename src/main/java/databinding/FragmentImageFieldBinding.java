/*
 * Wraps the fragment_image_field layout: a LinearLayout root with four child views typed as plain
 * View. inflate creates the tree detached, optionally attaches it, and then delegates to bind.
 * bind resolves the four ids in order and only then constructs the binding, so an instance it
 * returns never holds a null child.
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
 * Binds res/layout/fragment_image_field.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentImageFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * All four children are plain View. Callers needing button or image behaviour must cast, and a
     * wrong type surfaces only at that cast.
     */
    public final View changeImageButton;

    public final View editImageButton;

    public final View clearImageButton;

    public final View imagePreview;

    /**
     * This public constructor performs no checks; only instances returned by bind are guaranteed
     * to be complete.
     */
    public FragmentImageFieldBinding(LinearLayout rootView,
            View changeImageButton,
            View editImageButton,
            View clearImageButton,
            View imagePreview) {
        this.rootView = rootView;
        this.changeImageButton = changeImageButton;
        this.editImageButton = editImageButton;
        this.clearImageButton = clearImageButton;
        this.imagePreview = imagePreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps attachment under this method's control, while a
        // non-null parent still supplies fitting layout params.
        View root = inflater.inflate(R.layout.fragment_image_field, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView is invoked on null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentImageFieldBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so the code after this block can name
        // the view that was not found.
        missingId: {
            id = R.id.changeImageButton;
            View changeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (changeImageButton == null) {
                break missingId;
            }

            id = R.id.editImageButton;
            View editImageButton = ViewBindings.findChildViewById(rootView, id);
            if (editImageButton == null) {
                break missingId;
            }

            id = R.id.clearImageButton;
            View clearImageButton = ViewBindings.findChildViewById(rootView, id);
            if (clearImageButton == null) {
                break missingId;
            }

            id = R.id.imagePreview;
            View imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException even
            // though all four children were found.
            return new FragmentImageFieldBinding((LinearLayout) rootView, changeImageButton, editImageButton, clearImageButton, imagePreview);
        }
        // Example: a layout that lacks imagePreview but has the other three passes three checks,
        // then breaks with id set to R.id.imagePreview, and the message ends in id/imagePreview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
