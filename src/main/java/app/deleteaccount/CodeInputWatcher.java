/*
 * Drives a six-field verification code entry in DeleteAccountVerificationFragment, with one
 * watcher per digit field and the variant naming the field it watches. After each edit it first
 * asks the fragment to move focus from the watched field to the following one. It then records the
 * edited text as the digit whose zero-based index equals the variant. Only afterTextChanged does
 * any work; the other two TextWatcher callbacks return at once for every variant.
 */
package app.deleteaccount;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment;

public final class CodeInputWatcher implements TextWatcher {
    /**
     * Zero-based position of the watched field: 0 to 4 map to codeDigit1 to codeDigit5, and any
     * other value is handled as the sixth field.
     */
    public final int variant;
    /**
     * Views are read through getBinding on every edit rather than cached here, so each call uses
     * the binding the fragment returns at that moment.
     */
    public final DeleteAccountVerificationFragment fragment;

    public CodeInputWatcher(DeleteAccountVerificationFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (variant) {
            case 0:
                DeleteAccountVerificationFragment deleteAccountVerificationFragment = this.fragment;
                // Arguments run next field, then current field. For variant 0 this passes
                // codeDigit2 and codeDigit1 and stores the text as digit 0; variant 2 passes
                // codeDigit4 and codeDigit3 and stores digit 2.
                DeleteAccountVerificationFragment.moveFocusToNextDigit(deleteAccountVerificationFragment, editable, deleteAccountVerificationFragment.getBinding().codeDigit2, deleteAccountVerificationFragment.getBinding().codeDigit1);
                DeleteAccountVerificationFragment.updateCodeDigit(deleteAccountVerificationFragment, editable, 0);
                return;
            case 1:
                DeleteAccountVerificationFragment deleteAccountVerificationFragment2 = this.fragment;
                DeleteAccountVerificationFragment.moveFocusToNextDigit(deleteAccountVerificationFragment2, editable, deleteAccountVerificationFragment2.getBinding().codeDigit3, deleteAccountVerificationFragment2.getBinding().codeDigit2);
                DeleteAccountVerificationFragment.updateCodeDigit(deleteAccountVerificationFragment2, editable, 1);
                return;
            case 2:
                DeleteAccountVerificationFragment deleteAccountVerificationFragment3 = this.fragment;
                DeleteAccountVerificationFragment.moveFocusToNextDigit(deleteAccountVerificationFragment3, editable, deleteAccountVerificationFragment3.getBinding().codeDigit4, deleteAccountVerificationFragment3.getBinding().codeDigit3);
                DeleteAccountVerificationFragment.updateCodeDigit(deleteAccountVerificationFragment3, editable, 2);
                return;
            case 3:
                DeleteAccountVerificationFragment deleteAccountVerificationFragment4 = this.fragment;
                DeleteAccountVerificationFragment.moveFocusToNextDigit(deleteAccountVerificationFragment4, editable, deleteAccountVerificationFragment4.getBinding().codeDigit5, deleteAccountVerificationFragment4.getBinding().codeDigit4);
                DeleteAccountVerificationFragment.updateCodeDigit(deleteAccountVerificationFragment4, editable, 3);
                return;
            case 4:
                DeleteAccountVerificationFragment deleteAccountVerificationFragment5 = this.fragment;
                DeleteAccountVerificationFragment.moveFocusToNextDigit(deleteAccountVerificationFragment5, editable, deleteAccountVerificationFragment5.getBinding().codeDigit6, deleteAccountVerificationFragment5.getBinding().codeDigit5);
                DeleteAccountVerificationFragment.updateCodeDigit(deleteAccountVerificationFragment5, editable, 4);
                return;
            default:
                DeleteAccountVerificationFragment deleteAccountVerificationFragment6 = this.fragment;
                // The sixth field has no successor, so null is passed as the next field and the
                // text is stored at index 5.
                DeleteAccountVerificationFragment.moveFocusToNextDigit(deleteAccountVerificationFragment6, editable, null, deleteAccountVerificationFragment6.getBinding().codeDigit6);
                DeleteAccountVerificationFragment.updateCodeDigit(deleteAccountVerificationFragment6, editable, 5);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (variant) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (variant) {
            default:
                return;
        }
    }
}
