package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_pluggable_screen_search.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentPluggableScreenSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView allScenesBtn;

    public final ImageButton back;

    public final ImageButton clearButtonSearch;

    public final TextView imagesScenesBtn;

    public final AVLoadingIndicatorView loaderView;

    public final TextView scenesNoSearchResalt;

    public final EditText searchSceneET;

    public final RecyclerView view7;

    public final TextView videoScenesBtn;

    public final View view1;

    public final View view2;

    public final View view3;

    public final View view4;

    public final View view5;

    public final View view6;

    public final View view8;

    public final RecyclerView recyclerView;

    public final ImageView backButton;

    public final View allTab;

    public final View videoTab;

    public final View imageTab;

    public final View clearButton;

    public final TextView searchInput;

    public final View emptyView;

    public final RecyclerView selectScenesRecyclerView;

    public FragmentPluggableScreenSearchBinding(TextView allScenesBtn,
            ImageButton back,
            ImageButton clearButtonSearch,
            TextView imagesScenesBtn,
            AVLoadingIndicatorView loaderView,
            TextView scenesNoSearchResalt,
            EditText searchSceneET,
            RecyclerView view7,
            TextView videoScenesBtn) {
        this.rootView = null;
        this.allScenesBtn = allScenesBtn;
        this.back = back;
        this.clearButtonSearch = clearButtonSearch;
        this.imagesScenesBtn = imagesScenesBtn;
        this.loaderView = loaderView;
        this.scenesNoSearchResalt = scenesNoSearchResalt;
        this.searchSceneET = searchSceneET;
        this.view7 = view7;
        this.videoScenesBtn = videoScenesBtn;
        this.view1 = null;
        this.view2 = null;
        this.view3 = null;
        this.view4 = null;
        this.view5 = null;
        this.view6 = null;
        this.view8 = null;
        this.recyclerView = null;
        this.backButton = null;
        this.allTab = null;
        this.videoTab = null;
        this.imageTab = null;
        this.clearButton = null;
        this.searchInput = null;
        this.emptyView = null;
        this.selectScenesRecyclerView = null;
    }

    public FragmentPluggableScreenSearchBinding(LinearLayout rootView,
            View view1,
            View view2,
            View view3,
            View view4,
            View view5,
            View view6,
            RecyclerView view7,
            View view8) {
        this.rootView = rootView;
        this.allScenesBtn = null;
        this.back = null;
        this.clearButtonSearch = null;
        this.imagesScenesBtn = null;
        this.loaderView = null;
        this.scenesNoSearchResalt = null;
        this.searchSceneET = null;
        this.view7 = view7;
        this.videoScenesBtn = null;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view8 = view8;
        this.recyclerView = null;
        this.backButton = null;
        this.allTab = null;
        this.videoTab = null;
        this.imageTab = null;
        this.clearButton = null;
        this.searchInput = null;
        this.emptyView = null;
        this.selectScenesRecyclerView = null;
    }

    public FragmentPluggableScreenSearchBinding(LinearLayout rootView,
            TextView allScenesBtn,
            ImageButton back,
            ImageButton clearButtonSearch,
            TextView imagesScenesBtn,
            AVLoadingIndicatorView loaderView,
            TextView scenesNoSearchResalt,
            EditText searchSceneET,
            RecyclerView view7,
            TextView videoScenesBtn,
            View view1,
            View view2,
            View view3,
            View view4,
            View view5,
            View view6,
            View view8,
            RecyclerView recyclerView,
            ImageView backButton,
            View allTab,
            View videoTab,
            View imageTab,
            View clearButton,
            TextView searchInput,
            View emptyView,
            RecyclerView selectScenesRecyclerView) {
        this.rootView = rootView;
        this.allScenesBtn = allScenesBtn;
        this.back = back;
        this.clearButtonSearch = clearButtonSearch;
        this.imagesScenesBtn = imagesScenesBtn;
        this.loaderView = loaderView;
        this.scenesNoSearchResalt = scenesNoSearchResalt;
        this.searchSceneET = searchSceneET;
        this.view7 = view7;
        this.videoScenesBtn = videoScenesBtn;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view8 = view8;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.allTab = allTab;
        this.videoTab = videoTab;
        this.imageTab = imageTab;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.emptyView = emptyView;
        this.selectScenesRecyclerView = selectScenesRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPluggableScreenSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPluggableScreenSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pluggable_screen_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPluggableScreenSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.allScenesBtn;
            TextView allScenesBtn = ViewBindings.findChildViewById(rootView, id);
            if (allScenesBtn == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.clearButtonSearch;
            ImageButton clearButtonSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearButtonSearch == null) {
                break missingId;
            }

            id = R.id.imagesScenesBtn;
            TextView imagesScenesBtn = ViewBindings.findChildViewById(rootView, id);
            if (imagesScenesBtn == null) {
                break missingId;
            }

            id = R.id.loaderView;
            AVLoadingIndicatorView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.scenesNoSearchResalt;
            TextView scenesNoSearchResalt = ViewBindings.findChildViewById(rootView, id);
            if (scenesNoSearchResalt == null) {
                break missingId;
            }

            id = R.id.searchSceneET;
            EditText searchSceneET = ViewBindings.findChildViewById(rootView, id);
            if (searchSceneET == null) {
                break missingId;
            }

            id = R.id.view7;
            RecyclerView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.videoScenesBtn;
            TextView videoScenesBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoScenesBtn == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.allTab;
            View allTab = ViewBindings.findChildViewById(rootView, id);
            if (allTab == null) {
                break missingId;
            }

            id = R.id.videoTab;
            View videoTab = ViewBindings.findChildViewById(rootView, id);
            if (videoTab == null) {
                break missingId;
            }

            id = R.id.imageTab;
            View imageTab = ViewBindings.findChildViewById(rootView, id);
            if (imageTab == null) {
                break missingId;
            }

            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchInput;
            TextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.selectScenesRecyclerView;
            RecyclerView selectScenesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectScenesRecyclerView == null) {
                break missingId;
            }

            return new FragmentPluggableScreenSearchBinding((LinearLayout) rootView, allScenesBtn, back, clearButtonSearch, imagesScenesBtn, loaderView, scenesNoSearchResalt, searchSceneET, view7, videoScenesBtn, view1, view2, view3, view4, view5, view6, view8, recyclerView, backButton, allTab, videoTab, imageTab, clearButton, searchInput, emptyView, selectScenesRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
