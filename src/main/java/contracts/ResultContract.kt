package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Kind 2: asks for several permissions at once (the device's media), each granted or not. */
class ResultContract(val kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent = permissions.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> = permissions.parseResult(resultCode, intent)
}
