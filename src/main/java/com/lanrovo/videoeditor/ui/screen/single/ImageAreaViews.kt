package com.lanrovo.videoeditor.ui.screen.single

import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

/*
 * An image area tab's binding of its area (ImageAreaFragment: bindArea, and the device's picker its
 * picture opens), which the fragment's file calls and does not hold.
 */

/** The area's picture: a picked one, else the template's. */
internal fun ImageAreaFragment.bindArea(area: Area) {
    val preview = binding.imagePreview as ImageView
    (area.localUri?.toString() ?: area.value)?.let { TextAreaFragment.loadImageInto(it, preview) }
}

/** The device's photo picker, for a picture that then becomes the area's (ImageAreaCallback2). */
internal fun ImageAreaFragment.openImagePicker() {
    pickVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}
