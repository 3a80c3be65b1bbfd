/*
 * Holds the text_edit layout's title view. inflate builds the view tree and passes it to bind,
 * which looks up the title TextView by id under the root and casts the root to LinearLayout. Both
 * the field and getRoot expose that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/text_edit.xml: one field a view of it, looked up by the view's id.
 */
public final class TextEditBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind accepts only a root of that class.
     */
    @NonNull
    public final LinearLayout rootView;

    public final TextView titleInput;

    public TextEditBinding(LinearLayout rootView,
            TextView titleInput) {
        this.rootView = rootView;
        this.titleInput = titleInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand when asked, so a true attachToParent needs a
        // parent.
        View root = inflater.inflate(R.layout.text_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TextEditBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so the exception below names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.titleInput;
            TextView titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout, even when the
            // title view is present.
            return new TextEditBinding((LinearLayout) rootView, titleInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
