/*
 * Fragment for an image area that picks an image or shows a dialog when the image is tapped. A tap
 * with no area value launches the media picker for a single image; otherwise it shows the existing
 * dialog if it is not already visible. The bindArea observer is added in onStart and removed in
 * onStop, while other observers on imageState, intro screens and area live for the whole view
 * lifetime. areaViewState is resolved lazily as an ImageAreaViewModel.
 */
package com.lanrovo.redwood.templates.screen

import adjustments.ImageAdjustments
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.music2.CallbackAdapter
import app.dialog.ClickDispatcher
import com.bumptech.glide.c_2
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.templates.databinding.FragmentIntroImageFieldBinding
import app.editor.events.IntroEditorViewModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import contracts.IntentContract
import dialogs.CancelableDialog
import editorstate.ImageAreaViewModel
import editorstate.ObserverAdapter
import app.editor.ScopedResolver
import app.music.ViewModelFactoryLambda
import media.MediaType
import mediaselection.MediaSelectionOption
import mediaselection.SingleSelectionMode
import results.ResultCallbackAdapter
import app.callbacks2.ImageAreaAction
import app.callbacks2.ImageAreaObserver

class ImageAreaFragment :
    AreaFragment(R.layout.fragment_intro_image_field) {

    /**
     * Nullable; while it is null, a tap on an image that already has an area value does nothing.
     */
    var dialog: CancelableDialog? = null

    /**
     * Created once and held in a field, so removeObserver in onStop removes the exact instance
     * that onStart added.
     */
    private val bindAreaObserver = ObserverAdapter(
        CallbackAdapter(
            1,
            this,
            ImageAreaFragment::class.java,
            "bindArea",
            "bindArea(Lcom/lanrovo/videoeditor/data/models/projectdatamodel/Area;)V",
            0,
            10,
        ),
        7,
    )

    /**
     * Binding obtained through a delegate over FragmentIntroImageFieldBinding::bind.
     */
    val binding: FragmentIntroImageFieldBinding by c_2.v(this, FragmentIntroImageFieldBinding::bind)

    private val introEditorViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryLambda(this, 22, ImageAreaObserver(this, 0)),
    )

    private val areaViewStateLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ScopedResolver(this, ImageAdjustments(4, this), ImageAreaObserver(this, 1), 16),
    )

    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the fragment is created; registering later throws.
     */
    val mediaPickerLauncher =
        registerForActivityResult(IntentContract(4), ResultCallbackAdapter(14, this))

    fun openMediaSelection() {
        val option = MediaSelectionOption(SingleSelectionMode, 20)
        val activity = requireActivity()
        val intent = Intent(activity, MediaSelectionActivity::class.java)
        // The cast picks the putExtra(String, Parcelable) overload.
        intent.putExtra("media_type_key", MediaType.Image as Parcelable)
        intent.putExtra("media_selection_option_key", option)
        mediaPickerLauncher.launch(intent)
    }

    /**
     * Example: an area of null, or an area whose value is null, opens the picker. An area with a
     * value shows the dialog only if one exists and is hidden, so repeated taps never call show
     * twice.
     */
    fun onImageClick() {
        val area = areaViewModel.area.value as Area?
        if (area?.value == null) {
            openMediaSelection()
            return
        }
        val currentDialog: Dialog? = dialog
        if (currentDialog != null && !currentDialog.isShowing) {
            currentDialog.show()
        }
    }

    /**
     * LiveData hands its latest value to an observer when it becomes active, so bindArea runs
     * again after every start.
     */
    override fun onStart() {
        super.onStart()

        areaViewModel.area.observe(viewLifecycleOwner, bindAreaObserver)
    }

    override fun onStop() {
        super.onStop()
        // Only the bindArea observer is removed; it is added back in onStart.
        areaViewModel.area.removeObserver(bindAreaObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener(ClickDispatcher(21, this))
        // The area LiveData has two observers: this one for the whole view lifetime, and
        // bindAreaObserver only between onStart and onStop.
        areaViewModel.imageState.observe(viewLifecycleOwner, ObserverAdapter(ImageAreaAction(this, 0), 7))

        (introEditorViewModel.value as IntroEditorViewModel).screens.observe(
            viewLifecycleOwner,
            ObserverAdapter(ImageAreaAction(this, 1), 7)
        )
        areaViewModel.area.observe(viewLifecycleOwner, ObserverAdapter(ImageAreaAction(this, 2), 7))

        binding.imageView.setImageLoadListener(ImageAreaObserver(this, 2))
    }

    /**
     * Resolved on first access through an unsynchronized lazy; a result of another type makes the
     * cast throw.
     */
    override val areaViewState: ImageAreaViewModel
        get() = areaViewStateLazy.value as ImageAreaViewModel

    companion object
}
