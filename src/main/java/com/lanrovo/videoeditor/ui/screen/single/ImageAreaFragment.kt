package com.lanrovo.videoeditor.ui.screen.single

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.redwood.ui.DispatchClickListener
import com.bumptech.glide.c_2
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import contracts.ContractSpec
import databinding.FragmentImageFieldBinding
import dialog.CancelableDialog
import app.editor.FunctionObserver
import app.dispatch6.SwitchInvoker
import references.MethodReference
import app.binding2.ImageAreaCallback
import app.binding2.ImageAreaCallback2
import app.binding2.ImageAreaClickListener
import app.binding2.ImageFieldBinder
import viewmodel.ViewModelFactory

class ImageAreaFragment : AreaFragment(R.layout.fragment_image_field) {

    val binding: FragmentImageFieldBinding by c_2.v(this, ImageFieldBinder.bindFunction)
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelFactory(19, this))

    var sheet: CancelableDialog? = null

    var imageUri: Uri? = null

    /**
     * AndroidX requires result launchers to be registered before the fragment is started, which is
     * why they are property initializers.
     */
    val pickImageLauncher = registerForActivityResult(
        ContractSpec(6),
        ImageAreaCallback2(this, 0)
    )
    val pickVideoLauncher = registerForActivityResult(
        ContractSpec(1),
        ImageAreaCallback2(this, 1)
    )

    /**
     * Observing in onStart and dropping in onStop means bindArea runs only while the fragment is
     * started, and a restart never stacks a second observer.
     */
    override fun onStart() {
        super.onStart()

        areaViewModel().selectedArea.observe(
            viewLifecycleOwner,
            FunctionObserver(
                MethodReference(
                    1,
                    this,
                    ImageAreaFragment::class.java,
                    "bindArea",
                    "bindArea(Lcom/lanrovo/videoeditor/data/models/projectdatamodel/Area;)V",
                    0,
                    19
                ),
                13
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // This removes every observer of selectedArea owned by viewLifecycleOwner, not just the
        // one added in onStart.
        areaViewModel().selectedArea.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.changeImageButton.setOnClickListener(ImageAreaClickListener(this, 0))

        binding.editImageButton.setOnClickListener(ImageAreaClickListener(this, 1))

        binding.clearImageButton.setOnClickListener(ImageAreaClickListener(this, 2))

        binding.imagePreview.setOnClickListener(DispatchClickListener(
            16,
            SwitchInvoker(29, this))
        )

        // Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        editorViewModel().selectedMedia.observe(
            viewLifecycleOwner,
            FunctionObserver(ImageAreaCallback(this, 0), 13)
        )

        areaViewModel().areaMedia.observe(
            viewLifecycleOwner,
            FunctionObserver(ImageAreaCallback(this, 1), 13)
        )
    }


    fun applyTint(
        icon: ImageView,
        label: TextView,
        colorId: Int
    ) {
        // Icon filter and label text use the same resolved color.
        val color = requireContext().getColor(colorId)
        icon.setColorFilter(color)
        label.setTextColor(resources.getColor(colorId, null))
    }

    companion object
}
