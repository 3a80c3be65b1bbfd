/*
 * Hosts the video editing screen: it sets up container-transform activity transitions and
 * edge-to-edge insets, then forwards ProjectScenesViewModel streams to lazily created delegates
 * for the toolbar, content, progress and actions. Tab changes reach toolbar and content only when
 * the selected tab differs from currentTab, which onBackPressed also reads to choose between
 * normal back navigation and a save request. openFullScreenFragment slides the top and bottom bars
 * out and pushes a fragment onto the back stack, and the back stack listener slides them back once
 * the stack is empty again. Error dialog callbacks are routed to toolbar buttons, the content
 * delegate and the view model.
 */
package com.lanrovo.videoeditor.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.Duration
import com.lanrovo.videoeditor.data.NavigationEvent
import com.lanrovo.videoeditor.data.ProjectRenderingStatus
import com.lanrovo.jalvomex.R
import databinding.EditorBinding
import app.editor.EditorTabItem
import app.editor.EditorViewState
import app.editor.ProjectScenesViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.editor.project.ProjectErrorDialogHandler
import app.editor.project.SourceHolder
import app.editor.project.UserProjectMetaDataDefaults
import utils.dpToPx
import java.lang.ref.WeakReference

/**
 * The activity for video editing screen
 */

class EditorActivity: BaseActivity() {

    /**
     * Set from audioLiveData and passed on to actionsDelegate.
     */
    private var createdProjectId: Long? = null
    /**
     * Selected tab from the last view state; null until the first state arrives.
     */
    private var currentTab: EditorTabItem? = null
    private lateinit var projectUpdateErrorHandler: ProjectErrorDialogHandler
    private var sourceHolder: SourceHolder? = null

    /**
     * Inflated on first access; NONE skips locking, so it must be read from a single thread.
     */
    val binding: EditorBinding by lazy(LazyThreadSafetyMode.NONE){
        EditorBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Delegates are built on first use and all take the same view model instance.
     */
    private val toolbar by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ToolbarDelegate(this, binding, viewModel)
    }
    private val content by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ContentDelegate(this, viewModel)
    }
    /**
     * Scoped to this activity by ViewModelProvider, so it outlives configuration changes.
     */
    private val viewModel: ProjectScenesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProjectScenesViewModel::class.java]
    }
    private val progressDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProgressDelegate(this, viewModel)
    }
    private val actionsDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EditorActionsDelegate(this, viewModel)
    }
    private val backPressed by lazy {
        EditorBackPressed(this)
    }

    /**
     * Cases are tried in order. A pending back stack entry, the main tab, or any fragment whose
     * child stack is non-empty gets normal back handling. Otherwise, on a secondary tab, back asks
     * the view model to save instead of leaving. With no tab yet, back behaves normally.
     */
    override fun onBackPressed() {
        currentTab?.apply {
            when {
                supportFragmentManager.backStackEntryCount > ZERO_INT -> super.onBackPressed()
                isMainTab -> super.onBackPressed()
                supportFragmentManager
                        .fragments
                        .any { it.childFragmentManager.backStackEntryCount > ZERO_INT } -> super.onBackPressed()
                else -> viewModel.emitSaveRequest()
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity transitions must be requested before content is set, so this runs first. The
        // content root is then named and targeted by 300 ms container transforms on enter and
        // return.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        findViewById<View>(android.R.id.content).transitionName = "editor_root_container"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // Shared elements are drawn in place rather than in the window overlay.
        window.setSharedElementsUseOverlay(false)
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300L
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300L
        }
        // super.onCreate runs only after the window is configured.
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so the listeners below turn insets into margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The root's top margin follows the largest top inset of the status, navigation, gesture
        // and caption bars, so a 24 dp status bar gives a 24 dp margin. Insets are returned
        // unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.statusBars()
                        or WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.mandatorySystemGestures()
                        or  WindowInsetsCompat.Type.captionBar()
            )

            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = systemBarInsets.top
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = systemBarInsets.top }
            insets
        }

        // Only the navigation bar inset lifts the bottom bar, keeping its tabs above the
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = systemBarInsets.bottom
            }
            insets
        }

        // Initialize the error handler
        projectUpdateErrorHandler = ProjectErrorDialogHandler(WeakReference(this))


        // Counterpart of openFullScreenFragment: once the last back stack entry is popped, both
        // bars slide back in.
        supportFragmentManager.addOnBackStackChangedListener {
            with(supportFragmentManager) {
                if (backStackEntryCount == 0) {
                    animateTopBar(true)
                    animateBottomViews(true)
                }
            }
        }

        setContentView(binding.root)
        // Status bar icons are drawn dark, for a light background.
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true

        // Every colour in indicatorColors feeds the disjoint indeterminate animation. An entry
        // that is not a colour reads as 0, and the TypedArray is recycled once read.
        val typedArray = resources.obtainTypedArray(R.array.indicatorColors)
        val colors = (ZERO_INT until typedArray.length())
            .map { index -> typedArray.getColor(index, ZERO_INT) }
            .toIntArray()
        typedArray.recycle()
        binding.progress.setIndicatorColor(*colors)
        binding.progress.indeterminateAnimationType = LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_DISJOINT
        binding.progress.isIndeterminate = true

        binding.menuButton.setOnClickListener { viewModel.emitSaveRequest() }
        binding.backButton.setOnClickListener { finishOrGoBack() }

        viewModel.events.observe(this, ::handleNavigationEvent)
        // Each emission of the screens list requests a save.
        viewModel.screensLiveData.observe(this) { viewModel.emitSaveRequest() }
        viewModel.projectLiveData.observe(this, ::bindProjectDuration)
        viewModel.audioLiveData.observe(this, ::saveCreatedProjectId)
        viewModel.viewState.observe(this, ::bindViewState)
        // progress is a flow, adapted to LiveData so it follows the same lifecycle as the other
        // observers.
        viewModel.progress.asLiveData().observe(this, ::bindProjectRenderingStatus)
        viewModel.progressLiveData.observe(this) { progressDelegate.bindProjectSavingStatus(it) }
        viewModel.renderStatus.observe(this) { progressDelegate.bindProjectRenderingStatus(it) }

        // Collected only while the activity is at least STARTED; ids from here and from
        // audioLiveData both go to actionsDelegate.
        viewModel.createdProjectIdFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { actionsDelegate.bindProjectId(it) }
            .launchIn(lifecycleScope)

        // Dialog buttons reuse the toolbar's own click handling through performClick, so saving
        // and leaving behave exactly as when those buttons are tapped.
        projectUpdateErrorHandler.apply {
            onPositive = {
                toolbar.saveButton.performClick()
            }

            onNegative = {
                toolbar.backButton.performClick()
            }
            onRetry = { content.retryProjectFragment() }
            onConfirm = { toolbar.backButton.performClick() }
            onDismiss = { viewModel.resetErrorState() }
            onShowing = { viewModel.setIntentionalState() }
        }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        content.handleNavigationEvent(event)
    }

    private fun bindProjectDuration(duration: Duration) {
        toolbar.bindProjectDuration(duration)
    }

    private fun saveCreatedProjectId(projectId: Long) {
        createdProjectId = projectId
        actionsDelegate.bindProjectId(projectId)
    }

    /**
     * Rebinding only on a tab change keeps toolbar and content untouched for states that differ
     * elsewhere; currentTab is updated either way.
     */
    private fun bindViewState(viewState: EditorViewState) {
        if (viewState.selectedTab != currentTab) {
            toolbar.bindViewState(viewState)
            content.bindViewState(viewState)
        }
        currentTab = viewState.selectedTab
    }

    private fun bindProjectRenderingStatus(status: ProjectRenderingStatus) {
        toolbar.bindProjectRenderingStatus(status)
    }

    private fun animateBottomViews(show: Boolean) {
        // Hiding pushes the bar and panel 200 dp down over 300 ms; showing returns them to 0 over
        // 225 ms.
        val shift = if (show) 0 else 200.dpToPx()
        val duration = if (show) 225L else 300L
        binding.bottomBar.animate()
                .translationY(shift.toFloat())
                .setDuration(duration)
                .start()
        binding.bottomPanel.animate()
                .translationY(shift.toFloat())
                .setDuration(duration)
                .start()
    }

    fun animateTopBar(show: Boolean) {
        val duration = if (show) 225L else 300L
        // Hiding moves the toolbar 56 dp up. Elevation is animated only when dark mode is known to
        // be off, so a null view state skips it.
        val shift = if (show) 0f else -(56.dpToPx().toFloat())
        val elevation = if (show) 16.dpToPx().toFloat() else 0f

        binding.toolbar.animate()
            .translationY(shift)
            .apply {
                if (viewModel.viewState.value?.isDarkMode == false)
                    translationZ(elevation)
            }
            .setDuration(duration)
            .start()
    }

    private fun finishOrGoBack() {
        // Unless progress holds UserProjectMetaDataDefaults, the activity finishes at once.
        // Otherwise back goes through BaseActivity's handling, which skips this class's
        // save-on-back cases.
        if (viewModel.progress.value !is UserProjectMetaDataDefaults) {
            finish()
            return
        }
        super.onBackPressed()
    }

    fun openFullScreenFragment(
        fragment: BaseEditorFragment,
        clickedView: View?
    ) {
        // last() throws when no fragment is attached, so a fragment must already be shown. That
        // fragment gets the exit and re-enter transitions.
        val fms = supportFragmentManager.fragments
        val currentFragment = fms.last()
        with(currentFragment) {
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = 300L
            }
            enterTransition = MaterialElevationScale(true).apply { duration = 225L }
        }
        animateTopBar(false)
        animateBottomViews(false)
        // Passing true commits with state loss allowed. Both shared elements need clickedView to
        // contain scenesListItemThumb.
        supportFragmentManager.commit(true) {
            val sdk = Build.VERSION.SDK_INT
            // Shared elements are skipped on API 26 and 27
            if (sdk != 26 && sdk != 27 && clickedView != null) {
                addSharedElement(
                    clickedView.findViewById<View>(R.id.scenesListItemThumb), "transition_screen"
                )
                addSharedElement(binding.toolbar, "transition_top_bar")
            }
            // Popping this entry empties the stack, which brings the bars back through the
            // listener set in onCreate.
            addToBackStack(FULL_SCREEN_FLOW)
            replace(binding.contentRoot.id, fragment, FULL_SCREEN_FLOW)
        }
    }

    companion object {
        const val ZERO_INT = 0
        /**
         * Used as both the back stack name and the fragment tag in openFullScreenFragment.
         */
        const val FULL_SCREEN_FLOW = "FullScreenFlow"
    }
}
