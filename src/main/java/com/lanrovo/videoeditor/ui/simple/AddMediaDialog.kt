/*
 * Bottom sheet that offers several ways to add media to the slides: a video-only gallery pick, a
 * multi-document pick of images and videos, a camera photo or video, a media URL, stock footage,
 * removal, and cancel. Picked or captured URIs go back to the host through the nullable callback
 * properties. URL, removal and cancel actions go straight to the SlidesViewModel that the dialog
 * shares with its parent fragment. Camera capture takes two steps: the click asks the view model
 * for a target URI and stores it in pendingUri, and the launcher result reads it back.
 */
package com.lanrovo.videoeditor.ui.simple

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.videoeditor.ui.databinding.DialogFragmentAddMediaBinding
import kotlin.Pair
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.slides.SlidesViewModel

class AddMediaDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogFragmentAddMediaBinding
    var onGalleryClick: ((List<Uri>) -> Unit)? = null
    var onMediaUrlClick: ((String) -> Unit)? = null
    var onCameraPicClick: ((Uri) -> Unit)? = null
    var onCameraVideoClick: ((Uri) -> Unit)? = null
    var onMediaLibraryClick: ((List<Uri>) -> Unit)? = null
    var openStockFootage: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentAddMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.gallery.setOnClickListener {
            pickMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )
        }
        binding.myFiles.setOnClickListener {
            pickFileLauncher.launch(arrayOf("image/*", "video/*"))
        }
        binding.cameraPicture.setOnClickListener {
            // If the view model returns null, no camera is launched and no callback fires.
            pendingUri = viewModel.createImageUri()
            pendingUri?.let { captureLauncher.launch(it) }
        }
        binding.cameraVideo.setOnClickListener {
            pendingUri = viewModel.createVideoUri()
            pendingUri?.let { captureVideoLauncher.launch(it) }
        }
        binding.mediaUrl.setOnClickListener {
            viewModel.onMediaUrlClick()
            dismiss()
        }
        binding.addFootageUseStock.setOnClickListener {
            dismiss()
            openStockFootage?.invoke()
            viewModel.clearBottomOverlay()
        }
        binding.removeMedia.setOnClickListener {
            viewModel.onRemoveMediaClick()
            dismiss()
        }
        binding.cencelBtnAddVideo.setOnClickListener {
            viewModel.clearBottomOverlay()
            dismiss()
        }
    }

    /**
     * The view model is resolved from the parent fragment, so the dialog must be shown through a
     * fragment's childFragmentManager, because requireParentFragment throws otherwise. The lookup
     * is lazy, so it waits until the first click that needs it.
     */
    val viewModel: SlidesViewModel by lazy {
        requireParentFragment().getViewModel<SlidesViewModel>()
    }

    /**
     * Launchers are created in property initializers because registerForActivityResult must be
     * called before the fragment is created. The picker returns one URI, or null on cancel, and
     * only a non-null result reaches onGalleryClick, wrapped in a one-element list.
     */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                onGalleryClick?.invoke(listOf(uri))
            }
        }

    /**
     * A cancelled pick yields an empty list, which is still passed to onMediaLibraryClick.
     */
    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            onMediaLibraryClick?.invoke(uris)
        }

    /**
     * Picture capture uses this launcher and video capture its own, and pendingUri tells the result
     * which file was written.
     */
    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val uri = pendingUri
            if (success && uri != null) {
                val mime = requireContext().contentResolver.getType(uri).orEmpty()
                // The result is routed by the content resolver's MIME type, and a null type
                // becomes empty and so takes the else branch to the picture callback.
                when {
                    mime.startsWith("image/") -> onCameraPicClick?.invoke(uri)
                    mime.startsWith("video/") -> onCameraVideoClick?.invoke(uri)
                    else -> {
                        onCameraPicClick?.invoke(uri)
                    }
                }
                // pendingUri is cleared only after a successful capture, so a cancelled one leaves
                // it set until the next camera click overwrites it.
                pendingUri = null
            }
        }

    private val captureVideoLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { success ->
            val uri = pendingUri
            if (success && uri != null) {
                onCameraVideoClick?.invoke(uri)
                pendingUri = null
            }
        }

    private var pendingUri: Uri? = null
    private var pendingMedia: Pair<Any?, Any?>? = null
}
