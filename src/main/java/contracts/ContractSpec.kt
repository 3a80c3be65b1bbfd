package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The image area's pickers, one class for the kinds it registers (ImageAreaFragment): 1, a picture
 * from the device's photo picker (input a PickVisualMediaRequest, the Uri picked or null); 6, a
 * photo the camera takes into the Uri given (whether it was taken).
 */
class ContractSpec(private val kind: Int) : ActivityResultContract<Any, Any?>() {
    private val pick = ActivityResultContracts.PickVisualMedia()
    private val takePicture = ActivityResultContracts.TakePicture()

    override fun createIntent(context: Context, input: Any): Intent = when (kind) {
        6 -> takePicture.createIntent(context, input as Uri)
        else -> pick.createIntent(context, input as PickVisualMediaRequest)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        6 -> takePicture.parseResult(resultCode, intent)
        else -> pick.parseResult(resultCode, intent)
    }
}
