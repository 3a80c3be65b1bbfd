package com.lanrovo.videoeditor.ui.screen.single

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

/*
 * A video area tab's binding of its area (VideoAreaFragment: bindArea), which the fragment's file
 * calls and does not hold.
 */

/**
 * The area's video: its poster (the one read off a picked video, else the template's thumbnail), and
 * a tap on replace or on the video opens the device's photo picker for a video.
 */
internal fun VideoAreaFragment.bindArea(area: Area) {
    val params = area.videoCropParams
    binding.placeholderImage.visibility = if (params == null) View.VISIBLE else View.GONE
    val poster = params?.thumb
    if (poster != null) binding.videoThumbnail.setImageBitmap(poster)
    else params?.thumbnail?.let { TextAreaFragment.loadImageInto(it, binding.videoThumbnail) }
    val pick = View.OnClickListener {
        videoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }
    binding.addVideoBtn.setOnClickListener(pick)
    binding.videoAreaThumbBack.setOnClickListener(pick)
}
