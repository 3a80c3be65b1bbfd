/*
 * Handles a click by the kind code: 0 reopens MainActivity as a new task with CLEAR_TOP and an
 * open_url extra, 1 shares the rendered video through a chooser, and other values launch
 * scheduleTimeout.
 */
package app.redwood

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import app.util.uriToFile
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.RedwoodExportFragment
import kotlinx.coroutines.launch

/** Click handler for export actions on the redwood export screen. */
class ExportClickListener(private val kind: Int, private val fragment: RedwoodExportFragment) : View.OnClickListener {
	
	override fun onClick(v: View) = when (kind) {
		0 -> {
			fragment.shareHelper.value
			val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
			intent.putExtra("open_url", "www.videoapp.example/home/myvideos")
			fragment.startActivity(intent)
		}
		1 -> {
			var uri = fragment.viewModel.renderedVideo?.outputUri
			// Below Android Q the URI is resolved to a file and rewrapped as a content URI from
			// this package's fileprovider authority, so the receiving app can read it through the
			// granted permission.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				uri = FileProvider.getUriForFile(
					fragment.requireContext(),
					fragment.requireContext().packageName + ".fileprovider",
					uri?.uriToFile()!!
				)
			}
			val intent = Intent(Intent.ACTION_SEND).apply {
				putExtra(Intent.EXTRA_STREAM, uri)
				type = "video/mp4"
				flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
			}
			fragment.startActivity(Intent.createChooser(intent, "Share video"))
		}
		else -> {
			val viewModel = fragment.viewModel
			viewModel.scope.launch { viewModel.scheduleTimeout() }
			// onClick is an expression-bodied when, so this branch must yield Unit rather than the
			// Job from launch.
			Unit
		}
	}
	
}
