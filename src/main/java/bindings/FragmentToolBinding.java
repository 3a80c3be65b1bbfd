/*
 * Holds the header, tabs, pager and action views of an inflated fragment_tool layout, whose root
 * must be a LinearLayout. inflate builds the tree and passes it to bind, which checks seven views
 * in a fixed order and stops at the first one missing. Only a complete set reaches the single
 * constructor, so every field of a binding made by bind is non-null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_tool.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentToolBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final ViewPager2 viewPager;

    public final ImageView submit;

    /**
     * reset and applyToAll are typed only as View, so code calling anything beyond View methods on
     * them must cast first.
     */
    public final View reset;

    public final View applyToAll;

    public final TextView title;

    public final TabLayout tabs;

    public final ConstraintLayout header;

    /**
     * Arguments are matched by position, not by name; reset and applyToAll share the type View, so
     * passing them in swapped order would still compile and bind the wrong views.
     */
    public FragmentToolBinding(LinearLayout rootView,
            ViewPager2 viewPager,
            ImageView submit,
            View reset,
            View applyToAll,
            TextView title,
            TabLayout tabs,
            ConstraintLayout header) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.submit = submit;
        this.reset = reset;
        this.applyToAll = applyToAll;
        this.title = title;
        this.tabs = tabs;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view; with attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentToolBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first check: a layout lacking viewPager reports viewPager even if later views
            // are missing too.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.reset;
            View reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.applyToAll;
            View applyToAll = ViewBindings.findChildViewById(rootView, id);
            if (applyToAll == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, after all
            // seven children were already found.
            return new FragmentToolBinding((LinearLayout) rootView, viewPager, submit, reset, applyToAll, title, tabs, header);
        }
        // id still holds the failed lookup, e.g. R.id.tabs if the six views before it were found
        // and tabs was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
