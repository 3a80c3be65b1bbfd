/*
 * Wraps a call on DeleteAccountReasonFragment as an a_2 action: invoke calls Y with a null
 * argument on the object returned by the fragment's D and returns the unit value e0_2.a.
 */
package app.deleteaccount;

import ai0.a_2;

import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment;

import lh0.e0_2;

public final class DeleteAccountReasonInvoker implements a_2 {
    public final int variant;
    public final DeleteAccountReasonFragment fragment;

    public DeleteAccountReasonInvoker(DeleteAccountReasonFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        e0_2 unit = e0_2.a;
        DeleteAccountReasonFragment deleteAccountReasonFragment = this.fragment;
        // Both branches make the same call with the same null argument, so the variant has no
        // effect on behavior.
        switch (variant) {
            case 0:
                hi0.l[] propertyReferenceArr = DeleteAccountReasonFragment.$$delegatedProperties;
                deleteAccountReasonFragment.D().Y(null);
                return unit;
            default:
                hi0.l[] propertyReferenceArr2 = DeleteAccountReasonFragment.$$delegatedProperties;
                deleteAccountReasonFragment.D().Y(null);
                return unit;
        }
    }
}
