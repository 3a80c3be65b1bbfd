/*
 * Builds a media tab that binds its layout by hand, asks for the device's media read permission
 * for the running Android version, and shows a grid of media with a strip of picked items.
 * onCreateView looks up the views and stores them in binding, which onViewCreated and every later
 * handler read, so onCreateView must complete first. Permission results and onResume both pass the
 * current permission state to viewModel, and a granted result calls refreshMedia to load media.
 * viewModel.viewState is collected only while the view is at least STARTED, and each state feeds
 * the grid adapter and the header strip. A click on "add" goes through the activity-scoped
 * UploadsViewModel and returns to the picker as a result carrying viewModel.pickedFiles().
 */
package com.lanrovo.redwood.media.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callback.SendManager
import databinding.SlideItemBinding
import app.extensions.getParcelableCompat
import app.media.selection.MediaPickerState
import app.media.ui.getMediaPermissionState
import viewmodels.UploadsViewModel
import app.recycler.attachTo
import app.state.LoadState
import app.tasks2.MediaListAdapter
import app.tasks2.MediaListType
import app.tasks2.SelectedMediaStripAdapter
import app.viewmodel.MyMediaViewModel
import app.media.selection.LocalMedia
import com.lanrovo.redwood.media.ViewState
import com.lanrovo.redwood.media.base.BaseMediaTabFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lambdas2.MediaSpanSizeLookup
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.ConcatAdapter

/**
 * [BaseMediaTabFragment] that shows the media stored on the device, filterable by all, photo and video.
 */
class MyMediaFragment : BaseMediaTabFragment() {
    /**
     * Scoped to the parent fragment and built with its creation extras, so any fragment that asks
     * the same parent for this type gets the same instance.
     */
    val viewModel: MyMediaViewModel by viewModel(
        ownerProducer = { requireParentFragment() },
        extrasProducer = { requireParentFragment().defaultViewModelCreationExtras }
    )
    /**
     * Activity-scoped, so addMediaClicks outlives this view, but it is collected below only in the
     * view lifecycle's scope.
     */
    private val mediaViewModel: UploadsViewModel by activityViewModel()
    /**
     * Scoped to the parent fragment; this tab emits its picker result into its actionResult.
     */
    private val pickerViewModel: mediaselection.MediaSelectionViewModel by viewModel(ownerProducer = { requireParentFragment() })
    lateinit var binding: SlideItemBinding
    lateinit var mediaListAdapter: MediaListAdapter
    lateinit var selectedMediaAdapter: SelectedMediaStripAdapter
    /**
     * A separate instance from selectedMediaAdapter: bindMediaViewState gives state.selectedMedia
     * only to headerAdapter, while selectedMediaAdapter is the first part of the grid's
     * ConcatAdapter.
     */
    private lateinit var headerAdapter: SelectedMediaStripAdapter
    private lateinit var filterBarController: SendManager

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isMediaGranted =
                when {
                    // On API 33 and higher either grant is enough: images granted and video denied
                    // still loads media.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        permissions[Manifest.permission.READ_MEDIA_IMAGES] == true ||
                                permissions[Manifest.permission.READ_MEDIA_VIDEO] == true
                    }
                    else -> {
                        // Below API 33 the single storage permission decides the result.
                        permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
                    }
                }

            if (isMediaGranted) {
                refreshMedia()
            } else {
                // On denial the state is read again from the system instead of being inferred from
                // the result map, so viewModel gets whatever getMediaPermissionState reports.
                val stateNow = getMediaPermissionState(requireContext())
                viewModel.onLoadStateChanged(stateNow)
            }
        }

    /**
     * Opens this app's system details screen, built from the settings action string and a
     * "package" URI, where the user can grant a permission that was denied earlier.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    fun requestMediaPermissions() {
        val permissions = when {
            // API 34 and higher also requests READ_MEDIA_VISUAL_USER_SELECTED, but the result
            // callback above checks only the image and video entries.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }
            else -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
        // The flag is written before the prompt is launched, so it is set even if the prompt is
        // dismissed.
        val prefs = requireActivity().getSharedPreferences("media_permissions", Context.MODE_PRIVATE)
        prefs.edit { putBoolean("has_requested_permission", true) }
        permissionLauncher.launch(permissions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_my_media,
            container,
            false
        )
        // Id of the view that is looked up last; reported if it is missing
        var missingId = R.id.addMediaBtn
        // The labeled run lets each failed lookup leave with return@bind, while full success
        // returns root from onCreateView directly. Code after the block therefore runs only on a
        // failure, with missingId holding the id just tried. For example, if R.id.photo is absent,
        // missingId was set to R.id.photo just before that lookup, and the exception names that
        // id.
        run bind@{
            val addMediaBtn = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.addMediaBtnLayout
            val addMediaBtnLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.all
            val all = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.filterBar
            val filterBar = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.fragmentContainerMyMedia
            val fragmentContainerMyMedia =
                ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.mediaListIndicator
            // mediaListIndicator is required to exist but is not stored in binding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.mediaListRv
            val mediaListRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.noMediaLayout
            val noMediaLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.openSettingsBtn
            val openSettingsBtn = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.permissionDenied
            val permissionDenied = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.photo
            val photo = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind
            missingId = R.id.selectedCountText
            val selectedCountText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.selectedMediaRv
            val selectedMediaRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.video
            val video = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            // The inflated root must be a ConstraintLayout; any other root type makes this cast
            // throw.
            val root = view as ConstraintLayout
            binding = SlideItemBinding(
                root,
                addMediaBtn,
                addMediaBtnLayout,
                all,
                filterBar,
                fragmentContainerMyMedia,
                mediaListRv,
                noMediaLayout,
                openSettingsBtn,
                permissionDenied,
                photo,
                progressBar,
                selectedCountText,
                selectedMediaRv,
                video
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Checks the permission on every resume, so a grant made in system settings through
        // openAppSettings reaches viewModel when the user returns.
        getMediaPermissionState(requireActivity()).also { loadState ->
            viewModel.onLoadStateChanged(loadState)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, so it is created here and not at construction; it takes the filter bar,
        // the list and the pixel value of mediaBtnLayoutHeight.
        filterBarController = SendManager(
            filterBar = binding.filterBar,
            recyclerView = binding.mediaListRv,
            mediaBtnLayoutHeight = resources.getDimensionPixelSize(R.dimen.mediaBtnLayoutHeight)
        )
        // requireArguments throws if the fragment has no arguments; the parcel stored under this
        // key is passed unchanged to onAddMediaClick.
        val scaleType = requireArguments().getParcelableCompat(
            "media_selection_option_key",
            MediaPickerState::class.java
        )

        // These three clicks only recolor the labels through highlightTab.
        binding.all.setOnClickListener { highlightTab(binding.all) }
        binding.photo.setOnClickListener { highlightTab(binding.photo) }
        binding.video.setOnClickListener { highlightTab(binding.video) }
        binding.openSettingsBtn.setOnClickListener { openAppSettings() }
        binding.addMediaBtn.setOnClickListener {
            mediaViewModel.onAddMediaClick(scaleType)
        }
        // The "add" ends the picker with the media picked on this tab (the picker's result).
        mediaViewModel.addMediaClicks
            .onEach { pickerViewModel.actionResult.emit(com.lanrovo.redwood.media.result.MediaSelectionActionResult(viewModel.pickedFiles())) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Removing an item from the strip only informs viewModel; the strip shows the new list
        // once viewState emits it.
        headerAdapter = SelectedMediaStripAdapter { item: LocalMedia ->
            viewModel.onSelectedMediaRemoved(item)
        }
        binding.selectedMediaRv.adapter = headerAdapter
        val listType = MediaListType.HOME_MEDIA_LIST
        mediaListAdapter = MediaListAdapter(::onItemClick)
        selectedMediaAdapter = SelectedMediaStripAdapter { item: LocalMedia ->
            viewModel.onSelectedMediaRemoved(item)
        }
        // ConcatAdapter puts the selectedMediaAdapter items before the mediaListAdapter items in
        // one scrolling list.
        val concatAdapter = ConcatAdapter(selectedMediaAdapter, mediaListAdapter)
        // The grid has 3 columns, and each item's width in columns comes from MediaSpanSizeLookup,
        // which is given this fragment.
        val spanSizeLookup = MediaSpanSizeLookup(this)
        val layoutManager =
            GridLayoutManager(requireContext(), 3)
                .apply { this.spanSizeLookup = spanSizeLookup }
        binding.mediaListRv.apply {
            adapter = concatAdapter
            this.layoutManager = layoutManager
        }
        binding.mediaListRv.attachTo(dedupeThreshold = 0)

        // The view prompts on its own only in the DeniedButCanRequest state;
        // requestMediaPermissions also records that a request was made.
        if (getMediaPermissionState(requireActivity()) == LoadState.DeniedButCanRequest) {
            requestMediaPermissions()
        }

        // flowWithLifecycle stops collection below STARTED and restarts it when the view starts
        // again, so the adapters are not updated while the view is stopped. The collection is
        // cancelled when the view's scope ends.
        viewModel.viewState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(::bindMediaViewState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Starts loadMedia in the view model's own scope, not in the view's lifecycleScope; it is
     * called from the permission callback after a grant.
     */
    override fun refreshMedia() {
        val model = viewModel
        model.scope.launch { model.loadMedia() }
    }

    /**
     * Each emission replaces both shown lists with the lists in the state.
     */
    private fun bindMediaViewState(state: ViewState) {
        mediaListAdapter.submitList(state.mediaList)
        headerAdapter.submitList(state.selectedMedia)
    }

    private fun onItemClick(item: LocalMedia) {
        viewModel.onViewMediaDetail(item)
    }

    /**
     * Every label is reset to n400_old before the chosen one is set to white, so after any click
     * exactly one label is white.
     */
    private fun highlightTab(
        selected: TextView
    ) {
        binding.all.setTextColor(resources.getColor(R.color.n400_old, null))
        binding.photo.setTextColor(resources.getColor(R.color.n400_old, null))
        binding.video.setTextColor(resources.getColor(R.color.n400_old, null))
        selected.setTextColor(resources.getColor(R.color.white, null))
    }
}
