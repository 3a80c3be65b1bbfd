/*
 * Gives typed access to the fragment_color_presets layout. The inflate methods build the view tree
 * and hand its root to bind. bind finds the single RecyclerView by id and wraps the root and the
 * list in one binding, failing at once when the layout has no such list.
 */
package designbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_color_presets.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentColorPresetsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final RecyclerView recyclerView;

    /**
     * Uses the one view as both root and list. bind never calls this constructor; it always passes
     * the inflated root separately.
     */
    public FragmentColorPresetsBinding(RecyclerView recyclerView) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView;
    }

    public FragmentColorPresetsBinding(View rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorPresetsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent's layout params size the root.
        // The root is added by hand only when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_color_presets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentColorPresetsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the lookup, so the code after the labelled block can name
            // the view that was missing.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentColorPresetsBinding(rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
