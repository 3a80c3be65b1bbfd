/*
 * Builds or wraps the custom color picker dialog's view tree and exposes its root and 17 child
 * views: three arrow buttons, apply and cancel texts, containers, three dividers, the ColorPicker
 * view and two RecyclerViews. inflate creates the tree and passes the root to bind, which is the
 * only shown path that checks anything. bind looks up each child by id, one at a time, in a fixed
 * order and stops at the first miss, so the exception always names one view, even when several are
 * absent. getRoot returns the ConstraintLayout given to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.colorpicker.ColorPicker;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_custom_color_picker.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogCustomColorPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageButton arrowMyColors;

    public final ImageButton arrowPicker;

    public final ImageButton arrowSugg;

    public final TextView btnApply;

    public final TextView btnCancel;

    public final FrameLayout colorPickerContainer;

    public final ColorPicker colorPickerCustom;

    /**
     * The three divider fields come from ids written with an underscore (divider_1, divider_2,
     * divider_3); only the field names drop it.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final RecyclerView myColorPaletteRecycler;

    public final FrameLayout myColorsContainer;

    public final RelativeLayout myColorsLayout;

    public final RelativeLayout pickerLayout;

    public final RelativeLayout suggColorsLayout;

    public final RecyclerView suggColorsRecycler;

    public final FrameLayout suggContainer;

    /**
     * Takes views that were already found and checks none of them; bind calls it only after every
     * lookup returned non-null.
     */
    public DialogCustomColorPickerBinding(ConstraintLayout rootView,
            ImageButton arrowMyColors,
            ImageButton arrowPicker,
            ImageButton arrowSugg,
            TextView btnApply,
            TextView btnCancel,
            FrameLayout colorPickerContainer,
            ColorPicker colorPickerCustom,
            View divider1,
            View divider2,
            View divider3,
            RecyclerView myColorPaletteRecycler,
            FrameLayout myColorsContainer,
            RelativeLayout myColorsLayout,
            RelativeLayout pickerLayout,
            RelativeLayout suggColorsLayout,
            RecyclerView suggColorsRecycler,
            FrameLayout suggContainer) {
        this.rootView = rootView;
        this.arrowMyColors = arrowMyColors;
        this.arrowPicker = arrowPicker;
        this.arrowSugg = arrowSugg;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.colorPickerContainer = colorPickerContainer;
        this.colorPickerCustom = colorPickerCustom;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.myColorPaletteRecycler = myColorPaletteRecycler;
        this.myColorsContainer = myColorsContainer;
        this.myColorsLayout = myColorsLayout;
        this.pickerLayout = pickerLayout;
        this.suggColorsLayout = suggColorsLayout;
        this.suggColorsRecycler = suggColorsRecycler;
        this.suggContainer = suggContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container, so they are lost; callers that know the container should pass it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomColorPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params; attachment happens
        // by hand below, so attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_custom_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogCustomColorPickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block makes every failed lookup jump to the single throw after it, and id
        // keeps the id that failed; e.g. if arrowSugg is absent, the two arrow buttons before it
        // are found, id is left at arrowSugg, and the message names it.
        missingId: {
            id = R.id.arrowMyColors;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view with this id but another type throws ClassCastException here, not
            // a missing-view error.
            ImageButton arrowMyColors = ViewBindings.findChildViewById(rootView, id);
            if (arrowMyColors == null) {
                break missingId;
            }

            id = R.id.arrowPicker;
            ImageButton arrowPicker = ViewBindings.findChildViewById(rootView, id);
            if (arrowPicker == null) {
                break missingId;
            }

            id = R.id.arrowSugg;
            ImageButton arrowSugg = ViewBindings.findChildViewById(rootView, id);
            if (arrowSugg == null) {
                break missingId;
            }

            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.colorPickerContainer;
            FrameLayout colorPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerContainer == null) {
                break missingId;
            }

            id = R.id.colorPickerCustom;
            // The lookup needs the view with this id to be a ColorPicker, so replacing it with
            // another widget in the layout breaks bind with ClassCastException.
            ColorPicker colorPickerCustom = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerCustom == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.myColorPaletteRecycler;
            RecyclerView myColorPaletteRecycler = ViewBindings.findChildViewById(rootView, id);
            if (myColorPaletteRecycler == null) {
                break missingId;
            }

            id = R.id.myColorsContainer;
            FrameLayout myColorsContainer = ViewBindings.findChildViewById(rootView, id);
            if (myColorsContainer == null) {
                break missingId;
            }

            id = R.id.myColorsLayout;
            RelativeLayout myColorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (myColorsLayout == null) {
                break missingId;
            }

            id = R.id.pickerLayout;
            RelativeLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickerLayout == null) {
                break missingId;
            }

            id = R.id.suggColorsLayout;
            RelativeLayout suggColorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (suggColorsLayout == null) {
                break missingId;
            }

            id = R.id.suggColorsRecycler;
            RecyclerView suggColorsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (suggColorsRecycler == null) {
                break missingId;
            }

            id = R.id.suggContainer;
            FrameLayout suggContainer = ViewBindings.findChildViewById(rootView, id);
            if (suggContainer == null) {
                break missingId;
            }

            // The root is cast only after all 17 lookups succeed, and it must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new DialogCustomColorPickerBinding((ConstraintLayout) rootView, arrowMyColors, arrowPicker, arrowSugg, btnApply, btnCancel, colorPickerContainer, colorPickerCustom, divider1, divider2, divider3, myColorPaletteRecycler, myColorsContainer, myColorsLayout, pickerLayout, suggColorsLayout, suggColorsRecycler, suggContainer);
        }
        // getResourceName gives the package:type/name form of the failed id for the message; an id
        // with no resource behind it would make this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
