/*
 * Watches the text field of the video URL dialog and hides its error once the text has changed, so
 * a shown error disappears as the user edits. Only afterTextChanged does anything, and every mode
 * behaves the same.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.DialogVideoUrlBinding;
import com.google.android.material.textfield.TextInputLayout;

public final class InputWatcher implements TextWatcher {
    public final int mode;
    public final DialogVideoUrlBinding holder;

    public InputWatcher(DialogVideoUrlBinding holder,
                        int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setErrorEnabled(false) hides the layout's error text, and the cast assumes inputLayout
        // is a TextInputLayout.
        switch(this.mode) {
            case 0:
                ((TextInputLayout)this.holder.inputLayout).setErrorEnabled(false);
                break;
            default:
                ((TextInputLayout)this.holder.inputLayout).setErrorEnabled(false);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
    private void onChangeOne(int start, int before, int count, CharSequence text) {
    }
    private void onChangeTwo(int start, int before, int count, CharSequence text) {
    }
    private void onChangeThree(int start, int before, int count, CharSequence text) {
    }
    private void onChangeFour(int start, int before, int count, CharSequence text) {
    }
}
