/*
 * Turns the aspect_ratio layout into a typed holder for its root and 22 child views. A caller
 * either calls inflate, which builds the view tree from the layout resource and passes its root to
 * bind, or calls bind on a tree it already has. bind looks up each view by id in a fixed order and
 * stops at the first one it can't find. Only when all 22 are found does it call the constructor,
 * so every view field of an instance made by bind is non-null. All fields are final, so an
 * instance never changes after it is built.
 */
package databinding;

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

/**
 * Binds res/layout/aspect_ratio.xml: one field a view of it, looked up by the view's id.
 */
public final class AspectRatioBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to ConstraintLayout only after all lookups
     * succeed, so a layout whose top element is another type fails at that cast with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor sets each view field below once. bind fills each with the child whose id
     * matches the field, for example all_checkbox for allCheckbox and aspect_ratio_16_9 for
     * aspectRatio169.
     */
    public final ImageView allCheckbox;

    public final ImageView allImage;

    public final FrameLayout allLayout;

    public final TextView allText;

    public final LinearLayout aspectRatio11;

    public final LinearLayout aspectRatio169;

    public final LinearLayout aspectRatio916;

    public final LinearLayout aspectRatioAll;

    public final TextView aspectRatioText;

    public final ImageView checkbox11;

    public final ImageView checkbox169;

    public final ImageView checkbox916;

    public final ImageView image11;

    public final ImageView image169;

    public final ImageView image916;

    public final FrameLayout layout11;

    public final FrameLayout layout169;

    public final FrameLayout layout916;

    /**
     * Its id is rengSeekBarLayout, spelled the same as the field, while every other id in this
     * layout uses underscores.
     */
    public final LinearLayout rengSeekBarLayout;

    public final TextView text11;

    public final TextView text169;

    public final TextView text916;

    /**
     * Stores each argument as given, with no checks. bind passes only views it has already checked
     * for null, but a direct caller can pass null, and that field then stays null.
     */
    public AspectRatioBinding(ConstraintLayout rootView,
            ImageView allCheckbox,
            ImageView allImage,
            FrameLayout allLayout,
            TextView allText,
            LinearLayout aspectRatio11,
            LinearLayout aspectRatio169,
            LinearLayout aspectRatio916,
            LinearLayout aspectRatioAll,
            TextView aspectRatioText,
            ImageView checkbox11,
            ImageView checkbox169,
            ImageView checkbox916,
            ImageView image11,
            ImageView image169,
            ImageView image916,
            FrameLayout layout11,
            FrameLayout layout169,
            FrameLayout layout916,
            LinearLayout rengSeekBarLayout,
            TextView text11,
            TextView text169,
            TextView text916) {
        this.rootView = rootView;
        this.allCheckbox = allCheckbox;
        this.allImage = allImage;
        this.allLayout = allLayout;
        this.allText = allText;
        this.aspectRatio11 = aspectRatio11;
        this.aspectRatio169 = aspectRatio169;
        this.aspectRatio916 = aspectRatio916;
        this.aspectRatioAll = aspectRatioAll;
        this.aspectRatioText = aspectRatioText;
        this.checkbox11 = checkbox11;
        this.checkbox169 = checkbox169;
        this.checkbox916 = checkbox916;
        this.image11 = image11;
        this.image169 = image169;
        this.image916 = image916;
        this.layout11 = layout11;
        this.layout169 = layout169;
        this.layout916 = layout916;
        this.rengSeekBarLayout = rengSeekBarLayout;
        this.text11 = text11;
        this.text169 = text169;
        this.text916 = text916;
    }

    /**
     * Returns the ConstraintLayout stored at construction, which is the top of the tree that holds
     * all the other fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached, and the inflater has no parent from
     * which to build layout params for the root.
     */
    @NonNull
    public static AspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one place the layout resource is inflated. The one-argument inflate delegates here, and
     * both end in bind, so both throw the same way when a view is missing.
     */
    @NonNull
    public static AspectRatioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The parent is then used only to build the
        // root's layout params, and the attach is done by hand below.
        View root = inflater.inflate(R.layout.aspect_ratio, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException. The view is added before bind runs, so it is already in parent if
        // bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static AspectRatioBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it keeps the id of the failed lookup after a break
        // leaves the block.
        int id;
        // Any break jumps past the return at the end of the block. The code after the block runs
        // only when a lookup returned null, and it then throws.
        missingId: {
            // Each step sets id before its lookup, so at a break id holds exactly the view that
            // was missing. If text_16_9 and text_9_16 are both absent, only text_16_9 is reported,
            // because it is checked first.
            id = R.id.all_checkbox;
            // The variable's declared type sets the generic result type of the lookup, so a view
            // with this id but an unrelated class fails here with ClassCastException, not with the
            // missing-view error.
            ImageView allCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckbox == null) {
                break missingId;
            }

            id = R.id.all_image;
            ImageView allImage = ViewBindings.findChildViewById(rootView, id);
            if (allImage == null) {
                break missingId;
            }

            id = R.id.all_layout;
            FrameLayout allLayout = ViewBindings.findChildViewById(rootView, id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.all_text;
            TextView allText = ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_1_1;
            LinearLayout aspectRatio11 = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatio11 == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_16_9;
            LinearLayout aspectRatio169 = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatio169 == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_9_16;
            LinearLayout aspectRatio916 = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatio916 == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_all;
            LinearLayout aspectRatioAll = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioAll == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_text;
            TextView aspectRatioText = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioText == null) {
                break missingId;
            }

            id = R.id.checkbox_1_1;
            ImageView checkbox11 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox11 == null) {
                break missingId;
            }

            id = R.id.checkbox_16_9;
            ImageView checkbox169 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox169 == null) {
                break missingId;
            }

            id = R.id.checkbox_9_16;
            ImageView checkbox916 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox916 == null) {
                break missingId;
            }

            id = R.id.image_1_1;
            ImageView image11 = ViewBindings.findChildViewById(rootView, id);
            if (image11 == null) {
                break missingId;
            }

            id = R.id.image_16_9;
            ImageView image169 = ViewBindings.findChildViewById(rootView, id);
            if (image169 == null) {
                break missingId;
            }

            id = R.id.image_9_16;
            ImageView image916 = ViewBindings.findChildViewById(rootView, id);
            if (image916 == null) {
                break missingId;
            }

            id = R.id.layout_1_1;
            FrameLayout layout11 = ViewBindings.findChildViewById(rootView, id);
            if (layout11 == null) {
                break missingId;
            }

            id = R.id.layout_16_9;
            FrameLayout layout169 = ViewBindings.findChildViewById(rootView, id);
            if (layout169 == null) {
                break missingId;
            }

            id = R.id.layout_9_16;
            FrameLayout layout916 = ViewBindings.findChildViewById(rootView, id);
            if (layout916 == null) {
                break missingId;
            }

            id = R.id.rengSeekBarLayout;
            LinearLayout rengSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (rengSeekBarLayout == null) {
                break missingId;
            }

            id = R.id.text_1_1;
            TextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = R.id.text_16_9;
            TextView text169 = ViewBindings.findChildViewById(rootView, id);
            if (text169 == null) {
                break missingId;
            }

            id = R.id.text_9_16;
            TextView text916 = ViewBindings.findChildViewById(rootView, id);
            if (text916 == null) {
                break missingId;
            }

            // Reached only if all 22 lookups returned non-null. The argument order must match the
            // constructor's parameter order, since several adjacent parameters share a type and a
            // swap would still compile.
            return new AspectRatioBinding((ConstraintLayout) rootView, allCheckbox, allImage, allLayout, allText, aspectRatio11, aspectRatio169, aspectRatio916, aspectRatioAll, aspectRatioText, checkbox11, checkbox169, checkbox916, image11, image169, image916, layout11, layout169, layout916, rengSeekBarLayout, text11, text169, text916);
        }
        // Turns the integer id into its full resource name, in the package:type/entry form, for
        // example ending in id/all_checkbox.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so the error shows which view
        // bind could not find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
