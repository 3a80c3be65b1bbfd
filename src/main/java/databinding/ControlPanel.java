/*
 * Holds five views of a media-folders screen that the caller finds and passes to the constructor,
 * and getRoot returns the root ConstraintLayout; unlike the other bindings here it has no inflate
 * or bind factory, so nothing checks that the views exist.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/fragment_media_folders.xml (the media picker's folders): the views
 * MediaFoldersFragment looks up.
 */
public final class ControlPanel implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final LinearLayout noMediaFolderLayout;

    public final LinearLayout openSettingsBtn;

    public final ConstraintLayout permissionDenied;

    /**
     * Each argument is stored exactly as given, with no null or type check, so a null only shows
     * up when a caller uses that field.
     */
    public ControlPanel(ConstraintLayout rootView, RecyclerView recyclerView, LinearLayout noMediaFolderLayout,
            LinearLayout openSettingsBtn, ConstraintLayout permissionDenied) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.noMediaFolderLayout = noMediaFolderLayout;
        this.openSettingsBtn = openSettingsBtn;
        this.permissionDenied = permissionDenied;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
