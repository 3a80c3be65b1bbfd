/*
 * Turns a click on the add-icon screen into an icon selection request. The listener gets the
 * fragment's ExportViewModel from its lazy holder and reads an int from the fragment's
 * adapterLazy. It then hands a ViewEvent wrapping an IconSelectRequest, with null as its first
 * argument, to the view model's mutableResult.
 */
package app.binding2;

import android.view.View;

import app.dispatch8.TypefaceDispatcher;
import app.editor.ExportViewModel;
import app.account2.ViewEvent;
import app.requests.IconSelectRequest;
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment;
import core.LazySerializer;

public final class AddIconClickListener implements View.OnClickListener {
    public final int id;
    public final AddIconFragment fragment;

    public AddIconClickListener(AddIconFragment addIconFragment, int i) {
        this.id = i;
        this.fragment = addIconFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 and the default branch run the same steps, so every id gives the same request; a
        // new behavior needs its own case above default.
        switch (this.id) {
            case 0:
                TypefaceDispatcher factory = AddIconFragment.layoutFactory;
                ExportViewModel viewModel = (ExportViewModel) ((LazySerializer) this.fragment.viewModelLazy).getValue();
                int intValue = ((Number) this.fragment.adapterLazy.getValue()).intValue();
                viewModel.mutableResult.i(new ViewEvent(new IconSelectRequest(null, intValue)));
                return;
            default:
                TypefaceDispatcher factory2 = AddIconFragment.layoutFactory;
                ExportViewModel viewModel2 = (ExportViewModel) ((LazySerializer) this.fragment.viewModelLazy).getValue();
                viewModel2.mutableResult.i(new ViewEvent(new IconSelectRequest(null, ((Number) this.fragment.adapterLazy.getValue()).intValue())));
                return;
        }
    }
}
