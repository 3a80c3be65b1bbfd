package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The area screens' media pickers, one class for the kinds they register (VideoAreaFragment): 1, a
 * picture or video from the device's photo picker (input a PickVisualMediaRequest, the Uri picked);
 * any other kind, a video the camera records into the Uri given (that Uri once recorded).
 */
class MediaPickerContract(private val kind: Int) : ActivityResultContract<Any, Uri?>() {
    private val pick = ActivityResultContracts.PickVisualMedia()
    private val capture = ActivityResultContracts.CaptureVideo()
    private var target: Uri? = null

    override fun createIntent(context: Context, input: Any): Intent = when (kind) {
        1 -> pick.createIntent(context, input as PickVisualMediaRequest)
        else -> capture.createIntent(context, (input as Uri).also { target = it })
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = when (kind) {
        1 -> pick.parseResult(resultCode, intent)
        else -> target.takeIf { capture.parseResult(resultCode, intent) }
    }
}
