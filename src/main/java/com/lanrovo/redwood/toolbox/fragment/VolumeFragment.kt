/*
 * Shows a volume and fade panel for one track: a slider with a percentage label and four fade
 * buttons, backed by a VolumeViewModel that Koin builds with the track id. onCreateView inflates
 * the layout and builds the binding by hand, so it must run before onViewCreated,
 * updateFadeButtons and onClick, which all read the lateinit binding. onViewCreated wires the
 * clicks and slider listeners and loads the starting values from the view model. A click picks a
 * FadeType, restyles the buttons and writes the type onto the matching timeline item, while
 * applyVolume copies the view model's volume and fade type onto every media item.
 */
package com.lanrovo.redwood.toolbox.fragment

import app.toolbox.viewmodel.VolumeViewModel
import app.toolbox.listeners.VolumeTouchListener
import app.editor2.FadeType
import app.timeline.AudioTimelineItem
import app.timeline.TemplateTimelineItem
import app.timeline.VideoTimelineItem
import com.lanrovo.redwood.toolbox.databinding.FragmentVolumeBinding
import app.toolbox.listeners.VolumeSliderListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.slider.Slider
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VolumeFragment(trackId: Int) : ToolFragment(trackId), View.OnClickListener {

    /**
     * Assigned only inside onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVolumeBinding

    /**
     * The constructor's track id is handed to the view model definition as its Koin parameter, and
     * the view model is only resolved when the Lazy is first read.
     */
    val viewModelLazy: Lazy<VolumeViewModel> = viewModel {
        parametersOf(trackId)
    }

    /**
     * Every view model access in this class goes through here, so the first call creates the view
     * model.
     */
    fun fadeViewModel(): VolumeViewModel {
        return viewModelLazy.value
    }

    /**
     * Resets all four buttons to item_background with the n400_old tint, then highlights only the
     * one matching fadeType, so exactly one looks selected. For example, FadeIn gives rootView the
     * violet background and a white overlayView tint.
     */
    fun updateFadeButtons(fadeType: FadeType) {
        val itemBackground = requireContext().getDrawable(R.drawable.item_background)
        val selectedBackground = requireContext().getDrawable(R.drawable.tool_background_violet)

        val color = requireContext().getColor(R.color.n400_old)
        val selectedColor = requireContext().getColor(R.color.white)

        binding.channelNameView.background = itemBackground
        binding.rootView.background = itemBackground
        binding.avatarContainer.background = itemBackground
        binding.bannerImage.background = itemBackground

        binding.avatarView.setColorFilter(color)
        binding.overlayView.setColorFilter(color)
        binding.infoButton.setColorFilter(color)
        binding.headerView.setColorFilter(color)

        when (fadeType) {
            FadeType.NoFade -> {
                binding.channelNameView.background = selectedBackground
                binding.avatarView.setColorFilter(selectedColor)
            }
            FadeType.FadeIn -> {
                binding.rootView.background = selectedBackground
                binding.overlayView.setColorFilter(selectedColor)
            }
            FadeType.FadeOut -> {
                binding.avatarContainer.background = selectedBackground
                binding.infoButton.setColorFilter(selectedColor)
            }
            FadeType.FadeInOut -> {
                binding.bannerImage.background = selectedBackground
                binding.headerView.setColorFilter(selectedColor)
            }
        }
    }

    /**
     * Reads the volume and fade type once, then writes them to every item in mediaTracks, not only
     * the item with trackId.
     */
    override fun applyVolume() {
        val volume = fadeViewModel().getOpacity()
        val fadeType = fadeViewModel().getFadeType()

        fadeViewModel().timeline.mediaTracks.items().forEach {
            when (it) {
                is VideoTimelineItem -> {
                    // Video items hold these values on their audioTrack; a null audioTrack is
                    // skipped.
                    it.audioTrack?.volume = volume
                    it.audioTrack?.fadeType = fadeType
                }
                is AudioTimelineItem -> {
                    it.volume = volume
                    it.fadeType = fadeType
                }
                is TemplateTimelineItem -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_volume, container, false)
        // Every child of the layout is required; the first one not found is reported by its id.
        var missingId = R.id.fadeIn
        // Each failed lookup leaves the run block with missingId still naming that view. The
        // LinearLayout lookups are only checked, not kept, because the binding constructor takes
        // no layouts.
        run {
            val fadeIn = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fadeIn) ?: return@run
            missingId = R.id.fadeInImage
            val fadeInImage = ViewBindings.findChildViewById<ImageView>(view, R.id.fadeInImage) ?: return@run
            missingId = R.id.fadeInLayout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.fadeInLayout) ?: return@run
            missingId = R.id.fadeInOut
            val fadeInOut = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fadeInOut) ?: return@run
            missingId = R.id.fadeInOutImage
            val fadeInOutImage = ViewBindings.findChildViewById<ImageView>(view, R.id.fadeInOutImage) ?: return@run
            missingId = R.id.fadeInOutLayout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.fadeInOutLayout) ?: return@run
            missingId = R.id.fadeOut
            val fadeOut = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fadeOut) ?: return@run
            missingId = R.id.fadeOutImage
            val fadeOutImage = ViewBindings.findChildViewById<ImageView>(view, R.id.fadeOutImage) ?: return@run
            missingId = R.id.fadeOutLayout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.fadeOutLayout) ?: return@run
            missingId = R.id.noFade
            val noFade = ViewBindings.findChildViewById<FrameLayout>(view, R.id.noFade) ?: return@run
            missingId = R.id.noFadeImage
            val noFadeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.noFadeImage) ?: return@run
            missingId = R.id.noFadeLayout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.noFadeLayout) ?: return@run
            missingId = R.id.slider
            val slider = ViewBindings.findChildViewById<Slider>(view, R.id.slider) ?: return@run
            missingId = R.id.sliderValue
            val sliderValue = ViewBindings.findChildViewById<TextView>(view, R.id.sliderValue) ?: return@run
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = FragmentVolumeBinding(
                root, fadeIn, fadeInImage, fadeInOut, fadeInOutImage, fadeOut, fadeOutImage,
                noFade, noFadeImage, slider, sliderValue)
            // Returning here leaves onCreateView itself, so the throw below runs only after a
            // failed lookup.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.channelNameView.setOnClickListener(this)
        binding.rootView.setOnClickListener(this)
        binding.avatarContainer.setOnClickListener(this)
        binding.bannerImage.setOnClickListener(this)
        // The change listener and touch listener get this fragment, so they can call back into it.
        binding.userNameView.addOnChangeListener(VolumeSliderListener(this))
        binding.userNameView.setOnTouchListener(VolumeTouchListener(this))
        binding.userNameView.value = fadeViewModel().getOpacity()
        // The label shows the opacity as a rounded percentage: 0.456 becomes 46.
        binding.nameView.text = (fadeViewModel().getOpacity() * 100).roundToInt().toString()

        // Sets the highlight for the stored fade type, since no click has happened yet.
        updateFadeButtons(fadeViewModel().getFadeType())
    }

    override fun onClick(view: View?) {
        // Only the four fade buttons map to a FadeType; a null view or any other id returns with
        // nothing changed.
        val fadeType = when (view?.id) {
            binding.channelNameView.id -> FadeType.NoFade
            binding.rootView.id -> FadeType.FadeIn
            binding.avatarContainer.id -> FadeType.FadeOut
            binding.bannerImage.id -> FadeType.FadeInOut
            else -> return
        }

        updateFadeButtons(fadeType)

        // Takes the first item whose id equals the view model's trackId. If none is found, only
        // the highlight changes. Unlike applyVolume, only this item gets the fade type, and its
        // volume is left as it is.
        val track = fadeViewModel().timeline.mediaTracks.items().find { it.id == fadeViewModel().trackId }

        when (track) {
            is VideoTimelineItem -> track.audioTrack?.fadeType = fadeType
            is AudioTimelineItem -> track.fadeType = fadeType
            is TemplateTimelineItem, null -> {}
        }
    }
}
