package app.redwood.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.RedwoodExportFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import vv.fileFromUri
import java.io.File

/**
 * kind 0 opens the videos page, 1 shares the exported video, any other value restarts the
 * export.
 */
class ExportClickListener(val fragment: RedwoodExportFragment,
                          val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Resolves the lazily injected navigator before the videos screen is opened
                fragment.mainNavigator
                val activity = fragment.requireActivity()
                val intent = Intent(activity, MainActivity::class.java)
                // A new task together with clearing the top, so an existing MainActivity is reused
                // instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("open_url", "www.studio.example/home/myvideos")
                fragment.startActivity(intent)
            }
            1 -> {
                val session = fragment.viewModel.video

                var file: File? = null

                var uri: Uri? = if (session != null) session.uri else null

                // Older releases can't share a raw file uri, so it goes through the FileProvider
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val context: Context = fragment.requireContext()
                    val authority = fragment.requireContext().packageName + ".fileprovider"
                    if (uri != null) {
                        file = fileFromUri(uri)
                    }
                    uri = FileProvider.getUriForFile(context, authority, file!!)
                }

                val intent = Intent("android.intent.action.SEND")

                intent.putExtra("android.intent.extra.STREAM", uri)

                intent.type = "video/mp4"
                // Lets the chosen app read the shared uri.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                fragment.startActivity(Intent.createChooser(intent, "Share video"))
            }
            else -> {
                val viewModel = this.fragment.viewModel
                viewModel.viewModelScope.launch(block = ExportJob(viewModel, null, 1))
            }
        }
    }
}
