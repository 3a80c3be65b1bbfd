/*
 * Handles the crop screen's buttons in one of two ways: it dismisses directly, or it sends the
 * edited crop and any colour filters to the fragment's imageActionConsumer and then dismisses.
 */
package app.binding2

import android.view.View
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import app.editor.screens.CropUpdateEvent

// mode 0 cancels the crop, any other mode applies it and then closes
class CropEditClickListener(
    val fragment: CropEditFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> fragment.imageActionConsumer.onDismiss()
            else -> {
                // Packs the fragment's current endX, endY, cropLeft, cropTop and cropRight into
                // the crop parameters, so these must be up to date when the click arrives.
                val imageCropParams =
                    ImageCropParams(fragment.endX, fragment.endY, fragment.cropLeft, fragment.cropTop, fragment.cropRight)

                fragment.imageActionConsumer
                    .onAccept(CropUpdateEvent(fragment.duration, fragment.areaData.id, imageCropParams))
                // The filter event is sent only when filters exist, after the crop event and
                // before onDismiss.
                if (fragment.colorFilters != null) {
                    fragment.imageActionConsumer
                        .onAccept(
                            CropUpdateEvent(
                                fragment.colorFilters!!,
                                fragment.duration,
                                fragment.areaData.id
                            )
                        )
                }
                fragment.imageActionConsumer.onDismiss()
            }
        }
    }
}
