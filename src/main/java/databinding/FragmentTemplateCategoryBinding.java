/*
 * Connects the layout fragment_template_category to typed fields for its list, title text and back
 * image, with the root LinearLayout as the root. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order and builds the binding only when all three are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_template_category.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTemplateCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, so both names give the same LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    public final RecyclerView templatesList;

    public final TextView titleText;

    public final ImageView backButton;

    public FragmentTemplateCategoryBinding(LinearLayout rootView,
            RecyclerView templatesList,
            TextView titleText,
            ImageView backButton) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.templatesList = templatesList;
        this.titleText = titleText;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets parent supply the layout parameters for the inflated view.
        // Attaching is left to the check below, so the view is added at most once.
        View root = inflater.inflate(R.layout.fragment_template_category, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException. The one-argument inflate passes null and false, so it never
        // reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTemplateCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id last looked up. Leaving the labelled block early keeps that value
        // for the error message. ViewBindings.findChildViewById searches below rootView, not
        // rootView itself.
        missingId: {
            id = R.id.templatesList;
            RecyclerView templatesList = ViewBindings.findChildViewById(rootView, id);
            if (templatesList == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentTemplateCategoryBinding((LinearLayout) rootView, templatesList, titleText, backButton);
        }
        // Runs only after a break. For example, if titleText is absent, id is still
        // R.id.titleText, and its resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
