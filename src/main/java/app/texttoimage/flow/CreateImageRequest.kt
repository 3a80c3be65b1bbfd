/*
 * Sends a PhotosUpload event with the image service's first model and the create mode's width and
 * height; if there is no model, nothing is sent.
 */
package app.texttoimage.flow

import app.textimage.state.PhotosUpload
import com.lanrovo.feature.texttoimage.model.TextToImageMode

class CreateImageRequest(
    private val viewModel: TextToImageViewModel,
    private val createMode: TextToImageMode.Create,
) {

    suspend fun run() {
        val model = viewModel.imageService.getFirstItem() ?: return
        viewModel.sendEvent(
            PhotosUpload(model, createMode.width, createMode.height)
        )
    }
}
