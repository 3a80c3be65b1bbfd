/*
 * Shows a video area and lets the user pick a video for it. Two picker launchers use
 * MediaPickerContract with 1 and 7. Both store the result in videoUri, and when it is non-null
 * they pass it with areaId to addVideoFromUri. A cancelled pick returns null, which only clears
 * videoUri.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import common.viewBinding
import app.binding.FragmentVideoFieldBinding
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import contracts.MediaPickerContract
import dialogs.CancelableDialog
import java.io.File
import media.MediaType

class VideoAreaFragment : AreaFragment(R.layout.fragment_video_field) {
    var optionsSheet: CancelableDialog? = null

    var videoUri: Uri? = null

    var videoFile: File? = null

    val binding by viewBinding(FragmentVideoFieldBinding::bind)

    /**
     * Lazy, so screenViewModel is read on first use rather than at construction.
     */
    val viewModel: editor.ScreenEditTabViewModel by lazy { screenViewModel }

    val selectedItems: MutableList<Uri?> = mutableListOf()

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as registerForActivityResult requires.
     */
    val videoPickerLauncher = registerForActivityResult(MediaPickerContract(1)) { uri ->
        videoUri = uri
        uri?.let { viewModel.addVideoFromUri(areaId, requireContext(), it) }
    }

    val filePickerLauncher = registerForActivityResult(MediaPickerContract(7)) { uri ->
        videoUri = uri
        uri?.let { viewModel.addVideoFromUri(areaId, requireContext(), it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        areaViewModel.area.observe(viewLifecycleOwner, ::bindArea)

        screenViewModel.areaChanges.observe(viewLifecycleOwner) { }

        areaViewModel.mediaFlow(MediaType.Video).asLiveData().observe(viewLifecycleOwner) { }

        areaViewModel.mediaUpdates.observe(viewLifecycleOwner) { }
    }

    companion object
}
