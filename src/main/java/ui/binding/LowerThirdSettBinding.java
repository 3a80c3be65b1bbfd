/*
 * Gives typed access to the lower-third settings layout, which has two parallel groups of views,
 * start and duration. Each group has a cover frame, minute and second text views, and a
 * ConstraintLayout button. inflate builds the layout and hands its root to bind, which resolves
 * all eight children by id before it constructs the binding. If any child is missing, no binding
 * is created and bind throws instead.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/lower_third_sett.xml: one field a view of it, looked up by the view's id.
 */
public final class LowerThirdSettBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting its argument, so the root passed to bind
     * must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    public final FrameLayout durationCover;

    public final TextView durationMinValue;

    public final TextView durationSecValue;

    public final ConstraintLayout durationTimeBtn;

    public final FrameLayout startCover;

    public final TextView startMinValue;

    public final TextView startSecValue;

    public final ConstraintLayout startTimeBtn;

    /**
     * Stores each view exactly as given and checks nothing, so the guarantee that no field is null
     * comes only from going through bind.
     */
    public LowerThirdSettBinding(FrameLayout rootView,
            FrameLayout durationCover,
            TextView durationMinValue,
            TextView durationSecValue,
            ConstraintLayout durationTimeBtn,
            FrameLayout startCover,
            TextView startMinValue,
            TextView startSecValue,
            ConstraintLayout startTimeBtn) {
        this.rootView = rootView;
        this.durationCover = durationCover;
        this.durationMinValue = durationMinValue;
        this.durationSecValue = durationSecValue;
        this.durationTimeBtn = durationTimeBtn;
        this.startCover = startCover;
        this.startMinValue = startMinValue;
        this.startSecValue = startSecValue;
        this.startTimeBtn = startTimeBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LowerThirdSettBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching. The caller must add the
        // returned root to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LowerThirdSettBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attachToParent decides separately whether
        // addView runs. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.lower_third_sett, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static LowerThirdSettBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each assignment to id comes before its lookup, so a break leaves id at the view that
            // was not found. The order of these lookups therefore decides which id the error names
            // when several are missing.
            id = R.id.durationCover;
            FrameLayout durationCover = ViewBindings.findChildViewById(rootView, id);
            if (durationCover == null) {
                break missingId;
            }

            id = R.id.durationMinValue;
            TextView durationMinValue = ViewBindings.findChildViewById(rootView, id);
            if (durationMinValue == null) {
                break missingId;
            }

            id = R.id.durationSecValue;
            TextView durationSecValue = ViewBindings.findChildViewById(rootView, id);
            if (durationSecValue == null) {
                break missingId;
            }

            id = R.id.durationTimeBtn;
            ConstraintLayout durationTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (durationTimeBtn == null) {
                break missingId;
            }

            id = R.id.startCover;
            FrameLayout startCover = ViewBindings.findChildViewById(rootView, id);
            if (startCover == null) {
                break missingId;
            }

            id = R.id.startMinValue;
            TextView startMinValue = ViewBindings.findChildViewById(rootView, id);
            if (startMinValue == null) {
                break missingId;
            }

            id = R.id.startSecValue;
            TextView startSecValue = ViewBindings.findChildViewById(rootView, id);
            if (startSecValue == null) {
                break missingId;
            }

            id = R.id.startTimeBtn;
            ConstraintLayout startTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (startTimeBtn == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views. The cast of rootView
            // throws ClassCastException if the root is not a FrameLayout.
            return new LowerThirdSettBinding((FrameLayout) rootView, durationCover, durationMinValue, durationSecValue, durationTimeBtn, startCover, startMinValue, startSecValue, startTimeBtn);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
