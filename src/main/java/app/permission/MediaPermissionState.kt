package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Whether media may be saved to the device's gallery (missing from the tree; written from its
 * caller, the history's download): from Android 10 on no permission is asked for; before, writing
 * to the shared storage's.
 */
class MediaPermissionState(private val context: Context) {
    val permission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE

    val isGranted: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

@Composable
fun rememberMediaPermissionState(): MediaPermissionState {
    val context = LocalContext.current
    return remember(context) { MediaPermissionState(context) }
}
