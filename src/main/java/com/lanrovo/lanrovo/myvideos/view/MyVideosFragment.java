/*
 * Shows the user's video projects in a paged list and sends item taps, popup menu choices and
 * render requests on to MyVideosViewModel. onViewCreated puts the project adapter ahead of a
 * progress adapter in one ConcatAdapter. It attaches a load-more scroll listener with a visible
 * threshold of 10 and observes the view model's projects, load state, events and update state. The
 * view model comes from a Lazy with LazyThreadSafetyMode.NONE, so it is built on the first
 * getViewModel call without any locking.
 */
package com.lanrovo.lanrovo.myvideos.view;

import ad.MyVideosAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.lanrovo.editor.EditorActivity;
import com.lanrovo.lanrovo.editor.EditorOption;
import com.lanrovo.lanrovo.myvideos.model.MyVideosData;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import e.c_2;

import fd.EventCallback;
import fd.ItemActionCallback;
import fd.ItemStateCallback;
import fd.LoadMoreCallback;
import fd.MyVideosObserver;
import fd.PopupMenuClickListener;

import ff.PropertyReference1Impl;

import hd.MyVideosViewModel;
import hd.UpdateProjectJob;

import ib.SignInClickListener;

import java.util.List;

import kb.ObserverWrapper;

import kd.RenderCost;

import kf.KProperty;

import mb.FragmentMyVideosBinding;

import n4.Intrinsics;

import nd.ProgressBarAdapter;

import pc.EndlessScrollListener;
import pc.Extensions;
import pc.LoadMoreScrollListener;

import ue.Lazy;
import ue.LazyThreadSafetyMode;

import wb.ToastHelper;

public final class MyVideosFragment extends Fragment implements MyVideosAdapter.Listener {

    /**
     * getBinding passes element 0, the reference to the binding property, to the delegate.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) (new PropertyReference1Impl(MyVideosFragment.class, "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentMyVideosBinding;", 0))};
    /**
     * Assigned in onViewCreated and used by the callbacks created there.
     */
    public MyVideosAdapter myVideosAdapter;
    public ProgressBarAdapter progressBarAdapter;

    /**
     * Binds the fragment's view through ViewBinder.instance, which throws if a required child view
     * is missing from the layout.
     */
    public final FragmentViewBindingDelegate bindingDelegate = Extensions.viewBinding(this, ViewBinder.instance);
    public final Lazy viewModel;

    public MyVideosFragment() {
        super(R.layout.fragment_my_videos);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        // The store provider supplies the ViewModelStore that ViewModelFactory uses when viewModel
        // is first read.
        viewModel = ta.d_2.x(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, null, null, storeProvider, null));
    }

    /**
     * Opens the editor only for an item that is neither favorite nor locked; in any other case the
     * tap does nothing. The intent carries the project id as a long and the template id as an int,
     * and a position outside the list makes get throw.
     */
    public final void openProject(int position, List<MyVideosData> myVideosData) {
        long projectId = myVideosData.get(position).id;
        int templateId = myVideosData.get(position).templateId;
        MyVideosData data = myVideosData.get(position);
        if (!data.isFavorite && data.lockInfo == null) {
            Intent intent = new Intent(n0(), EditorActivity.class);
            intent.putExtra("my_videos_project_id_key", projectId);
            intent.putExtra("used_templateId_key", templateId);
            B0(intent, null);
        }
    }

    /**
     * Wraps the id and status in an UpdateProjectJob for the view model and starts it through
     * Extensions.launch; nothing in the view is changed here.
     */
    public final void performProjectAction(long projectId, String status) {
        MyVideosViewModel viewModel = this.getViewModel();
        Extensions.launch(c_2.e(viewModel), null, null, new UpdateProjectJob(viewModel, projectId, status, null), 3, null);
    }

    /**
     * When credits are below the cost, only a toast is shown and nothing starts; otherwise the
     * progress layout is made visible before the view model starts the project. For example, 5
     * credits against a cost of 8 shows the toast, while 8 against 8 starts it.
     */
    public final void checkBalanceAndStart(long projectId, EditorOption editorArg, RenderCost balance) {
        if (balance.account.credits < balance.cost) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = p0();
            String message = I(R.string.purchases_refill_visitWebSite);
            Intrinsics.g(message, "getString(R.string.purchases_refill_visitWebSite)");
            ToastHelper.show(toastHelper, context, message, false, null, 12);
        } else {
            View progressBarLayout = getBinding().myVideosProgressBarLayout;
            Intrinsics.g(progressBarLayout, "binding.myVideosProgressBarLayout");
            progressBarLayout.setVisibility(View.VISIBLE);
            getViewModel().startProject(projectId, editorArg, balance);
        }

    }

    public final FragmentMyVideosBinding getBinding() {
        return (FragmentMyVideosBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final MyVideosViewModel getViewModel() {
        return (MyVideosViewModel)this.viewModel.getValue();
    }

    @Override
    public void onVideoClick(int position, List<MyVideosData> myVideosData) {
        this.openProject(position, myVideosData);
    }

    @Override
    public void onPlayClick(int position, List<MyVideosData> myVideosData) {
        this.openProject(position, myVideosData);
    }

    /**
     * Items are addressed by position in popup_menu_my_videos, so reordering that menu changes
     * which entries get retitled or hidden. Titles and visibility are set after show on the same
     * menu instance.
     */
    @Override
    public void showPopupMenu(View view, int position, List<MyVideosData> myVideosData) {
        PopupMenu popUpMenu = new PopupMenu(p0(), view);
        popUpMenu.inflate(R.menu.popup_menu_my_videos);
        popUpMenu.show();
        Menu menu = popUpMenu.getMenu();
        // Item 3 offers the opposite of the current privacy: an unlisted item gets make-private,
        // and any other value gets make-unlisted.
        if (Intrinsics.d(myVideosData.get(position).privacy, "UNLISTED")) {
            menu.getItem(3).setTitle(R.string.projects_makePrivate);
        } else {
            menu.getItem(3).setTitle(R.string.projects_makeUnlisted);
        }

        long projectId = myVideosData.get(position).id;
        String copyIdTitle = E().getString(R.string.projects_copyVideoId);
        Intrinsics.g(copyIdTitle, "resources.getString(R.string.projects_copyVideoId)");
        // For project 42 the title becomes the copy-id label followed by " (#42)".
        String idText = copyIdTitle + " (#" + projectId + ")";
        menu.getItem(4).setTitle(idText);

        Menu statusMenu = popUpMenu.getMenu();
        String status = myVideosData.get(position).status;
        // Only pending and rend change item 0; any other status leaves it as inflated.
        if (Intrinsics.d(status, "pending")) {
            statusMenu.getItem(0).setVisible(false);
        } else if (Intrinsics.d(status, "rend")) {
            statusMenu.getItem(0).setVisible(true);
        }

        MyVideosData datum = myVideosData.get(position);
        // The listener receives the list, position, fragment and chosen item so that a menu choice
        // can act on that project.
        popUpMenu.setOnMenuItemClickListener(new PopupMenuClickListener(myVideosData, position, this, datum));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        this.progressBarAdapter = new ProgressBarAdapter();

        Context context = this.p0();
        ItemActionCallback actionCallback = new ItemActionCallback(this);
        ItemStateCallback stateCallback = new ItemStateCallback(this);
        MyVideosAdapter adapter = new MyVideosAdapter(this, context, actionCallback, stateCallback);
        this.myVideosAdapter = adapter;
        // The progress adapter comes second, so its row follows the last video.
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
        adapters[0] = adapter;
        ProgressBarAdapter progressAdapter = this.progressBarAdapter;
        if (progressAdapter == null) {
            Intrinsics.o("progressBarAdapter");
            throw null;
        }

        adapters[1] = progressAdapter;
        ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
        RecyclerView videosRecyclerView = this.getBinding().myVideosRecyclerView;
        // Orientation 1 is vertical, without reversed layout.
        videosRecyclerView.setLayoutManager(new LinearLayoutManager(this.p0(), 1, false));
        this.getBinding().myVideosRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.getBinding().myVideosRecyclerView.setAdapter(concatAdapter);
        RecyclerView recyclerView = this.getBinding().myVideosRecyclerView;
        Intrinsics.g(recyclerView, "binding.myVideosRecyclerView");
        LoadMoreCallback loadMoreCallback = new LoadMoreCallback(this);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        EndlessScrollListener scrollListener = new LoadMoreScrollListener(loadMoreCallback, layoutManager);
        // The threshold is set before the listener is attached, so it is in force from the first
        // scroll.
        scrollListener.visibleThreshold = 10;
        recyclerView.h(scrollListener);
        this.getBinding().myVideosSignInBtn.setOnClickListener(new SignInClickListener(this));
        // The integer given to MyVideosObserver differs per stream: 0 for projects, 1 for load
        // state and 2 for update state.
        this.getViewModel().projects.observe(this.K(), new MyVideosObserver(this, 0));
        this.getViewModel().loadState.observe(this.K(), new MyVideosObserver(this, 1));
        LiveData events = this.getViewModel().events;
        // Only events pass through ObserverWrapper, around an EventCallback.
        events.observe(this.K(), new ObserverWrapper<>(new EventCallback(this)));
        this.getViewModel().updateState.observe(this.K(), new MyVideosObserver(this, 2));
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.g(root, "binding.root");
        // Applies InsetsListener's insets setup to the root layout.
        ta.d_2.c(root, InsetsListener.instance);
    }

}
