/*
 * inflate builds the image_field layout unattached, adds it to the parent when asked and passes it
 * to bind. bind finds eighteen required children by id in field order. It either builds the
 * binding or stops at the first lookup that fails. The root is kept as a plain View with no cast,
 * and bind always uses the constructor that takes it explicitly.
 */
package editorbinding;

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
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout;

/**
 * Binds res/layout/image_field.xml: one field a view of it, looked up by the view's id.
 */
public final class ImageFieldBinding implements ViewBinding {
    /**
     * Typed as View and stored without a cast, so bind accepts a root of any view type. What
     * getRoot returns depends on which constructor ran.
     */
    @NonNull
    public final View rootView;

    public final LinearLayout addAreaImageBtn;

    public final ImageView colorFilterIndicator;

    public final ConstraintLayout constraintLayout;

    public final FrameLayout coverEditFitFil;

    public final ImageView editImageArea;

    /**
     * The edit, fill and fit controls are each bound as three fields: an ImageView, a LinearLayout
     * and a TextView.
     */
    public final LinearLayout editImageAreaButton;

    public final TextView editImageAreaText;

    public final ImageView fillImageArea;

    public final LinearLayout fillImageAreaButton;

    public final TextView fillImageAreaText;

    public final ImageView fitImageArea;

    public final LinearLayout fitImageAreaButton;

    public final TextView fitImageAreaText;

    public final ImageView imageAreaAddImageIcon;

    public final TextView imageAreaAddImageText;

    /**
     * The one child typed as CropImageLayout. The result of the generic lookup is cast on
     * assignment, so a different class under that id would throw ClassCastException.
     */
    public final CropImageLayout imageAreaThumbBack;

    public final TextView originalHeight;

    public final TextView originalWidth;

    /**
     * With this form getRoot returns the addAreaImageBtn LinearLayout, since no separate root is
     * passed; bind does not call it.
     */
    public ImageFieldBinding(LinearLayout addAreaImageBtn,
            ImageView colorFilterIndicator,
            ConstraintLayout constraintLayout,
            FrameLayout coverEditFitFil,
            ImageView editImageArea,
            LinearLayout editImageAreaButton,
            TextView editImageAreaText,
            ImageView fillImageArea,
            LinearLayout fillImageAreaButton,
            TextView fillImageAreaText,
            ImageView fitImageArea,
            LinearLayout fitImageAreaButton,
            TextView fitImageAreaText,
            ImageView imageAreaAddImageIcon,
            TextView imageAreaAddImageText,
            CropImageLayout imageAreaThumbBack,
            TextView originalHeight,
            TextView originalWidth) {
        this.rootView = addAreaImageBtn;
        this.addAreaImageBtn = addAreaImageBtn;
        this.colorFilterIndicator = colorFilterIndicator;
        this.constraintLayout = constraintLayout;
        this.coverEditFitFil = coverEditFitFil;
        this.editImageArea = editImageArea;
        this.editImageAreaButton = editImageAreaButton;
        this.editImageAreaText = editImageAreaText;
        this.fillImageArea = fillImageArea;
        this.fillImageAreaButton = fillImageAreaButton;
        this.fillImageAreaText = fillImageAreaText;
        this.fitImageArea = fitImageArea;
        this.fitImageAreaButton = fitImageAreaButton;
        this.fitImageAreaText = fitImageAreaText;
        this.imageAreaAddImageIcon = imageAreaAddImageIcon;
        this.imageAreaAddImageText = imageAreaAddImageText;
        this.imageAreaThumbBack = imageAreaThumbBack;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
    }

    /**
     * The form bind calls: rootView is the exact view bind searched, so getRoot hands back what
     * was inflated or passed to bind.
     */
    public ImageFieldBinding(View rootView,
            LinearLayout addAreaImageBtn,
            ImageView colorFilterIndicator,
            ConstraintLayout constraintLayout,
            FrameLayout coverEditFitFil,
            ImageView editImageArea,
            LinearLayout editImageAreaButton,
            TextView editImageAreaText,
            ImageView fillImageArea,
            LinearLayout fillImageAreaButton,
            TextView fillImageAreaText,
            ImageView fitImageArea,
            LinearLayout fitImageAreaButton,
            TextView fitImageAreaText,
            ImageView imageAreaAddImageIcon,
            TextView imageAreaAddImageText,
            CropImageLayout imageAreaThumbBack,
            TextView originalHeight,
            TextView originalWidth) {
        this.rootView = rootView;
        this.addAreaImageBtn = addAreaImageBtn;
        this.colorFilterIndicator = colorFilterIndicator;
        this.constraintLayout = constraintLayout;
        this.coverEditFitFil = coverEditFitFil;
        this.editImageArea = editImageArea;
        this.editImageAreaButton = editImageAreaButton;
        this.editImageAreaText = editImageAreaText;
        this.fillImageArea = fillImageArea;
        this.fillImageAreaButton = fillImageAreaButton;
        this.fillImageAreaText = fillImageAreaText;
        this.fitImageArea = fitImageArea;
        this.fitImageAreaButton = fitImageAreaButton;
        this.fitImageAreaText = fitImageAreaText;
        this.imageAreaAddImageIcon = imageAreaAddImageIcon;
        this.imageAreaAddImageText = imageAreaAddImageText;
        this.imageAreaThumbBack = imageAreaThumbBack;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
    }

    /**
     * Returns whichever view the constructor stored as root, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
     * attached.
     */
    @NonNull
    public static ImageFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so inflate returns the layout's root
        // and not the parent; attaching happens in the next step.
        View root = inflater.inflate(R.layout.image_field, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ImageFieldBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so when a break happens id still names the view
        // that was not found.
        int id;
        // Any failed check breaks out of this labelled block, skipping the constructor call and
        // reaching the throw.
        missingId: {
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. If the root is not a ViewGroup, every lookup returns null and
            // bind stops at this first one.
            id = R.id.addAreaImageBtn;
            LinearLayout addAreaImageBtn = ViewBindings.findChildViewById(rootView, id);
            if (addAreaImageBtn == null) {
                break missingId;
            }

            id = R.id.colorFilterIndicator;
            ImageView colorFilterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (colorFilterIndicator == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.coverEditFitFil;
            FrameLayout coverEditFitFil = ViewBindings.findChildViewById(rootView, id);
            if (coverEditFitFil == null) {
                break missingId;
            }

            id = R.id.editImageArea;
            ImageView editImageArea = ViewBindings.findChildViewById(rootView, id);
            if (editImageArea == null) {
                break missingId;
            }

            id = R.id.editImageAreaButton;
            LinearLayout editImageAreaButton = ViewBindings.findChildViewById(rootView, id);
            if (editImageAreaButton == null) {
                break missingId;
            }

            id = R.id.editImageAreaText;
            TextView editImageAreaText = ViewBindings.findChildViewById(rootView, id);
            if (editImageAreaText == null) {
                break missingId;
            }

            // Example: if every view through editImageAreaText is present but fillImageArea is
            // not, the first seven lookups succeed. id is R.id.fillImageArea at the break, and the
            // ten later lookups are never tried.
            id = R.id.fillImageArea;
            ImageView fillImageArea = ViewBindings.findChildViewById(rootView, id);
            if (fillImageArea == null) {
                break missingId;
            }

            id = R.id.fillImageAreaButton;
            LinearLayout fillImageAreaButton = ViewBindings.findChildViewById(rootView, id);
            if (fillImageAreaButton == null) {
                break missingId;
            }

            id = R.id.fillImageAreaText;
            TextView fillImageAreaText = ViewBindings.findChildViewById(rootView, id);
            if (fillImageAreaText == null) {
                break missingId;
            }

            id = R.id.fitImageArea;
            ImageView fitImageArea = ViewBindings.findChildViewById(rootView, id);
            if (fitImageArea == null) {
                break missingId;
            }

            id = R.id.fitImageAreaButton;
            LinearLayout fitImageAreaButton = ViewBindings.findChildViewById(rootView, id);
            if (fitImageAreaButton == null) {
                break missingId;
            }

            id = R.id.fitImageAreaText;
            TextView fitImageAreaText = ViewBindings.findChildViewById(rootView, id);
            if (fitImageAreaText == null) {
                break missingId;
            }

            id = R.id.imageAreaAddImageIcon;
            ImageView imageAreaAddImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageAreaAddImageIcon == null) {
                break missingId;
            }

            id = R.id.imageAreaAddImageText;
            TextView imageAreaAddImageText = ViewBindings.findChildViewById(rootView, id);
            if (imageAreaAddImageText == null) {
                break missingId;
            }

            id = R.id.imageAreaThumbBack;
            CropImageLayout imageAreaThumbBack = ViewBindings.findChildViewById(rootView, id);
            if (imageAreaThumbBack == null) {
                break missingId;
            }

            // originalHeight is looked up before originalWidth, so a layout missing both reports
            // originalHeight.
            id = R.id.originalHeight;
            TextView originalHeight = ViewBindings.findChildViewById(rootView, id);
            if (originalHeight == null) {
                break missingId;
            }

            // This is the last required view; getting past this check means all eighteen lookups
            // succeeded.
            id = R.id.originalWidth;
            TextView originalWidth = ViewBindings.findChildViewById(rootView, id);
            if (originalWidth == null) {
                break missingId;
            }

            // Nothing here can fail, since rootView is passed as given with no cast.
            return new ImageFieldBinding(rootView, addAreaImageBtn, colorFilterIndicator, constraintLayout, coverEditFitFil, editImageArea, editImageAreaButton, editImageAreaText, fillImageArea, fillImageAreaButton, fillImageAreaText, fitImageArea, fitImageAreaButton, fitImageAreaText, imageAreaAddImageIcon, imageAreaAddImageText, imageAreaThumbBack, originalHeight, originalWidth);
        }
        // getResourceName returns the id's full package:type/entry name, which the message below
        // carries. An id with no resource name would make this throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
