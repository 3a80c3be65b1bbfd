package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/context_menu_layout.xml as ContextMenuLayout inflates it into itself (it binds no
 * view of its own).
 */
public final class ContextMenuLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ContextMenuLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuLayoutBinding bind(@NonNull View rootView) {
        return new ContextMenuLayoutBinding(rootView);
    }
}
