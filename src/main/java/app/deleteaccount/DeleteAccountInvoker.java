/*
 * Wraps a call on DeleteAccountFragment as an a_2 action: invoke calls X on the object returned by
 * the fragment's D and returns the unit value e0_2.a.
 */
package app.deleteaccount;

import ai0.a_2;

import com.lanrovo.myprofile.ui.DeleteAccountFragment;

import lh0.e0_2;

public final class DeleteAccountInvoker implements a_2 {
    public final int variant;
    public final DeleteAccountFragment fragment;

    public DeleteAccountInvoker(DeleteAccountFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        e0_2 unit = e0_2.a;
        DeleteAccountFragment deleteAccountFragment = this.fragment;
        // Both branches make the same call, so the variant has no effect on behavior.
        switch (variant) {
            case 0:
                hi0.l[] propertyReferenceArr = DeleteAccountFragment.$$delegatedProperties;
                deleteAccountFragment.D().X();
                return unit;
            default:
                hi0.l[] propertyReferenceArr2 = DeleteAccountFragment.$$delegatedProperties;
                deleteAccountFragment.D().X();
                return unit;
        }
    }
}
