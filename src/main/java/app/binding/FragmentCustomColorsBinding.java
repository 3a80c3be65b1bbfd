/*
 * Inflates or wraps the custom colour picker sheet and exposes its picker, the three panels'
 * headers, bodies and toggles, the two colour lists, and the apply and cancel texts. bind looks up
 * the thirteen child ids in array order and stops with NullPointerException at the first missing
 * one. Only after all are found does it cast each view by index into the constructor. Field names
 * and id names differ, so the pairing rests entirely on the order of the ids array and the cast
 * list.
 */
package app.binding;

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
 * Binds res/layout/dialog_custom_color_picker.xml, the custom colour's sheet (CustomColorsFragment's
 * panels: the picker, the user's colours and the suggested colours, each with its header and toggle),
 * one field a view of it, looked up by the view's id.
 */
public final class FragmentCustomColorsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final ColorPicker colorPicker;

    public final RelativeLayout secondPanelHeader;

    public final RelativeLayout thirdPanelHeader;

    public final FrameLayout secondPanel;

    public final FrameLayout thirdPanel;

    public final ImageButton firstPanelToggle;

    public final ImageButton secondPanelToggle;

    public final ImageButton thirdPanelToggle;

    public final RelativeLayout firstPanelHeader;

    public final RecyclerView myColorsList;

    public final RecyclerView suggestionsList;

    public final TextView applyButton;

    public final TextView cancelButton;

    public FragmentCustomColorsBinding(ConstraintLayout rootView, ColorPicker colorPicker, RelativeLayout secondPanelHeader,
            RelativeLayout thirdPanelHeader, FrameLayout secondPanel, FrameLayout thirdPanel, ImageButton firstPanelToggle,
            ImageButton secondPanelToggle, ImageButton thirdPanelToggle, RelativeLayout firstPanelHeader,
            RecyclerView myColorsList, RecyclerView suggestionsList, TextView applyButton, TextView cancelButton) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.secondPanelHeader = secondPanelHeader;
        this.thirdPanelHeader = thirdPanelHeader;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.firstPanelToggle = firstPanelToggle;
        this.secondPanelToggle = secondPanelToggle;
        this.thirdPanelToggle = thirdPanelToggle;
        this.firstPanelHeader = firstPanelHeader;
        this.myColorsList = myColorsList;
        this.suggestionsList = suggestionsList;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomColorsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates dialog_custom_color_picker. Attaching is done by hand below, so the returned
        // root is the layout's own, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCustomColorsBinding bind(@NonNull View rootView) {
        // Position i here must match views[i] in the constructor call: colorPickerCustom is 0,
        // arrowPicker 5, pickerLayout 8 (firstPanelHeader) and btnCancel 12. Adding or moving an
        // id without changing the casts puts views in the wrong fields or throws
        // ClassCastException.
        int[] ids = {R.id.colorPickerCustom, R.id.myColorsLayout, R.id.suggColorsLayout, R.id.myColorsContainer, R.id.suggContainer,
            R.id.arrowPicker, R.id.arrowMyColors, R.id.arrowSugg, R.id.pickerLayout, R.id.myColorPaletteRecycler,
            R.id.suggColorsRecycler, R.id.btnApply, R.id.btnCancel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Throws at the first gap and leaves later ids unchecked. For example, with
                // arrowMyColors missing, the loop ends at i = 6 and the message names that id.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // These casts run only after all thirteen lookups succeed. A found view of the wrong class
        // throws ClassCastException here, as does a root that is not a ConstraintLayout.
        return new FragmentCustomColorsBinding((ConstraintLayout) rootView, (ColorPicker) views[0], (RelativeLayout) views[1],
            (RelativeLayout) views[2], (FrameLayout) views[3], (FrameLayout) views[4], (ImageButton) views[5], (ImageButton) views[6],
            (ImageButton) views[7], (RelativeLayout) views[8], (RecyclerView) views[9], (RecyclerView) views[10],
            (TextView) views[11], (TextView) views[12]);
    }
}
