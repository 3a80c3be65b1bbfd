/*
 * Common abstract base for export progress states; FinishedState and InProgressState extend it.
 */
package app.export;

public abstract class ExportState {}
