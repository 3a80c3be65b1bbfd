/*
 * Turns a click on the crop screen into calls on the fragment's imageActionConsumer, chosen by the
 * action code fixed at construction.
 */
package app.ui.listeners

import android.view.View
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import app.editor4.AreaParamsAction

class CropEditClickListener(
    val fragment: CropEditFragment,
    val action: Int
) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        when(action){
            0 -> {
                fragment.imageActionConsumer.actionCallback.invoke()
            }
            // Any other action applies the crop params and color filters first
            else -> {
                val params = ImageCropParams(fragment.cropRight, fragment.cropBottom, fragment.rotationAngle, fragment.flipState, fragment.zoomLevel)
                // Crop geometry is sent before any filters and before actionCallback, so the
                // consumer holds both values when the action runs; with colorFilters null only the
                // crop action is sent.
                fragment.imageActionConsumer.valueCallback.invoke(AreaParamsAction(fragment.duration, fragment.areaData.id, params))
                fragment.colorFilters?.let { filters->
                    fragment.imageActionConsumer.valueCallback.invoke(AreaParamsAction(filters, fragment.duration, fragment.areaData.id))
                }
                fragment.imageActionConsumer.actionCallback.invoke()
            }
        }
    }
    
}
