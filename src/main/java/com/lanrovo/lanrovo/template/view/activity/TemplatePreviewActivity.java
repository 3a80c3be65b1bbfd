/*
 * Shows a preview of one template: it reads a Template parcelable from the intent, plays the
 * template's video in an ExoPlayer attached to the layout's PlayerView, fills in the title,
 * description, scene count and export count, and lists the template's versions in a RecyclerView.
 * The fields videoIdFromRendServer, screenVersionName and templateId hold the current version.
 * They are set in three ways: from the intent in onCreate, from saved state after a recreation,
 * and from onVersionSelected. loadVideo then reads them. Playback stops in onPause and onStop, and
 * the player is released in onDestroy and onBackPressed. onDestroy also cancels the job kept in
 * the static PreviewState. The binding and the view model are built lazily on first use, through
 * TemplatePreviewBindingFactory and ViewModelCreator.
 */
package com.lanrovo.lanrovo.template.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.lanrovo.template.model.Durations;
import com.lanrovo.lanrovo.template.model.Template;
import com.wang.avi.AVLoadingIndicatorView;

import h4.ExoPlayerFactory;
import h4.SimpleExoPlayer;

import java.util.List;
import java.util.Objects;

import kb.BaseActivity;

import mb.ActivityTemplatePreviewBinding;
import mb.TemplatePreviewSubLayoutBinding;

import of.CompletableJob;
import of.Job;

import qd.ChooseVersionAdapter;

import ta.LazyKt;

import td.PreviewState;
import td.VideoInfoRequest;

import ue.Lazy;
import ue.LazyThreadSafetyMode;

import vd.ActivityClickHandler;
import vd.PreviewClickListener;
import vd.PreviewObserver;

import w8.JobFactory;

import wd.PreviewViewModel;

import xd.ClickListenerWrapper;

import ib.TemplateTitleClickListener;

import ae.PlayerProgressListener;

public final class TemplatePreviewActivity extends BaseActivity implements ChooseVersionAdapter.ChooseVersionListener {
    /**
     * Index of the durations entry used when the screen opens. When the list is not empty, the
     * first entry supplies the video id, the template id and the version name.
     */
    public static final int DEFAULT_INDEX = 0;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public Template template;
    public ChooseVersionAdapter chooseVersionAdapter;
    public int templateId;
    /**
     * Holds only the digits taken from a video URL. It is the text "null" when saved state held no
     * id, and loadVideo treats that text as "no video to request".
     */
    public String videoIdFromRendServer;
    public String screenVersionName;
    /**
     * Set from saved state, and reset to 0 when another version is chosen; the code shown here
     * only ever writes it.
     */
    public long videoPosition;
    public Integer chosenVersionId;
    public TemplatePreviewSubLayoutBinding bindingSub;
    /**
     * Both delegates use LazyThreadSafetyMode.NONE, so each value is built without locking on the
     * first getter call and then reused; they must be read on the main thread only.
     */
    public final Lazy previewViewModelDelegate;
    public final Lazy bindingDelegate;

    public TemplatePreviewActivity() {
        // Supplies the ViewModelStore that ViewModelCreator keeps the PreviewViewModel in, so the
        // view model outlives configuration changes of this activity.
        ViewModelStoreOwnerFactory ownerProducer = new ViewModelStoreOwnerFactory(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        previewViewModelDelegate = LazyKt.lazy(mode, new ViewModelCreator(this, null, null, ownerProducer, null));
        bindingDelegate = LazyKt.lazy(mode, new TemplatePreviewBindingFactory(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first getBinding call, so the layout is inflated here, and a missing
        // required view throws NullPointerException from onCreate.
        setContentView(getBinding().rootView);

        Parcelable extras = getIntent().getParcelableExtra("template_data_key");
        // The intent must carry the template extra; without it onCreate fails here, before any
        // view is filled in.
        Objects.requireNonNull(extras);
        template = (Template) extras;

        playerView = getBinding().videoPlayer;
        // Each activity instance creates its own player. onDestroy or onBackPressed releases it.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this);
        playerView.setPlayer(exoPlayer);

        // Lets a description longer than the TextView's height scroll inside the view instead of
        // being cut off.
        getBinding().tempPrevDescription.setMovementMethod(new ScrollingMovementMethod());

        bindingSub = getBinding().templatePreviewSub;
        chooseVersionAdapter = new ChooseVersionAdapter(this);

        ((RecyclerView) bindingSub.templVersionRecyclerView).setLayoutManager(new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        ));
        ((RecyclerView) bindingSub.templVersionRecyclerView).setAdapter(chooseVersionAdapter);

        List<Durations> durations = template.durations;
        // A null or empty durations list means the template has a single version: the template's
        // own URL and id are used, and the version arrow and picker row are hidden.
        if (durations != null && !durations.isEmpty()) {

            // keep only the digits of the video url as the video id
            String videoUrl = durations.get(DEFAULT_INDEX).videoUrl;
            StringBuilder digits = new StringBuilder();
            int length = videoUrl.length();
            // Every non-digit character is dropped, so a URL such as "clip_20_v7" gives the id
            // "207".
            for (int index = 0; index < length; index++) {
                char character = videoUrl.charAt(index);
                if (Character.isDigit(character)) {
                    digits.append(character);
                }
            }
            videoIdFromRendServer = digits.toString();
            templateId = durations.get(DEFAULT_INDEX).templateId;

            getBinding().arrowCat.setVisibility(View.VISIBLE);
            getBinding().templateScreenVersion.setVisibility(View.VISIBLE);
            screenVersionName = durations.get(DEFAULT_INDEX).name;
            getBinding().screenVersionText.setText(screenVersionName);

            // The adapter receives the same list object, and notifyDataSetChanged makes it redraw
            // every row from that list.
            chooseVersionAdapter.durations = durations;
            chooseVersionAdapter.notifyDataSetChanged();

        } else {
            // Set to an empty string rather than left null, so that onSaveInstanceState stores ""
            // and a restore does not turn the name into the text "null".
            screenVersionName = "";
            String videoUrl = template.videoUrl;
            StringBuilder digits = new StringBuilder();
            int length = videoUrl.length();
            for (int index = 0; index < length; index++) {
                char character = videoUrl.charAt(index);
                if (Character.isDigit(character)) {
                    digits.append(character);
                }
            }
            videoIdFromRendServer = digits.toString();
            templateId = template.id;

            getBinding().arrowCat.setVisibility(View.GONE);
            getBinding().templateScreenVersion.setVisibility(View.GONE);
        }


        // The restore runs after both branches, so the saved version overrides the intent's first
        // entry, and a version picked before a rotation survives it.
        if (savedInstanceState != null) {
            // String.valueOf turns a missing string into the text "null". That is exactly the
            // value loadVideo checks for before parsing.
            videoIdFromRendServer = String.valueOf(savedInstanceState.getString("videoId_key"));
            screenVersionName = String.valueOf(savedInstanceState.getString("version_name_key"));
            templateId = savedInstanceState.getInt("templateId_key");
            videoPosition = savedInstanceState.getLong("video_position_key");
            getBinding().screenVersionText.setText(screenVersionName);
        }

        // Must run after the restore above, so that the video requested is the one for the
        // restored id.
        loadVideo();

        Template currentTemplate = template;

        getBinding().tempPrevTitle.setText(currentTemplate.title);
        getBinding().tempPrevDescription.setText(currentTemplate.description);
        getBinding().tempPrevScenesNumber.setText(String.valueOf(currentTemplate.numberOfScreens));
        // This plain count is replaced just below by the shortened form.
        getBinding().tempPrevExportsNumber.setText(String.valueOf(currentTemplate.rendCount));
        // hide the export number when it is zero
        if (currentTemplate.rendCount == 0) {
            getBinding().tempPrevExportsNumber.setVisibility(View.GONE);
            getBinding().tempPrevExportK.setVisibility(View.GONE);
        }

        LinearLayout scenesLayout = getBinding().tempPrevScenesLayout;
        if (currentTemplate.numberOfScreens == 0) {
            scenesLayout.setVisibility(View.GONE);
        } else {
            scenesLayout.setVisibility(View.VISIBLE);
        }

        // shorten the export number to thousands, millions or billions
        TextView exportsNumber = getBinding().tempPrevExportsNumber;
        int rendCount = currentTemplate.rendCount;
        // Integer division truncates the value: 999 shows "999 ", 1500 shows "1K+", 2500000 shows
        // "2M+", and the int maximum 2147483647 shows "2B+".
        if (rendCount < 1000) {
            exportsNumber.setText(String.valueOf(rendCount));
            exportsNumber.append(" ");
        } else if (rendCount >= 1000 && rendCount < 1000000) {
            exportsNumber.setText(String.valueOf(rendCount / 1000));
            exportsNumber.append("K+");
        } else if (rendCount >= 1000000 && rendCount < 1000000000) {
            exportsNumber.setText(String.valueOf(rendCount / 1000000));
            exportsNumber.append("M+");
        } else if (rendCount >= 1000000000) {
            exportsNumber.setText(String.valueOf(rendCount / 1000000000));
            exportsNumber.append("B+");
        }

        String titleText = currentTemplate.title;
        TextView rateBtn = getBinding().rateBtn;
        if (rateBtn != null) {
            rateBtn.setOnClickListener(new TemplateTitleClickListener(this, titleText));
        }

        // In landscape the layout goes full screen, hiding the status and navigation bars in
        // immersive mode; in portrait the flags are left unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // On preview version click
        getBinding().templateScreenVersion.setOnClickListener(new PreviewClickListener(this, 3));
        // on choose version cancel button click
        bindingSub.cencelBtnTemplVersion.setOnClickListener(new PreviewClickListener(this, 1));

        // Taps on the page cover go to the same listener class with code 2.
        getBinding().templatePreviewPageCover.setOnClickListener(new PreviewClickListener(this, 2));
        // on use this template button click
        getBinding().useThisTemplateBtn.setOnClickListener(new PreviewClickListener(this, 0));

        View tempPreviewBack = getBinding().tempPreviewBack;
        if (tempPreviewBack != null) {
            ActivityClickHandler clickHandler = new ActivityClickHandler(this);
            // The back button is optional in the binding, so the listener is only attached when
            // the layout has one.
            tempPreviewBack.setOnClickListener(new ClickListenerWrapper(clickHandler));
        }

        // show video progress bar while loading video
        AVLoadingIndicatorView previewVideoProgressBar = getBinding().previewVideoProgressBar;
        // The loading indicator is handed to a listener on the player, so the player's events
        // drive its visibility.
        exoPlayer.addListener(new PlayerProgressListener(previewVideoProgressBar));

        // The observers are bound to this activity's lifecycle, so LiveData drops them when the
        // activity is destroyed. Codes 0 to 2 route the version list, the loading state and the
        // error state to separate handlers.
        getPreviewViewModel().loadVersion(templateId).observe(this, new PreviewObserver(this, 0));
        getPreviewViewModel().loadingState.observe(this, new PreviewObserver(this, 1));
        getPreviewViewModel().errorState.observe(this, new PreviewObserver(this, 2));
    }

    /**
     * Pauses playback, then stops the player. onPause and onStop both call it, so during the usual
     * pause-then-stop sequence it runs twice.
     */
    public final void stopPlayback() {
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPlayback();
    }

    // hide loadingview
    public final void hideProgress() {
        View progressBarParent = getBinding().progressBarParent;
        if (progressBarParent != null) {
            progressBarParent.setVisibility(View.GONE);
        }
        AVLoadingIndicatorView progressBar = getBinding().progressBar;
        if (progressBar != null) {
            progressBar.smoothToHide();
        }
    }

    // hide choose version layout with down animation
    public final void hideChooseVersionLayout() {
        View parentLayout = (ConstraintLayout) bindingSub.chooseTemplVersionLayout;
        parentLayout.startAnimation(AnimationUtils.loadAnimation(this, com.lanrovo.jalvomex.R.anim.godown));
        parentLayout.setVisibility(View.GONE);
        getBinding().templatePreviewPageCover.setVisibility(View.GONE);
    }

    public final void loadVideo() {
        // When the id is the text "null", no video info is requested, but the shared
        // PreviewState.liveData is still observed below.
        if (!Objects.equals(videoIdFromRendServer, "null")) {
            PreviewViewModel viewModel = getPreviewViewModel();
            // parseLong needs a non-empty run of digits that fits in a long. An id with no digits,
            // or with more than 19 digits, throws NumberFormatException.
            long videoId = Long.parseLong(videoIdFromRendServer);
            Objects.requireNonNull(viewModel);
            // Each load stores a fresh job in the static PreviewState.job. onDestroy cancels
            // whichever job is stored at that moment.
            PreviewState.job = JobFactory.newJob(null, 1, null);
            new VideoInfoRequest(videoId).observe(this, new PreviewObserver(this, 3));
        }

        // Every call adds another observer for this activity on the shared PreviewState.liveData.
        // loadVideo runs once from onCreate and again from each onVersionSelected.
        PreviewState.liveData.observe(this, new PreviewObserver(this, 4));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
        Objects.requireNonNull(getPreviewViewModel());
        CompletableJob job = PreviewState.job;
        if (job != null) {
            // Cancels the stored job with the default null cause.
            Job.DefaultImpls.cancel$default(job, null, 1, null);
        }
    }

    @Override
    public void onBackPressed() {
        BackPressHelper.handle();
        exoPlayer.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onCreate.
        outState.putString("videoId_key", videoIdFromRendServer);
        outState.putString("version_name_key", screenVersionName);
        outState.putInt("templateId_key", templateId);
        // Saves the player's position at the moment of saving; onCreate puts it back into
        // videoPosition.
        outState.putLong("video_position_key", exoPlayer.getCurrentPosition());
    }

    /// choose version for each template
    @Override
    public void onVersionSelected(int position, List<Durations> chooseTempVersionList) {

        // The position indexes the list that the adapter passes in, not necessarily the template's
        // own durations.
        screenVersionName = chooseTempVersionList.get(position).name;
        getBinding().screenVersionText.setText(screenVersionName);

        CharSequence videoUrl = chooseTempVersionList.get(position).videoUrl;
        StringBuilder digits = new StringBuilder();
        int length = videoUrl.length();
        for (int index = 0; index < length; index++) {
            char character = videoUrl.charAt(index);
            if (Character.isDigit(character)) {
                digits.append(character);
            }
        }
        videoIdFromRendServer = digits.toString();
        templateId = chooseTempVersionList.get(position).templateId;
        // A newly chosen version is treated as starting from the beginning.
        videoPosition = 0L;
        loadVideo();

        hideChooseVersionLayout();

        // This requests the versions for the new template id. The returned LiveData is not
        // observed here; only the observer registered in onCreate exists.
        getPreviewViewModel().loadVersion(templateId);
    }

    public final ActivityTemplatePreviewBinding getBinding() {
        // The first call runs TemplatePreviewBindingFactory.invoke; later calls return the same
        // binding object.
        return (ActivityTemplatePreviewBinding) bindingDelegate.getValue();
    }

    public final PreviewViewModel getPreviewViewModel() {
        return (PreviewViewModel) previewViewModelDelegate.getValue();
    }
}
