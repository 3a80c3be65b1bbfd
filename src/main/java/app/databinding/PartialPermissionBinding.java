/*
 * Holds the two views of the partial-permission layout. inflate builds the layout's view tree and
 * hands it to bind, which finds the ConstraintLayout and the manage-settings button under that
 * root by id and builds the binding from them, failing on the first view it cannot find. getRoot
 * returns whichever view the binding was built on. The static inflate and bind methods are the
 * usual entry points, and the constructors only store what they are given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/partial_permission.xml: one field a view of it, looked up by the view's id.
 */
public final class PartialPermissionBinding implements ViewBinding {
    /**
     * The view bind was called with. The two-argument constructor uses the constraint layout
     * itself as the root.
     */
    @NonNull
    public final View rootView;

    public final ConstraintLayout constraintLayout;

    public final Button manageSettingsButton;

    /**
     * For a binding whose constraint layout is also its root view, so both fields end up pointing
     * to the same view.
     */
    public PartialPermissionBinding(ConstraintLayout constraintLayout,
            Button manageSettingsButton) {
        this.rootView = constraintLayout;
        this.constraintLayout = constraintLayout;
        this.manageSettingsButton = manageSettingsButton;
    }

    /**
     * Used by bind, where the root it was given and the constraint layout found under it are kept
     * as separate fields.
     */
    public PartialPermissionBinding(View rootView,
            ConstraintLayout constraintLayout,
            Button manageSettingsButton) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.manageSettingsButton = manageSettingsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialPermissionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and only then added by hand, so the parent still
        // supplies layout params. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.partial_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static PartialPermissionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it on the view that was not found. For
        // example, if the layout is found but the button is not, id holds
        // R.id.manageSettingsButton.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.manageSettingsButton;
            Button manageSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (manageSettingsButton == null) {
                break missingId;
            }

            return new PartialPermissionBinding(rootView, constraintLayout, manageSettingsButton);
        }
        // getResourceName gives the full package:type/entry name, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
