/*
 * Gives typed access to the fragment_intro_template_selection layout. inflate builds the tree and
 * bind looks up the category list, the back button and the action button by id, in that order. The
 * binding keeps them beside the LinearLayout root, so callers reach them without their own
 * lookups.
 */
package designbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_intro_template_selection.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroTemplateSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final RecyclerView categoriesList;

    public final ImageView backButton;

    public final Button actionButton;

    public FragmentIntroTemplateSelectionBinding(LinearLayout rootView,
            RecyclerView categoriesList,
            ImageView backButton,
            Button actionButton) {
        this.rootView = rootView;
        this.categoriesList = categoriesList;
        this.backButton = backButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroTemplateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroTemplateSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true. Attaching is done by
        // addView below, after inflation has used parent for the layout params.
        View root = inflater.inflate(R.layout.fragment_intro_template_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroTemplateSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out of this labelled block on null. Only
        // the return at the end leaves with a binding, so reaching the code after the block means
        // id holds the missing view.
        missingId: {
            id = R.id.categoriesList;
            RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
            if (categoriesList == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast only after all three views are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new FragmentIntroTemplateSelectionBinding((LinearLayout) rootView, categoriesList, backButton, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
