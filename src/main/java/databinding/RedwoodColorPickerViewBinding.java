/*
 * Exposes twelve views of redwood_color_picker_view as fields: TextViews, plain Views, an
 * ImageView, a Material Slider and a RedwoodColorPickerSquare, all under a LinearLayout root.
 * inflate turns the layout resource into views and hands the root to bind, which looks up the
 * twelve ids in the listed order. The first id not found ends the lookups with a
 * NullPointerException naming it; when all are found the binding is built once and its fields stay
 * fixed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.design.view.RedwoodColorPickerSquare;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/redwood_color_picker_view.xml: one field a view of it, looked up by the view's id.
 */
public final class RedwoodColorPickerViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView colorText;

    /**
     * Plain View fields such as this one accept a view of any class under their id; only the typed
     * fields can fail a cast in bind.
     */
    public final View viewContainerHue;

    public final View viewHue;

    public final View viewNewColor;

    /**
     * The only field typed with a class from the app's own design package; bind fails with
     * ClassCastException if the view under this id is not a RedwoodColorPickerSquare, since the
     * generic lookup casts to the variable's type.
     */
    public final RedwoodColorPickerSquare viewSatVal;

    public final View viewCursor;

    public final View viewTargetInside;

    public final View viewTarget;

    /**
     * Material Components Slider; a different view class under this id fails at bind time.
     */
    public final Slider slider;

    public final ImageView viewCursorInside;

    public final View checkerBoard;

    public final TextView sliderPercent;

    /**
     * Stores the views as given without any null check; only bind guarantees every field is set,
     * so a binding built here by hand may hold nulls.
     */
    public RedwoodColorPickerViewBinding(LinearLayout rootView,
            TextView colorText,
            View viewContainerHue,
            View viewHue,
            View viewNewColor,
            RedwoodColorPickerSquare viewSatVal,
            View viewCursor,
            View viewTargetInside,
            View viewTarget,
            Slider slider,
            ImageView viewCursorInside,
            View checkerBoard,
            TextView sliderPercent) {
        this.rootView = rootView;
        this.colorText = colorText;
        this.viewContainerHue = viewContainerHue;
        this.viewHue = viewHue;
        this.viewNewColor = viewNewColor;
        this.viewSatVal = viewSatVal;
        this.viewCursor = viewCursor;
        this.viewTargetInside = viewTargetInside;
        this.viewTarget = viewTarget;
        this.slider = slider;
        this.viewCursorInside = viewCursorInside;
        this.checkerBoard = checkerBoard;
        this.sliderPercent = sliderPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, which after inflate is the layout's top
        // view.
        return rootView;
    }

    @NonNull
    public static RedwoodColorPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds getRoot() to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedwoodColorPickerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater and addView attaches afterwards, so bind always gets the
        // layout's own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.redwood_color_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RedwoodColorPickerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out here with id still set to its id; for example, if colorText
        // and viewContainerHue are found but viewHue is not, the exception names viewHue and the
        // nine later ids are never checked.
        missingId: {
            id = R.id.colorText;
            TextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }

            id = R.id.viewContainerHue;
            View viewContainerHue = ViewBindings.findChildViewById(rootView, id);
            if (viewContainerHue == null) {
                break missingId;
            }

            id = R.id.viewHue;
            View viewHue = ViewBindings.findChildViewById(rootView, id);
            if (viewHue == null) {
                break missingId;
            }

            id = R.id.viewNewColor;
            View viewNewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewNewColor == null) {
                break missingId;
            }

            id = R.id.viewSatVal;
            RedwoodColorPickerSquare viewSatVal = ViewBindings.findChildViewById(rootView, id);
            if (viewSatVal == null) {
                break missingId;
            }

            id = R.id.viewCursor;
            View viewCursor = ViewBindings.findChildViewById(rootView, id);
            if (viewCursor == null) {
                break missingId;
            }

            id = R.id.viewTargetInside;
            View viewTargetInside = ViewBindings.findChildViewById(rootView, id);
            if (viewTargetInside == null) {
                break missingId;
            }

            id = R.id.viewTarget;
            View viewTarget = ViewBindings.findChildViewById(rootView, id);
            if (viewTarget == null) {
                break missingId;
            }

            id = R.id.slider;
            // Looked up after the cursor and target views, so a layout lacking both viewCursor and
            // slider reports viewCursor.
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.viewCursorInside;
            ImageView viewCursorInside = ViewBindings.findChildViewById(rootView, id);
            if (viewCursorInside == null) {
                break missingId;
            }

            id = R.id.checkerBoard;
            View checkerBoard = ViewBindings.findChildViewById(rootView, id);
            if (checkerBoard == null) {
                break missingId;
            }

            id = R.id.sliderPercent;
            TextView sliderPercent = ViewBindings.findChildViewById(rootView, id);
            if (sliderPercent == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new RedwoodColorPickerViewBinding((LinearLayout) rootView, colorText, viewContainerHue, viewHue, viewNewColor, viewSatVal, viewCursor, viewTargetInside, viewTarget, slider, viewCursorInside, checkerBoard, sliderPercent);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
