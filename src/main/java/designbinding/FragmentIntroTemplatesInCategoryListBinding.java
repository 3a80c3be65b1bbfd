/*
 * Gives typed access to the fragment_intro_templates_in_category_list layout. inflate builds it
 * and hands the root to bind, which finds the templates list and then the back button and returns
 * them together with the LinearLayout root.
 */
package designbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_intro_templates_in_category_list.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroTemplatesInCategoryListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final RecyclerView templatesList;

    public final ImageView backButton;

    public FragmentIntroTemplatesInCategoryListBinding(LinearLayout rootView,
            RecyclerView templatesList,
            ImageView backButton) {
        this.rootView = rootView;
        this.templatesList = templatesList;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroTemplatesInCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroTemplatesInCategoryListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false uses it only for layout params. addView attaches the root
        // afterwards when attachToParent is set, and that call fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_intro_templates_in_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroTemplatesInCategoryListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.templatesList;
            RecyclerView templatesList = ViewBindings.findChildViewById(rootView, id);
            if (templatesList == null) {
                break missingId;
            }

            // Reached only when the templates list was found. If both views are missing, the
            // exception names templatesList, the first one checked.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            return new FragmentIntroTemplatesInCategoryListBinding((LinearLayout) rootView, templatesList, backButton);
        }
        // getResourceName gives the full package:type/entry name of the id, for example one ending
        // in id/backButton when only the back button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
