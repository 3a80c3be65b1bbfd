/*
 * Reacts to LiveData changes for a FingerprintDialogFragment: kind 0 handles an integer icon
 * state, and any other kind handles a help message. Both branches first remove the pending
 * runnable Y0 from handler X0, apply the update, and then post Y0 again with a 2000 ms delay. As a
 * result, Y0 runs 2 s after the latest update, not after the first one. The icon branch reads the
 * previous state from the view model Z0's fingerprintState and writes the new state back only when
 * a drawable was loaded.
 */
package app.biometric;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.lifecycle.Observer;

import com.lanrovo.jalvomex.R;

public final class FingerprintObserver implements Observer {
    public final int kind;
    public final FingerprintDialogFragment fragment;

    public FingerprintObserver(FingerprintDialogFragment fingerprintDialogFragment, int i) {
        this.kind = i;
        this.fragment = fingerprintDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A null value throws NullPointerException when intValue is read below.
                Integer num = (Integer) obj;
                FingerprintDialogFragment fingerprintDialogFragment = this.fragment;
                Handler handler = fingerprintDialogFragment.X0;
                Runnable resetRunnable = fingerprintDialogFragment.Y0;
                handler.removeCallbacks(resetRunnable);
                int intValue = num.intValue();
                // c1 is the image view that receives the icon. When it is null, the icon and the
                // stored state stay unchanged, but the text color below is still updated.
                if (fingerprintDialogFragment.c1 != null) {
                    int i = fingerprintDialogFragment.Z0.fingerprintState;
                    Context context = fingerprintDialogFragment.getContext();
                    Drawable drawable = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else {
                        // The icon depends on the transition from the previous state to the new one.
                        int i2 = R.drawable.fingerprint_dialog_fp_icon;
                        // Going from 0 to 1 loads the plain fingerprint icon, and going from 1 to
                        // 2 loads the error icon. For example, previous 1 and new 2 loads
                        // fingerprint_dialog_error.
                        if ((i == 0 && intValue == 1) || (i == 1 && intValue == 2)) {
                            if (i == 1 && intValue == 2) {
                                i2 = R.drawable.fingerprint_dialog_error;
                            }
                            drawable = context.getDrawable(i2);
                        } else if ((i == 2 && intValue == 1) || (i == 1 && intValue == 3)) {
                            drawable = context.getDrawable(i2);
                        }
                    }
                    if (drawable != null) {
                        fingerprintDialogFragment.c1.setImageDrawable(drawable);
                        // Only the 1-to-2 and 2-to-1 transitions start an animation; 0 to 1 and 1
                        // to 3 show the icon without animating it.
                        if ((i == 1 && intValue == 2) || (i == 2 && intValue == 1)) {
                            AnimatedDrawableHelper.startAnimation(drawable);
                        }
                        fingerprintDialogFragment.Z0.fingerprintState = intValue;
                    }
                }
                int intValue2 = num.intValue();
                TextView textView = fingerprintDialogFragment.d1;
                if (textView != null) {
                    // State 2 colors the text with a1, and every other state uses b1.
                    textView.setTextColor(intValue2 == 2 ? fingerprintDialogFragment.a1 : fingerprintDialogFragment.b1);
                }
                handler.postDelayed(resetRunnable, 2000L);
                return;
            default:
                // The message is passed straight to setText, including null.
                CharSequence charSequence = (CharSequence) obj;
                FingerprintDialogFragment fingerprintDialogFragment2 = this.fragment;
                Handler handler2 = fingerprintDialogFragment2.X0;
                Runnable resetRunnable2 = fingerprintDialogFragment2.Y0;
                handler2.removeCallbacks(resetRunnable2);
                TextView textView2 = fingerprintDialogFragment2.d1;
                if (textView2 != null) {
                    textView2.setText(charSequence);
                }
                handler2.postDelayed(resetRunnable2, 2000L);
                return;
        }
    }
}
