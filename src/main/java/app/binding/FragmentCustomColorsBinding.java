package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.RedwoodColorPicker;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_custom_colors.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentCustomColorsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final RedwoodColorPicker colorPicker;

    public final View secondPanelHeader;

    public final View thirdPanelHeader;

    public final View secondPanel;

    public final View thirdPanel;

    public final View firstPanelToggle;

    public final View secondPanelToggle;

    public final View thirdPanelToggle;

    public FragmentCustomColorsBinding(LinearLayout rootView,
            RedwoodColorPicker colorPicker,
            View secondPanelHeader,
            View thirdPanelHeader,
            View secondPanel,
            View thirdPanel,
            View firstPanelToggle,
            View secondPanelToggle,
            View thirdPanelToggle) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.secondPanelHeader = secondPanelHeader;
        this.thirdPanelHeader = thirdPanelHeader;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.firstPanelToggle = firstPanelToggle;
        this.secondPanelToggle = secondPanelToggle;
        this.thirdPanelToggle = thirdPanelToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomColorsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_colors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCustomColorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.colorPicker;
            RedwoodColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.secondPanelHeader;
            View secondPanelHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondPanelHeader == null) {
                break missingId;
            }

            id = R.id.thirdPanelHeader;
            View thirdPanelHeader = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanelHeader == null) {
                break missingId;
            }

            id = R.id.secondPanel;
            View secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.thirdPanel;
            View thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = R.id.firstPanelToggle;
            View firstPanelToggle = ViewBindings.findChildViewById(rootView, id);
            if (firstPanelToggle == null) {
                break missingId;
            }

            id = R.id.secondPanelToggle;
            View secondPanelToggle = ViewBindings.findChildViewById(rootView, id);
            if (secondPanelToggle == null) {
                break missingId;
            }

            id = R.id.thirdPanelToggle;
            View thirdPanelToggle = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanelToggle == null) {
                break missingId;
            }

            return new FragmentCustomColorsBinding((LinearLayout) rootView, colorPicker, secondPanelHeader, thirdPanelHeader, secondPanel, thirdPanel, firstPanelToggle, secondPanelToggle, thirdPanelToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
