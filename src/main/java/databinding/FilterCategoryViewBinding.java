/*
 * Wraps the filter_category_view layout in a binding with non-null fields for its five child
 * views. inflate always inflates detached, optionally adds the result to parent, and then
 * delegates to bind. bind performs the five id lookups in a fixed order and constructs the binding
 * only after every one has succeeded.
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
 * Binds res/layout/filter_category_view.xml, the views com.lanrovo.templates.ui.view.CategoryFilterView uses: the header (its tap expands the list), the selected subcategory's title, the arrow, the divider and the subcategories' list.
 */
public final class FilterCategoryViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView plusBtn;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    /**
     * Private, so instances come only from bind, directly or through inflate, and bind has already
     * checked every argument for null.
     */
    private FilterCategoryViewBinding(@NonNull View rootView, @NonNull LinearLayout listLayout, @NonNull TextView category, @NonNull ImageView plusBtn, @NonNull View divider, @NonNull RecyclerView categoryRecyclerView) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.category = category;
        this.plusBtn = plusBtn;
        this.divider = divider;
        this.categoryRecyclerView = categoryRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No overload omits the parent. Callers without a container pass null and false.
     */
    @NonNull
    public static FilterCategoryViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_category_view, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FilterCategoryViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it still holds the id whose lookup
        // came back null.
        missingId: {
            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.plusBtn;
            ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
            if (plusBtn == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.categoryRecyclerView;
            RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecyclerView == null) {
                break missingId;
            }

            // The (View) cast places no requirement on the root's type. A root with no children
            // finds nothing, so bind fails on listLayout, the first lookup.
            return new FilterCategoryViewBinding((View) rootView, listLayout, category, plusBtn, divider, categoryRecyclerView);
        }
        // The reported name is that of the first id in lookup order that was not found; later ids
        // are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
