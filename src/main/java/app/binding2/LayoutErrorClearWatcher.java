/*
 * Clears the error state of an AdjustItemBinding's inputLayout as soon as its text is edited. The
 * id does not change the behavior, and the before and during hooks are left empty.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.AdjustItemBinding;


public final class LayoutErrorClearWatcher implements TextWatcher {
    public final int id;
    public final AdjustItemBinding binding;

    public LayoutErrorClearWatcher(AdjustItemBinding adjustItemBinding, int id) {
        this.id = id;
        this.binding = adjustItemBinding;
    }

    private final void noOpBefore(int i, int i1, int i2, CharSequence sequence) {}

    private final void noOpBeforeAlt(int i, int i1, int i2, CharSequence sequence) {}

    private final void noOpChange(int i, int i1, int i2, CharSequence sequence) {}

    private final void noOpChangeAlt(int i, int i1, int i2, CharSequence sequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.id) {
            case 0:
                this.binding.inputLayout.setErrorEnabled(false);
                return;
            default:
                this.binding.inputLayout.setErrorEnabled(false);
                return;
        }
    }

    /**
     * Only the after-change hook matters here, so the other two TextWatcher callbacks do nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
