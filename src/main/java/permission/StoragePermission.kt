package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether a permission is granted. */
data class PermissionState(val isGranted: Boolean)

/** Whether the app may write to shared storage (WRITE_EXTERNAL_STORAGE, needed up to API 28). */
fun checkStoragePermission(fragment: Fragment): PermissionState =
    PermissionState(
        ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED,
    )
