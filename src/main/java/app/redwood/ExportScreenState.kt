package app.redwood

import app.exportsettings.ExportRequest

/**
 * The Redwood editor's export as its activity observes it: the export asked for (none until the
 * settings' export is tapped) and what to do once its screen has been opened.
 */
data class ExportScreenState(val exportRequest: ExportRequest?, val onExportStarted: () -> Unit)
