/*
 * Runs the editing screen for one scene. It feeds undo/redo, a loading bar, project data and
 * events from its view model into the layout. It also hides or shows the activity's scenes top bar
 * and bottom navigation. The back callback added in onAttach navigates up, then calls
 * showScenesTopBar, which shows the bar again and removes that callback. In single mode the header
 * and footer stay, with tooltip enter and exit transitions. Otherwise they are hidden and the root
 * is padded for the activity's bars. setImmersiveMode picks a window insets controller by SDK
 * level and swaps the navigation bar color, its appearance flag and the root padding.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import api.ApiErrorParser
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.databinding.FragmentSingleEditBinding
import com.lanrovo.jalvomex.R
import editor.ScreenEditTabViewModel
import com.lanrovo.videoeditor.MainEditorViewModel as SharedViewModel
import insets.applyWindowInsets
import keyboard.SoftwareKeyboardController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import transitions.NavTransition
import transitions.TooltipTransition
import units.dpToPx
import viewcompat.WindowInsetsControllerImpl
import viewcompat.WindowInsetsControllerImpl30
import viewcompat.WindowInsetsControllerImpl35
import viewcompat.doOnApplyWindowInsets

class ScreenEditFragment : BaseEditorFragment(R.layout.fragment_single_edit) {
    val binding by viewBinding(FragmentSingleEditBinding::bind)

    private val sharedViewModel: SharedViewModel by activityViewModel()

    val viewModel: ScreenEditTabViewModel by viewModel(parameters = { parametersOf(requireArguments()) })

    /**
     * Enabled from construction. After it runs once, showScenesTopBar removes it, so later back
     * presses go to other handlers until onAttach adds it again.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
            showScenesTopBar()
        }
    }

    /**
     * Falls back to false when there are no arguments or the key is absent.
     */
    val singleMode: Boolean by lazy { arguments?.getBoolean("singleMode") ?: false }

    var sceneId: String? = null

    /**
     * Removing the callback here means a direct call also stops the fragment from intercepting
     * back.
     */
    fun showScenesTopBar() {
        backPressedCallback.remove()
        requireActivity().findViewById<View>(R.id.scenesListTopBar).isGone = false
    }

    /**
     * With immersive on, the activity bars are hidden and the root loses its top padding. The
     * bottom padding is 56dp only when verticalFlip is set, else 0. With immersive off, padding is
     * 56dp top and 110dp bottom, and verticalFlip is ignored.
     */
    fun setImmersiveMode(isImmersiveMode: Boolean, verticalFlip: Boolean) = with(binding) {
        val scenesListTopBar = requireActivity().findViewById<View>(R.id.scenesListTopBar)
        val bottomNavigation = requireActivity().findViewById<View>(R.id.bottomNavigation)
        scenesListTopBar.isGone = isImmersiveMode
        bottomNavigation.isGone = isImmersiveMode
        val window = requireActivity().window
        val keyboardController = SoftwareKeyboardController(root)
        // Branch order matters: API 35 and up match the first case, 30 to 34 the second, and
        // anything older the fallback. Testing R first would send API 35 to Impl30.
        val windowInsetsController: ApiErrorParser = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowInsetsControllerImpl35(window, keyboardController)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerImpl30(window, keyboardController)
            else -> WindowInsetsControllerImpl(window, keyboardController)
        }

        if (!isImmersiveMode) {
            // The bar color and the appearance flag change as a pair: transparent with false here,
            // the background color with true below.
            window.navigationBarColor = resources.getColor(R.color.transparent, null)
            windowInsetsController.setAppearanceLightNavigationBars(false)
            root.setPadding(
                root.paddingLeft,
                56.dpToPx(),
                root.paddingRight,
                110.dpToPx()
            )
        } else {
            window.navigationBarColor = resources.getColor(R.color.colorBackground, null)
            windowInsetsController.setAppearanceLightNavigationBars(true)
            root.setPadding(
                root.paddingLeft,
                0,
                root.paddingRight,
                if (verticalFlip) 56.dpToPx() else 0
            )

            root.applyWindowInsets { _, _, _ -> }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding to this fragment's lifecycle keeps the callback active only while the fragment
        // is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transitionSet.readyToAnimate = true

        view.doOnApplyWindowInsets { _, _, _ ->

        }

        // Both slides target the scenes list host with 300ms and 32dp margins. Only slideUp sets
        // animationMode and direction.
        transitionSet.slideUp = NavTransition(requireContext(), true).apply {
            targetId = R.id.navHostContainerScenesList
            duration = 300
            animationMode = 0
            horizontalMargin = 32.dpToPx()
            verticalMargin = 32.dpToPx()
            direction = 3
        }

        transitionSet.slideDown = NavTransition(requireContext(), false).apply {
            targetId = R.id.navHostContainerScenesList
            duration = 300
            horizontalMargin = 32.dpToPx()
            verticalMargin = 32.dpToPx()
        }

        binding.undoRedoView.apply {
            onUndoClick = viewModel::undo
            onRedoClick = viewModel::redo
        }

        binding.backButton.setOnClickListener {
            // Going through the dispatcher makes the on-screen button run the same callback as
            // system back, so the top bar is restored too.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Copies the color array into an IntArray before recycle(), which the TypedArray requires.
        // Entries that are not colors become 0. A three-entry array gives three ints.
        val indicatorColors = resources.obtainTypedArray(R.array.indicatorColors).run {
            (0 until length()).map { getColor(it, 0) }.toIntArray().also { recycle() }
        }

        binding.progressIndicator.apply {
            setIndicatorColor(*indicatorColors)
            indeterminateAnimationType = 1
            isIndeterminate = true
        }

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // re-attach on recreation.
        viewModel.projectDataFlow.observe(viewLifecycleOwner, ::bindViewState)
        viewModel.undoRedoCount.observe(viewLifecycleOwner, binding.undoRedoView::updateData)
        viewModel.isLoading.observe(viewLifecycleOwner) { show ->
            binding.progressIndicator.isVisible = show
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvents)


        if (singleMode) {
            applyEnterTransition(TooltipTransition(2, true))
            applyExitTransition(TooltipTransition(2, false))
        } else {
            // Non-single mode: header and footer hidden, root padded 56dp top and 60dp bottom.
            // Only an enter transition is set here.
            binding.headerView.isGone = true
            binding.footerView.isGone = true
            binding.root.apply {
                setPadding(
                    paddingLeft,
                    56.dpToPx(),
                    paddingRight,
                    60.dpToPx()
                )
            }
            applyEnterTransition(TooltipTransition())
        }

        binding.root.applyWindowInsets { _, _, _ -> }
    }
}
