package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/bottom_tab_item.xml (one tab of the template editor's bottom bar, BottomTabItemView):
 * its icon and its title.
 */
public final class BottomTabItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ImageView image;

    public final TextView title;

    public BottomTabItemBinding(View rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
