/*
 * Lets the user turn file logging on or off and send the collected log files. The preference
 * "file_log_enabled" sets both the switch and whether the send row is visible, and toggling the
 * switch writes it back. Tapping the send row launches sendLogs in the lifecycle scope. That
 * shares every non-empty file in the app's logs folder through a chooser, together with report
 * text that holds the user id, the app version and the device.
 */
package com.lanrovo.myprofile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.play_billing.DisplayTexts
import com.lanrovo.jalvomex.R
import prefs.AppPreferences
import common.viewBinding
import databinding.FragmentLogsBinding
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment
import viewmodel.UserViewModel
import timber.log.Timber

class LogsFragment : Fragment(R.layout.fragment_logs) {

    private val binding by viewBinding(FragmentLogsBinding::bind)
    private val viewModel: UserViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The same preference key is read here and written by the switch listener, so both
            // must stay in step.
            switchWriteFileLog.isChecked = AppPreferences.preferences
                .getBoolean("file_log_enabled", false)
            sendIssueReportLayout.visibility = if (AppPreferences.preferences
                    .getBoolean("file_log_enabled", false)
            ) View.VISIBLE else View.GONE
        }
        binding.switchWriteFileLog.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.preferences.edit().putBoolean("file_log_enabled", isChecked).apply()
            binding.sendIssueReportLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.sendIssueReportLayout.setOnClickListener {
            lifecycleScope.launch { sendLogs() }
        }
        // Pads the root by the top inset so the toolbar clears the status bar.
        com.facebook.imagepipeline.nativecode.ScreenHelpers.applyInsets(binding.root) { root, insets ->
            root.updatePadding(top = insets.top)
        }
        binding.toolbarHelp.setOnClickListener { activity?.onBackPressed() }
    }

    private suspend fun sendLogs() {

        val context = requireContext()
        val folder = File(
            "${context.filesDir.path}/logs"
        )

        // A missing folder, a path that is not a directory, or only empty files all give an empty
        // list.
        val attachments: ArrayList<Uri> = ArrayList(
            (folder.takeUnless { !it.exists() || !it.isDirectory }?.listFiles()
                ?.filter { it.length() > 0 } ?: emptyList())
                .map {
                    // FileProvider throws IllegalArgumentException if no provider with this
                    // authority covers the file.
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileprovider",
                        it
                    )
                })

        if (attachments.isEmpty()) {
            Toast.makeText(requireContext(), "Nothing to send", Toast.LENGTH_LONG).show()
            return
        }

        val email = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Issue report")
            putExtra(Intent.EXTRA_TEXT, buildReportText())
            putExtra(Intent.EXTRA_EMAIL, arrayOf("reports@clipster.example"))
            // Lets the receiving app read the content URIs in EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
        }
        try {
            startActivity(Intent.createChooser(email, "Send mail via"), null)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "No app found", Toast.LENGTH_LONG).show()
            Timber.e(exception)
        }
    }

    private suspend fun buildReportText(): String {
        // Waits for the first user value; with no user, the first line of the report is empty.
        val email = viewModel.user.first()?.userId?.toString() ?: ""

        return email + "\n" +
                "Clipster v${DisplayTexts.versionName(requireContext())} | Android ${Build.VERSION.RELEASE}\n" +
                "${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
