/*
 * Gives typed access to the views of the bottom-tab layout. It has several constructors that each
 * fill one group of fields and leave the rest null. bind, called directly or through inflate,
 * looks up all 14 views under the given root in a fixed order and calls only the full constructor,
 * so an instance from bind has every field set. An instance built through a partial constructor
 * has nulls outside its own group, so its fields must be null-checked before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.media.medialib.MediaLibraryView;

/**
 * Binds res/layout/bottom_tab.xml: one field a view of it, looked up by the view's id.
 */
public final class BottomTabBinding implements ViewBinding {
    /**
     * Set by every constructor. The partial ones take it from an argument that also fills a group
     * field, except the icon-and-title one, which takes it separately.
     */
    @NonNull
    public final View rootView;

    public final ImageView image;

    public final TextView title;

    public final FrameLayout binding;

    public final ImageView removeBtn;

    public final ImageView thumbnail;

    public final FrameLayout leftArrow;

    public final FrameLayout rightArrow;

    public final View trimArea;

    public final LinearLayout videoImages;

    public final MediaLibraryView mediaLibraryView;

    public final LinearLayout signInLayout;

    public final Button uploadSignInBtn;

    public final TextView resources;

    public final View a;

    /**
     * Icon-and-title group: the root is passed on its own, and every other view field is null.
     */
    public BottomTabBinding(View rootView,
            ImageView image,
            TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.binding = null;
        this.removeBtn = null;
        this.thumbnail = null;
        this.leftArrow = null;
        this.rightArrow = null;
        this.trimArea = null;
        this.videoImages = null;
        this.mediaLibraryView = null;
        this.signInLayout = null;
        this.uploadSignInBtn = null;
        this.resources = null;
        this.a = null;
    }

    /**
     * The given FrameLayout is both the root and the binding field. removeBtn and thumbnail are
     * set, and every other field is null.
     */
    public BottomTabBinding(FrameLayout binding,
            ImageView removeBtn,
            ImageView thumbnail) {
        this.rootView = binding;
        this.image = null;
        this.title = null;
        this.binding = binding;
        this.removeBtn = removeBtn;
        this.thumbnail = thumbnail;
        this.leftArrow = null;
        this.rightArrow = null;
        this.trimArea = null;
        this.videoImages = null;
        this.mediaLibraryView = null;
        this.signInLayout = null;
        this.uploadSignInBtn = null;
        this.resources = null;
        this.a = null;
    }

    /**
     * leftArrow is both the root and its own field. rightArrow, trimArea and videoImages are set,
     * and the remaining fields are null.
     */
    public BottomTabBinding(FrameLayout leftArrow,
            FrameLayout rightArrow,
            View trimArea,
            LinearLayout videoImages) {
        this.rootView = leftArrow;
        this.image = null;
        this.title = null;
        this.binding = null;
        this.removeBtn = null;
        this.thumbnail = null;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.trimArea = trimArea;
        this.videoImages = videoImages;
        this.mediaLibraryView = null;
        this.signInLayout = null;
        this.uploadSignInBtn = null;
        this.resources = null;
        this.a = null;
    }

    /**
     * The ConstraintLayout is stored only as the root. mediaLibraryView, signInLayout and
     * uploadSignInBtn are set. resources and a stay null here, as they do in every constructor
     * except the full one.
     */
    public BottomTabBinding(ConstraintLayout rootView,
            MediaLibraryView mediaLibraryView,
            LinearLayout signInLayout,
            Button uploadSignInBtn) {
        this.rootView = (View) rootView;
        this.image = null;
        this.title = null;
        this.binding = null;
        this.removeBtn = null;
        this.thumbnail = null;
        this.leftArrow = null;
        this.rightArrow = null;
        this.trimArea = null;
        this.videoImages = null;
        this.mediaLibraryView = mediaLibraryView;
        this.signInLayout = signInLayout;
        this.uploadSignInBtn = uploadSignInBtn;
        this.resources = null;
        this.a = null;
    }

    /**
     * Full constructor and the only one bind calls. Each argument is stored as given, with no null
     * checks.
     */
    public BottomTabBinding(View rootView,
            ImageView image,
            TextView title,
            FrameLayout binding,
            ImageView removeBtn,
            ImageView thumbnail,
            FrameLayout leftArrow,
            FrameLayout rightArrow,
            View trimArea,
            LinearLayout videoImages,
            MediaLibraryView mediaLibraryView,
            LinearLayout signInLayout,
            Button uploadSignInBtn,
            TextView resources,
            View a) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.binding = binding;
        this.removeBtn = removeBtn;
        this.thumbnail = thumbnail;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.trimArea = trimArea;
        this.videoImages = videoImages;
        this.mediaLibraryView = mediaLibraryView;
        this.signInLayout = signInLayout;
        this.uploadSignInBtn = uploadSignInBtn;
        this.resources = resources;
        this.a = a;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Non-null for any instance from bind. A partial constructor stores whatever root argument
        // it received.
        return rootView;
    }

    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false gives the root layout params that
        // suit the parent's type, without attaching it yet.
        View root = inflater.inflate(R.layout.bottom_tab, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws after root has already been added to
        // parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static BottomTabBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        missingId: {
            // Lookups follow field order, and the first failure stops the search. If both image
            // and a are missing, only image is reported.
            id = R.id.image;
            // findChildViewById searches only below rootView and returns null when nothing there
            // has this id.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.binding;
            FrameLayout binding = ViewBindings.findChildViewById(rootView, id);
            if (binding == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            ImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.leftArrow;
            FrameLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            FrameLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.trimArea;
            View trimArea = ViewBindings.findChildViewById(rootView, id);
            if (trimArea == null) {
                break missingId;
            }

            id = R.id.videoImages;
            LinearLayout videoImages = ViewBindings.findChildViewById(rootView, id);
            if (videoImages == null) {
                break missingId;
            }

            // A project view class is found by id just like the platform views. If the view with
            // this id has another class, the assignment throws a ClassCastException.
            id = R.id.mediaLibraryView;
            MediaLibraryView mediaLibraryView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibraryView == null) {
                break missingId;
            }

            id = R.id.signInLayout;
            LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInLayout == null) {
                break missingId;
            }

            id = R.id.uploadSignInBtn;
            Button uploadSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadSignInBtn == null) {
                break missingId;
            }

            id = R.id.resources;
            TextView resources = ViewBindings.findChildViewById(rootView, id);
            if (resources == null) {
                break missingId;
            }

            // Last lookup; getting here means the other 13 views were found.
            id = R.id.a;
            View a = ViewBindings.findChildViewById(rootView, id);
            if (a == null) {
                break missingId;
            }

            // The argument order must match the full constructor's parameters. Swapping two views
            // of the same type, such as removeBtn and thumbnail, would compile but bind the wrong
            // views.
            return new BottomTabBinding(rootView, image, title, binding, removeBtn, thumbnail, leftArrow, rightArrow, trimArea, videoImages, mediaLibraryView, signInLayout, uploadSignInBtn, resources, a);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
