/*
 * Handles clicks on the crop-edit screen, with actionId choosing what a given listener instance
 * does to its host fragment. Actions 0, 1 and 2 send events through the fragment's
 * imageActionConsumer. Action 0 also closes the screen. Actions 3 and 4 step the fragment's
 * zoomLevel by 90 degrees and apply it directly as the thumbnail's rotation.
 */
package app.callbacks2

import android.view.View
import com.lanrovo.redwood.templates.screen.CropEditFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import app.editor.screens.AddAreaAction
import app.editor.screens.CropUpdateEvent

class CropEditClickListener(private val fragment: CropEditFragment, private val actionId: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val host = fragment
        when (actionId) {
            // Packs the current viewWidth, viewHeight, cropLeft, cropTop and zoomLevel into
            // ImageCropParams and sends them as a CropUpdateEvent. onDismiss is called only after
            // the update has been passed to onAccept.
            0 -> {
                val cropParams = ImageCropParams(
                    host.viewWidth,
                    host.viewHeight,
                    host.cropLeft,
                    host.cropTop,
                    host.zoomLevel
                )
                host.imageActionConsumer.onAccept(CropUpdateEvent(host.cropLazy.value.toLong(), host.areaData.id, cropParams))
                host.imageActionConsumer.onDismiss()
            }
            1 -> {
                host.imageActionConsumer.onAccept(
                    AddAreaAction(
                        host.cropLazy.value.toLong(),
                        host.areaData.id,
                        8
                    )
                )
            }
            2 -> {
                host.imageActionConsumer.onAccept(
                    AddAreaAction(
                        host.cropLazy.value.toLong(),
                        host.areaData.id,
                        7
                    )
                )
            }
            3 -> {
                // Left turn: 0 wraps to 270, otherwise 90 is subtracted. For example, 90 becomes 0
                // and 0 becomes 270, so a value starting in {0, 90, 180, 270} stays there.
                host.zoomLevel = if (host.zoomLevel == 0) 270 else (host.zoomLevel - 90)
                host.binding.cropThumbImage.rotation = host.zoomLevel.toFloat()
            }
            4 -> {
                // Right turn mirrors the left one: 270 wraps to 0, otherwise 90 is added. For
                // example, 180 becomes 270.
                host.zoomLevel = if (host.zoomLevel == 270) 0 else (host.zoomLevel + 90)
                host.binding.cropThumbImage.rotation = host.zoomLevel.toFloat()
            }
            else -> {
                // Any other actionId only dismisses, without sending an event.
                host.imageActionConsumer.onDismiss()
            }
        }
    }

}
