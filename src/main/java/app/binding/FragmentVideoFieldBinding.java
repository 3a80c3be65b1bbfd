/*
 * Gives typed access to the thirteen child views of the fragment_video_field layout and to its
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind resolves each
 * child by id in declaration order. Once all are found, it casts the root to ConstraintLayout and
 * calls the single constructor. Because bind stops at the first missing view, a binding it returns
 * never holds a null field; a binding built directly holds whatever it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_video_field.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentVideoFieldBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, which is why bind must cast the root and why getRoot can return
     * that type directly.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout addVideoBtn;

    public final ImageView addVideoBtnIcon;

    public final TextView addVideoBtnTxt;

    /**
     * A ConstraintLayout found below the root by its own id; it is never the same object as
     * rootView, because findChildViewById does not match the root.
     */
    public final ConstraintLayout constraintLayout;

    public final FrameLayout coverEditBtn;

    public final ImageView editBtnIcon;

    public final TextView editBtnText;

    public final LinearLayout editVideoBtn;

    public final TextView originalHeight;

    public final TextView originalWidth;

    public final ImageView placeholderImage;

    /**
     * A Material card view; bind checks only its class, at the assignment.
     */
    public final MaterialCardView videoAreaThumbBack;

    public final ImageView videoThumbnail;

    /**
     * Stores every argument without checks; bind is the path that guarantees non-null values.
     */
    public FragmentVideoFieldBinding(ConstraintLayout rootView,
            LinearLayout addVideoBtn,
            ImageView addVideoBtnIcon,
            TextView addVideoBtnTxt,
            ConstraintLayout constraintLayout,
            FrameLayout coverEditBtn,
            ImageView editBtnIcon,
            TextView editBtnText,
            LinearLayout editVideoBtn,
            TextView originalHeight,
            TextView originalWidth,
            ImageView placeholderImage,
            MaterialCardView videoAreaThumbBack,
            ImageView videoThumbnail) {
        this.rootView = rootView;
        this.addVideoBtn = addVideoBtn;
        this.addVideoBtnIcon = addVideoBtnIcon;
        this.addVideoBtnTxt = addVideoBtnTxt;
        this.constraintLayout = constraintLayout;
        this.coverEditBtn = coverEditBtn;
        this.editBtnIcon = editBtnIcon;
        this.editBtnText = editBtnText;
        this.editVideoBtn = editVideoBtn;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
        this.placeholderImage = placeholderImage;
        this.videoAreaThumbBack = videoAreaThumbBack;
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand below, so bind receives the layout root even when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_field, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentVideoFieldBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.addVideoBtn;
            // Returns null when rootView has no ViewGroup children to search, which sends control
            // straight to the exception with addVideoBtn's id.
            LinearLayout addVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (addVideoBtn == null) {
                break missingId;
            }

            id = R.id.addVideoBtnIcon;
            ImageView addVideoBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (addVideoBtnIcon == null) {
                break missingId;
            }

            id = R.id.addVideoBtnTxt;
            TextView addVideoBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (addVideoBtnTxt == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.coverEditBtn;
            FrameLayout coverEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (coverEditBtn == null) {
                break missingId;
            }

            id = R.id.editBtnIcon;
            ImageView editBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (editBtnIcon == null) {
                break missingId;
            }

            id = R.id.editBtnText;
            TextView editBtnText = ViewBindings.findChildViewById(rootView, id);
            if (editBtnText == null) {
                break missingId;
            }

            id = R.id.editVideoBtn;
            LinearLayout editVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (editVideoBtn == null) {
                break missingId;
            }

            // originalHeight is checked before originalWidth, so if both are missing the error
            // names originalHeight.
            id = R.id.originalHeight;
            TextView originalHeight = ViewBindings.findChildViewById(rootView, id);
            if (originalHeight == null) {
                break missingId;
            }

            id = R.id.originalWidth;
            TextView originalWidth = ViewBindings.findChildViewById(rootView, id);
            if (originalWidth == null) {
                break missingId;
            }

            id = R.id.placeholderImage;
            ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
            if (placeholderImage == null) {
                break missingId;
            }

            id = R.id.videoAreaThumbBack;
            MaterialCardView videoAreaThumbBack = ViewBindings.findChildViewById(rootView, id);
            if (videoAreaThumbBack == null) {
                break missingId;
            }

            id = R.id.videoThumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            // Runs only after all thirteen children were found; the cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new FragmentVideoFieldBinding((ConstraintLayout) rootView, addVideoBtn, addVideoBtnIcon, addVideoBtnTxt, constraintLayout, coverEditBtn, editBtnIcon, editBtnText, editVideoBtn, originalHeight, originalWidth, placeholderImage, videoAreaThumbBack, videoThumbnail);
        }
        // Reached only through a break, so id always holds one of the ids assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
