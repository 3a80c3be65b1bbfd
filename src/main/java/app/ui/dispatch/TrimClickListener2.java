/*
 * Click listener that opens a new InputTrimDialog for a TrimFragment, seeded with the threshold
 * given at construction and wired back to the fragment's submit handler.
 */
package app.ui.dispatch;

import android.view.View;

import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog;
import com.lanrovo.redwood.toolbox.fragment.TrimFragment;

public final class TrimClickListener2 implements View.OnClickListener {

    public final TrimFragment fragment;
    public final float threshold;

    public TrimClickListener2(TrimFragment fragment, float threshold) {
        this.fragment = fragment;
        this.threshold = threshold;
    }

    @Override
    public final void onClick(View view) {
        // Reference to TrimFragment.onInputTrimSubmit(float), invoked when the dialog is submitted
        UiEventDispatcher callback = new UiEventDispatcher(1, (Object) this.fragment,
                (Class) TrimFragment.class, "onInputTrimSubmit", "onInputTrimSubmit(F)V",
                0, 9);
        InputTrimDialog dialog = new InputTrimDialog();
        dialog.onSubmit = callback;
        // The dialog starts at the threshold captured when the listener was built, not at a value
        // read when the click happens.
        dialog.currentValue = this.threshold;
        dialog.F0(this.fragment.A(), "InputTrimDialog");
    }


}
