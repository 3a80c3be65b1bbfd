/*
 * Preview state for the export screen: the export options to list and whether an ad has loaded.
 */
package app.preview2

import app.billing.ProjectExportOption
import app.state.PreviewDataState

data class Export(
    val exportOptions: List<ProjectExportOption>,
    val adLoaded: Boolean,
) : PreviewDataState()
