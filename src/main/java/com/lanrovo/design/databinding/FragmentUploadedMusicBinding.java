/*
 * Gathers the uploaded-music screen's views: the empty-state panel, the upload list, its loading
 * indicator, a pull-to-refresh container and a second list. inflate creates
 * fragment_uploaded_music and passes it to bind, which resolves five ids in order and builds the
 * six-argument form. The first absent id aborts with an exception. The three-argument constructor
 * fills only the first three views and leaves swipeRefresh and recyclerView null.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_uploaded_music.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentUploadedMusicBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final LinearLayout noUploadedMusic;

    public final RecyclerView uploadMusicRecycler;

    public final AVLoadingIndicatorView uploadedMusicProgressBar;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public FragmentUploadedMusicBinding(LinearLayout noUploadedMusic,
            RecyclerView uploadMusicRecycler,
            AVLoadingIndicatorView uploadedMusicProgressBar) {
        // In this form the empty-state panel is also the root, so getRoot returns noUploadedMusic.
        this.rootView = noUploadedMusic;
        this.noUploadedMusic = noUploadedMusic;
        this.uploadMusicRecycler = uploadMusicRecycler;
        this.uploadedMusicProgressBar = uploadedMusicProgressBar;
        this.swipeRefresh = null;
        this.recyclerView = null;
    }

    public FragmentUploadedMusicBinding(View rootView,
            LinearLayout noUploadedMusic,
            RecyclerView uploadMusicRecycler,
            AVLoadingIndicatorView uploadedMusicProgressBar,
            SwipeRefreshLayout swipeRefresh,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noUploadedMusic = noUploadedMusic;
        this.uploadMusicRecycler = uploadMusicRecycler;
        this.uploadedMusicProgressBar = uploadedMusicProgressBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadedMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadedMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params without attaching the view. attachToParent
        // true adds the root below and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_uploaded_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentUploadedMusicBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break carries the missing view's id out to the
        // message.
        int id;
        missingId: {
            // The resource is named no_uploaded_music while the field is noUploadedMusic, so an
            // error here reports the underscored name.
            id = R.id.no_uploaded_music;
            LinearLayout noUploadedMusic = ViewBindings.findChildViewById(rootView, id);
            if (noUploadedMusic == null) {
                break missingId;
            }

            id = R.id.uploadMusicRecycler;
            RecyclerView uploadMusicRecycler = ViewBindings.findChildViewById(rootView, id);
            if (uploadMusicRecycler == null) {
                break missingId;
            }

            id = R.id.uploadedMusicProgressBar;
            // The generic lookup is cast on assignment, so a view with this id but another class
            // throws ClassCastException rather than failing the null check.
            AVLoadingIndicatorView uploadedMusicProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (uploadedMusicProgressBar == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView stays an uncast View, so any root class is accepted.
            return new FragmentUploadedMusicBinding(rootView, noUploadedMusic, uploadMusicRecycler, uploadedMusicProgressBar, swipeRefresh, recyclerView);
        }
        // Example: if no_uploaded_music and uploadMusicRecycler are found but
        // uploadedMusicProgressBar is not, the third step breaks and that name is reported; later
        // views are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
