package com.lanrovo.videoeditor.ui.screen.single

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.FragmentVideoFieldBinding
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import contracts.MediaPickerContract
import dialogs.CancelableDialog
import java.io.File
import media.MediaType
import org.koin.android.ext.android.inject

class VideoAreaFragment : AreaFragment(R.layout.fragment_video_field) {
    private var optionsSheet: CancelableDialog? = null

    private var videoUri: Uri? = null

    private var videoFile: File? = null

    private val binding by c_2.v(this, FragmentVideoFieldBinding::bind)

    private val viewModel: MediaAdapter by inject()

    /**
     * Entries may be null.
     */
    private val selectedItems: MutableList<MediaItem?> = mutableListOf()

    /**
     * Both launchers are registered as fields, before the fragment is created, as
     * registerForActivityResult requires. Each writes videoUri, so the most recent result wins.
     */
    private val videoPickerLauncher = registerForActivityResult(MediaPickerContract(1)) { uri ->
        videoUri = uri
    }

    private val filePickerLauncher = registerForActivityResult(MediaPickerContract(7)) { uri ->
        videoUri = uri
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        areaViewModel.area.observe(viewLifecycleOwner) { }

        screenViewModel.areaChanges.observe(viewLifecycleOwner) { }

        areaViewModel.mediaFlow(MediaType.Audio).asLiveData().observe(viewLifecycleOwner) { }

        areaViewModel.mediaUpdates.observe(viewLifecycleOwner) { }
    }

    companion object
}
