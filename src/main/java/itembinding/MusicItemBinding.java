/*
 * Binds a music row: a LinearLayout root holding eight views, among them a WaveView. Either
 * inflate overload builds the row from its layout and hands the root to bind, which finds the
 * eight ids one by one in the order of the constructor's parameters and builds the binding only
 * when all are present. Lookups go through ViewBindings.findChildViewById, which searches the
 * root's descendants rather than the root itself. getRoot returns that same root, which callers
 * place or add as a whole.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.design.view.WaveView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/music_item.xml: one field a view of it, looked up by the view's id.
 */
public final class MusicItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView musicName;

    public final WaveView waveView;

    public final View itemFill;

    public final View arrowsLayout;

    public final TextView duration;

    public final TextView fileName;

    public final TextView order;

    public final View screenPreviewContainer;

    public MusicItemBinding(LinearLayout rootView,
            TextView musicName,
            WaveView waveView,
            View itemFill,
            View arrowsLayout,
            TextView duration,
            TextView fileName,
            TextView order,
            View screenPreviewContainer) {
        this.rootView = rootView;
        this.musicName = musicName;
        this.waveView = waveView;
        this.itemFill = itemFill;
        this.arrowsLayout = arrowsLayout;
        this.duration = duration;
        this.fileName = fileName;
        this.order = order;
        this.screenPreviewContainer = screenPreviewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here; the root joins it through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static MusicItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id on the view that was absent. If itemFill is missing,
        // musicName and waveView were found, id is R.id.itemFill, and arrowsLayout and the later
        // ids are never looked up.
        missingId: {
            id = R.id.musicName;
            TextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = R.id.waveView;
            // A view with this id that is not a WaveView fails the assignment with
            // ClassCastException.
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.itemFill;
            View itemFill = ViewBindings.findChildViewById(rootView, id);
            if (itemFill == null) {
                break missingId;
            }

            id = R.id.arrowsLayout;
            View arrowsLayout = ViewBindings.findChildViewById(rootView, id);
            if (arrowsLayout == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.order;
            TextView order = ViewBindings.findChildViewById(rootView, id);
            if (order == null) {
                break missingId;
            }

            id = R.id.screenPreviewContainer;
            View screenPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (screenPreviewContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new MusicItemBinding((LinearLayout) rootView, musicName, waveView, itemFill, arrowsLayout, duration, fileName, order, screenPreviewContainer);
        }
        // getResourceName gives a package:type/entry name, so the message shows the absent view's
        // full id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
