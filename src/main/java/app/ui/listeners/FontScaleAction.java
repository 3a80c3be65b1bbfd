/*
 * Performs one action of the font scale dialog, selected by mode: step the percentage down, step
 * it up, apply it to the editor, or hand back the activity's ViewModelStore instead of Unit.
 */
package app.ui.listeners;

import app.editor.callbacks2.EditorViewModel3;
import app.editor4.TextScaleAction;
import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog;
import runtime.LazyValue;
import runtime.Unit;

public final class FontScaleAction implements callbacks.ActionCallback {
    public final int mode;
    public final ChangeFontScaleDialog dialog;

    public FontScaleAction(ChangeFontScaleDialog dialog,
                           int mode) {
        super();
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        ChangeFontScaleDialog dialog = this.dialog;
        switch(this.mode) {
            case 0:
                // The step down is only requested while the percentage is above 50, and the step
                // up only while it is below 200, so a press at either bound is ignored.
                if (dialog.percentage > 50) {
                    dialog.changePercentage(false);
                }
                break;
            case 1:
                if (dialog.percentage < 200) {
                    dialog.changePercentage(true);
                }
                break;
            case 2:
                EditorViewModel3 viewModel = (EditorViewModel3) ((LazyValue) dialog.sliderLazy).getValue();
                int areaId = dialog.areaId;
                int percentage = dialog.percentage;
                // The action carries the view model's project id, the dialog's area id and its
                // current percentage, for example 120, and the dialog closes afterwards.
                viewModel.submitAction(new TextScaleAction(viewModel.projectId, areaId, percentage));
                dialog.dismiss();
                break;
            default:
                return dialog.requireActivity().getViewModelStore();
        }

        return Unit.INSTANCE;
    }
}
