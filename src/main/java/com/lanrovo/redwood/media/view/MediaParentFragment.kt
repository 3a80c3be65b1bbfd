/*
 * Hosts the media picker: a ViewPager of media tabs with a TabLayout, an overlay container for
 * MediaFoldersFragment, and progress views, all bound in onCreateView. onViewCreated reads the
 * picker options and the media type from the arguments, may open the folders overlay at once, then
 * sets up the tabs and starts observing the selection view model. The folders overlay is added to
 * the child back stack and removed by its tag, and isMediaFoldersShown and the back callback's
 * enabled flag follow it. When the selection view model emits an action result, the picked paths
 * go back to the calling activity, which then finishes.
 */
package com.lanrovo.redwood.media.view

import adapted.AdaptedMethodReference
import app.tasks2.MediaSelectionPagerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanrovo.redwood.media.result.MediaSelectionActionResult
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import backpress.FragmentBackCallback
import androidx.core.os.BundleCompat
import clicks.FragmentClickListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialSharedAxis
import app.media.selection.MediaPickerState
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.jalvomex.R
import databinding.ChangeFontScaleDialogBinding
import handlers.FragmentAction
import insets.InsetsListener
import kotlinx.coroutines.flow.launchIn
import lambdas.ActionFlow
import lazyinit.SharedViewModelInitializer
import app.media3.MediaType2 as MediaType
import app.adapter.MediaTabListener as MediaTabSelectedListener
import app.adapter.MediaParentProvider
import app.adapter.BackStackArrowListener
import observers.ActionObserver
import app.media.selection.FolderPage
import mediaselection.MediaSelectionViewModel
import viewmodels.UploadsViewModel
import androidx.core.view.ViewCompat

class MediaParentFragment : BaseFragment() {

    /**
     * Set in onCreateView; lateinit, so reading it before then throws.
     */
    lateinit var binding: ChangeFontScaleDialogBinding

    /**
     * Set in showMediaFoldersFragment and cleared in hideMediaFoldersFragment, always together
     * with backPressedCallback.isEnabled.
     */
    var isMediaFoldersShown = false

    /**
     * Read from the arguments in onViewCreated and null if absent; it is passed unchanged to the
     * folders fragment and the pager adapter.
     */
    var mediaType: MediaType? = null

    /**
     * A required argument: if it is missing, the non-null cast in onViewCreated throws.
     */
    lateinit var mediaSelectionInputParams: MediaPickerState

    /**
     * Created in onAttach with this fragment as its lifecycle owner, so the dispatcher handles it
     * only while the fragment is started and drops it when the fragment is destroyed.
     */
    var backPressedCallback: FragmentBackCallback? = null

    /**
     * Added in onViewCreated and removed in onDestroyView, so a recreated view doesn't stack
     * listeners on the child fragment manager.
     */
    private var tabArrowBackStackListener: BackStackArrowListener? = null

    /**
     * Created on first read without locking; onViewCreated reads it first, before the arguments
     * are used.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        SharedViewModelInitializer(this, 17, MediaParentProvider(this, 1))
    )

    val uploadsViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        SharedViewModelInitializer(this, 16, MediaParentProvider(this, 0))
    )

    fun hideMediaFoldersFragment() {
        val fragmentManager = childFragmentManager
        // Looks the overlay up by the tag it was added with; if none is attached, nothing is
        // committed, and the flag and the callback keep their values.
        val mediaFolders = fragmentManager.findFragmentByTag("TAG_MediaFoldersFragment")
        val transaction = fragmentManager.beginTransaction()
        if (mediaFolders != null) {
            transaction.remove(mediaFolders)
            transaction.commit()
            // Runs the removal at once, so the overlay is gone before this method returns to its
            // caller, such as MediaFoldersFragment.onItemClick.
            fragmentManager.executePendingTransactions()
            isMediaFoldersShown = false
            // With the overlay gone, the callback is disabled so that back presses pass to the
            // next handler.
            backPressedCallback?.isEnabled = false
        }
    }

    fun showMediaFoldersFragment() {
        val mediaFoldersFragment: Fragment = MediaFoldersFragment()
        // The media type is handed on under "media_type_key", and a null mediaType is stored as
        // null.
        mediaFoldersFragment.arguments = bundleOf("media_type_key" to mediaType)
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainerMediaFolders, mediaFoldersFragment, "TAG_MediaFoldersFragment")
        // Transitions are set before the commit so they apply when the fragment is added; both
        // move on the Y axis, forward on enter and backward on exit.
        mediaFoldersFragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        mediaFoldersFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
        // Records the add on the child back stack, so popping that entry removes the overlay
        // again.
        transaction.addToBackStack(null)
        isMediaFoldersShown = true
        // The flag and the callback change now, while the commit itself runs later on the main
        // thread.
        backPressedCallback?.isEnabled = true
        transaction.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        backPressedCallback = FragmentBackCallback(5, this)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Registered in onAttach, before any view exists, so the callback is in place for the
        // fragment's whole life.
        dispatcher.addCallback(this, backPressedCallback!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_media_parent, container, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var missingId = R.id.downloadProgress
        // Nested like the folders fragment's lookups: missingId always names the first required
        // view that is absent.
        val downloadProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.downloadProgress)
        if (downloadProgress != null) {
            missingId = R.id.downloadingView
            val downloadingView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.downloadingView)
            if (downloadingView != null) {
                missingId = R.id.fragmentContainerMediaFolders
                // The two fragment containers are only checked for presence, and the binding does
                // not keep them.
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainerMediaFolders) != null) {
                    missingId = R.id.fragmentContainerPreview
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainerPreview) != null) {
                        missingId = R.id.progressText
                        val progressText = ViewBindings.findChildViewById<TextView>(view, R.id.progressText)
                        if (progressText != null) {
                            missingId = R.id.tabCloseBtn
                            val tabCloseBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.tabCloseBtn)
                            if (tabCloseBtn != null) {
                                missingId = R.id.tabLayoutMedia
                                val tabLayoutMedia = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayoutMedia)
                                if (tabLayoutMedia != null) {
                                    missingId = R.id.viewPager
                                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                                    if (viewPager != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout.
                                        val root = view as ConstraintLayout
                                        binding = ChangeFontScaleDialogBinding(
                                            root, downloadProgress, downloadingView, progressText, tabCloseBtn,
                                            tabLayoutMedia, viewPager
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading the value forces the lazy view model to be created here, before anything else in
        // this method.
        viewModelLazy.value

        val root = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(29))

        // A missing argument gives null, and the cast to a non-null type then throws.
        mediaSelectionInputParams = arguments?.getParcelable<MediaPickerState>(
            "media_selection_option_key"
        ) as MediaPickerState

        // Returns null when the key is absent or the value is of another type.
        mediaType = arguments?.let { BundleCompat.getParcelable(it, "media_type_key", MediaType::class.java) }

        // A FolderPage selection kind opens the folders overlay straight away.
        if (mediaSelectionInputParams.selectionKind is FolderPage) {
            showMediaFoldersFragment()
        }

        // Lock the orientation the screen currently has
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        // Set up the ViewPager and TabLayout
        val viewPager = binding.viewPager as ViewPager
        // Keeps up to four pages on each side of the current one, so switching between tabs
        // doesn't recreate them.
        viewPager.offscreenPageLimit = 4
        val pagerAdapter = MediaSelectionPagerAdapter(
            childFragmentManager, mediaType, mediaSelectionInputParams, requireContext()
        )
        viewPager.adapter = pagerAdapter

        // More than three pages use MODE_AUTO; for example, four pages give AUTO and three give
        // FIXED.
        binding.tabLayoutMedia.tabMode =
            if (pagerAdapter.count > 3) TabLayout.MODE_AUTO else TabLayout.MODE_FIXED
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom view has to be set
        // on the first tab after this call.
        binding.tabLayoutMedia.setupWithViewPager(viewPager)
        val firstTab = binding.tabLayoutMedia.getTabAt(0)
        if (firstTab != null) {
            // Only the first tab gets the custom layout, which holds the arrow and the tabContent
            // text that applyTabColor tints.
            firstTab.customView = LayoutInflater.from(firstTab.view.context)
                .inflate(R.layout.custom_tab_view, firstTab.view, false)
        }
        binding.tabLayoutMedia.addOnTabSelectedListener(MediaTabSelectedListener(this, pagerAdapter))

        // Null when the first tab, its custom view or its arrow is missing, and the listener
        // receives it as it is.
        val arrow = binding.tabLayoutMedia.getTabAt(0)?.customView?.findViewById<ImageView>(R.id.arrow)
        // The listener is attached only while the fragment is added, so childFragmentManager is
        // available.
        if (isAdded) {
            val listener = BackStackArrowListener(this, arrow)
            tabArrowBackStackListener = listener
            childFragmentManager.addOnBackStackChangedListener(listener)
        }

        binding.tabCloseBtn.setOnClickListener(FragmentClickListener(26, this))

        // As LiveData observed with the view's owner, loading states arrive only while the view is
        // started and stop when the view is destroyed.
        val loadingState = (viewModelLazy.value as MediaSelectionViewModel).loadingState.asLiveData()
        loadingState.observe(viewLifecycleOwner, ActionObserver(FragmentAction(23, this), 2))

        val myUploadsMedia = (viewModelLazy.value as MediaSelectionViewModel).myUploadsMedia
        val uploadsViewModel = uploadsViewModelLazy.value as UploadsViewModel
        val setMyUploadsMedia = AdaptedMethodReference(
            2, uploadsViewModel, UploadsViewModel::class.java, "setMyUploadsMedia",
            "setMyUploadsMedia(Ljava/util/List;)V", 4, 18
        )
        // Each list emitted by the selection view model is passed to
        // UploadsViewModel.setMyUploadsMedia until the view is destroyed.
        ActionFlow(myUploadsMedia, 20, setMyUploadsMedia).launchIn(viewLifecycleOwner.lifecycleScope)

        val actionResult = (viewModelLazy.value as MediaSelectionViewModel).actionResult
        val handleActionResult = AdaptedMethodReference(
            2, this, MediaParentFragment::class.java, "handleActionResult",
            "handleActionResult(Lcom/lanrovo/redwood/media/result/MediaSelectionActionResult;)V", 4, 19
        )
        // Like the other flows, this is collected only for the lifetime of the view.
        ActionFlow(actionResult, 20, handleActionResult).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the listener doesn't outlive the view that holds
        // the arrow.
        tabArrowBackStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        tabArrowBackStackListener = null
        super.onDestroyView()
    }

    /**
     * The picker's end: the media picked go back to the screen that opened the picker (their
     * files under "media"), and the picker closes.
     */
    fun handleActionResult(result: MediaSelectionActionResult) {
        val activity = requireActivity()
        // Paths keep the order of result.media; for example, two picked items give a two-entry
        // list.
        val data = Intent().putStringArrayListExtra("media", ArrayList(result.media.map { it.path }))
        // The result is set before finish, so the caller receives RESULT_OK with this data.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    companion object {
        @JvmStatic
        fun applyTabColor(fragment: MediaParentFragment, colorRes: Int, tab: TabLayout.Tab?) {
            // getColor resolves the resource to an ARGB int; SRC_IN then replaces the arrow's
            // pixels with that color and keeps their alpha.
            val color = fragment.requireContext().getColor(colorRes)
            val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            // A null tab, or a tab without a custom view, leaves both lookups null, and the safe
            // calls then skip tinting.
            val tabContent = tab?.customView?.findViewById<TextView>(R.id.tabContent)
            val arrow = tab?.customView?.findViewById<ImageView>(R.id.arrow)
            tabContent?.setTextColor(color)
            arrow?.setColorFilter(filter)
        }
    }
}
