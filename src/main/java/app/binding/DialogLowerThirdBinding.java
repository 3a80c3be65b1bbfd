/*
 * Wraps the lower-third dialog's inflated root in a binding that exposes only that root, typed as
 * a LinearLayout. No child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_lower_third.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogLowerThirdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DialogLowerThirdBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLowerThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLowerThirdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches afterwards, so bind receives the layout root rather than the
        // parent. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_lower_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogLowerThirdBinding bind(@NonNull View rootView) {
        // No id is checked here; the only possible failure is the cast, which throws
        // ClassCastException when the root is not a LinearLayout.
        return new DialogLowerThirdBinding((LinearLayout) rootView);
    }
}
