/*
 * Holds the views of an inflated reorder item and finds them by id. bind looks up six child views
 * in a fixed order. The first one that is absent throws, naming its resource. The constructor
 * keeps each view in its own field and also under alias fields that point at the same objects, so
 * several names can refer to one view.
 */
package app.reorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_raw_reorder.xml as ReorderItemView inflates it: the item's border, its
 * picture's frame and picture (optionName), its length (withWatermark), the intro/outro mark
 * (premiumIcon) and its name (recommendedBadge); the reorder view names the picture icon, the
 * name label and the border background.
 */
public final class ReorderItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final View border;

    public final FrameLayout container;

    public final ImageView image;

    public final FrameLayout lock_view;

    public final View optionName;

    public final View withWatermark;

    public final View premiumIcon;

    public final View recommendedBadge;

    public final android.widget.ImageView icon;

    public final android.widget.TextView label;

    public final View background;

    public final TextView template_name;

    public final TextView text;

    /**
     * No null checks are made here; bind passes only views it has found.
     */
    public ReorderItemBinding(View rootView, View border, FrameLayout container, ImageView image, FrameLayout lock_view, TextView template_name, TextView text) {
        this.rootView = rootView;
        this.border = border;
        this.container = container;
        this.image = image;
        this.lock_view = lock_view;
        this.template_name = template_name;
        this.text = text;
        // From here on, fields are aliases and not new views. image is also optionName and icon,
        // text is withWatermark and label, lock_view is premiumIcon, template_name is
        // recommendedBadge, and border is background. A change made through any of these names
        // shows on the same view.
        this.optionName = image;
        this.withWatermark = text;
        this.premiumIcon = lock_view;
        this.recommendedBadge = template_name;
        this.icon = image;
        this.label = text;
        this.background = border;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReorderItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the message after the block names the view
        // that was missing.
        int id = 0;
        // Any break in this labelled block skips the return and reaches the throw.
        missingId: {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) break missingId;
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.lock_view;
            FrameLayout lock_view = ViewBindings.findChildViewById(rootView, id);
            if (lock_view == null) break missingId;
            id = R.id.template_name;
            TextView template_name = ViewBindings.findChildViewById(rootView, id);
            if (template_name == null) break missingId;
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;
            // This line is reached only when all six views were found.
            return new ReorderItemBinding(rootView, border, container, image, lock_view, template_name, text);
        }
        // getResourceName gives the name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
