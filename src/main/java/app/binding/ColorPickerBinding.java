/*
 * Holds typed references to the eleven child views of the color_picker layout: inflate inflates
 * R.layout.color_picker and hands its root to bind. bind finds each view by id in field order and
 * throws NullPointerException naming the first missing id. Otherwise it casts the root to
 * LinearLayout and passes the views to the constructor in the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.lanrovo.design.view.colorpicker.ColorPickerSquare;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/color_picker_view.xml: one field a view of it, looked up by the view's id.
 */
public final class ColorPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView colorText;

    public final ImageView viewHue;

    /**
     * The lookup's result type is inferred from this field, so if the view with this id is not a
     * ColorPickerSquare, bind fails with ClassCastException instead of returning null; the same
     * holds for each typed lookup below.
     */
    public final ColorPickerSquare viewSatVal;

    public final RelativeLayout viewCursor;

    /**
     * Plain View fields such as this one and viewTargetInside accept any view class, so their
     * lookups can only fail by the id being absent.
     */
    public final View viewNewColor;

    public final FrameLayout viewTarget;

    public final View viewTargetInside;

    public final RelativeLayout viewContainerHue;

    /**
     * cursorInside and viewCursorInside are separate ids, and both must be present for bind to
     * succeed.
     */
    public final ImageView cursorInside;

    public final ImageView viewCursorInside;

    public final TextView hexInput;

    /**
     * Arguments come in the same order bind passes them; swapping two of the same type, such as
     * viewCursor and viewContainerHue or cursorInside and viewCursorInside, still compiles but
     * puts views in the wrong fields.
     */
    public ColorPickerBinding(LinearLayout rootView,
            TextView colorText,
            ImageView viewHue,
            ColorPickerSquare viewSatVal,
            RelativeLayout viewCursor,
            View viewNewColor,
            FrameLayout viewTarget,
            View viewTargetInside,
            RelativeLayout viewContainerHue,
            ImageView cursorInside,
            ImageView viewCursorInside,
            TextView hexInput) {
        this.rootView = rootView;
        this.colorText = colorText;
        this.viewHue = viewHue;
        this.viewSatVal = viewSatVal;
        this.viewCursor = viewCursor;
        this.viewNewColor = viewNewColor;
        this.viewTarget = viewTarget;
        this.viewTargetInside = viewTargetInside;
        this.viewContainerHue = viewContainerHue;
        this.cursorInside = cursorInside;
        this.viewCursorInside = viewCursorInside;
        this.hexInput = hexInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params since attachToRoot is false; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ColorPickerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the absent view; a layout
        // lacking hexInput reaches the last step, having found the first ten views, and breaks
        // with id equal to R.id.hexInput.
        missingId: {
            id = R.id.colorText;
            TextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }

            id = R.id.viewHue;
            ImageView viewHue = ViewBindings.findChildViewById(rootView, id);
            if (viewHue == null) {
                break missingId;
            }

            id = R.id.viewSatVal;
            ColorPickerSquare viewSatVal = ViewBindings.findChildViewById(rootView, id);
            if (viewSatVal == null) {
                break missingId;
            }

            id = R.id.viewCursor;
            RelativeLayout viewCursor = ViewBindings.findChildViewById(rootView, id);
            if (viewCursor == null) {
                break missingId;
            }

            id = R.id.viewNewColor;
            View viewNewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewNewColor == null) {
                break missingId;
            }

            id = R.id.viewTarget;
            FrameLayout viewTarget = ViewBindings.findChildViewById(rootView, id);
            if (viewTarget == null) {
                break missingId;
            }

            id = R.id.viewTargetInside;
            View viewTargetInside = ViewBindings.findChildViewById(rootView, id);
            if (viewTargetInside == null) {
                break missingId;
            }

            id = R.id.viewContainerHue;
            RelativeLayout viewContainerHue = ViewBindings.findChildViewById(rootView, id);
            if (viewContainerHue == null) {
                break missingId;
            }

            id = R.id.cursorInside;
            ImageView cursorInside = ViewBindings.findChildViewById(rootView, id);
            if (cursorInside == null) {
                break missingId;
            }

            id = R.id.viewCursorInside;
            ImageView viewCursorInside = ViewBindings.findChildViewById(rootView, id);
            if (viewCursorInside == null) {
                break missingId;
            }

            id = R.id.hexInput;
            TextView hexInput = ViewBindings.findChildViewById(rootView, id);
            if (hexInput == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ColorPickerBinding((LinearLayout) rootView, colorText, viewHue, viewSatVal, viewCursor, viewNewColor, viewTarget, viewTargetInside, viewContainerHue, cursorInside, viewCursorInside, hexInput);
        }
        // The message ends in the missing view's package:id/name, for example id/hexInput in the
        // case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
