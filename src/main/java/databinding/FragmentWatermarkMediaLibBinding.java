/*
 * Connects fragment_watermark_media_lib to a close TextView and a MediaLibraryView under a
 * LinearLayout root. Both inflate overloads go through bind. bind requires both child ids and
 * throws with the name of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.media.medialib.MediaLibraryView;

/**
 * Binds res/layout/fragment_watermark_media_lib.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentWatermarkMediaLibBinding implements ViewBinding {
    /**
     * Unlike most of the other bindings, this one has no second root field, so rootView and
     * getRoot are the only ways to reach the root.
     */
    @NonNull
    public final LinearLayout rootView;

    public final TextView closeButton;

    public final MediaLibraryView mediaLibraryCustomView;

    public FragmentWatermarkMediaLibBinding(LinearLayout rootView,
            TextView closeButton,
            MediaLibraryView mediaLibraryCustomView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.mediaLibraryCustomView = mediaLibraryCustomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWatermarkMediaLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWatermarkMediaLibBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when attachToParent is true.
        // That case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_watermark_media_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentWatermarkMediaLibBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // closeButton is looked up first, so if both views are absent, it is the one reported.
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.mediaLibraryCustomView;
            MediaLibraryView mediaLibraryCustomView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibraryCustomView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentWatermarkMediaLibBinding((LinearLayout) rootView, closeButton, mediaLibraryCustomView);
        }
        // Reached only after a break, with id still on the failed lookup. For example, a missing
        // media library view gives R.id.mediaLibraryCustomView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
