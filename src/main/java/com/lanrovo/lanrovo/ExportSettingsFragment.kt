/*
 * Shows the export settings screen: the user picks a frame rate on a slider and one of four
 * resolutions, and each drag or tap is passed to the export view model. That view model's view
 * state is observed and rendered back onto the binding. The view is inflated in onCreateView and
 * wired in onViewCreated, which relies on the binding already being set.
 */
package com.lanrovo.lanrovo

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import com.lanrovo.videocore.base.BaseFragment
import app.collect.dpToPx
import exportbinding.ExportSettingsBinding
import insets.applyInsets
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.redwood.VideoEditorViewModel as ExportViewModel
import app.redwood.MainViewModel
import app.paywall.analytics.AnalyticsTracker
import redwood.RedwoodViewModel as ProjectViewModel
import app.network2.UserSessionManager as UserRepository

class ExportSettingsFragment : BaseFragment() {
    private lateinit var binding: ExportSettingsBinding
    private val sharedViewModel by activityViewModel<MainViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment and its parent share the same instance.
     * requireParentFragment throws if this fragment is not nested in another.
     */
    private val projectViewModel by viewModel<ProjectViewModel>(ownerProducer = { requireParentFragment() })
    private val viewModel by viewModel<ExportViewModel>()
    private val userRepository by inject<UserRepository>()
    private val analyticsTracker by inject<AnalyticsTracker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExportSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only user drags reach the view model; value changes made in code are ignored, so setting
        // the slider from state does not echo back.
        binding.fpsSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.onSliderChange(value)
            }
        }
        // Keeps system back gestures away from both ends of the slider
        binding.root.doOnLayout {
            // Runs after layout, so fpsSlider.width is already measured. Both rects are 50dp
            // squares at the slider's top edge, one at its start and one ending at its right edge.
            // On a 300px-wide slider where 50dp is 150px, the second rect spans x 150 to 300.
            val topRectFirstOverlap = Rect(0, 0, 50.dpToPx(), 50.dpToPx())
            val topRectEndOverlap = Rect(binding.fpsSlider.width - 50.dpToPx(), 0, binding.fpsSlider.width, 50.dpToPx())
            ViewCompat.setSystemGestureExclusionRects(binding.fpsSlider, listOf(topRectFirstOverlap, topRectEndOverlap))
        }

        binding.closeButton.setOnClickListener { viewModel.onCancel() }
        binding.txtSd360.setOnClickListener { viewModel.onChangeToSD360() }
        binding.containerHd720.setOnClickListener { viewModel.onChangeToHD720() }
        binding.containerHd1080.setOnClickListener { viewModel.onChangeToHD1080() }
        binding.containerUhd4k.setOnClickListener { viewModel.onChangeToUHD4K() }
        binding.exportButton.setOnClickListener { viewModel.onExport() }

        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { binding.render(it) }
        binding.imageContainer.clipToOutline = true
        binding.selectedResolution.translationX = 0f

        // Pads the footer's bottom by the navigation bar inset so its content stays above that
        // bar.
        applyInsets(binding.footer) { footer, insets ->
            footer.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        }
    }
}
