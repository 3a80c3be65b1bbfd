/*
 * Connects the merge layout intro_crop_image_layout to an upload text view and an ImageView. The
 * views are added into a caller-supplied parent, which then acts as the root. inflate puts the
 * views into parent and calls bind on that parent, which looks up both ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/intro_crop_image_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class IntroCropImageLayoutBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, because the root is whatever parent the caller
     * supplies. bind does no cast.
     */
    @NonNull
    public final View rootView;

    public final View uploadImageTextView;

    public final ImageView image;

    public IntroCropImageLayoutBinding(View rootView,
            View uploadImageTextView,
            ImageView image) {
        this.rootView = rootView;
        this.uploadImageTextView = uploadImageTextView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views are added to parent, which becomes the root. */
    @NonNull
    public static IntroCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout requires. That is why
        // parent may not be null.
        inflater.inflate(R.layout.intro_crop_image_layout, parent);
        return bind(parent);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IntroCropImageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup searches below parent. If parent already held another view with this id,
            // that view could be the one found instead.
            id = R.id.uploadImageTextView;
            View uploadImageTextView = ViewBindings.findChildViewById(rootView, id);
            if (uploadImageTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // rootView is the parent passed to inflate, or whatever view the caller gave to bind.
            return new IntroCropImageLayoutBinding(rootView, uploadImageTextView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
