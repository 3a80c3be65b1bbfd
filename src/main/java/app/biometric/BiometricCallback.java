/*
 * Reacts to LiveData changes on behalf of a BiometricFragment, and kind picks which of five
 * reactions runs for each new value. Kind 0 only casts the value to AuthResult. Kind 1 handles an
 * error message, kind 2 a failed-attempt flag, kind 3 an error flag, and any other kind a flag
 * handled through x0(1) and y0. Each acting branch finishes by posting a reset value (null or
 * FALSE) into one of the fragment's BiometricViewModel LiveData fields through postValueOnMain. If
 * that field does not exist yet, the branch creates it first.
 */
package app.biometric;

import android.os.Build;
import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lanrovo.jalvomex.R;

public final class BiometricCallback implements Observer {
    /**
     * Selects the branch in onChanged: values 0 to 3 have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    public final BiometricFragment fragment;

    public BiometricCallback(BiometricFragment biometricFragment, int i) {
        this.kind = i;
        this.fragment = biometricFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0 does nothing but the cast, so a value of another type throws
            // ClassCastException and any other value is dropped.
            case 0:
                AuthResult authResult = (AuthResult) obj;
                return;
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                BiometricFragment biometricFragment2 = this.fragment;
                // A null message skips the branch entirely; only a non-null one updates the dialog
                // and clears errorMessage.
                if (charSequence != null) {
                    // When z0() holds, help code 2 and the message as title are pushed to the view
                    // model before errorMessage is cleared.
                    if (biometricFragment2.z0()) {
                        BiometricViewModel biometricViewModel = biometricFragment2.I0;
                        biometricViewModel.setHelpCode(2);
                        biometricViewModel.setTitle(charSequence);
                    }
                    BiometricViewModel biometricViewModel2 = biometricFragment2.I0;
                    // errorMessage is created lazily here because postValueOnMain writes to it and
                    // needs a non-null LiveData.
                    if (biometricViewModel2.errorMessage == null) {
                        biometricViewModel2.errorMessage = new MutableLiveData();
                    }
                    BiometricViewModel.postValueOnMain(biometricViewModel2.errorMessage, null);
                    return;
                }
                return;
            case 2:
                // Only TRUE acts; FALSE returns at once, and a null value would throw
                // NullPointerException on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    BiometricFragment biometricFragment3 = this.fragment;
                    if (biometricFragment3.z0()) {
                        String message = biometricFragment3.getString(R.string.fingerprint_not_recognized);
                        // Falls back to the default error string when the
                        // fingerprint-not-recognized lookup gives null.
                        if (message == null) {
                            message = biometricFragment3.getString(R.string.default_error_msg);
                        }
                        BiometricViewModel biometricViewModel3 = biometricFragment3.I0;
                        biometricViewModel3.setHelpCode(2);
                        biometricViewModel3.setTitle(message);
                    }
                    biometricFragment3.I0.getClass();
                    // This warning is logged for every TRUE that arrives, whether or not z0()
                    // held.
                    Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    BiometricViewModel biometricViewModel4 = biometricFragment3.I0;
                    if (biometricViewModel4.authFailed == null) {
                        biometricViewModel4.authFailed = new MutableLiveData();
                    }
                    // After the failure is handled, FALSE is posted into authFailed, which is
                    // created first if it is still null.
                    BiometricViewModel.postValueOnMain(biometricViewModel4.authFailed, Boolean.FALSE);
                    return;
                }
                return;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    int i = Build.VERSION.SDK_INT;
                    BiometricFragment biometricFragment4 = this.fragment;
                    if (i <= 28) {
                        biometricFragment4.I0.getClass();
                    }
                    biometricFragment4.I0.getClass();
                    // Order matters here: A0 receives code 13 with the default message, then y0
                    // and x0(2) run, and only after that is authError reset to FALSE.
                    biometricFragment4.A0(13, biometricFragment4.getString(R.string.default_error_msg));
                    biometricFragment4.y0();
                    biometricFragment4.x0(2);
                    BiometricViewModel biometricViewModel5 = biometricFragment4.I0;
                    if (biometricViewModel5.authError == null) {
                        biometricViewModel5.authError = new MutableLiveData();
                    }
                    BiometricViewModel.postValueOnMain(biometricViewModel5.authError, Boolean.FALSE);
                    return;
                }
                return;
            default:
                // Unlike kind 3, this branch calls x0(1) before y0 and then resets lockoutState to
                // FALSE.
                if (((Boolean) obj).booleanValue()) {
                    BiometricFragment biometricFragment5 = this.fragment;
                    biometricFragment5.x0(1);
                    biometricFragment5.y0();
                    BiometricViewModel biometricViewModel6 = biometricFragment5.I0;
                    if (biometricViewModel6.lockoutState == null) {
                        biometricViewModel6.lockoutState = new MutableLiveData();
                    }
                    BiometricViewModel.postValueOnMain(biometricViewModel6.lockoutState, Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
