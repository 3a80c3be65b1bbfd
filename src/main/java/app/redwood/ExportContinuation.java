/*
 * Suspended state for ExportViewModel.startExport: a result slot, a label, a timeline and a start
 * and end time.
 */
package app.redwood;

import app.timeline.Timeline;

public final class ExportContinuation extends rh0.c_2 {
    public Object result;
    public int label;
    public Timeline timeline;
    public long startTime;
    public long endTime;
    public final ExportViewModel viewModel;

    public ExportContinuation(ExportViewModel exportViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = exportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value, sets the sign bit of label and calls startExport again with
        // this object, passing null for its other argument.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ExportViewModel.startExport(this.viewModel, null, this);
    }
}
