/*
 * A view binding for the add-media dialog layout: inflate builds the layout's view tree, attaches
 * it to the parent only on request, and hands the root to bind. bind finds eight child views by
 * id, one after another, and builds the binding only when every one is present; the binding's
 * final fields then hold those views.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_fragment_add_media.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogFragmentAddMediaBinding implements ViewBinding {
    /**
     * The dialog's outermost view, the one bind received, cast to LinearLayout; getRoot returns
     * it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This field and the six after it are typed plain View, so bind checks only that a view with
     * each id exists, not its class.
     */
    public final View gallery;

    public final View myFiles;

    public final View cameraPicture;

    public final View cameraVideo;

    public final View mediaUrl;

    public final View addFootageUseStock;

    public final View removeMedia;

    /**
     * The only child typed as TextView: findChildViewById's generic result is cast to it, so a
     * view of another class under this id makes bind throw ClassCastException.
     */
    public final TextView cencelBtnAddVideo;

    /**
     * Assigns the views as passed, with no lookups or null checks, so all checking happens in
     * bind.
     */
    public DialogFragmentAddMediaBinding(LinearLayout rootView,
            View gallery,
            View myFiles,
            View cameraPicture,
            View cameraVideo,
            View mediaUrl,
            View addFootageUseStock,
            View removeMedia,
            TextView cencelBtnAddVideo) {
        this.rootView = rootView;
        this.gallery = gallery;
        this.myFiles = myFiles;
        this.cameraPicture = cameraPicture;
        this.cameraVideo = cameraVideo;
        this.mediaUrl = mediaUrl;
        this.addFootageUseStock = addFootageUseStock;
        this.removeMedia = removeMedia;
        this.cencelBtnAddVideo = cencelBtnAddVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAddMediaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; inflating
        // with attach false and adding afterwards keeps the parent's layout params without adding
        // the root twice.
        View root = inflater.inflate(R.layout.dialog_fragment_add_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogFragmentAddMediaBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the view that was
        // missing.
        int id;
        // The labelled block is left either by the return once all eight views are found or by a
        // break at the first missing one, which reaches the throw below.
        missingId: {
            id = R.id.gallery;
            View gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.myFiles;
            View myFiles = ViewBindings.findChildViewById(rootView, id);
            if (myFiles == null) {
                break missingId;
            }

            id = R.id.cameraPicture;
            View cameraPicture = ViewBindings.findChildViewById(rootView, id);
            if (cameraPicture == null) {
                break missingId;
            }

            id = R.id.cameraVideo;
            View cameraVideo = ViewBindings.findChildViewById(rootView, id);
            if (cameraVideo == null) {
                break missingId;
            }

            id = R.id.mediaUrl;
            View mediaUrl = ViewBindings.findChildViewById(rootView, id);
            if (mediaUrl == null) {
                break missingId;
            }

            id = R.id.addFootageUseStock;
            View addFootageUseStock = ViewBindings.findChildViewById(rootView, id);
            if (addFootageUseStock == null) {
                break missingId;
            }

            id = R.id.removeMedia;
            View removeMedia = ViewBindings.findChildViewById(rootView, id);
            if (removeMedia == null) {
                break missingId;
            }

            id = R.id.cencelBtnAddVideo;
            TextView cencelBtnAddVideo = ViewBindings.findChildViewById(rootView, id);
            if (cencelBtnAddVideo == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root passed to bind is not a
            // LinearLayout.
            return new DialogFragmentAddMediaBinding((LinearLayout) rootView, gallery, myFiles, cameraPicture, cameraVideo, mediaUrl, addFootageUseStock, removeMedia, cencelBtnAddVideo);
        }
        // getResourceName gives the missing id's full package:type/entry name for the exception's
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
