/*
 * Click handler that opens an InputTrimDialog preset with the stored trim value. The dialog's
 * onSubmit is a ReceiverCallback naming TrimFragment.onInputTrimSubmit, and the dialog is shown
 * through the fragment's manager.
 */
package app.ui.callbacks;

import android.view.View;

import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog;
import com.lanrovo.redwood.toolbox.fragment.TrimFragment;

public final class TrimClickListener implements View.OnClickListener {
    public final TrimFragment fragment;
    public final float value;

    public TrimClickListener(TrimFragment fragment, float value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        TrimFragment fragment = this.fragment;
        // The JVM descriptor onInputTrimSubmit(F)V marks a method that takes one float and returns
        // void, which matches the float trim value.
        ReceiverCallback receiver = new ReceiverCallback(1, fragment, TrimFragment.class, "onInputTrimSubmit", "onInputTrimSubmit(F)V", 0, 10);
        InputTrimDialog dialog = new InputTrimDialog();
        dialog.onSubmit = receiver;
        float trim = this.value;
        dialog.trimValue = trim;
        dialog.show(fragment.fragmentManager(), "InputTrimDialog");
    }
}
