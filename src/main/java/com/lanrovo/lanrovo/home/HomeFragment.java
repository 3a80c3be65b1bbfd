/*
 * Builds the home screen: an auto-scrolling banner pager, a two-row horizontal template grid,
 * horizontal lists of local folders and local media, and a sign-in prompt whose sign-in phrase is
 * colored. Media permission decides which sections appear. Both onViewCreated and onResume check
 * it: a granted result is written into the home view model's permissionGranted, and a positive
 * denied check switches the prompt to its denied state. Public helpers toggle the section,
 * empty-state and loading views, and rendering follows the view model's uiState, observed with the
 * view lifecycle owner. The banner Timer and Handler are kept in fields so onDestroyView can stop
 * them.
 */
package com.lanrovo.lanrovo.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bt.PropertyReference1Impl;
import bt.Reflection;

import com.facebook.imagepipeline.nativecode.b_2;
import com.lanrovo.jalvomex.R;

import dn.LocalMediaAdapter;

import e.ActivityResultLauncher;

import f.MultiplePermissionsContract;
import f.PermissionContract;
import f.StartActivityContract;

import gt.KProperty;

import ic.CompanionObject;

import j7.PermissionUtils;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import jn.Intrinsics;

import n1.ViewLifecycleOwner;

import oo.FragmentViewModelInitializer;
import oo.ScopedViewModelInitializer;

import os.Lazy;
import os.LazyThreadSafetyMode;

import p4.HashUtil;

import p7.LazyFactory;

import pl.ValueFactory;

import pp.BaseFragment;

import r8.DimensionUtils;

import so.HandlerTimerTask;
import so.HomeBindingFactory;
import so.HomeClickListener;
import so.HomeInsetsListener;
import so.HomeResultCallback;
import so.HomeTemplateAdapter;
import so.HomeViewModel;
import so.LocalFoldersAdapter;
import so.PagerAutoScrollRunnable;

import vl.FragmentViewBindingDelegate;

import wa.ViewUtils;

public final class HomeFragment extends BaseFragment {

    public final FragmentViewBindingDelegate binding = ViewUtils.viewBinding(this, HomeBindingFactory.INSTANCE);

    public HomeTemplateAdapter templateAdapter;
    public LocalFoldersAdapter localFoldersAdapter;
    public LocalMediaAdapter localMediaAdapter;
    /**
     * Static, so every instance shares it and the latest onViewCreated overwrites it.
     */
    public static int cardHeight;

    /**
     * Created anew in each onViewCreated; onDestroyView cancels it and sets it to null.
     */
    private Timer bannerTimer;
    private Handler bannerHandler;

    /**
     * NONE gives a lazy without locking, while the two view models below use SYNCHRONIZED.
     */
    public final Lazy homeViewModel$delegate = LazyFactory.lazy(
        LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(this,
            new sn.OwnerProducer(18, this), null, null, 3));

    public final Lazy templatesViewModel = LazyFactory.lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, new ScopedViewModelInitializer(this, null, 12));

    public final Lazy mediaViewModel = LazyFactory.lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, new ScopedViewModelInitializer(this, null, 13));

    // ActivityResult Launchers
    public final ActivityResultLauncher permissionLauncher =
        registerForResult(new HomeResultCallback(this, 0),
            new MultiplePermissionsContract());

    public final ActivityResultLauncher singlePermissionLauncher =
        registerForResult(new HomeResultCallback(this, 1),
            new PermissionContract(1));

    public final ActivityResultLauncher intentLauncher =
        registerForResult(new HomeResultCallback(this,  2),
            new StartActivityContract());

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    /**
     * The delegate is keyed by the property reference built in the static block.
     */
    public final qo.FragmentHomeBinding getBinding() {
        return (qo.FragmentHomeBinding) binding.getValue(this,
            bindingProperties[0]);
    }

    /**
     * Puts the permission prompt into its denied state by swapping the image, title and subtitle.
     * It also shows the settings button and hides the grant-access button, so only the settings
     * button is offered.
     */
    public final void showPermissionDenied() {
        getBinding().mediaPermissionImage.setImageResource(
            R.drawable.no_access_img);
        getBinding().mediaPermissionTitle.setText(getResources().getString(R.string.home_media_denied_view_title));
        getBinding().mediaPermissionSubtitle.setText(getResources().getString(R.string.home_media_denied_view_subtitle));

        View goSettingsButton = getBinding().goSettingsButton;
        Intrinsics.checkNotNullExpressionValue(goSettingsButton, "goSettingsButton");
        goSettingsButton.setVisibility(View.VISIBLE);

        View grantAccessButton = getBinding().grantAccessButton;
        Intrinsics.checkNotNullExpressionValue(grantAccessButton, "grantAccessButton");
        grantAccessButton.setVisibility(View.GONE);
    }

    /**
     * The permission prompt is visible exactly when isGranted is false. The two lists, their
     * headers and both see-all links take the opposite state.
     */
    public final void updateSectionsVisibility(boolean isGranted) {
        View mediaPermissionLayout = getBinding().mediaPermissionLayout;
        Intrinsics.checkNotNullExpressionValue(mediaPermissionLayout, "mediaPermissionLayout");
        mediaPermissionLayout.setVisibility(isGranted ?
            View.GONE : View.VISIBLE);

        View localFoldersList = getBinding().localFoldersList;
        Intrinsics.checkNotNullExpressionValue(localFoldersList, "localFoldersList");
        localFoldersList.setVisibility(isGranted ?
            View.VISIBLE : View.GONE);

        View localMediaList = getBinding().localMediaList;
        Intrinsics.checkNotNullExpressionValue(localMediaList, "localMediaList");
        localMediaList.setVisibility(isGranted ?
            View.VISIBLE : View.GONE);

        View recents = getBinding().recents;
        Intrinsics.checkNotNullExpressionValue(recents, "recents");
        recents.setVisibility(isGranted ?
            View.VISIBLE : View.GONE);

        View albums = getBinding().albums;
        Intrinsics.checkNotNullExpressionValue(albums, "albums");
        albums.setVisibility(isGranted ?
            View.VISIBLE : View.GONE);

        View seeAllMedia = getBinding().seeAllMedia;
        Intrinsics.checkNotNullExpressionValue(seeAllMedia, "seeAllMedia");
        seeAllMedia.setVisibility(isGranted ?
            View.VISIBLE : View.GONE);

        View seeAllAlbums = getBinding().seeAllAlbums;
        Intrinsics.checkNotNullExpressionValue(seeAllAlbums, "seeAllAlbums");
        seeAllAlbums.setVisibility(isGranted ?
            View.VISIBLE : View.GONE);
    }

    /**
     * The empty-media placeholder appears only when permission is granted and the list is empty.
     * Without permission it stays GONE whatever the list holds.
     */
    public final void updateEmptyState(@NonNull List<?> list, boolean isGranted) {
        if (isGranted) {
            View emptySpaceMediaList = getBinding().emptySpaceMediaList;
            Intrinsics.checkNotNullExpressionValue(emptySpaceMediaList, "emptySpaceMediaList");
            emptySpaceMediaList.setVisibility(list.isEmpty() ?
                View.VISIBLE :
                View.GONE);
        } else {
            View emptySpaceMediaList = getBinding().emptySpaceMediaList;
            Intrinsics.checkNotNullExpressionValue(emptySpaceMediaList, "emptySpaceMediaList");
            emptySpaceMediaList.setVisibility(View.GONE);
        }
    }

    /**
     * The loader and the template cover layer are always shown or hidden together.
     */
    public final void setLoading(boolean isLoading) {
        View loader = getBinding().loader;
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        View templateCoverLayer = getBinding().templateCoverLayer;
        Intrinsics.checkNotNullExpressionValue(templateCoverLayer, "templateCoverLayer");
        templateCoverLayer.setVisibility(isLoading ?
            View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResume() {
        // The flag is set here directly instead of through a call to super.onResume().
        called = true;
        // The check runs again on every resume, so a grant made outside the app is picked up. Only
        // true is ever written here; a missing grant leaves permissionGranted unchanged.
        boolean isGranted = PermissionUtils.hasMediaPermission(requireContext());
        if (isGranted) {
            ((HomeViewModel) homeViewModel$delegate.getValue())
                .permissionGranted.setValue(true);
        }

        // This check is independent of the grant check above.
        boolean isPermanentlyDenied = PermissionUtils.isMediaPermissionDenied(requireActivity());
        if (isPermanentlyDenied) {
            showPermissionDenied();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View root = view;

        Intrinsics.checkNotNullParameter(root, "view");
        // Postpone the enter transition until the view is first drawn
        ensureAnimationInfo().enterTransitionPostponed = true;

        r0.OneShotPreDrawListener.add(root, new vf.ViewRunnable(root, this, 26));
        setTransition(new zh.FadeThroughTransition());

        ConstraintLayout rootBinding = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(rootBinding, "getRoot(...)");
        b_2.g(rootBinding, HomeInsetsListener.INSTANCE);

        boolean isGranted = PermissionUtils.hasMediaPermission(requireContext());
        if (isGranted) {
            ((HomeViewModel) homeViewModel$delegate.getValue())
                .permissionGranted.setValue(true);
        }

        // From here, isGranted holds the result of the denied check, not of the grant check.
        isGranted = PermissionUtils.isMediaPermissionDenied(requireActivity());
        if (isGranted) {
            showPermissionDenied();
        }

        // Each button gets the same listener class, and the second argument picks the action;
        // buttons here use 2 through 8.
        getBinding().seeAllTemplates.setOnClickListener(
            new HomeClickListener(this, 2));

        getBinding().seeAllMedia.setOnClickListener(
            new HomeClickListener(this, 3));

        getBinding().seeAllAlbums.setOnClickListener(
            new HomeClickListener(this, 4));

        getBinding().signInText.setOnClickListener(
            new HomeClickListener(this, 5));

        getBinding().startButton.setOnClickListener(
            new HomeClickListener(this, 6));

        getBinding().goSettingsButton.setOnClickListener(
            new HomeClickListener(this, 7));

        getBinding().grantAccessButton.setOnClickListener(
            new HomeClickListener(this, 8));

        ValueFactory valueFactory =
            to.HomeBanners.items;

        to.BannerAdapter templateListAdapter = new to.BannerAdapter(valueFactory);

        getBinding().bannerPager.setAdapter(templateListAdapter);

        ViewPager2 imageList = getBinding().bannerPager;

        // Auto-scroll the banner pager every five seconds
        Handler handler = new Handler(Looper.getMainLooper());
        // java.util.Timer runs its tasks on its own background thread. The task is given a Handler
        // bound to the main looper along with the pager runnable. The first run comes 5000 ms
        // after scheduling.
        PagerAutoScrollRunnable updateTask = new PagerAutoScrollRunnable(0, imageList);
        bannerHandler = handler;
        bannerTimer = new Timer();
        bannerTimer.schedule(new HandlerTimerTask(handler, updateTask, 0),
            5000L, 5000L);

        // This is the width of the whole display from system resources, not the width of this
        // fragment's window.
        int screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
        int margin = 8;
        // Three 8 dp gaps are subtracted before dividing by 2.5, so about two and a half cards fit
        // across. For example, if dpToPx(8) gives 24, marginPx is 72, and on a 1080 px screen
        // cardWidth is 1008 / 2.5 = 403.2, stored as 403.
        int marginPx = (DimensionUtils.dpToPx(margin) * 3);
        float cardWidth = ((float) screenWidthPx - (float) marginPx) / 2.5f;
        cardHeight = sb.MathUtils.roundToInt(cardWidth);

        templateAdapter = new HomeTemplateAdapter(new wm.FragmentCallback(27, this));

        RecyclerView homeTemplateList = getBinding().homeTemplateList;

        // Two spans with orientation 0, which is horizontal, lay the templates out in two rows
        // that scroll sideways.
        LinearLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, 0, false);
        homeTemplateList.setLayoutManager(layoutManager);
        homeTemplateList.setAdapter(templateAdapter);

        RecyclerView homeTemplateList2 = getBinding().homeTemplateList;
        Intrinsics.checkNotNullExpressionValue(homeTemplateList2, "homeTemplateList");
        b_2.C0(homeTemplateList2, 1);

        localFoldersAdapter = new LocalFoldersAdapter(
            new wm.FragmentCallback(28, this));

        RecyclerView localFoldersList = getBinding().localFoldersList;

        // Orientation 0 makes the folder list scroll horizontally.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireContext(), 0, false);
        localFoldersList.setLayoutManager(layoutManager2);
        localFoldersList.setAdapter(localFoldersAdapter);

        RecyclerView localFoldersList2 = getBinding().localFoldersList;
        Intrinsics.checkNotNullExpressionValue(localFoldersList2, "localFoldersList");
        b_2.C0(localFoldersList2, 1);

        dn.MediaListType homeMediaList = dn.MediaListType.HOME_MEDIA_LIST;

        localMediaAdapter = new LocalMediaAdapter(
            homeMediaList, new wm.FragmentCallback(29, this));

        RecyclerView localMediaList = getBinding().localMediaList;

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(requireContext(), 0, false);
        localMediaList.setLayoutManager(layoutManager3);
        localMediaList.setAdapter(localMediaAdapter);

        RecyclerView localMediaList2 = getBinding().localMediaList;
        Intrinsics.checkNotNullExpressionValue(localMediaList2, "localMediaList");
        b_2.C0(localMediaList2, 1);

        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");

        // Mirror the list padding for right-to-left languages
        Set<String> languageSet = (Set<String>) ol.LocaleConfig.rtlLanguages.getValue();
        String language = defaultLocale.getLanguage();
        // Padding is given as left and right rather than start and end, so it is swapped by hand.
        // An RTL language gets 2 dp left and 16 dp right; any other language gets 16 dp left and 2
        // dp right.
        if (languageSet.contains(language)) {
            RecyclerView localMediaList3 = getBinding().localMediaList;
            localMediaList3.setPadding(DimensionUtils.dpToPx(2), 0,
                DimensionUtils.dpToPx(0x10), 0);
        } else {
            RecyclerView localMediaList4 = getBinding().localMediaList;
            localMediaList4.setPadding(DimensionUtils.dpToPx(0x10), 0,
                DimensionUtils.dpToPx(2), 0);
        }

        TextView sections = getBinding().seeAllMedia;
        int paintFlags = sections.getPaintFlags();
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, which underlines the link text.
        sections.setPaintFlags(paintFlags | 8);

        sections = getBinding().seeAllAlbums;
        // The flags come from seeAllMedia, which is already underlined, so seeAllAlbums and
        // seeAllTemplates end up with seeAllMedia's flag set rather than their own.
        paintFlags = getBinding().seeAllMedia.getPaintFlags();
        sections.setPaintFlags(paintFlags | 8);

        sections = getBinding().seeAllTemplates;
        paintFlags = getBinding().seeAllMedia.getPaintFlags();
        sections.setPaintFlags(paintFlags | 8);

        String templateFormat = getResources().getString(R.string.home_please_sign_in);
        Intrinsics.checkNotNullExpressionValue(templateFormat, "getString(...)");

        String placeholder0 = getResources().getString(R.string.home_sign_in);
        Intrinsics.checkNotNullExpressionValue(placeholder0, "getString(...)");

        // The sign-in word is inserted into the one placeholder of the format string.
        String formattedText = HashUtil.formatString(new Object[]{placeholder0}, 1, templateFormat, "format(...)");

        int color = requireContext().getResources().getColor(R.color.dark_violet,
            null);

        // Highlight the sign-in part of the message
        int startIndex = jt.StringSearch.indexOf(formattedText, placeholder0, 0, false, 6);
        // The span covers the inserted word. For example, a word of 7 characters found at index 7
        // gives a range from 7 to 14.
        int endIndex = placeholder0.length() + startIndex;

        SpannableString spannableString = new SpannableString(formattedText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        spannableString.setSpan(colorSpan, startIndex, endIndex, 34);

        getBinding().signInText.setText(spannableString);

        HomeViewModel vm = (HomeViewModel) homeViewModel$delegate.getValue();
        t0_2 liveData = vm.uiState;
        // The observer is tied to the view lifecycle owner rather than to the fragment, following
        // the view that each onViewCreated creates.
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        fo.ObserverAdapter observer = new fo.ObserverAdapter(13, new wm.FragmentCallback(26, this));
        liveData.e(lifecycleOwner, observer);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so no new task can post. Then
        // removeCallbacksAndMessages(null) clears everything already queued on the handler, so no
        // scroll runs against a destroyed pager.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacksAndMessages(null);
            bannerHandler = null;
        }
        super.onDestroyView();
    }

    public static final CompanionObject Companion = new CompanionObject(0x19, 0);
    public static final KProperty[] bindingProperties;

    // Property metadata for the view binding delegate
    static {

        // Runs once at class initialization, before any instance can call getBinding.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(HomeFragment.class, "binding",
            "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentHomeBinding;");
        Reflection.factory.getClass();

        properties[0] = bindingProperty;
        bindingProperties = properties;
    }
}
