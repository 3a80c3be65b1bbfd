/*
 * Hosts a media library view limited to videos or to images, depending on the fragment's
 * arguments. Item clicks go to a CallbackRouter and the back button goes to a ViewClickListener.
 * The sign-in state from the project repository is observed as LiveData and passed to bindSignIn.
 * System insets are applied only outside preview mode. The view model and the argument flags are
 * all lazily resolved on first use.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import app.textimage.state.CallbackRouter
import com.bumptech.glide.c_2
import com.lanrovo.jalvomex.R
import databinding.FragmentMediaLibraryBinding
import app.transition.ModuleConfigurator
import app.editor.ExportViewModel
import insets.InsetsHelper
import welredor.ViewClickListener
import media.MediaType
import app.trimmer3.ObserverAdapter
import references.MethodReference
import app.binding2.LazyInjectionAction
import app.binding2.MediaLibraryArgsProvider
import app.binding2.MediaLibraryBinder

class MediaLibraryFragment : Fragment(R.layout.fragment_media_library) {

    val binding: FragmentMediaLibraryBinding by c_2.v(this, MediaLibraryBinder.bindFunction)

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the view model must only be first
     * read on one thread; its first read here is in onViewCreated.
     */
    val viewModel: ExportViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LazyInjectionAction(this, 2, MediaLibraryArgsProvider(this, 0))
    )

    val argsLazy by lazy(MediaLibraryArgsProvider(this, 1))
    /**
     * The flags are read from the arguments through MediaLibraryArgsProvider on first access and
     * then cached for the fragment's lifetime.
     */
    val isVideoOnly: Boolean by lazy(MediaLibraryArgsProvider(this, 2))
    val isPreview: Boolean by lazy(MediaLibraryArgsProvider(this, 3))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isVideoOnly) {
            binding.mediaLibraryView.setType(MediaType.Video)
        } else {
            binding.mediaLibraryView.setType(MediaType.Image)
        }
        binding.mediaLibraryView.setClickListener(CallbackRouter(11, this))

        binding.backButton.setOnClickListener(ViewClickListener(2, this))

        // asLiveData collects the flow only while the LiveData has an active observer. Tied to
        // viewLifecycleOwner, collection therefore runs only while the view is at least started.
        // The method reference targets bindSignIn, which takes a single Boolean according to its
        // "(Z)V" descriptor.
        val data = viewModel.projectRepository.signInState.asLiveData()
        data.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                MethodReference(
                    1,
                    this,
                    MediaLibraryFragment::class.java,
                    "bindSignIn",
                    "bindSignIn(Z)V",
                    0,
                    21
                ),
                12
            )
        )

        // Preview mode skips inset handling, so the root keeps its layout padding unchanged.
        if (!isPreview) {
            with(binding.root) {
                InsetsHelper.applyInsets(
                    this,
                    ModuleConfigurator(1)
                )
            }
        }
    }

    companion object
}
