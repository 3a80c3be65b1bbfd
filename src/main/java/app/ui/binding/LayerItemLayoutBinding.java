/*
 * Gives typed access to the ten child views of a layer row and confirms that all of them exist
 * before any caller uses one. bind is the only factory. It takes the already populated row view,
 * finds each child by id and keeps the root uncast as a plain View. The fields flag and actionView
 * point at the same single LayerFlagLayout instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.timeline.timelinelayer.LayerFlagLayout;

/**
 * Binds res/layout/layer_item_layout.xml as LayerItemView inflates it into itself (a merge layout:
 * the root is the item view). The flag is also its row's action view (LayerLayout lays the flags
 * of neighbouring items out through it).
 */
public final class LayerItemLayoutBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind; no type is required of it.
     */
    @NonNull
    public final View rootView;

    public final FrameLayout contentLayout;

    public final FrameLayout leftArrow;

    public final FrameLayout rightArrow;

    public final View roundedBackground;

    public final View separator;

    public final LayerFlagLayout flag;

    /**
     * Has no constructor parameter of its own: the constructor sets it from flag.
     */
    public final LayerFlagLayout actionView;

    public final ImageView contentImage;

    public final TextView contentText;

    public final View pipe;

    public final FrameLayout trimmers;

    public LayerItemLayoutBinding(View rootView, FrameLayout contentLayout, FrameLayout leftArrow,
            FrameLayout rightArrow, View roundedBackground, View separator, LayerFlagLayout flag,
            ImageView contentImage, TextView contentText, View pipe, FrameLayout trimmers) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.roundedBackground = roundedBackground;
        this.separator = separator;
        this.flag = flag;
        // Aliases flag, so anything done through either field acts on the same LayerFlagLayout.
        this.actionView = flag;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.pipe = pipe;
        this.trimmers = trimmers;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Has no inflate counterpart: the root arrives already populated and is stored without a cast,
     * so any View works as the root.
     */
    @NonNull
    public static LayerItemLayoutBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id and is updated before each later one, so the throw
        // below reports the id whose lookup failed.
        int id = R.id.contentLayout;
        missingId: {
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;
            id = R.id.leftArrow;
            FrameLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) break missingId;
            id = R.id.rightArrow;
            FrameLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) break missingId;
            id = R.id.roundedBackground;
            View roundedBackground = ViewBindings.findChildViewById(rootView, id);
            if (roundedBackground == null) break missingId;
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) break missingId;
            id = R.id.flag;
            // The found view is cast to LayerFlagLayout; a view of another class under this id
            // throws ClassCastException instead of the missing-view error.
            LayerFlagLayout flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) break missingId;
            id = R.id.contentImage;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) break missingId;
            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) break missingId;
            id = R.id.pipe;
            View pipe = ViewBindings.findChildViewById(rootView, id);
            if (pipe == null) break missingId;
            id = R.id.trimmers;
            FrameLayout trimmers = ViewBindings.findChildViewById(rootView, id);
            if (trimmers == null) break missingId;
            // Reached only when all ten lookups returned a view.
            return new LayerItemLayoutBinding(rootView, contentLayout, leftArrow, rightArrow,
                    roundedBackground, separator, flag, contentImage, contentText, pipe, trimmers);
        }
        // Resolves the failing id to its package:id/entry name, so the exception message names the
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
