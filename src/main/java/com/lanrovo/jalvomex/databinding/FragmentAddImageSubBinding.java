/*
 * Wraps a view tree of the fragment_add_image_sub layout as one object: the root LinearLayout plus
 * 79 descendant views, each held in a public final field typed as bind expects it. Callers go
 * through inflate, which builds the tree, optionally adds it to a parent, and calls bind. bind
 * walks the ids from sceneCategoryRecyclerView to titleView in declaration order and stops at the
 * first absent one. Only when every lookup succeeds does it call the constructor, which just
 * stores the references, so the object holds no other state and does no later lookups.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.media.medialib.MediaLibraryView;
import com.lanrovo.templates.ui.view.FilterButton;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_add_image_sub.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentAddImageSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Like each child field below, left unannotated, yet never null on an object from bind,
     * because bind throws before construction when a lookup returns null.
     */
    public final RecyclerView sceneCategoryRecyclerView;

    /**
     * Typed as the loading-indicator library's view, so bind's assignment casts to it; a plain
     * ProgressBar with this id fails with ClassCastException rather than being reported missing.
     */
    public final AVLoadingIndicatorView filterCategoryProgressBar;

    /**
     * Same type as filterCategoryProgressBar but read from its own id; a view carries only one id,
     * so the two fields always refer to different views.
     */
    public final AVLoadingIndicatorView loaderView;

    public final RecyclerView selectScenesRecyclerView;

    public final TextView heightValue;

    public final TextView widthValue;

    /**
     * Fields typed plain View, such as imageContainer, accept a view of any class with the id;
     * code using them must cast before calling class-specific methods, and a wrong cast then fails
     * there rather than in bind.
     */
    public final View imageContainer;

    public final MaterialCardView imageCard;

    public final View cropButton;

    public final View filtersButton;

    public final View adjustButton;

    public final View addImageUrl;

    public final View addImageUseCamera;

    public final View addImageIcons;

    public final View addImageMediaLibrary;

    public final View addImageRemove;

    public final View addImageCameraRoll;

    public final View cencelBtnAddImage;

    public final View stockImages;

    public final View addImageButton;

    public final View hintView;

    public final View startRow;

    public final View endRow;

    public final TextView startMinutes;

    public final TextView startSeconds;

    public final TextView durationMinutes;

    public final TextView durationSeconds;

    public final View startEdit;

    public final View durationEdit;

    public final ConstraintLayout header;

    public final ConstraintLayout content;

    public final View mediaContainer;

    /**
     * tabs and tabLayout are both TabLayout fields read from different ids; bind requires both, so
     * a layout holding only one of them fails naming the other.
     */
    public final TabLayout tabs;

    public final TabLayout tabLayout;

    public final View areas;

    public final TextView title;

    public final View sceneBar;

    public final View undo;

    public final TextView text;

    public final View clear;

    public final TextView fontLabel;

    public final View fontsContainer;

    public final View topRow;

    public final View middleRow;

    public final View bottomRow;

    /**
     * bind casts this lookup to MediaLibraryView, so the view with this id must be that class or a
     * subclass of it.
     */
    public final MediaLibraryView mediaLibraryView;

    public final LinearLayout signInLayout;

    public final ProgressBar progressBar;

    /**
     * Typed TextView, so an EditText or any other TextView subclass with this id satisfies bind.
     */
    public final TextView searchInput;

    /**
     * Typed FilterButton; the only check on it is the cast in bind's assignment.
     */
    public final FilterButton filterButton;

    public final View imagesButton;

    public final View videosButton;

    public final View emptyView;

    public final View pageProgress;

    /**
     * Shares the name and R.id.container with DialogGenericNewBinding's field, but each binding
     * searches its own root, so the views differ per inflated tree.
     */
    public final LinearLayout container;

    public final ConstraintLayout videoView;

    public final View thumbnailStripView;

    public final TextView textViewHeightImage;

    public final TextView textViewWidthImage;

    public final MaterialCardView itemVideo;

    public final View replace;

    public final View cropImage;

    public final View imageFilters;

    public final View crop;

    public final FrameLayout overlayContainer;

    public final View bottomContainer;

    /**
     * bind casts this to ViewPager2; a view of the older ViewPager class with this id fails with
     * ClassCastException.
     */
    public final ViewPager2 viewPager;

    public final View sortableView;

    public final TextView time;

    public final View layAddref;

    public final View export;

    public final TextView inputEditText;

    public final View styleButton;

    public final TextView fontTitle;

    public final View textArealinear;

    public final View top;

    public final View center;

    public final View bottom;

    /**
     * The last field and the last lookup in bind; a layout lacking only this view still runs all
     * 78 earlier lookups before throwing.
     */
    public final TextView titleView;

    /**
     * Takes the views by position; many parameters share the type View or TextView, so two swapped
     * arguments still compile and would silently wire the wrong views into fields. bind passes
     * them in exactly this order.
     */
    public FragmentAddImageSubBinding(LinearLayout rootView,
            RecyclerView sceneCategoryRecyclerView,
            AVLoadingIndicatorView filterCategoryProgressBar,
            AVLoadingIndicatorView loaderView,
            RecyclerView selectScenesRecyclerView,
            TextView heightValue,
            TextView widthValue,
            View imageContainer,
            MaterialCardView imageCard,
            View cropButton,
            View filtersButton,
            View adjustButton,
            View addImageUrl,
            View addImageUseCamera,
            View addImageIcons,
            View addImageMediaLibrary,
            View addImageRemove,
            View addImageCameraRoll,
            View cencelBtnAddImage,
            View stockImages,
            View addImageButton,
            View hintView,
            View startRow,
            View endRow,
            TextView startMinutes,
            TextView startSeconds,
            TextView durationMinutes,
            TextView durationSeconds,
            View startEdit,
            View durationEdit,
            ConstraintLayout header,
            ConstraintLayout content,
            View mediaContainer,
            TabLayout tabs,
            TabLayout tabLayout,
            View areas,
            TextView title,
            View sceneBar,
            View undo,
            TextView text,
            View clear,
            TextView fontLabel,
            View fontsContainer,
            View topRow,
            View middleRow,
            View bottomRow,
            MediaLibraryView mediaLibraryView,
            LinearLayout signInLayout,
            ProgressBar progressBar,
            TextView searchInput,
            FilterButton filterButton,
            View imagesButton,
            View videosButton,
            View emptyView,
            View pageProgress,
            LinearLayout container,
            ConstraintLayout videoView,
            View thumbnailStripView,
            TextView textViewHeightImage,
            TextView textViewWidthImage,
            MaterialCardView itemVideo,
            View replace,
            View cropImage,
            View imageFilters,
            View crop,
            FrameLayout overlayContainer,
            View bottomContainer,
            ViewPager2 viewPager,
            View sortableView,
            TextView time,
            View layAddref,
            View export,
            TextView inputEditText,
            View styleButton,
            TextView fontTitle,
            View textArealinear,
            View top,
            View center,
            View bottom,
            TextView titleView) {
        // Plain stores with no checks; a null passed here surfaces only when code later uses that
        // field.
        this.rootView = rootView;
        this.sceneCategoryRecyclerView = sceneCategoryRecyclerView;
        this.filterCategoryProgressBar = filterCategoryProgressBar;
        this.loaderView = loaderView;
        this.selectScenesRecyclerView = selectScenesRecyclerView;
        this.heightValue = heightValue;
        this.widthValue = widthValue;
        this.imageContainer = imageContainer;
        this.imageCard = imageCard;
        this.cropButton = cropButton;
        this.filtersButton = filtersButton;
        this.adjustButton = adjustButton;
        this.addImageUrl = addImageUrl;
        this.addImageUseCamera = addImageUseCamera;
        this.addImageIcons = addImageIcons;
        this.addImageMediaLibrary = addImageMediaLibrary;
        this.addImageRemove = addImageRemove;
        this.addImageCameraRoll = addImageCameraRoll;
        this.cencelBtnAddImage = cencelBtnAddImage;
        this.stockImages = stockImages;
        this.addImageButton = addImageButton;
        this.hintView = hintView;
        this.startRow = startRow;
        this.endRow = endRow;
        this.startMinutes = startMinutes;
        this.startSeconds = startSeconds;
        this.durationMinutes = durationMinutes;
        this.durationSeconds = durationSeconds;
        this.startEdit = startEdit;
        this.durationEdit = durationEdit;
        this.header = header;
        this.content = content;
        this.mediaContainer = mediaContainer;
        this.tabs = tabs;
        this.tabLayout = tabLayout;
        this.areas = areas;
        this.title = title;
        this.sceneBar = sceneBar;
        this.undo = undo;
        this.text = text;
        this.clear = clear;
        this.fontLabel = fontLabel;
        this.fontsContainer = fontsContainer;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.mediaLibraryView = mediaLibraryView;
        this.signInLayout = signInLayout;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.filterButton = filterButton;
        this.imagesButton = imagesButton;
        this.videosButton = videosButton;
        this.emptyView = emptyView;
        this.pageProgress = pageProgress;
        this.container = container;
        this.videoView = videoView;
        this.thumbnailStripView = thumbnailStripView;
        this.textViewHeightImage = textViewHeightImage;
        this.textViewWidthImage = textViewWidthImage;
        this.itemVideo = itemVideo;
        this.replace = replace;
        this.cropImage = cropImage;
        this.imageFilters = imageFilters;
        this.crop = crop;
        this.overlayContainer = overlayContainer;
        this.bottomContainer = bottomContainer;
        this.viewPager = viewPager;
        this.sortableView = sortableView;
        this.time = time;
        this.layAddref = layAddref;
        this.export = export;
        this.inputEditText = inputEditText;
        this.styleButton = styleButton;
        this.fontTitle = fontTitle;
        this.textArealinear = textArealinear;
        this.top = top;
        this.center = center;
        this.bottom = bottom;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return to LinearLayout, so callers get LinearLayout methods
        // without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentAddImageSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false; LayoutInflater then ignores the root
        // element's layout_* attributes, as there is no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddImageSubBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater returns parent instead
        // of the inflated root when it attaches itself; adding the view by hand keeps root as the
        // layout's own LinearLayout for bind.
        View root = inflater.inflate(R.layout.fragment_add_image_sub, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, else
            // NullPointerException; the view is added before bind, so a bind failure leaves it
            // already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentAddImageSubBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is reassigned before each lookup, so after a
        // break it names the view that was absent.
        int id;
        // A labeled block: each break jumps past the constructor call straight to the throw, and
        // the success path leaves through its return, so no nested ifs are needed.
        missingId: {
            // Lookups run in field order; e.g. for a layout lacking both replace and time, replace
            // is tried first, so the exception names replace and time is never checked.
            id = R.id.sceneCategoryRecyclerView;
            // ViewBindings.findChildViewById searches rootView's child subtrees in child order and
            // returns the first match; rootView itself is not tested, and a duplicated id resolves
            // to the view found first.
            RecyclerView sceneCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sceneCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.filterCategoryProgressBar;
            // The generic lookup returns whatever view holds the id and the assignment casts it; a
            // view of the wrong class throws ClassCastException here rather than being named as
            // missing.
            AVLoadingIndicatorView filterCategoryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (filterCategoryProgressBar == null) {
                break missingId;
            }

            id = R.id.loaderView;
            AVLoadingIndicatorView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.selectScenesRecyclerView;
            RecyclerView selectScenesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectScenesRecyclerView == null) {
                break missingId;
            }

            id = R.id.heightValue;
            TextView heightValue = ViewBindings.findChildViewById(rootView, id);
            if (heightValue == null) {
                break missingId;
            }

            id = R.id.widthValue;
            TextView widthValue = ViewBindings.findChildViewById(rootView, id);
            if (widthValue == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            View imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.imageCard;
            // imageCard, like itemVideo, must be a MaterialCardView; a plain CardView with the id
            // fails the cast.
            MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.cropButton;
            View cropButton = ViewBindings.findChildViewById(rootView, id);
            if (cropButton == null) {
                break missingId;
            }

            id = R.id.filtersButton;
            View filtersButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersButton == null) {
                break missingId;
            }

            id = R.id.adjustButton;
            View adjustButton = ViewBindings.findChildViewById(rootView, id);
            if (adjustButton == null) {
                break missingId;
            }

            id = R.id.addImageUrl;
            View addImageUrl = ViewBindings.findChildViewById(rootView, id);
            if (addImageUrl == null) {
                break missingId;
            }

            id = R.id.addImageUseCamera;
            View addImageUseCamera = ViewBindings.findChildViewById(rootView, id);
            if (addImageUseCamera == null) {
                break missingId;
            }

            id = R.id.addImageIcons;
            View addImageIcons = ViewBindings.findChildViewById(rootView, id);
            if (addImageIcons == null) {
                break missingId;
            }

            id = R.id.addImageMediaLibrary;
            View addImageMediaLibrary = ViewBindings.findChildViewById(rootView, id);
            if (addImageMediaLibrary == null) {
                break missingId;
            }

            id = R.id.addImageRemove;
            View addImageRemove = ViewBindings.findChildViewById(rootView, id);
            if (addImageRemove == null) {
                break missingId;
            }

            id = R.id.addImageCameraRoll;
            View addImageCameraRoll = ViewBindings.findChildViewById(rootView, id);
            if (addImageCameraRoll == null) {
                break missingId;
            }

            id = R.id.cencelBtnAddImage;
            View cencelBtnAddImage = ViewBindings.findChildViewById(rootView, id);
            if (cencelBtnAddImage == null) {
                break missingId;
            }

            id = R.id.stockImages;
            View stockImages = ViewBindings.findChildViewById(rootView, id);
            if (stockImages == null) {
                break missingId;
            }

            id = R.id.addImageButton;
            View addImageButton = ViewBindings.findChildViewById(rootView, id);
            if (addImageButton == null) {
                break missingId;
            }

            id = R.id.hintView;
            View hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.startRow;
            View startRow = ViewBindings.findChildViewById(rootView, id);
            if (startRow == null) {
                break missingId;
            }

            id = R.id.endRow;
            View endRow = ViewBindings.findChildViewById(rootView, id);
            if (endRow == null) {
                break missingId;
            }

            // startMinutes, startSeconds, durationMinutes and durationSeconds are four separate
            // lookups; a layout with the start fields but no duration fields fails naming
            // durationMinutes.
            id = R.id.startMinutes;
            TextView startMinutes = ViewBindings.findChildViewById(rootView, id);
            if (startMinutes == null) {
                break missingId;
            }

            id = R.id.startSeconds;
            TextView startSeconds = ViewBindings.findChildViewById(rootView, id);
            if (startSeconds == null) {
                break missingId;
            }

            id = R.id.durationMinutes;
            TextView durationMinutes = ViewBindings.findChildViewById(rootView, id);
            if (durationMinutes == null) {
                break missingId;
            }

            id = R.id.durationSeconds;
            TextView durationSeconds = ViewBindings.findChildViewById(rootView, id);
            if (durationSeconds == null) {
                break missingId;
            }

            id = R.id.startEdit;
            View startEdit = ViewBindings.findChildViewById(rootView, id);
            if (startEdit == null) {
                break missingId;
            }

            id = R.id.durationEdit;
            View durationEdit = ViewBindings.findChildViewById(rootView, id);
            if (durationEdit == null) {
                break missingId;
            }

            // header and content are cast to ConstraintLayout, so changing either in the layout to
            // another ViewGroup class breaks bind with ClassCastException.
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.mediaContainer;
            View mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            // tabs is checked before tabLayout; if only tabLayout exists, the exception names
            // tabs.
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.areas;
            View areas = ViewBindings.findChildViewById(rootView, id);
            if (areas == null) {
                break missingId;
            }

            // Because the search covers every descendant, title may sit at any depth under the
            // root, not only as a direct child.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.sceneBar;
            View sceneBar = ViewBindings.findChildViewById(rootView, id);
            if (sceneBar == null) {
                break missingId;
            }

            id = R.id.undo;
            View undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.clear;
            View clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.fontLabel;
            TextView fontLabel = ViewBindings.findChildViewById(rootView, id);
            if (fontLabel == null) {
                break missingId;
            }

            id = R.id.fontsContainer;
            View fontsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fontsContainer == null) {
                break missingId;
            }

            id = R.id.topRow;
            View topRow = ViewBindings.findChildViewById(rootView, id);
            if (topRow == null) {
                break missingId;
            }

            id = R.id.middleRow;
            View middleRow = ViewBindings.findChildViewById(rootView, id);
            if (middleRow == null) {
                break missingId;
            }

            id = R.id.bottomRow;
            View bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.mediaLibraryView;
            MediaLibraryView mediaLibraryView = ViewBindings.findChildViewById(rootView, id);
            if (mediaLibraryView == null) {
                break missingId;
            }

            // signInLayout must be a LinearLayout; a FrameLayout or ConstraintLayout with this id
            // fails the cast.
            id = R.id.signInLayout;
            LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInLayout == null) {
                break missingId;
            }

            // progressBar is the framework ProgressBar, unlike filterCategoryProgressBar and
            // loaderView, which use the indicator library's view class.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchInput;
            TextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.filterButton;
            FilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.imagesButton;
            View imagesButton = ViewBindings.findChildViewById(rootView, id);
            if (imagesButton == null) {
                break missingId;
            }

            id = R.id.videosButton;
            View videosButton = ViewBindings.findChildViewById(rootView, id);
            if (videosButton == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.pageProgress;
            View pageProgress = ViewBindings.findChildViewById(rootView, id);
            if (pageProgress == null) {
                break missingId;
            }

            // container must be a LinearLayout here, just as in DialogGenericNewBinding, though
            // the two bindings resolve it against different roots.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.videoView;
            ConstraintLayout videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.thumbnailStripView;
            View thumbnailStripView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailStripView == null) {
                break missingId;
            }

            id = R.id.textViewHeightImage;
            TextView textViewHeightImage = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeightImage == null) {
                break missingId;
            }

            id = R.id.textViewWidthImage;
            TextView textViewWidthImage = ViewBindings.findChildViewById(rootView, id);
            if (textViewWidthImage == null) {
                break missingId;
            }

            id = R.id.itemVideo;
            MaterialCardView itemVideo = ViewBindings.findChildViewById(rootView, id);
            if (itemVideo == null) {
                break missingId;
            }

            id = R.id.replace;
            View replace = ViewBindings.findChildViewById(rootView, id);
            if (replace == null) {
                break missingId;
            }

            id = R.id.cropImage;
            View cropImage = ViewBindings.findChildViewById(rootView, id);
            if (cropImage == null) {
                break missingId;
            }

            id = R.id.imageFilters;
            View imageFilters = ViewBindings.findChildViewById(rootView, id);
            if (imageFilters == null) {
                break missingId;
            }

            id = R.id.crop;
            View crop = ViewBindings.findChildViewById(rootView, id);
            if (crop == null) {
                break missingId;
            }

            // overlayContainer is the only FrameLayout lookup; the cast rejects other ViewGroup
            // classes with this id.
            id = R.id.overlayContainer;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            View bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.sortableView;
            View sortableView = ViewBindings.findChildViewById(rootView, id);
            if (sortableView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.layAddref;
            View layAddref = ViewBindings.findChildViewById(rootView, id);
            if (layAddref == null) {
                break missingId;
            }

            id = R.id.export;
            View export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            // Typed TextView, so any TextView subclass, an EditText included, passes this check.
            id = R.id.inputEditText;
            TextView inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.styleButton;
            View styleButton = ViewBindings.findChildViewById(rootView, id);
            if (styleButton == null) {
                break missingId;
            }

            id = R.id.fontTitle;
            TextView fontTitle = ViewBindings.findChildViewById(rootView, id);
            if (fontTitle == null) {
                break missingId;
            }

            id = R.id.textArealinear;
            View textArealinear = ViewBindings.findChildViewById(rootView, id);
            if (textArealinear == null) {
                break missingId;
            }

            // top, center and bottom are required ids of their own, separate from topRow,
            // middleRow and bottomRow looked up earlier; each must exist.
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.center;
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Last lookup; reaching it means the 78 before it all found a view.
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all 79 lookups found a view; the cast of rootView to LinearLayout
            // comes last, so a root of another class is reported by ClassCastException only after
            // every child has been found.
            return new FragmentAddImageSubBinding((LinearLayout) rootView, sceneCategoryRecyclerView, filterCategoryProgressBar, loaderView, selectScenesRecyclerView, heightValue, widthValue, imageContainer, imageCard, cropButton, filtersButton, adjustButton, addImageUrl, addImageUseCamera, addImageIcons, addImageMediaLibrary, addImageRemove, addImageCameraRoll, cencelBtnAddImage, stockImages, addImageButton, hintView, startRow, endRow, startMinutes, startSeconds, durationMinutes, durationSeconds, startEdit, durationEdit, header, content, mediaContainer, tabs, tabLayout, areas, title, sceneBar, undo, text, clear, fontLabel, fontsContainer, topRow, middleRow, bottomRow, mediaLibraryView, signInLayout, progressBar, searchInput, filterButton, imagesButton, videosButton, emptyView, pageProgress, container, videoView, thumbnailStripView, textViewHeightImage, textViewWidthImage, itemVideo, replace, cropImage, imageFilters, crop, overlayContainer, bottomContainer, viewPager, sortableView, time, layAddref, export, inputEditText, styleButton, fontTitle, textArealinear, top, center, bottom, titleView);
        }
        // getResourceName turns the numeric id into a package:type/entry name; e.g. a missing crop
        // view yields a message ending in id/crop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
