/*
 * Swaps or edits the image of one area and shows that area's current state. Area updates reach
 * bindArea only between onStart and onStop. The change and edit buttons share one listener class,
 * told apart by 0 and 1, while a tap on the preview opens the image picker directly.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import common.viewBinding
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import contracts.ContractSpec
import databinding.FragmentImageFieldBinding
import dialogs.CancelableDialog
import app.binding2.ImageAreaCallback2
import app.binding2.ImageAreaClickListener

class ImageAreaFragment : AreaFragment(R.layout.fragment_image_field) {

    val binding: FragmentImageFieldBinding by viewBinding(FragmentImageFieldBinding::bind)
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { screenViewModel }

    @JvmField var sheet: CancelableDialog? = null

    var imageUri: Uri? = null

    /**
     * Both launchers are registered as property initializers, so they exist before the fragment is
     * started, as registerForActivityResult requires. Each gets its own contract and callback,
     * told apart by the numbers passed in.
     */
    val pickImageLauncher = registerForActivityResult(
        ContractSpec(6),
        ImageAreaCallback2(this, 0)
    )
    val pickVideoLauncher = registerForActivityResult(
        ContractSpec(1),
        ImageAreaCallback2(this, 1)
    )

    override fun onStart() {
        super.onStart()

        // A newly added LiveData observer gets the latest value once it is active, so each restart
        // binds the current area again.
        areaViewModel.area.observe(viewLifecycleOwner, ::bindArea)
    }

    override fun onStop() {
        super.onStop()
        // This removes every observer of area owned by viewLifecycleOwner, not just the
        // one added in onStart.
        areaViewModel.area.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.changeImageButton.setOnClickListener(ImageAreaClickListener(this, 0))

        binding.editImageButton.setOnClickListener(ImageAreaClickListener(this, 1))

        binding.imagePreview.setOnClickListener { openImagePicker() }
    }


    fun applyTint(
        icon: ImageView,
        label: TextView,
        colorId: Int
    ) {
        // The colour is resolved once from the resource id and applied twice: as a colour filter
        // on the icon and as the text colour of the label.
        val color = requireContext().getColor(colorId)
        icon.setColorFilter(color)
        label.setTextColor(resources.getColor(colorId, null))
    }

    companion object
}
