/*
 * Shows the device's media folders as a list, with a permission banner row above them.
 * onCreateView builds the view binding, and onViewCreated sets up the adapters and then collects
 * the view model's state while the view is at least STARTED, redrawing through bindViewState. A
 * tapped folder is passed to the view model, and the fragment asks its parent MediaParentFragment
 * to remove it, so it has to be hosted as a child of that fragment. refreshContent launches a
 * FoldersLoadBlock in the view model's workScope.
 */
package com.lanrovo.redwood.media.view

import adapted.AdaptedMethodReference
import app.tasks2.PermissionBannerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.FragmentResultCallback
import clicks.FragmentClickListener
import com.lanrovo.redwood.media.base.BaseMediaTabFragment
import com.lanrovo.redwood.media.ViewState
import com.lanrovo.jalvomex.R
import contracts.ResultContract
import databinding.ControlPanel
import app.tasks2.FolderListAdapter
import handlers.FragmentAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import lambdas.ActionFlow
import lambdas.ViewModelLazyInitializer
import mediaui.FoldersFragmentProducer
import recycler.RecyclerViewHelper
import references.MethodReference
import viewmodels.FoldersLoadBlock
import app.viewmodel.MyMediaViewModel

class MediaFoldersFragment : BaseMediaTabFragment() {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ControlPanel

    /**
     * Assigned in onViewCreated before the state flow is collected, so bindViewState always finds
     * it set.
     */
    lateinit var folderListAdapter: FolderListAdapter

    var headerAdapter: PermissionBannerAdapter? = null

    /**
     * Created on first read without locking, which holds while every read (onViewCreated,
     * onItemClick, refreshContent) comes from the main thread; each use casts it to
     * MyMediaViewModel.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, FoldersFragmentProducer(this, 0), FoldersFragmentProducer(this, 1), 19)
    )

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(ResultContract(2), FragmentResultCallback(21, this))

    /**
     * Opens this app's details page in system settings, naming the app by a package: URI built
     * from its own package name.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_media_folders, container, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var missingId = R.id.mediaFoldersListRv
        // The lookups are nested so that missingId holds the first view that is absent; for
        // example, if noMediaFolderLayout is missing, the exception names that ID.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.mediaFoldersListRv)
        if (recyclerView != null) {
            missingId = R.id.noMediaFolderLayout
            val noMediaFolderLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noMediaFolderLayout)
            if (noMediaFolderLayout != null) {
                missingId = R.id.openSettingsBtn
                val openSettingsBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.openSettingsBtn)
                if (openSettingsBtn != null) {
                    missingId = R.id.permissionDenied
                    val permissionDenied = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.permissionDenied)
                    if (permissionDenied != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        val root = view as ConstraintLayout
                        binding = ControlPanel(root, recyclerView, noMediaFolderLayout, openSettingsBtn, permissionDenied)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the view is reported by its resource name
        // rather than its number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.noMediaFolderLayout.setOnClickListener(FragmentClickListener(25, this))
        val onItemClick = MethodReference(
            1, this, MediaFoldersFragment::class.java, "onItemClick", "onItemClick(I)V", 0, 23
        )
        folderListAdapter = FolderListAdapter(onItemClick)
        val headerAdapter = PermissionBannerAdapter(FragmentAction(22, this))
        this.headerAdapter = headerAdapter
        // The banner adapter is listed first, so its row sits above the folder rows in the one
        // RecyclerView.
        val concatAdapter = ConcatAdapter(headerAdapter, folderListAdapter)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.layoutManager = linearLayoutManager
        RecyclerViewHelper.configure(binding.recyclerView as RecyclerView, 0)

        val stateFlow = (viewModelLazy.value as MyMediaViewModel).state
        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns, so the list isn't updated while the view is stopped.
        val lifecycleFlow = stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        val bindViewState = AdaptedMethodReference(
            2, this, MediaFoldersFragment::class.java, "bindViewState",
            "bindViewState(Lcom/lanrovo/redwood/media/ViewState;)V", 4, 17
        )
        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed,
        // and a recreated view starts a new collection.
        ActionFlow(lifecycleFlow, 20, bindViewState).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The device's folders in the list; the "no folders" row while there are none. */
    fun bindViewState(state: ViewState) {
        folderListAdapter.submitList(state.folders)
        binding.noMediaFolderLayout.visibility = if (state.folders.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A tapped folder is shown in the device tab, and the folders close. */
    fun onItemClick(position: Int) {
        (viewModelLazy.value as MyMediaViewModel).selectFolder(position)
        (requireParentFragment() as MediaParentFragment).hideMediaFoldersFragment()
    }

    override fun refreshContent() {
        val viewModel = viewModelLazy.value as MyMediaViewModel
        // Returns without waiting, because the block runs in the view model's workScope and not in
        // the view's scope.
        viewModel.workScope().launch(block = FoldersLoadBlock(viewModel, null, 0))
    }
}
