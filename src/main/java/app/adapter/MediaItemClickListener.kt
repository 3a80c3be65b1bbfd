/*
 * Handles taps in the two-option SelectionDialog shown by the media tabs: position 0 asks for
 * media access and position 1 opens the app's settings page. screenType decides which fragment
 * class the shared BaseMediaTabFragment is cast to, 0 for the folders screen and anything else for
 * the my-media screen. The dialog is dismissed after every tap, including taps on positions other
 * than 0 and 1, which do nothing else.
 */
package app.adapter

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.AdapterView
import androidx.core.content.edit
import app.ui.drawable.SelectionDialog
import com.lanrovo.redwood.media.base.BaseMediaTabFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MyMediaFragment

class MediaItemClickListener(
    private val fragment: BaseMediaTabFragment, private val dialog: SelectionDialog,
    private val screenType: Int
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (screenType) {
            0 -> {
                val mediaFoldersFragment = fragment as MediaFoldersFragment
                when (position) {
                    0 -> {
                        // The permission set depends on the API level: 34 and above also ask for
                        // READ_MEDIA_VISUAL_USER_SELECTED, 33 asks for images and video, and older
                        // versions ask for READ_EXTERNAL_STORAGE.
                        val requiredPermissions = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                            )
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                            )
                            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }

                        // Records that a request was made before launching it, under the
                        // "has_requested_permission" key in the private "media_permissions" file.
                        val prefs = mediaFoldersFragment.requireContext()
                            .getSharedPreferences("media_permissions", Context.MODE_PRIVATE)
                        prefs.edit { putBoolean("has_requested_permission", true) }

                        mediaFoldersFragment.permissionLauncher.launch(requiredPermissions)
                    }
                    1 -> mediaFoldersFragment.openAppSettings()
                }
                dialog.dismiss()
            }
            else -> {
                // Every screenType other than 0 lands here, so a fragment of another class throws
                // ClassCastException.
                val myMediaFragment = fragment as MyMediaFragment
                when (position) {
                    0 -> myMediaFragment.requestMediaPermissions()
                    1 -> myMediaFragment.openAppSettings()

                }
                dialog.dismiss()
            }
        }

    }
}
