package app.editor.state;

import app.callbacks2.FragmentActionFunction;

import app.editor.project.UndoRedoViewModel;

import app.editor4.ProjectEditAction;
import com.lanrovo.videoeditor.ui.preview.PreviewViewModel;

import com.lanrovo.videoeditor.ui.preview.WatermarkDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Unit;

public final class WatermarkDialogAction implements Function0 {

    public final int actionId;

    public final WatermarkDialog dialog;

    public WatermarkDialogAction(WatermarkDialog dialog, int actionId) {
        super();
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Id 0 returns the sheet's parent (the owner of its view model). Ids 1 and 2 and any other id
        // all end by dismissing it, after the callback (1) or after sending the watermark's removal (4)
        // to the preview view model (2).
        switch (this.actionId){
            case 0 : {
                return this.dialog.requireParentFragment();
            }
            case 1 : {
                Unit unit = Unit.INSTANCE;
                WatermarkDialog dialog = (WatermarkDialog)this.dialog;
                FragmentActionFunction callback = dialog.getActionCallback();
                // The callback may be null; the sheet is dismissed either way.
                if (callback != null) {
                    callback.invoke();
                }

                dialog.dismiss();
                return unit;
            }
            case 2 : {
                Unit unit = Unit.INSTANCE;
                WatermarkDialog dialog = (WatermarkDialog)this.dialog;
                UndoRedoViewModel viewModel = (PreviewViewModel) ((Lazy) dialog.getViewModel()).getValue();
                viewModel.dispatchAction(new ProjectEditAction(4));
                dialog.dismiss();
                return unit;
            }
            default : {
                Unit unit = Unit.INSTANCE;
                this.dialog.dismiss();
                return unit;
            }
        }
    }

}
