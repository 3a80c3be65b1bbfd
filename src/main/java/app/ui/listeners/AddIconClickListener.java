/*
 * Handles a click on the add-icon screen by telling the editor view model that icon adding is
 * finished for the fragment's area. Mode 0 and every other mode run the same steps.
 */
package app.ui.listeners;

import android.view.View;

import app.editor.callbacks2.EditorViewModel3;
import app.network2.FlaggedValue;
import app.videoeditor.model.FinishAddIconsEvent;
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment;
import runtime.LazyValue;

public final class AddIconClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final AddIconFragment fragment;

    public AddIconClickListener(AddIconFragment fragment,
                                int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddIconFragment fragment = this.fragment;
        switch(this.mode) {
            case 0: {
                // The fragment keeps the view model in a LazyValue; getValue unwraps it, and the
                // cast assumes it is an EditorViewModel3.
                EditorViewModel3 viewModel = (EditorViewModel3) ((LazyValue) fragment.viewModel).getValue();
                int areaId = ((Number) fragment.areaId.getValue()).intValue();
                // The finish event carries a null first argument and the area id, and is wrapped
                // in a FlaggedValue before going to navigationEvents.
                viewModel.navigationEvents.i(new FlaggedValue(new FinishAddIconsEvent(null, areaId)));
                return;
            }
            default: {
                EditorViewModel3 viewModel = (EditorViewModel3) ((LazyValue) fragment.viewModel).getValue();
                int areaId = ((Number) fragment.areaId.getValue()).intValue();
                viewModel.navigationEvents.i(new FlaggedValue(new FinishAddIconsEvent(null, areaId)));
                return;
            }
        }
    }
}
