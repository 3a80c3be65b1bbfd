/*
 * Gives typed access to views of the fragment_pluggable_screen_search layout. inflate passes the
 * inflated root to bind. bind requires nineteen views by id, in a fixed order, and throws naming
 * the first one absent. When all are found, bind passes the uncast root and all nineteen to the
 * twenty-argument constructor. The two nine-argument constructors use allScenesBtn as the root and
 * leave the other fields null.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
    public final View rootView;

    /**
     * In the nine-argument constructors this view doubles as the root.
     */
    public final TextView allScenesBtn;

    /**
     * Separate from backButton: bind fills back from R.id.back and backButton from
     * R.id.backButton.
     */
    public final ImageButton back;

    /**
     * One of three clear controls, with clearSearch and clearButton. Each comes from its own id,
     * and bind requires all three.
     */
    public final ImageButton clearButtonSearch;

    public final TextView imagesScenesBtn;

    public final AVLoadingIndicatorView loaderView;

    /**
     * scenesNoSearchResalt, noSearchResult and emptyView are bound from three distinct ids.
     */
    public final TextView scenesNoSearchResalt;

    /**
     * searchSceneET and searchInput are two EditTexts from different ids. Text typed in one does
     * not appear in the other through this class.
     */
    public final EditText searchSceneET;

    /**
     * Distinct from selectScenesRecyclerView, which is bound from its own id.
     */
    public final RecyclerView recyclerView;

    public final TextView videoScenesBtn;

    /**
     * Typed as plain View, as are the tab and clear fields below, so bind accepts any view class
     * under those ids.
     */
    public final View clearSearch;

    public final View noSearchResult;

    public final ImageView backButton;

    public final View allTab;

    public final View videoTab;

    public final View imageTab;

    public final View clearButton;

    public final EditText searchInput;

    public final View emptyView;

    public final RecyclerView selectScenesRecyclerView;

    /**
     * Fills only the nine views passed in, using allScenesBtn as rootView. Every other field stays
     * null.
     */
    public FragmentPluggableScreenSearchBinding(TextView allScenesBtn,
            ImageButton back,
            ImageButton clearButtonSearch,
            TextView imagesScenesBtn,
            AVLoadingIndicatorView loaderView,
            TextView scenesNoSearchResalt,
            EditText searchSceneET,
            RecyclerView recyclerView,
            TextView videoScenesBtn) {
        this.rootView = allScenesBtn;
        this.allScenesBtn = allScenesBtn;
        this.back = back;
        this.clearButtonSearch = clearButtonSearch;
        this.imagesScenesBtn = imagesScenesBtn;
        this.loaderView = loaderView;
        this.scenesNoSearchResalt = scenesNoSearchResalt;
        this.searchSceneET = searchSceneET;
        this.recyclerView = recyclerView;
        this.videoScenesBtn = videoScenesBtn;
        this.clearSearch = null;
        this.noSearchResult = null;
        this.backButton = null;
        this.allTab = null;
        this.videoTab = null;
        this.imageTab = null;
        this.clearButton = null;
        this.searchInput = null;
        this.emptyView = null;
        this.selectScenesRecyclerView = null;
    }

    /**
     * Overload resolution prefers the previous constructor whenever the third argument is
     * statically an ImageButton and the sixth a TextView. This constructor is chosen only when
     * either of those is typed as a broader View. It fills clearSearch and noSearchResult in place
     * of clearButtonSearch and scenesNoSearchResalt.
     */
    public FragmentPluggableScreenSearchBinding(TextView allScenesBtn,
            ImageButton back,
            View clearSearch,
            TextView imagesScenesBtn,
            AVLoadingIndicatorView loaderView,
            View noSearchResult,
            EditText searchSceneET,
            RecyclerView recyclerView,
            TextView videoScenesBtn) {
        this.rootView = allScenesBtn;
        this.allScenesBtn = allScenesBtn;
        this.back = back;
        this.clearButtonSearch = null;
        this.imagesScenesBtn = imagesScenesBtn;
        this.loaderView = loaderView;
        this.scenesNoSearchResalt = null;
        this.searchSceneET = searchSceneET;
        this.recyclerView = recyclerView;
        this.videoScenesBtn = videoScenesBtn;
        this.clearSearch = clearSearch;
        this.noSearchResult = noSearchResult;
        this.backButton = null;
        this.allTab = null;
        this.videoTab = null;
        this.imageTab = null;
        this.clearButton = null;
        this.searchInput = null;
        this.emptyView = null;
        this.selectScenesRecyclerView = null;
    }

    /**
     * bind calls this constructor. It stores all twenty arguments as given, with no null checks.
     */
    public FragmentPluggableScreenSearchBinding(View rootView,
            TextView allScenesBtn,
            ImageButton back,
            ImageButton clearButtonSearch,
            TextView imagesScenesBtn,
            AVLoadingIndicatorView loaderView,
            TextView scenesNoSearchResalt,
            EditText searchSceneET,
            RecyclerView recyclerView,
            TextView videoScenesBtn,
            View clearSearch,
            View noSearchResult,
            ImageView backButton,
            View allTab,
            View videoTab,
            View imageTab,
            View clearButton,
            EditText searchInput,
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
        this.recyclerView = recyclerView;
        this.videoScenesBtn = videoScenesBtn;
        this.clearSearch = clearSearch;
        this.noSearchResult = noSearchResult;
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPluggableScreenSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPluggableScreenSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root. parent, if given,
        // only provides layout params.
        View root = inflater.inflate(R.layout.fragment_pluggable_screen_search, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPluggableScreenSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is the only state that survives a break.
        int id;
        // Every break exits this labelled block to the throw below. Falling through to the return
        // means all nineteen views were found.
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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.videoScenesBtn;
            TextView videoScenesBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoScenesBtn == null) {
                break missingId;
            }

            // From here on, each lookup is required as strictly as the first nine. A layout built
            // for a nine-argument constructor's view set therefore fails bind.
            id = R.id.clearSearch;
            View clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }

            id = R.id.noSearchResult;
            View noSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (noSearchResult == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The lookup order decides which view is reported. If allTab and emptyView are both
            // missing, the message names allTab.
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

            // Typed as EditText, unlike the View-typed lookups around it.
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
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

            // No cast is applied, because rootView is a plain View, so any root class binds.
            return new FragmentPluggableScreenSearchBinding(rootView, allScenesBtn, back, clearButtonSearch, imagesScenesBtn, loaderView, scenesNoSearchResalt, searchSceneET, recyclerView, videoScenesBtn, clearSearch, noSearchResult, backButton, allTab, videoTab, imageTab, clearButton, searchInput, emptyView, selectScenesRecyclerView);
        }
        // Converts the failed id into its full resource name. Example: a missing
        // selectScenesRecyclerView, the last lookup, means all eighteen earlier views were found
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
