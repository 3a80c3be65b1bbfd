/*
 * Shows the user's saved video projects in a paged list and routes taps to the editor, a premium
 * alert or an actions sheet. The constructor only sets up holders: the binding delegate, a
 * ViewModelLazy for MyVideosViewModel and q1_2.b wrappers around three lookup providers, all read
 * through getValue() when needed. onViewCreated builds the list from MyVideosAdapter followed by
 * ProgressBarAdapter, adds an endless-scroll listener that drives LoadMoreAction, and observes the
 * view model's videos and status. Play and edit taps both pass through openVideo, which checks
 * availability, blocking state and premium access before it opens the editor.
 */
package com.obrivik.myvideos.view;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.BrowseTemplatesClick;
import actions.ClickListenerWrapper;
import actions.LoadMoreAction;
import actions.MoreClickListener;
import actions.MyVideosScrollListener;
import actions.PremiumAlertCallback;
import actions.VideoActionsFragment;
import actions.VideoClickListener;
import actions.VideosObserverAction;

import alerts.AlertDialogs;

import base.BaseFragment;

import com.lanrovo.core.models.MyVideosData;
import com.lanrovo.core.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import databinding.FragmentMyVideosBinding;

import download.DownloadFragment;

import hh.p_2;
import hh.w_2;

import j2.c_2;

import java.util.List;

import k8.q1_2;

import listeners.FragmentClickListener;

import livedata.ObserverAdapter;

import observers.FragmentObserver;

import ph.h0_2;

import progress.ProgressBarAdapter;

import providers.DataProvider;
import providers.EditorNavigator;

import scroll.EndlessScrollListener;

import videos.MyVideosAdapter;

import viewmodel.MyVideosViewModel;

import x9.m_2;

public final class MyVideosFragment extends BaseFragment implements MyVideosAdapter.ItemListener {
    public final FragmentViewBindingDelegate binding;
    public MyVideosAdapter videosAdapter;
    /**
     * A ViewModelLazy whose store comes from ViewModelStoreProvider and whose instance comes from
     * ViewModelResolver. Both use the same FragmentOwnerProvider, so the view model lives in this
     * fragment's store.
     */
    public final ug.e_2 viewModel;
    public final ug.e_2 projectsProvider;
    /**
     * Resolves an EditorNavigator through DownloadNavigatorProvider. openVideo casts getValue() to
     * that type to open the editor.
     */
    public final ug.e_2 downloadNavigator;
    public final ug.e_2 dataProvider;
    public ProgressBarAdapter progressBarAdapter;
    /**
     * Holds a single descriptor for the binding property. Index 0 is what getBinding11 passes to
     * the delegate.
     */
    public static final mh.h_2<Object>[] propertyDelegates;
    public final String screenName;

    static {
        mh.h_2[] delegates = new mh.h_2[1];
        delegates[0] = new p_2(MyVideosFragment.class, "binding", "getBinding()Lcom/lanrovo/videocore/databinding/FragmentMyVideosBinding;", 0);
        w_2.a.getClass();
        propertyDelegates = delegates;
    }


    /**
     * Each lookup provider receives this fragment as its ComponentCallbacks, which androidx
     * Fragment implements. ViewBinder.INSTANCE binds the layout that is passed to the base class.
     */
    public MyVideosFragment(){
        super(R.layout.fragment_my_videos);
        this.binding = new FragmentViewBindingDelegate(this, ViewBinder.INSTANCE);

        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        lj.a_2 scope = c_2.m(this);
        ViewModelResolver viewModelResolver = new ViewModelResolver(ownerProvider, null , null , scope);
        mh.c_2 viewModelClass = w_2.a(MyVideosViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerProvider);
        ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass, storeProvider, viewModelResolver);
        this.viewModel = viewModelLazy;

        this.projectsProvider = q1_2.b(1, new ProjectsProvider(this, null, null));
        this.downloadNavigator = q1_2.b(1, new DownloadNavigatorProvider(this,null, null));
        this.dataProvider = q1_2.b(1, new DataProviderLocator(this, null, null));
        this.screenName = "PROJECTS_LIST";
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    public final FragmentMyVideosBinding getBinding11() {
        return (FragmentMyVideosBinding)this.binding.getValue(this, propertyDelegates[0]);
    }

    public final DataProvider getDataProvider() {
        return (DataProvider)this.dataProvider.getValue();
    }

    public final MyVideosViewModel getViewModel() {
        return (MyVideosViewModel)this.viewModel.getValue();
    }

    /**
     * position must be a valid index into videosList, because each get throws
     * IndexOutOfBoundsException otherwise. Unavailable or blocked projects are ignored with no
     * feedback. A premium project without hasPremium shows an alert instead of opening the editor.
     */
    public final void openVideo(int position, List<MyVideosData> videosList) {
        long projectID = videosList.get(position).projectId;
        int projectType = videosList.get(position).projectType;

        RecyclerView.ViewHolder holder = this.getBinding11().myVideosRecyclerView.H(position);
        View itemView = holder != null ? holder.itemView : null;

        MyVideosData project = videosList.get(position);
        if (!project.isUnavailable) {
            if (project.blockingState != null) {
                return;
            }

            // For example, with isPremium true and hasPremium false, the upgrade alert is shown
            // with PremiumAlertCallback and the method returns before the editor opens.
            if (project.isPremium && !this.getViewModel().hasPremium) {
                String title = this.getString(R.string.editor_alert_premiumTitle);
                h0_2.d(title, "getString(R.string.editor_alert_premiumTitle)");
                String message = this.getString(R.string.editor_alert_premiumMessage);
                h0_2.d(message, "getString(R.string.editor_alert_premiumMessage)");
                int image = R.drawable.img_upgrade_popup_premium_template;
                Context context = this.n0();
                AlertDialogs.INSTANCE.showImageAlert(context, message, title, image, false, new PremiumAlertCallback(this));
                return;
            }

            // With a row view, the editor opens with a shared-element transition from that row.
            // When no holder was found, itemView is null and the bundle from q.c_2.c() is used
            // instead.
            Bundle activityOption = itemView != null ? ActivityOptions.makeSceneTransitionAnimation(l0(), itemView, "editor_root_container").toBundle() : q.c_2.c();

            ((EditorNavigator) downloadNavigator.getValue()).openEditor(this, projectID, projectType, activityOption);
        }
    }

    public final void showDownloadDialog(MyVideosData project) {
        DownloadFragment downloadFragment = new DownloadFragment();
        ug.h_2[] pairs = new ug.h_2[]{new ug.h_2("download_quality_list_key", project), new ug.h_2("button_clicked_key_3", "share_button")};
        downloadFragment.r0(q.c_2.c(pairs));
        downloadFragment.E0(this.v(), "Download");
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        h0_2.e(view, "view");
        m_2 itemListener = new m_2();
        t().i = itemListener;

        this.progressBarAdapter = new ProgressBarAdapter();


        Context context = this.n0();
        VideoClickListener clickListener = new VideoClickListener(this);
        MoreClickListener moreClickListener = new MoreClickListener(this);
        this.videosAdapter = new MyVideosAdapter(this, context, clickListener, moreClickListener);

        ProgressBarAdapter progressAdapter = this.progressBarAdapter;
        if (progressAdapter == null) {
            h0_2.n("progressBarAdapter");
            throw null;
        }

        // Order matters: videos come first and the progress adapter second, so the progress row
        // sits after the last video.
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{this.videosAdapter, progressAdapter};
        ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
        RecyclerView videosRecycler = this.getBinding11().myVideosRecyclerView;
        // Orientation 1 is vertical, and the list is not reversed.
        videosRecycler.setLayoutManager(new LinearLayoutManager(this.n0(), 1, false));
        this.getBinding11().myVideosRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.getBinding11().myVideosRecyclerView.setAdapter(concatAdapter);
        View browseTemplates = this.getBinding11().browseTemplates;
        h0_2.d(browseTemplates, "binding.browseTemplates");
        BrowseTemplatesClick browseClick = new BrowseTemplatesClick(this);
        browseTemplates.setOnClickListener(new ClickListenerWrapper(browseClick));
        RecyclerView recyclerView = this.getBinding11().myVideosRecyclerView;
        h0_2.d(recyclerView, "binding.myVideosRecyclerView");
        LoadMoreAction loader = new LoadMoreAction(this);
        // The layout manager is read after setLayoutManager above, so the scroll listener receives
        // the LinearLayoutManager and not null.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        EndlessScrollListener myVideosListener = new MyVideosScrollListener(loader, layoutManager);
        myVideosListener.threshold = 10;
        myVideosListener.isLoading = false;
        recyclerView.h(myVideosListener);
        this.getBinding11().myVideosSignInBtn.setOnClickListener(new FragmentClickListener(this, 12));
        LiveData videos = this.getViewModel().videos;

        LifecycleOwner ownerProvider = I();
        VideosObserverAction observer = new VideosObserverAction(this);
        videos.observe(ownerProvider, new ObserverAdapter<>(observer));

        ConstraintLayout root = this.getBinding11().rootView;
        h0_2.d(root, "binding.root");
        v7.a_2.a(root, InsetsApplier.INSTANCE);

        this.getViewModel().status.observe(this.I(), new FragmentObserver(this, 9));
    }

    /**
     * Play and edit share openVideo, so both get the same availability, blocking and premium
     * checks.
     */
    @Override
    public void onPlayClick(int position, List<MyVideosData> videos) {
        this.openVideo(position, videos);
    }

    @Override
    public void onEditClick(int position, List<MyVideosData> videos) {
        this.openVideo(position, videos);
    }

    @Override
    public void onMoreClick(View view, int position, List<MyVideosData> videos) {
        // The actions sheet receives only the item at position, not the whole list. get throws if
        // position is out of range.
        VideoActionsFragment moreFragment = new VideoActionsFragment(videos.get(position));
        moreFragment.E0(this.v(), "ActionFragmentTag");
    }


}
