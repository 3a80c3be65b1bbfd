/*
 * Callback on the view model's frameGenerator whose action depends on type. Type 0 returns its
 * timelineController, type 1 clears surfaceRenderer, and any other value clears renderer; both
 * clearing branches return unit.
 */
package app.redwood;

public final class ViewActionHandler implements ai0.a_2 {
    public final int type;
    public final TimelineViewModel viewModel;

    public ViewActionHandler(TimelineViewModel timelineViewModel, int type) {
        this.type = type;
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.viewModel.frameGenerator.timelineController;
            case 1:
                this.viewModel.frameGenerator.surfaceRenderer = null;
                return lh0.e0_2.a;
            default:
                this.viewModel.frameGenerator.renderer = null;
                return lh0.e0_2.a;
        }
    }
}
