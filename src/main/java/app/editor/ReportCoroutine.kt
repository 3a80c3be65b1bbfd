/*
 * Builds a ReportData from the constructor values plus the view model's project id and calculated
 * duration, both read when run() is called, and passes it to onProjectSource.
 */
package app.editor

import app.editor.screens.ReportData

class ReportCoroutine(
    private val newFormat: String,
    private val viewModel: ExportViewModel,
    private val format: Int,
    private val oldFormat: String,
    private val value: Double,
    private val label: String,
    private val enabled: Boolean,
    private val timestamp: Long?,
) {

    suspend fun run() {
        // The local named progress holds the project id, which goes into the second ReportData
        // slot.
        val progress = viewModel.projectId
        val result = viewModel.calculateDuration()
        viewModel.onProjectSource(
            ReportData(
                newFormat,
                progress,
                format,
                oldFormat,
                value,
                label,
                result,
                enabled,
                timestamp,
            ),
        )
    }
}
