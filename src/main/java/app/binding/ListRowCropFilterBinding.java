/*
 * Turns the crop filter row layout into a binding holding its selection overlay, preview image and
 * name text. inflate builds the row and hands the new root to bind. bind resolves the three
 * children in order, stops at the first one not found and reports it by resource name. getRoot
 * returns the row's LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_row_crop_filter.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowCropFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final FrameLayout selectedFilterLayer;

    public final ImageView filterImage;

    public final TextView filterName;

    public ListRowCropFilterBinding(LinearLayout rootView,
            FrameLayout selectedFilterLayer,
            ImageView filterImage,
            TextView filterName) {
        this.rootView = rootView;
        this.selectedFilterLayer = selectedFilterLayer;
        this.filterImage = filterImage;
        this.filterName = filterName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowCropFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowCropFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that inflate returns the row's own root, not the parent.
        // The parent only provides layout params here, and the row is added by hand below if
        // asked.
        View root = inflater.inflate(R.layout.list_row_crop_filter, parent, false);
        if (attachToParent) {
            // This throws when attachToParent is true but parent is null. The single-argument
            // overload never combines those two values.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowCropFilterBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order. For example, if filterImage is absent,
        // selectedFilterLayer is found, then id becomes R.id.filterImage and the break happens.
        // filterName is never searched, and the message names filterImage.
        missingId: {
            id = R.id.selectedFilterLayer;
            FrameLayout selectedFilterLayer = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilterLayer == null) {
                break missingId;
            }

            id = R.id.filterImage;
            ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.filterName;
            TextView filterName = ViewBindings.findChildViewById(rootView, id);
            if (filterName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast assumes the row's root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new ListRowCropFilterBinding((LinearLayout) rootView, selectedFilterLayer, filterImage, filterName);
        }
        // Runs only after a break, turning the last id tried into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
