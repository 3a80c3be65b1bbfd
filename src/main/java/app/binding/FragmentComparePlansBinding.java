/*
 * Inflates or wraps the plan comparison layout and exposes its three plan header texts and a
 * RecyclerView. inflate hands the new root to bind, which looks up the four ids in order and
 * throws NullPointerException naming the first one it cannot find. Otherwise bind builds the
 * object through the five-argument constructor, whose getRoot returns the view bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_compare_plans.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentComparePlansBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final TextView headerBusiness;

    public final TextView headerLite;

    public final TextView headerPro;

    public final RecyclerView recyclerView;

    /**
     * Uses headerBusiness as the root, so getRoot returns that header text rather than the layout
     * root. bind does not use this form.
     */
    public FragmentComparePlansBinding(TextView headerBusiness,
            TextView headerLite,
            TextView headerPro,
            RecyclerView recyclerView) {
        this.rootView = headerBusiness;
        this.headerBusiness = headerBusiness;
        this.headerLite = headerLite;
        this.headerPro = headerPro;
        this.recyclerView = recyclerView;
    }

    public FragmentComparePlansBinding(View rootView,
            TextView headerBusiness,
            TextView headerLite,
            TextView headerPro,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerBusiness = headerBusiness;
        this.headerLite = headerLite;
        this.headerPro = headerPro;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComparePlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComparePlansBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout root; attaching, if requested, happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_compare_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentComparePlansBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id on the missing one. With
        // headerBusiness and headerLite found but headerPro absent, the message names headerPro
        // and recyclerView is never searched.
        missingId: {
            id = R.id.headerBusiness;
            TextView headerBusiness = ViewBindings.findChildViewById(rootView, id);
            if (headerBusiness == null) {
                break missingId;
            }

            id = R.id.headerLite;
            TextView headerLite = ViewBindings.findChildViewById(rootView, id);
            if (headerLite == null) {
                break missingId;
            }

            id = R.id.headerPro;
            TextView headerPro = ViewBindings.findChildViewById(rootView, id);
            if (headerPro == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root here.
            return new FragmentComparePlansBinding(rootView, headerBusiness, headerLite, headerPro, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
