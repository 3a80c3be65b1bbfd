/*
 * Bundles the font scale dialog's actions in one Function0, chosen by id. Id 0 steps the slider
 * down and id 1 steps it up. Id 2 dispatches the current percentage for the dialog's area as an
 * UpdateFontScaleAction and closes the dialog. Any other id returns the dialog's grandparent
 * fragment.
 */
package app.binding2;

import app.editor.ExportViewModel;
import app.editor.screens.UpdateFontScaleAction;
import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog;
import core.LazySerializer;
import core.Unit;
import functions.Function0;

public final class ChangeFontScaleAction implements Function0 {
    public final int id;
    public final ChangeFontScaleDialog dialog;

    public ChangeFontScaleAction(ChangeFontScaleDialog changeFontScaleDialog, int i) {
        this.id = i;
        this.dialog = changeFontScaleDialog;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // changePercentage(false) runs only while the value is above 50, so a value of 50
                // or less is not lowered.
                if (this.dialog.sliderPercentage > 50) {
                    this.dialog.changePercentage(false);
                }
                return Unit.INSTANCE;
            case 1:
                // Only values below 200 are raised.
                if (this.dialog.sliderPercentage < 200) {
                    this.dialog.changePercentage(true);
                }
                return Unit.INSTANCE;
            case 2:
                ExportViewModel viewModel = (ExportViewModel) ((LazySerializer) this.dialog.viewModelLazy).getValue();
                int areaId = this.dialog.areaId;
                int percentage = this.dialog.sliderPercentage;
                viewModel.dispatch(new UpdateFontScaleAction(viewModel.projectId, areaId, percentage));
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                // This goes two levels up the fragment tree; requireParentFragment throws
                // IllegalStateException if either level has no parent.
                return this.dialog.requireParentFragment().requireParentFragment();
        }
    }
}
