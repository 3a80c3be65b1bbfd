/*
 * Holds typed references to the views of the transform panel's layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads or hands an already inflated root to bind. Both inflate overloads end in bind. bind
 * looks up eighteen views by id in a fixed order and builds the binding only when every one is
 * present. The root itself must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_transform.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTransformBinding implements ViewBinding {
    /**
     * The layout's root, cast from the view given to bind; getRoot hands back this same instance.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first six of the eighteen looked-up views; each one has a matching icon View and
     * ImageView further down.
     */
    public final View flipHorizontal;

    public final View flipVertical;

    public final View rotateLeft;

    public final View rotateRight;

    public final View fit;

    public final View fill;

    public final View flipHorizontalIcon;

    /**
     * Typed as ImageView, so bind casts the found view; a view of another class under this id
     * throws ClassCastException rather than taking the missing-view path.
     */
    public final ImageView imageFlipHorizontal;

    public final View flipVerticalIcon;

    public final ImageView imageFlipVertical;

    public final View rotateLeftIcon;

    public final ImageView imageRotateLeft;

    public final View rotateRightIcon;

    public final ImageView imageRotateRight;

    public final View fitIcon;

    public final ImageView imageFit;

    public final View fillIcon;

    public final ImageView imageFill;

    /**
     * Only stores the references and checks none of them; bind is the path that returns a binding
     * only when all eighteen were found.
     */
    public FragmentTransformBinding(LinearLayout rootView,
            View flipHorizontal,
            View flipVertical,
            View rotateLeft,
            View rotateRight,
            View fit,
            View fill,
            View flipHorizontalIcon,
            ImageView imageFlipHorizontal,
            View flipVerticalIcon,
            ImageView imageFlipVertical,
            View rotateLeftIcon,
            ImageView imageRotateLeft,
            View rotateRightIcon,
            ImageView imageRotateRight,
            View fitIcon,
            ImageView imageFit,
            View fillIcon,
            ImageView imageFill) {
        this.rootView = rootView;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.rotateLeft = rotateLeft;
        this.rotateRight = rotateRight;
        this.fit = fit;
        this.fill = fill;
        this.flipHorizontalIcon = flipHorizontalIcon;
        this.imageFlipHorizontal = imageFlipHorizontal;
        this.flipVerticalIcon = flipVerticalIcon;
        this.imageFlipVertical = imageFlipVertical;
        this.rotateLeftIcon = rotateLeftIcon;
        this.imageRotateLeft = imageRotateLeft;
        this.rotateRightIcon = rotateRightIcon;
        this.imageRotateRight = imageRotateRight;
        this.fitIcon = fitIcon;
        this.imageFit = imageFit;
        this.fillIcon = fillIcon;
        this.imageFill = imageFill;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use the
     * root's linear-layout API.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the XML root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off even when the caller asks to attach, because inflating with
        // attach on returns the parent rather than the layout's root, and bind needs the root. The
        // add happens by hand just after.
        View root = inflater.inflate(R.layout.fragment_transform, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTransformBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so when a lookup fails the error below
        // can name that exact view.
        int id;
        // Labelled block used as an early exit: any missing view breaks out to the throw after the
        // block, and only a complete set of eighteen views reaches the return.
        missingId: {
            id = R.id.flipHorizontal;
            // findChildViewById searches the root's descendants for the id and returns null when
            // none matches, which is the only case that leaves the block.
            View flipHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (flipHorizontal == null) {
                break missingId;
            }

            id = R.id.flipVertical;
            View flipVertical = ViewBindings.findChildViewById(rootView, id);
            if (flipVertical == null) {
                break missingId;
            }

            id = R.id.rotateLeft;
            View rotateLeft = ViewBindings.findChildViewById(rootView, id);
            if (rotateLeft == null) {
                break missingId;
            }

            id = R.id.rotateRight;
            View rotateRight = ViewBindings.findChildViewById(rootView, id);
            if (rotateRight == null) {
                break missingId;
            }

            id = R.id.fit;
            View fit = ViewBindings.findChildViewById(rootView, id);
            if (fit == null) {
                break missingId;
            }

            id = R.id.fill;
            View fill = ViewBindings.findChildViewById(rootView, id);
            if (fill == null) {
                break missingId;
            }

            id = R.id.flipHorizontalIcon;
            View flipHorizontalIcon = ViewBindings.findChildViewById(rootView, id);
            if (flipHorizontalIcon == null) {
                break missingId;
            }

            id = R.id.imageFlipHorizontal;
            ImageView imageFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (imageFlipHorizontal == null) {
                break missingId;
            }

            id = R.id.flipVerticalIcon;
            View flipVerticalIcon = ViewBindings.findChildViewById(rootView, id);
            if (flipVerticalIcon == null) {
                break missingId;
            }

            id = R.id.imageFlipVertical;
            ImageView imageFlipVertical = ViewBindings.findChildViewById(rootView, id);
            if (imageFlipVertical == null) {
                break missingId;
            }

            id = R.id.rotateLeftIcon;
            View rotateLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (rotateLeftIcon == null) {
                break missingId;
            }

            id = R.id.imageRotateLeft;
            ImageView imageRotateLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageRotateLeft == null) {
                break missingId;
            }

            id = R.id.rotateRightIcon;
            View rotateRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rotateRightIcon == null) {
                break missingId;
            }

            id = R.id.imageRotateRight;
            ImageView imageRotateRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRotateRight == null) {
                break missingId;
            }

            id = R.id.fitIcon;
            View fitIcon = ViewBindings.findChildViewById(rootView, id);
            if (fitIcon == null) {
                break missingId;
            }

            id = R.id.imageFit;
            ImageView imageFit = ViewBindings.findChildViewById(rootView, id);
            if (imageFit == null) {
                break missingId;
            }

            id = R.id.fillIcon;
            View fillIcon = ViewBindings.findChildViewById(rootView, id);
            if (fillIcon == null) {
                break missingId;
            }

            id = R.id.imageFill;
            ImageView imageFill = ViewBindings.findChildViewById(rootView, id);
            if (imageFill == null) {
                break missingId;
            }

            // Casts the root here, after every lookup has succeeded; a root of any other class
            // throws ClassCastException at this point.
            return new FragmentTransformBinding((LinearLayout) rootView, flipHorizontal, flipVertical, rotateLeft, rotateRight, fit, fill, flipHorizontalIcon, imageFlipHorizontal, flipVerticalIcon, imageFlipVertical, rotateLeftIcon, imageRotateLeft, rotateRightIcon, imageRotateRight, fitIcon, imageFit, fillIcon, imageFill);
        }
        // Turns the numeric id into its resource name, in the form package:id/entry, e.g. ending
        // in id/fillIcon. The message then tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
