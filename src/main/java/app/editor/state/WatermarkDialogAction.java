package app.editor.state;

import app.callbacks2.FragmentActionFunction;

import app.editor.project.UndoRedoViewModel;

import app.editor.screens.ScreenAction;

import com.lanrovo.videoeditor.ui.preview.WatermarkDialog;

import functions.Function0;

import runtime.LazySerializer;
import runtime.Unit;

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
        // Id 0 returns m0's result. Ids 1 and 2 and any other id all end by calling x0, after the
        // callback (1) or after sending ScreenAction(4) to the preview view model (2).
        switch (this.actionId){
            case 0 : {
                return this.dialog.m0();
            }
            case 1 : {
                Unit unit = Unit.INSTANCE;
                WatermarkDialog dialog = (WatermarkDialog)this.dialog;
                FragmentActionFunction callback = dialog.watermarkViewModel;
                // The callback may be null; x0 still runs either way.
                if (callback != null) {
                    callback.invoke();
                }

                dialog.x0();
                return unit;
            }
            case 2 : {
                Unit unit = Unit.INSTANCE;
                WatermarkDialog dialog = (WatermarkDialog)this.dialog;
                UndoRedoViewModel viewModel = (PreviewViewModel) ((LazySerializer) dialog.viewModel).getValue();
                viewModel.dispatchAction(new ScreenAction(4));
                dialog.x0();
                return unit;
            }
            default : {
                Unit unit = Unit.INSTANCE;
                this.dialog.x0();
                return unit;
            }
        }
    }

}
