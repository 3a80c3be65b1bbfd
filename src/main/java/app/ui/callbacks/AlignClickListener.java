/*
 * Click handler for an AlignFragment. Its index picks the text alignment, which is applied through
 * the fragment's lazily obtained ElementSelectViewModel.
 */
package app.ui.callbacks;

import android.view.View;

import app.editor6.ElementSelectViewModel;
import app.lazy.LazyValue;
import app.timeline.TextAlignment;

import com.lanrovo.redwood.toolbox.fragment.AlignFragment;

public final class AlignClickListener implements View.OnClickListener {
    public final int index;
    public final AlignFragment fragment;

    public AlignClickListener(AlignFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 sets Left and 1 sets Center; every other value, including 2 or a negative, falls
        // through to Right.
        switch (this.index) {
            case 0:
                // getValue on the fragment's LazyValue yields the view model, which is cast before
                // the setter is called.
                LazyValue holder = this.fragment.viewModel;
                ((ElementSelectViewModel) holder.getValue()).setAlignment(TextAlignment.Left);
                break;
            case 1:
                LazyValue centerHolder = this.fragment.viewModel;
                ((ElementSelectViewModel) centerHolder.getValue()).setAlignment(TextAlignment.Center);
                break;
            default:
                LazyValue rightHolder = this.fragment.viewModel;
                ((ElementSelectViewModel) rightHolder.getValue()).setAlignment(TextAlignment.Right);
                break;
        }
    }
}
