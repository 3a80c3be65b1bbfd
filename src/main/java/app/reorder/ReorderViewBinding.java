/*
 * Holds the views of the reorder layout and finds them by ID under a given root. bind looks up
 * each required child in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. The constructor only stores what it is given, and getRoot returns the root
 * view. Some fields are second names for the same view, so callers may use either spelling.
 */
package app.reorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView;

/**
 * Binds res/layout/reorder_view.xml as ReorderView inflates it: the items' strip (its scroll view and
 * container), the dragged item, and the layer drop area with its text (also the drag's container,
 * whose border the editor restores).
 */
public final class ReorderViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final FrameLayout root;

    /**
     * itemContainer and item_container refer to the same view object, as do overlayArea,
     * overlay_area and dragContainer.
     */
    public final FrameLayout itemContainer;

    public final View overlayArea;

    public final TextView overlayText;

    public final View dragContainer;

    public final FrameLayout item_container;

    public final View overlay_area;

    public final TextView overlay_text;

    public final HorizontalScrollView scrollView;

    public final ReorderItemView selectedItem;

    public ReorderViewBinding(View rootView, FrameLayout item_container, View overlay_area, TextView overlay_text, HorizontalScrollView scrollView, ReorderItemView selectedItem) {
        this.rootView = rootView;
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        this.root = (FrameLayout) rootView;
        this.itemContainer = item_container;
        this.overlayArea = overlay_area;
        this.overlayText = overlay_text;
        this.dragContainer = overlay_area;
        this.item_container = item_container;
        this.overlay_area = overlay_area;
        this.overlay_text = overlay_text;
        this.scrollView = scrollView;
        this.selectedItem = selectedItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReorderViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID that was not found.
        int id = 0;
        // Leaving this labelled block early skips the return and falls through to the error below;
        // only a run in which all five lookups succeed returns a binding.
        missingId: {
            id = R.id.item_container;
            FrameLayout item_container = ViewBindings.findChildViewById(rootView, id);
            if (item_container == null) break missingId;
            id = R.id.overlay_area;
            View overlay_area = ViewBindings.findChildViewById(rootView, id);
            if (overlay_area == null) break missingId;
            id = R.id.overlay_text;
            TextView overlay_text = ViewBindings.findChildViewById(rootView, id);
            if (overlay_text == null) break missingId;
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = R.id.selectedItem;
            ReorderItemView selectedItem = ViewBindings.findChildViewById(rootView, id);
            if (selectedItem == null) break missingId;
            return new ReorderViewBinding(rootView, item_container, overlay_area, overlay_text, scrollView, selectedItem);
        }
        // getResourceName gives the ID's full name, in the package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
