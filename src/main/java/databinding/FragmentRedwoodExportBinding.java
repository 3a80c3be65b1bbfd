package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.design.RedwoodProgressBar;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_redwood_export.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentRedwoodExportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView cancel;

    public final LinearLayout view2;

    public final TextView goHome;

    public final ImageView imageOverlay;

    public final ImageView imageSwitcher;

    public final FrameLayout infoContainer;

    public final View line;

    public final FrameLayout loadingView;

    public final RedwoodProgressBar view9;

    public final LinearLayout view10;

    public final MaterialButton view11;

    public final View shareVideo;

    public FragmentRedwoodExportBinding(ConstraintLayout rootView,
            TextView cancel,
            LinearLayout view2,
            TextView goHome,
            ImageView imageOverlay,
            ImageView imageSwitcher,
            FrameLayout infoContainer,
            View line,
            FrameLayout loadingView,
            RedwoodProgressBar view9,
            LinearLayout view10,
            MaterialButton view11) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.view2 = view2;
        this.goHome = goHome;
        this.imageOverlay = imageOverlay;
        this.imageSwitcher = imageSwitcher;
        this.infoContainer = infoContainer;
        this.line = line;
        this.loadingView = loadingView;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.shareVideo = null;
    }

    public FragmentRedwoodExportBinding(ConstraintLayout rootView,
            TextView cancel,
            LinearLayout view2,
            TextView goHome,
            ImageView imageOverlay,
            ImageView imageSwitcher,
            FrameLayout infoContainer,
            View line,
            FrameLayout loadingView,
            RedwoodProgressBar view9,
            LinearLayout view10,
            MaterialButton view11,
            View shareVideo) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.view2 = view2;
        this.goHome = goHome;
        this.imageOverlay = imageOverlay;
        this.imageSwitcher = imageSwitcher;
        this.infoContainer = infoContainer;
        this.line = line;
        this.loadingView = loadingView;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.shareVideo = shareVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedwoodExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedwoodExportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_redwood_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRedwoodExportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.view2;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.goHome;
            TextView goHome = ViewBindings.findChildViewById(rootView, id);
            if (goHome == null) {
                break missingId;
            }

            id = R.id.imageOverlay;
            ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = R.id.imageSwitcher;
            ImageView imageSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitcher == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.view9;
            RedwoodProgressBar view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            id = R.id.view10;
            LinearLayout view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            MaterialButton view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.shareVideo;
            View shareVideo = ViewBindings.findChildViewById(rootView, id);
            if (shareVideo == null) {
                break missingId;
            }

            return new FragmentRedwoodExportBinding((ConstraintLayout) rootView, cancel, view2, goHome, imageOverlay, imageSwitcher, infoContainer, line, loadingView, view9, view10, view11, shareVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
