/*
 * Holds the biometric prompt's UI state as LiveData fields that are created on first write, plus
 * plain values such as inProgress and fingerprintState. Every write in the shown code goes through
 * postValueOnMain, so it applies at once on the main thread and is queued from any other thread.
 */
package app.biometric;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BiometricViewModel extends ViewModel {
    public MutableLiveData authError;
    public MutableLiveData authFailed;
    public MutableLiveData authSucceeded;
    public DialogDelegate dialogDelegate;
    public MutableLiveData errorMessage;
    public MutableLiveData helpCode;
    public MutableLiveData helpMessage;
    public boolean inProgress;
    public MutableLiveData lockoutState;
    public MutableLiveData title;
    /**
     * Holds the last icon state the fingerprint dialog showed, starting at 0. FingerprintObserver
     * reads it as the previous state and writes the new state back.
     */
    public int fingerprintState = 0;

    /**
     * LiveData.setValue may only be called on the main thread. postValue hands the value to the
     * main thread instead, so several posts made before delivery keep only the last value.
     */
    public static void postValueOnMain(MutableLiveData liveData, Object obj) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(obj);
        } else {
            liveData.postValue(obj);
        }
    }

    public final void setHelpCode(int i) {
        if (this.helpCode == null) {
            this.helpCode = new MutableLiveData();
        }
        postValueOnMain(this.helpCode, Integer.valueOf(i));
    }

    public final void setTitle(CharSequence charSequence) {
        if (this.title == null) {
            this.title = new MutableLiveData();
        }
        postValueOnMain(this.title, charSequence);
    }
}
