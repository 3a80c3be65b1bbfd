/*
 * Wraps an ExportViewModel as a no-argument callback: invoking it calls reset() on that view model
 * and returns Unit.INSTANCE.
 */
package app.editor;

import app.core.Unit;
import app.functions.Function0;

public final /* synthetic */ class ActionRunner implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ ExportViewModel target;

    public /* synthetic */ ActionRunner(ExportViewModel exportViewModel, int i) {
        this.index = i;
        this.target = exportViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches run reset, so the effect is the same for any index value.
        switch (this.index) {
            case 0:
                this.target.reset();
                return Unit.INSTANCE;
            default:
                this.target.reset();
                return Unit.INSTANCE;
        }
    }
}
