/*
 * Click listener that sets the text alignment on the toolbox view model held by an AlignFragment,
 * using an alignment code fixed at construction.
 */
package app.ui.dispatch;

import android.view.View;

import app.text.TextAlignment;
import app.toolbox.ToolboxViewModel;

import com.lanrovo.redwood.toolbox.fragment.AlignFragment;

public final class AlignClickListener implements View.OnClickListener {

    public final int alignment;
    public final AlignFragment fragment;

    public AlignClickListener(AlignFragment fragment, int alignmentType) {
        this.alignment = alignmentType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 means left, 1 means center, and any other value means right; the view model is
        // fetched from the fragment's holder on each click.
        switch (alignment) {
            case 0:
                ((ToolboxViewModel) ((fj0.h_2) this.fragment.viewModel).getValue()).setAlignment(TextAlignment.Left);
                break;
            case 1:
                ((ToolboxViewModel) ((fj0.h_2) this.fragment.viewModel).getValue()).setAlignment(TextAlignment.Center);
                break;
            default:
                ((ToolboxViewModel) ((fj0.h_2) this.fragment.viewModel).getValue()).setAlignment(TextAlignment.Right);
                break;
        }

    }
}
